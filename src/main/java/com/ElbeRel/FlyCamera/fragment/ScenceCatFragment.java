/*
 * Lists scene categories from ImageData.scence_cat and lets the user pick an image for the chosen
 * one. Tapping a row marks it selected, stores its position and opens the system image picker.
 * When the picker returns an image, its path and the stored position are passed to ScenceFragment,
 * which replaces this one. Any other outcome, such as cancelling, pops this fragment off the back
 * stack.
 */
package com.ElbeRel.FlyCamera.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ElbeRel.FlyCamera.R;
import com.ElbeRel.FlyCamera.activity.MainActivity;
import com.ElbeRel.FlyCamera.adapter.RecycleViewScenceCat;
import com.ElbeRel.FlyCamera.base.BaseActivity;
import com.ElbeRel.FlyCamera.base.SubActivity;
import com.ElbeRel.FlyCamera.utils.Constant;
import com.ElbeRel.FlyCamera.utils.ImageData;
import com.ElbeRel.FlyCamera.utils.SaveUtils;
import com.ElbeRel.FlyCamera.utils.Utility;
import com.example.common_lib.ImageUtils;

public class ScenceCatFragment extends Fragment {

    @BindView(R.id.mBack)
    ImageView mBack;

    @BindView(R.id.mRecycleView)
    RecyclerView mRecycleView;

    @BindView(R.id.llLayout)
    RelativeLayout llLayout;

    private Utility utility;
    private RecycleViewScenceCat categoryAdapter;
    private String path;
    /**
     * Written when a row is tapped and read when the picker result arrives. It is the position
     * sent to ScenceFragment.
     */
    public int categoryPosition;
    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Asks the host activity, if it is one of these two types, to show its ad view.
        if(getActivity() instanceof MainActivity) ((MainActivity)getActivity()).showAddView(true);
        else if(getActivity() instanceof SubActivity) ((SubActivity)getActivity()).showAddView(true);
        View view = inflater.inflate(R.layout.scence_cat_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        utility = new Utility();
        mRecycleView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // Items get onItemCategoryClick, which reads the position from each item's tag.
        categoryAdapter = new RecycleViewScenceCat(getActivity(), ImageData.scence_cat, onItemCategoryClick);
        mRecycleView.setAdapter(categoryAdapter);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A fragment kept on the back stack lets go of its old views.
        unbinder.unbind();
    }


    @OnClick({R.id.mBack})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.mBack:
                backpressed();
                break;
        }
    }

    private View.OnClickListener onItemCategoryClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Set before leaving for the picker. Nothing in this fragment resets it.
            ImageUtils.isSelectingFile =  true;
            // Each row's tag must be an Integer position, set by the adapter. The cast unboxes it.
            int position = (int) view.getTag();
            RecycleViewScenceCat adapter = (RecycleViewScenceCat) mRecycleView.getAdapter();
            adapter.selected_position = position;
            // All rows are redrawn, so both the previously selected row and the new one update
            // their look.
            adapter.notifyDataSetChanged();
            categoryPosition = adapter.selected_position;
            openGallary();
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Only a picker result with this request code, an OK result and non-null data is used.
            // Every other result, including a cancel, goes to backpressed.
            if (requestCode == Constant.RESULT_LOAD_IMG && resultCode == Activity.RESULT_OK && null != data) {
                Uri selectedImage = data.getData();
                path = SaveUtils.getPathFromURIReal(getActivity(), selectedImage);
                Bundle bundle = new Bundle();
                bundle.putInt("position", categoryPosition);
                bundle.putString("path", path);
                ((BaseActivity) getActivity()).replaceFragment(ScenceFragment.class.getName(), getTag(), bundle);
            }else {
                backpressed();
            }
        } catch (Exception e) {
            Toast.makeText(getActivity(), "Something went wrong", Toast.LENGTH_LONG).show();
        }
    }

    public void openGallary() {
        Intent i = new Intent(
                Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // Started from the fragment, so the result comes back to this fragment's onActivityResult
        // rather than only to the activity.
        startActivityForResult(i, Constant.RESULT_LOAD_IMG);
    }

    public void backpressed() {
        getActivity().getSupportFragmentManager().popBackStack();
    }
}
