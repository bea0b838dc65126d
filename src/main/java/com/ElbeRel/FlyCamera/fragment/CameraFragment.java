/*
 * Runs a two-photo capture screen on the android.hardware.Camera API: onResume gets the camera
 * permission and opens the camera into the square preview, onPause releases it, and each capture
 * hands the JPEG bytes to SavePhotoTask, which writes them to the cache directory. The list of
 * saved paths is the one piece of state that drives the screen: its size picks the highlighted
 * step and text, caps captures at two and gates Done. isVisibleView showing marks a capture whose
 * save is still running.
 */
package com.ElbeRel.FlyCamera.fragment;

import android.Manifest;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ElbeRel.FlyCamera.R;
import com.ElbeRel.FlyCamera.activity.MainActivity;
import com.ElbeRel.FlyCamera.base.BaseActivity;
import com.ElbeRel.FlyCamera.base.SubActivity;
import com.ElbeRel.FlyCamera.view.SquareCameraPreview;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * The fly camera: the first photo shows the subject held up by a support, the second the same view
 * without the subject. Done hands both files to FlyFragment, first photo first.
 */
public class CameraFragment extends Fragment {
    /**
     * Matched in onRequestPermissionsResult to tell this request from others.
     */
    private static final int CAMERA_PERMISSION_REQUEST = 301;

    @BindView(R.id.mBack)
    ImageView mBack;
    @BindView(R.id.mCapture)
    ImageView mCapture;
    @BindView(R.id.mHelp)
    ImageView mHelp;
    @BindView(R.id.showView1)
    LinearLayout showView1;
    @BindView(R.id.llBottomView)
    RelativeLayout llBottomView;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.camera_preview_view)
    SquareCameraPreview mPreviewView;
    @BindView(R.id.isVisibleView)
    RelativeLayout isVisibleView;
    @BindView(R.id.video_view)
    ImageView video_view;
    @BindView(R.id.step_text)
    TextView step_text;
    @BindView(R.id.step1)
    ImageView step1;
    @BindView(R.id.step2)
    ImageView step2;
    @BindView(R.id.step3)
    ImageView step3;
    @BindView(R.id.step4)
    ImageView step4;
    @BindView(R.id.tryNow)
    RelativeLayout tryNow;
    @BindView(R.id.TutorealView)
    RelativeLayout TutorealView;

    /**
     * Non-null only between openCamera and onPause; every use checks it first.
     */
    private Camera camera;
    /**
     * Kept per fragment instance and not saved, so a recreated fragment asks once more.
     */
    private boolean permissionAsked;
    /**
     * Saved photo paths in capture order; its size, 0 to 2, is the current step.
     */
    private final ArrayList<String> paths = new ArrayList<>();
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Both hosts extend BaseActivity, so either shows its banner for unpaid users here.
        if (getActivity() instanceof MainActivity) ((MainActivity) getActivity()).showAddView(true);
        else if (getActivity() instanceof SubActivity) ((SubActivity) getActivity()).showAddView(true);
        View view = inflater.inflate(R.layout.camera_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Runs after binding because it writes to the views; the list outlives a view rebuilt
        // after a back-stack return, so the kept photos' step shows again.
        showStep();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A fragment kept on the back stack lets go of its old views.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            openCamera();
        } else if (!permissionAsked) {
            // Asked once: the permission dialog itself pauses and resumes this screen.
            permissionAsked = true;
            requestPermissions(new String[]{Manifest.permission.CAMERA}, CAMERA_PERMISSION_REQUEST);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The result can arrive before the screen is resumed; then the onResume that follows opens
        // the camera, and openCamera's null check stops a second open if both run.
        if (requestCode == CAMERA_PERMISSION_REQUEST && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED && isResumed()) {
            openCamera();
        }
    }

    private void openCamera() {
        if (camera != null) return;
        try {
            // Opens the first back-facing camera; it throws if the camera is in use or cannot be
            // opened, and returns null when the device has no back camera.
            camera = Camera.open();
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        if (camera == null) {
            Toast.makeText(getActivity(), R.string.camera_error, Toast.LENGTH_LONG).show();
            return;
        }
        // Rotates only the preview display by 90 degrees; the JPEG bytes of a taken picture are
        // not rotated by it.
        camera.setDisplayOrientation(90);
        mPreviewView.setCamera(camera);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The camera is released whenever the screen goes away, and opened again on resume.
        if (camera != null) {
            // The preview view lets go of the camera before the camera is stopped and released.
            mPreviewView.setCamera(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    /** step1..step4 and step_text tell which photo comes next (the third step is Done). */
    private void showStep() {
        ImageView[] steps = {step1, step2, step3, step4};
        for (int i = 0; i < steps.length; i++) {
            // With one saved photo paths.size() is 1, so step2 is drawn at full alpha and step1,
            // step3 and step4 at 0.35.
            steps[i].setAlpha(i == paths.size() ? 1f : 0.35f);
        }
        // camera_steps is indexed by the same count, so it needs at least three entries, for 0, 1
        // and 2 saved photos.
        step_text.setText(getResources().getStringArray(R.array.camera_steps)[paths.size()]);
    }

    @OnClick({R.id.mBack, R.id.mCapture, R.id.mHelp, R.id.tryNow, R.id.llDone})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.mBack:
                getActivity().getSupportFragmentManager().popBackStack();
                break;
            case R.id.mCapture:
                // Three guards: a camera is open, fewer than two photos are kept, and no save is
                // running; showing isVisibleView right away blocks a second tap until the save
                // finishes.
                if (camera != null && paths.size() < 2 && isVisibleView.getVisibility() != View.VISIBLE) {
                    isVisibleView.setVisibility(View.VISIBLE);
                    camera.takePicture(null, null, new Camera.PictureCallback() {
                        @Override
                        public void onPictureTaken(byte[] data, Camera camera) {
                            new SavePhotoTask(data).execute();
                        }
                    });
                }
                break;
            case R.id.mHelp:
                TutorealView.setVisibility(View.VISIBLE);
                break;
            case R.id.tryNow:
                TutorealView.setVisibility(View.GONE);
                break;
            case R.id.llDone:
                if (paths.size() == 2) {
                    Bundle bundle = new Bundle();
                    // A copy goes in the bundle, so FlyFragment's list is separate from this
                    // fragment's.
                    bundle.putStringArrayList("paths", new ArrayList<>(paths));
                    ((BaseActivity) getActivity()).replaceFragment(FlyFragment.class.getName(), getTag(), bundle);
                } else {
                    Toast.makeText(getActivity(), R.string.take_both_photos, Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * Writes a taken photo to a file off the UI thread while isVisibleView shows, then restarts
     * the preview for the next photo.
     */
    private class SavePhotoTask extends AsyncTask<Void, Void, String> {
        private final byte[] data;
        private final File file;

        SavePhotoTask(byte[] data) {
            this.data = data;
            file = new File(getActivity().getCacheDir(), "fly_photo_" + System.currentTimeMillis() + ".jpg");
        }

        @Override
        protected String doInBackground(Void... voids) {
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(data);
                return file.getAbsolutePath();
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(String path) {
            // The fragment may have been detached or its views unbound while saving; then nothing
            // is updated and the path is not kept.
            if (getActivity() == null || isVisibleView == null) return;
            isVisibleView.setVisibility(View.GONE);
            if (path != null) {
                // Adding the path advances the step; a failed write keeps the count, so the same
                // step can be tried again.
                paths.add(path);
                showStep();
            }
            // Skipped when onPause released the camera during the save; the next resume opens a
            // fresh camera instead.
            if (camera != null) camera.startPreview();
        }
    }
}
