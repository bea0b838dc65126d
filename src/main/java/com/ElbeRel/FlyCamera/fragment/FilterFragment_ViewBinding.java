/*
 * Binds FilterFragment's seven view fields from its inflated layout and routes clicks on mBack and
 * mDone to the fragment's onClick. It keeps those two views so that unbind can detach their
 * listeners. The constructor runs on the UI thread; unbind clears every field and may be called
 * only once.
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

public class FilterFragment_ViewBinding implements Unbinder {
  /**
   * A null target means unbind has already run.
   */
  private FilterFragment target;

  private View mBackView;

  private View mDoneView;

  @UiThread
  public FilterFragment_ViewBinding(final FilterFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with its quoted description if the id is absent or the view has the wrong
    // type, so the layout must contain all of these ids.
    target.ll_layout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'll_layout'", RelativeLayout.class);
    target.isVisibleView = Utils.findRequiredViewAsType(source, R.id.isVisibleView, "field 'isVisibleView'", RelativeLayout.class);
    target.progress_bar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progress_bar'", ProgressBar.class);
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.mBack, "field 'mBack' and method 'onClick'");
    target.mBack = Utils.castView(view, R.id.mBack, "field 'mBack'", ImageView.class);
    mBackView = view;
    // Debounced so that clicks on Back or Done arriving together reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mDone, "field 'mDone' and method 'onClick'");
    target.mDone = Utils.castView(view, R.id.mDone, "field 'mDone'", ImageView.class);
    mDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.display_image = Utils.findRequiredViewAsType(source, R.id.display_image, "field 'display_image'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterFragment target = this.target;
    // Repeat calls throw here, since the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_layout = null;
    target.isVisibleView = null;
    target.progress_bar = null;
    target.recycleview = null;
    target.mBack = null;
    target.mDone = null;
    target.display_image = null;

    // Removing the listeners drops the views' references to the fragment through their click
    // handlers.
    mBackView.setOnClickListener(null);
    mBackView = null;
    mDoneView.setOnClickListener(null);
    mDoneView = null;
  }
}
