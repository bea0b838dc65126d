/*
 * Shows a photo loaded from a path argument, lets the user pick a colour filter from a horizontal
 * list and preview it, then saves the filtered image and returns its path to the host activity.
 * onCreateView loads the bitmap and defers the list setup to the first layout pass through
 * setWidthHeight, which sizes the container and then calls init. Each pick runs gpuImage, which
 * renders onto display_image and keeps the result in updated_bitmap. Done writes that bitmap on a
 * background task and finishes with RESULT_OK. Some filter positions are gated behind a purchase
 * screen.
 */
package com.ElbeRel.FlyCamera.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ElbeRel.FlyCamera.R;
import com.ElbeRel.FlyCamera.activity.MainActivity;
import com.ElbeRel.FlyCamera.adapter.RecycleViewEditor;
import com.ElbeRel.FlyCamera.base.SubActivity;
import com.ElbeRel.FlyCamera.utils.AppUtilityMethods;
import com.ElbeRel.FlyCamera.utils.FilterHelper;
import com.ElbeRel.FlyCamera.utils.ImageData;
import com.ElbeRel.FlyCamera.utils.Utility;
import com.solreno.GPUImage;
import com.libraryfilter.InstaFilter;
import com.fennotro.iaplibrary.activity.PurchasePremiumActivity;

public class FilterFragment extends Fragment {

    @BindView(R.id.mBack)
    ImageView mBack;
    @BindView(R.id.mDone)
    ImageView mDone;
    @BindView(R.id.ll_layout)
    RelativeLayout ll_layout;

