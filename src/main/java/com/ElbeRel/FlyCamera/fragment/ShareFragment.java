/*
 * Inflates share_fragment and fills its nine fields through Butter Knife, with no click handlers
 * and no image set, so the screen shows the layout as drawn.
 */
package com.ElbeRel.FlyCamera.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ElbeRel.FlyCamera.R;

/**
 * The older share screen layout; nothing starts it (ShareFragmentNew is the share screen).
 */
public class ShareFragment extends Fragment {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.home)
    ImageView home;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.facebook)
    ImageView facebook;
    @BindView(R.id.whatsapp)
    ImageView whatsapp;
    @BindView(R.id.twitter)
    ImageView twitter;
    @BindView(R.id.instagram)
    ImageView instagram;
    @BindView(R.id.more)
    ImageView more;
    @BindView(R.id.llLayout)
    RelativeLayout llLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.share_fragment, container, false);
        // Binding needs each of the nine ids in share_fragment; a missing one throws here.
        ButterKnife.bind(this, view);
        return view;
    }
}
