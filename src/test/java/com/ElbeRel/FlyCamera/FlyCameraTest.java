/*
 * Robolectric tests of the camera and photo-editing flow. They cover capturing two shots, the
 * camera permission, erasing and undo followed by sharing, the ad field after the editing screen
 * is left, and the drawing view on its own. The JpegCamera shadow produces real JPEG data and
 * counts its shots in a static field, which setUp resets together with TestSupport. The stroke
 * helper sends one horizontal swipe, and openFly opens the editing screen on two generated photos.
 */
package com.ElbeRel.FlyCamera;

import static com.ElbeRel.FlyCamera.TestSupport.click;
import static com.ElbeRel.FlyCamera.TestSupport.near;
import static com.ElbeRel.FlyCamera.TestSupport.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ElbeRel.FlyCamera.activity.MainActivity;
import com.ElbeRel.FlyCamera.base.BaseActivity;
import com.ElbeRel.FlyCamera.base.SubActivity;
import com.ElbeRel.FlyCamera.fragment.CameraFragment;
import com.ElbeRel.FlyCamera.fragment.FlyFragment;
import com.ElbeRel.FlyCamera.fragment.ShareFragmentNew;
import com.ElbeRel.FlyCamera.utils.Utility;
import com.ElbeRel.FlyCamera.view.DrawingClass;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Installs JpegCamera for every test in this class, so any Camera.takePicture runs the shadow
 * below.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = FlyCameraTest.JpegCamera.class)
public class FlyCameraTest {
    /**
     * Shots alternate between these colours: shot 0 is red, shot 1 is blue, shot 2 is red again.
     */
    private static final int[] SHOT_COLORS = {Color.RED, Color.BLUE};

    /** A camera that hands real JPEG bytes, red then blue, to the picture callback. */
    @Implements(Camera.class)
    public static class JpegCamera extends ShadowCamera {
        /**
         * Static because it counts across shadow instances and the tests read it directly; setUp
         * sets it back to 0.
         */
        static int shots;

