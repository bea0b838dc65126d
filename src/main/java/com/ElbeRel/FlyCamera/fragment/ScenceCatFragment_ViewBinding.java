/*
 * Looks up each view by id in the inflated layout, casts it to the field's type, and keeps the one
 * clickable view so its listener can be removed later.
 */
package com.ElbeRel.FlyCamera.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ElbeRel.FlyCamera.R;

/**
 * Butter Knife binding for ScenceCatFragment: fills its view fields and sends its clickable views to
 * onClick; unbind() clears them once.
 */
public class ScenceCatFragment_ViewBinding implements Unbinder {
  private ScenceCatFragment target;

  private View mBackView;

  @UiThread
  public ScenceCatFragment_ViewBinding(final ScenceCatFragment target, View source) {
    this.target = target;

    View view;
    // Fails with an exception naming the field and method when the layout has no mBack.
    view = Utils.findRequiredView(source, R.id.mBack, "field 'mBack' and method 'onClick'");
    target.mBack = Utils.castView(view, R.id.mBack, "field 'mBack'", ImageView.class);
    mBackView = view;
    // Butter Knife's debouncing listener drops clicks that come before the main thread has handled
    // a message posted by the previous one, so a double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.mRecycleView, "field 'mRecycleView'", RecyclerView.class);
    target.llLayout = Utils.findRequiredViewAsType(source, R.id.llLayout, "field 'llLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScenceCatFragment target = this.target;
    // A second unbind throws instead of doing nothing; target is cleared before the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mRecycleView = null;
    target.llLayout = null;

    mBackView.setOnClickListener(null);
    mBackView = null;
  }
}
