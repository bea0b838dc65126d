/*
 * Wires ScenceFragment's layout to its fields: eight views are found by id, and three of them,
 * mBack, mSave and image_view, send clicks to the one onClick, which tells them apart by view id.
 * The three clickable views are kept in their own fields only so unbind can remove their
 * listeners; unbind then clears the target and every field, and calling it twice throws.
 */
package com.ElbeRel.FlyCamera.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ElbeRel.FlyCamera.R;
import com.ElbeRel.FlyCamera.view.TouchImageView;

/**
 * Butter Knife binding for ScenceFragment: fills its view fields and sends its clickable views to
 * onClick; unbind() clears them once.
 */
public class ScenceFragment_ViewBinding implements Unbinder {
  private ScenceFragment target;

  private View mBackView;

  private View mSaveView;

  private View image_viewView;

  @UiThread
  public ScenceFragment_ViewBinding(final ScenceFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, so a layout change
    // shows up at bind time.
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.mRecycleView, "field 'mRecycleView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.mBack, "field 'mBack' and method 'onClick'");
    target.mBack = Utils.castView(view, R.id.mBack, "field 'mBack'", ImageView.class);
    mBackView = view;
    // Each listener is debounced: a second tap before the first is handled through is dropped, so
    // onClick runs once for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mSave, "field 'mSave' and method 'onClick'");
    target.mSave = Utils.castView(view, R.id.mSave, "field 'mSave'", ImageView.class);
    mSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_view, "field 'image_view' and method 'onClick'");
    target.image_view = Utils.castView(view, R.id.image_view, "field 'image_view'", TouchImageView.class);
    image_viewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.frame_image = Utils.findRequiredViewAsType(source, R.id.frame_image, "field 'frame_image'", ImageView.class);
    target.progress_bar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progress_bar'", ProgressBar.class);
    target.isProgressView = Utils.findRequiredViewAsType(source, R.id.isProgressView, "field 'isProgressView'", RelativeLayout.class);
    target.llLayout = Utils.findRequiredViewAsType(source, R.id.llLayout, "field 'llLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScenceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first; a second unbind then hits the check above and throws.
    this.target = null;

    target.mRecycleView = null;
    target.mBack = null;
    target.mSave = null;
    target.image_view = null;
    target.frame_image = null;
    target.progress_bar = null;
    target.isProgressView = null;
    target.llLayout = null;

    // Listeners are removed through the views kept at bind time, since the target's fields were
    // already nulled.
    mBackView.setOnClickListener(null);
    mBackView = null;
    mSaveView.setOnClickListener(null);
    mSaveView = null;
    image_viewView.setOnClickListener(null);
    image_viewView = null;
  }
}