        @Implementation
        @Override
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
            // The bitmap is 60 by 80, so (30, 40), the pixel checked later, is its centre.
            Bitmap bitmap = Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(SHOT_COLORS[shots++ % 2]);
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
            // Only the JPEG callback is called, synchronously and with a null camera; the shutter
            // and raw callbacks are ignored.
            jpeg.onPictureTaken(bytes.toByteArray(), null);
        }
    }

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
        JpegCamera.shots = 0;
    }

    @Test
    public void twoCapturesAndDoneOpenFlyFragmentWithBothPhotos() throws Exception {
        MainActivity main = TestSupport.startMain().get();
        click(main.findViewById(R.id.mCamera));
        // Kept so that the end of the test can check this fragment was removed.
        CameraFragment camera = (CameraFragment) shown(main);
        String[] steps = main.getResources().getStringArray(R.array.camera_steps);
        TextView stepText = main.findViewById(R.id.step_text);
        assertEquals(steps[0], stepText.getText().toString());

        // Done before any capture must leave the camera screen shown.
        click(main.findViewById(R.id.llDone));
        assertTrue(shown(main) instanceof CameraFragment);
        for (int shot = 1; shot <= 2; shot++) {
            click(main.findViewById(R.id.mCapture));
            // The loop variable is copied into a final local because the lambda below needs it.
            final int taken = shot;
            // Waits for the step text to move to steps[1] and then steps[2], so camera_steps must
            // have at least three entries.
            TestSupport.idleUntil(() -> stepText.getText().toString().equals(steps[taken]));
        }
        click(main.findViewById(R.id.llDone));

        assertTrue(shown(main) instanceof FlyFragment);
        ArrayList<String> paths = shown(main).getArguments().getStringArrayList("paths");
        assertEquals(2, paths.size());
        // JPEG encoding alters pixel values, so colours are compared with near; the first path
        // holds shot 0 (red) and the second holds shot 1 (blue).
        assertTrue(near(Color.RED, BitmapFactory.decodeFile(paths.get(0)).getPixel(30, 40)));
        assertTrue(near(Color.BLUE, BitmapFactory.decodeFile(paths.get(1)).getPixel(30, 40)));
        assertFalse(camera.isAdded());
    }

    @Test
    public void cameraPermissionIsAskedOnceAndTheCameraOpensWhenGranted() throws Exception {
        ActivityController<MainActivity> controller = TestSupport.startMain();
        MainActivity main = controller.get();
        // Denied before the first click, so opening the camera must ask for the permission.
        shadowOf(main.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        click(main.findViewById(R.id.mCamera));
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        assertEquals(Arrays.asList(Manifest.permission.CAMERA), Arrays.asList(asked.requestedPermissions));
        // A pause and resume cycle must not ask again; the assertion below requires the same
        // request object.
        controller.pause().resume();
        assertSame(asked, shadowOf(main).getLastRequestedPermission());
        click(main.findViewById(R.id.mCapture));
        // A capture while the permission is denied takes no picture.
        assertEquals(0, JpegCamera.shots);

        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Stands in for the system's answer by calling the activity's callback directly with a
        // grant.
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        click(main.findViewById(R.id.mCapture));
        assertEquals(1, JpegCamera.shots);
    }

    private static void stroke(View view, float y) {
        long t = SystemClock.uptimeMillis();
        // The swipe runs across the middle of the view at 20, 50 and 80 percent of its width; for
        // a width of 200 that is x 40, 100 and 160.
        float[] xs = {view.getWidth() * 0.2f, view.getWidth() * 0.5f, view.getWidth() * 0.8f};
        // All three events share down time t, with event times 10 ms apart and meta state 0.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, xs[0], y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, xs[1], y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, xs[2], y, 0));
    }

    /** FlyFragment on a red and a blue photo, as the camera screen opens it; returns its drawing view. */
    private static DrawingClass openFly(MainActivity main) throws Exception {
        Bundle args = new Bundle();
        // Two 300 by 400 photos, red first and blue second, passed under the same "paths" key that
        // the camera screen uses.
        args.putStringArrayList("paths", new ArrayList<>(Arrays.asList(
                TestSupport.photo("first.jpg", Color.RED, 300, 400).getPath(),
                TestSupport.photo("second.jpg", Color.BLUE, 300, 400).getPath())));
        main.replaceFragment(FlyFragment.class.getName(), null, args);
        // The editing screen adds its drawing view asynchronously, so the helper waits until
        // exactly one child is present.
        TestSupport.idleUntil(() -> ((ViewGroup) main.findViewById(R.id.mAddView)).getChildCount() == 1);
        return (DrawingClass) ((ViewGroup) main.findViewById(R.id.mAddView)).getChildAt(0);
    }

    @Test
    public void eraseStrokeRevealsSecondPhotoUndoTakesTheLastBackAndDoneShares() throws Exception {
        MainActivity main = TestSupport.startMain().get();
        DrawingClass drawing = openFly(main);
        View layout = main.findViewById(R.id.llLayout);

        click(main.findViewById(R.id.mErase));
        // The first erase stroke runs at mid height.
        float y = drawing.getHeight() / 2f;
        stroke(drawing, y);
        float undone = drawing.getHeight() * 0.75f;
        // The second stroke at three quarters of the height is the one undo removes, so red shows
        // there again afterwards.
        stroke(drawing, undone);
        click(main.findViewById(R.id.llUndo));
        Bitmap shot = new Utility().getBitmapFromView(layout);
        assertTrue(near(Color.BLUE, shot.getPixel(layout.getWidth() / 2, (int) y)));
        assertTrue(near(Color.RED, shot.getPixel(layout.getWidth() / 2, (int) undone)));
        // The top eighth was never stroked, so the first photo still shows there.
        assertTrue(near(Color.RED, shot.getPixel(layout.getWidth() / 2, layout.getHeight() / 8)));

        click(main.findViewById(R.id.mDone));
        // Done must start SubActivity, carrying the share fragment's class name and the saved file
        // path in its extras.
        Intent share = shadowOf(main).getNextStartedActivity();
        assertEquals(SubActivity.class.getName(), share.getComponent().getClassName());
        assertEquals(ShareFragmentNew.class.getName(), share.getStringExtra(BaseActivity.EXTRA_FRAGMENT));
        File saved = new File(share.getBundleExtra(BaseActivity.EXTRA_ARGS).getString("path"));
        assertTrue(saved.isFile());
        // The saved image keeps the erased line, so the second photo's blue shows at the same
        // point.
        assertTrue(near(Color.BLUE, BitmapFactory.decodeFile(saved.getPath()).getPixel(layout.getWidth() / 2, (int) y)));
    }

    @Test
    public void anAdDismissedAfterTheFlyScreenIsLeftLoadsNoOther() throws Exception {
        MainActivity main = TestSupport.startMain().get();
        openFly(main);
        FlyFragment fly = (FlyFragment) shown(main);
        // Reads the fragment's private interstitial field through reflection, since it has no
        // accessor.
        Field ad = FlyFragment.class.getDeclaredField("interstitial");
        ad.setAccessible(true);
        InterstitialAd interstitial = (InterstitialAd) ad.get(fly);
        click(main.findViewById(R.id.mBack));
        assertFalse(fly.isAdded());
        // The ad is shown only after the fragment is detached, and idle lets its callbacks run.
        interstitial.show(main);
        TestSupport.idle();
        // The fragment is expected to have cleared its ad reference by this point.
        assertNull(ad.get(fly));
    }

    @Test
    public void drawModePaintsTheFirstPhotoBack() {
        Bitmap first = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        first.eraseColor(Color.RED);
        Bitmap second = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        second.eraseColor(Color.BLUE);
        DrawingClass drawing = new DrawingClass(RuntimeEnvironment.getApplication(), first, second);
        // A 200 by 200 layout makes the stroke at y = 100 run from x 40 to x 160, through the
        // centre.
        drawing.layout(0, 0, 200, 200);
        // A width of 20 covers roughly y 90 to 110, so the pixel at y 20 stays outside every
        // stroke.
        drawing.setStrokeWidth(20);
        drawing.setEraseMode();
        stroke(drawing, 100);
        Utility utility = new Utility();
        // Erase mode removes the first photo along the stroke and reveals the second (blue).
        assertTrue(near(Color.BLUE, utility.getBitmapFromView(drawing).getPixel(100, 100)));
        drawing.setDrawMode();
        stroke(drawing, 100);
        // A draw-mode stroke along the same line paints the first photo (red) back.
        assertTrue(near(Color.RED, utility.getBitmapFromView(drawing).getPixel(100, 100)));
        // This pixel was never stroked, so it stays red.
        assertTrue(near(Color.RED, utility.getBitmapFromView(drawing).getPixel(100, 20)));
    }
}
