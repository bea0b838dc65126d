/*
 * Wires the fragment's views to its fields and its clicks to its onClick method;
 * ButterKnife.bind(this, view) in the fragment builds it. The constructor looks up each id in the
 * inflated layout and casts it to the field's type. For the nine clickable views it also keeps the
 * view in a private field and sets a debouncing listener that calls target.onClick. unbind clears
 * the target's fields and those listeners, and may run only once.
 */
package com.ElbeRel.FlyCamera.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ElbeRel.FlyCamera.R;
import com.google.android.material.imageview.ShapeableImageView;

public class ShareFragmentNew_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, which is how a second unbind is detected.
   */
  private ShareFragmentNew target;

  /**
   * The clickable views are held here, apart from the target's fields, so unbind can remove their
   * listeners after those fields are nulled.
   */
  private View fabBackView;

  private View fabMoreView;

  private View fabHomeView;

  private View fabPremiumView;

  private View mShareView;

  private View mFacebookView;

  private View mInstagramView;

  private View mOurAppsView;

  private View imgCrossOurAppsView;

  /**
   * findRequiredView and findRequiredViewAsType throw if an id is missing or has the wrong type;
   * the string names the field and method for that error message.
   */
  public ShareFragmentNew_ViewBinding(ShareFragmentNew target, View source) {
    this.target = target;

    target.lay_mid = Utils.findRequiredViewAsType(source, R.id.lay_mid, "field 'lay_mid'", RelativeLayout.class);
    View view;
    // The view is fetched once untyped and then cast, so the same instance serves both the field
    // and the listener.
    view = Utils.findRequiredView(source, R.id.fabBack, "field 'fabBack' and method 'onClick'");
    target.fabBack = Utils.castView(view, R.id.fabBack, "field 'fabBack'", ImageView.class);
    fabBackView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // previous one, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fabMore, "field 'fabMore' and method 'onClick'");
    target.fabMore = Utils.castView(view, R.id.fabMore, "field 'fabMore'", ImageView.class);
    fabMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fabHome, "field 'fabHome' and method 'onClick'");
    target.fabHome = Utils.castView(view, R.id.fabHome, "field 'fabHome'", ImageView.class);
    fabHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fabPremium, "field 'fabPremium' and method 'onClick'");
    target.fabPremium = Utils.castView(view, R.id.fabPremium, "field 'fabPremium'", ImageView.class);
    fabPremiumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click action are only looked up and cast.
    target.imageView1 = Utils.findRequiredViewAsType(source, R.id.imageView1, "field 'imageView1'", ShapeableImageView.class);
    view = Utils.findRequiredView(source, R.id.mShare, "field 'mShare' and method 'onClick'");
    target.mShare = Utils.castView(view, R.id.mShare, "field 'mShare'", RelativeLayout.class);
    mShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mFacebook, "field 'mFacebook' and method 'onClick'");
    target.mFacebook = Utils.castView(view, R.id.mFacebook, "field 'mFacebook'", RelativeLayout.class);
    mFacebookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mInstagram, "field 'mInstagram' and method 'onClick'");
    target.mInstagram = Utils.castView(view, R.id.mInstagram, "field 'mInstagram'", RelativeLayout.class);
    mInstagramView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mOurApps, "field 'mOurApps' and method 'onClick'");
    target.mOurApps = Utils.castView(view, R.id.mOurApps, "field 'mOurApps'", RelativeLayout.class);
    mOurAppsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lay_OurApps = Utils.findRequiredViewAsType(source, R.id.lay_OurApps, "field 'lay_OurApps'", RelativeLayout.class);
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.video_loader, "field 'mVideoView'", VideoView.class);
    target.cv_video_case = Utils.findRequiredViewAsType(source, R.id.cv_video_case, "field 'cv_video_case'", CardView.class);
    target.layout_video_view = Utils.findRequiredViewAsType(source, R.id.layout_video_view, "field 'layout_video_view'", RelativeLayout.class);
    target.icon_video_play = Utils.findRequiredViewAsType(source, R.id.icon_video_play, "field 'icon_video_play'", ImageView.class);
    // imgCrossOurApps has a click action but no field, so it is found without a cast and kept only
    // for unbind.
    view = Utils.findRequiredView(source, R.id.imgCrossOurApps, "method 'onClick'");
    imgCrossOurAppsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShareFragmentNew target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lay_mid = null;
    target.fabBack = null;
    target.fabMore = null;
    target.fabHome = null;
    target.fabPremium = null;
    target.imageView1 = null;
    target.mShare = null;
    target.mFacebook = null;
    target.mInstagram = null;
    target.mOurApps = null;
    target.lay_OurApps = null;
    target.mVideoView = null;
    target.cv_video_case = null;
    target.layout_video_view = null;
    target.icon_video_play = null;

    // Listeners are removed through the saved views, since the target's fields are already null
    // here and imgCrossOurApps never had one.
    fabBackView.setOnClickListener(null);
    fabBackView = null;
    fabMoreView.setOnClickListener(null);
    fabMoreView = null;
    fabHomeView.setOnClickListener(null);
    fabHomeView = null;
    fabPremiumView.setOnClickListener(null);
    fabPremiumView = null;
    mShareView.setOnClickListener(null);
    mShareView = null;
    mFacebookView.setOnClickListener(null);
    mFacebookView = null;
    mInstagramView.setOnClickListener(null);
    mInstagramView = null;
    mOurAppsView.setOnClickListener(null);
    mOurAppsView = null;
    imgCrossOurAppsView.setOnClickListener(null);
    imgCrossOurAppsView = null;
  }
}
