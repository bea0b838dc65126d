/*
 * Connects FlyFragment's annotated fields to the views inside the inflated layout, looked up by
 * id. It also sends clicks on five views to FlyFragment.onClick. The constructor fills the fields
 * and attaches the listeners. unbind reverses both steps, leaving the fragment with null view
 * fields. Each clickable view is also kept in a field of this class, so its listener can be
 * removed even after the fragment's own fields are cleared.
 */
package com.ElbeRel.FlyCamera.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ElbeRel.FlyCamera.R;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public class FlyFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind. A null value marks the bindings as already
   * cleared.
   */
  private FlyFragment target;

  /**
   * Each of these five fields holds one clickable view. mDone has no field on the fragment, so it
   * is kept only here.
   */
  private View view7f09012f;

  private View view7f090133;

  private View view7f09013f;

  private View view7f090137;

  private View view7f090136;

  @UiThread
  public FlyFragment_ViewBinding(final FlyFragment target, View source) {
    this.target = target;

    View view;
    // The "Required" lookups throw when the id is missing from the layout or the view has another
    // type. The quoted text names the field in that error.
    target.llLayout = Utils.findRequiredViewAsType(source, R.id.llLayout, "field 'llLayout'", RelativeLayout.class);
    target.mAddView = Utils.findRequiredViewAsType(source, R.id.mAddView, "field 'mAddView'", RelativeLayout.class);
    target.isProgressView = Utils.findRequiredViewAsType(source, R.id.isProgressView, "field 'isProgressView'", RelativeLayout.class);
    // Looked up once, then cast, stored and given a listener, so the same instance serves as both
    // the field and the click source.
    view = Utils.findRequiredView(source, R.id.llUndo, "field 'llUndo' and method 'onClick'");
    target.llUndo = Utils.castView(view, R.id.llUndo, "field 'llUndo'", LinearLayout.class);
    view7f09012f = view;
    // The debouncing listener drops rapid repeat clicks before calling doClick, which then passes
    // the view to the fragment's onClick switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llTopView = Utils.findRequiredViewAsType(source, R.id.llTopView, "field 'llTopView'", RelativeLayout.class);
    target.llBottomView = Utils.findRequiredViewAsType(source, R.id.llBottomView, "field 'llBottomView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.mBack, "field 'mBack' and method 'onClick'");
    target.mBack = Utils.castView(view, R.id.mBack, "field 'mBack'", ImageView.class);
    view7f090133 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imageview = Utils.findRequiredViewAsType(source, R.id.imageview, "field 'imageview'", ImageView.class);
    target.seekbar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'seekbar'", DiscreteSeekBar.class);
    target.progress_bar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progress_bar'", ProgressBar.class);
    target.video_view = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'video_view'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.mRedraw, "field 'mRedraw' and method 'onClick'");
    target.mRedraw = Utils.castView(view, R.id.mRedraw, "field 'mRedraw'", ImageView.class);
    view7f09013f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mErase, "field 'mErase' and method 'onClick'");
    target.mErase = Utils.castView(view, R.id.mErase, "field 'mErase'", ImageView.class);
    view7f090137 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // mDone gets only a listener, with no fragment field. Its lookup message therefore names just
    // the method.
    view = Utils.findRequiredView(source, R.id.mDone, "method 'onClick'");
    view7f090136 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FlyFragment target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llLayout = null;
    target.mAddView = null;
    target.isProgressView = null;
    target.llUndo = null;
    target.llTopView = null;
    target.llBottomView = null;
    target.mBack = null;
    target.imageview = null;
    target.seekbar = null;
    target.progress_bar = null;
    target.video_view = null;
    target.mRedraw = null;
    target.mErase = null;

    // Listeners are detached so the views no longer reference the fragment through these anonymous
    // classes.
    view7f09012f.setOnClickListener(null);
    view7f09012f = null;
    view7f090133.setOnClickListener(null);
    view7f090133 = null;
    view7f09013f.setOnClickListener(null);
    view7f09013f = null;
    view7f090137.setOnClickListener(null);
    view7f090137 = null;
    view7f090136.setOnClickListener(null);
    view7f090136 = null;
  }
}