    @BindView(R.id.isVisibleView)
    RelativeLayout isVisibleView;
    @BindView(R.id.progress_bar)
    ProgressBar progress_bar;

    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.display_image)
    ImageView display_image;

    /**
     * Holds the input image path from the arguments, then is overwritten with the saved file's
     * path by the save task.
     */
    private String path;
    /**
     * Index of the current filter; 0 means no filter, and Done then closes without saving.
     */
    private int mFilter = 0;
    private Utility utility;
    private RecycleViewEditor recycleViewEditor;
    /**
     * The decoded source image; every filter is applied to this, never to a previous result, so
     * filters do not stack.
     */
    private Bitmap bitmap;
    /**
     * Last filtered output, which Done saves; it stays null until a filter has rendered.
     */
    private Bitmap updated_bitmap;

    /**
     * on click filter image show colored
     */
    private View.OnClickListener onItemFilterClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The tag holds the item's adapter position; for an unpaid user, tapping position 2 or
            // 11 opens the purchase screen, while position 5 applies directly.
            int pos = (int) view.getTag();

            // premium filters are locked for unpaid users
            if (!AppUtilityMethods.getInstance().isPaid(getActivity())&&(pos == 2 || pos > 10))
                showPremiumView();
            else {
                RecycleViewEditor adapter = (RecycleViewEditor) recycleview.getAdapter();
                adapter.selected_position = pos;
                adapter.notifyDataSetChanged();
                // mFilter changes only for an unlocked pick, so after a locked tap it still holds
                // the previously applied filter.
                mFilter = pos;

                gpuImage(mFilter, bitmap);
            }
        }
    };

    private void showPremiumView() {
        Intent premium =new Intent(getActivity(), PurchasePremiumActivity.class);
        premium.putExtra("fromActivity","NoDialog");
        // Request code 6565 is matched in onActivityResult to re-check the purchase.
        startActivityForResult(premium, 6565);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        if (getActivity() instanceof MainActivity)
            ((MainActivity) getActivity()).showAddView(true);
        else if (getActivity() instanceof SubActivity)
            ((SubActivity) getActivity()).showAddView(true);

        View view = inflater.inflate(R.layout.filter_fragment, container, false);
        ButterKnife.bind(this, view);
        utility = new Utility();
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            path = bundle.getString("path");
        }

        // The bitmap must be loaded before setWidthHeight, since its size drives the layout and
        // init later displays it.
        bitmap=utility.compressImage(path);

        setWidthHeight(ll_layout, new Point(bitmap.getWidth(), bitmap.getHeight()));

        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode==6565){
            // Whatever the purchase screen returns, only a paid state reapplies the filter held in
            // mFilter and marks it selected in the list.
            if(AppUtilityMethods.getInstance().isPaid(getActivity())) {
                RecycleViewEditor adapter = (RecycleViewEditor) recycleview.getAdapter();
                adapter.selected_position = mFilter;
                adapter.notifyDataSetChanged();
                gpuImage(mFilter, bitmap);
            }
        }
    }

    /**
     * initialize view
     *
     * @param view
     */
    void init(View view) {
        // Runs once, from the first global layout, so the list has no adapter until the container
        // has been sized.
        recycleViewEditor = new RecycleViewEditor(getActivity(), ImageData.filter, onItemFilterClick);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        recycleview.setLayoutManager(linearLayoutManager);
        recycleview.setAdapter(recycleViewEditor);
        display_image.setImageBitmap(bitmap);
    }

    /**
     * call gpuimage for filter image
     *
     * @param filter
     * @param bitmap
     */
    public void gpuImage(int filter, Bitmap bitmap) {

        try {
            // When FilterHelper has no filter for the index, nothing renders, and both the preview
            // and updated_bitmap keep their previous values.
            InstaFilter mInstaFilter = FilterHelper.getFilter(getActivity(), filter);
            if (mInstaFilter != null) {
                GPUImage gpuImage = new GPUImage(getActivity());
                gpuImage.setFilter(mInstaFilter);
                gpuImage.setImage(bitmap);
                Bitmap bitmap1 = gpuImage.getBitmapWithFilterApplied();
                Bitmap updatedbitmap = Bitmap.createScaledBitmap(bitmap1, bitmap1.getWidth(), bitmap1.getHeight(), false);

                // The GPUImage instance is cleared only after the filtered bitmap has been read
                // out of it.
                gpuImage.deleteImage();
                display_image.setImageBitmap(updatedbitmap);
                updated_bitmap = updatedbitmap;
            }

        } catch (Exception e) {
            // A filter that fails counts as none: the original shows and Done saves nothing.
            e.printStackTrace();
            mFilter = 0;
            display_image.setImageBitmap(bitmap);
        }
    }

    public void setWidthHeight(final View view, final Point pointBitmap) {
        if (view == null) {
            return;
        }
        ViewTreeObserver vto = view.getViewTreeObserver();
        // If the observer is not alive, no listener is added, and layout sizing and init never
        // run.
        if (vto.isAlive()) {
            vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        // Removing the listener on its first call makes the sizing and init run
                        // once, although global layout fires repeatedly; the older method name is
                        // used below API 16.
                        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    } else {
                        // noinspection deprecation
                        view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    }
                    utility.updatelayout(view, pointBitmap);
                    init(view);
                }
            });
        }
    }

    @OnClick({R.id.mBack, R.id.mDone})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.mBack:
                getActivity().finish();
                break;
            case R.id.mDone:
                // With no filter chosen there is nothing new to save, so Done just closes with a
                // transition and sets no result.
                if(mFilter==0){
                    backpressed();
                }else {
                    new SaveFilteredImageTask().execute();
                }
                break;
        }
    }

    public void backpressed() {
        getActivity().supportFinishAfterTransition();
    }

    public class SaveFilteredImageTask extends AsyncTask<Void, Void, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The overlay stays up until onPostExecute, covering the screen while the file is
            // written.
            isVisibleView.setVisibility(View.VISIBLE);
        }

        @Override
        protected String doInBackground(Void... voids) {

            // The file is written off the UI thread; the result travels back through the path
            // field, not through the return value.
            path = utility.tempPath(updated_bitmap, getActivity());
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // The host may be gone by the time the write finishes; in that case nothing is
            // touched.
            if(getActivity()==null) return;
            isVisibleView.setVisibility(View.GONE);
            // A null path leaves the fragment open with its bitmaps intact, so the user can press
            // Done again.
            if (path != null) {
                // Both bitmaps are recycled only after a successful save, just before the activity
                // finishes; the preview lets go of its bitmap first, so no redraw meets a recycled one.
                display_image.setImageBitmap(null);
                bitmap.recycle();
                updated_bitmap.recycle();
                Bundle mBundle = new Bundle();
                mBundle.putString("path", path);
                Intent mIntent = new Intent();
                mIntent.putExtras(mBundle);
                getActivity().setResult(Activity.RESULT_OK, mIntent);
                getActivity().finish();
            }
        }
    }
}
