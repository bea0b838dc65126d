/*
 * Wires a CameraFragment to the views of its inflated layout: each required view is looked up by
 * id and cast to its field type. Five of them (mBack, mCapture, mHelp, tryNow, llDone) get click
 * listeners that all forward to the fragment's single onClick. The binding keeps its own
 * references to those five clickable views so that unbind can detach their listeners later. The
 * constructor is meant for the UI thread, and unbind may be called only once, after which every
 * bound field on the fragment is null.
 */
package com.ElbeRel.FlyCamera.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ElbeRel.FlyCamera.R;
import com.ElbeRel.FlyCamera.view.SquareCameraPreview;

/**
 * Holds the fragment until unbind; a null target marks the binding as already cleared.
 */
public class CameraFragment_ViewBinding implements Unbinder {
  private CameraFragment target;

  /**
   * The clickable views are kept here rather than read back from the fragment, because llDone has
   * no fragment field and the fragment's fields are nulled before the listeners are removed.
   */
  private View mBackView;

  private View mCaptureView;

  private View mHelpView;

  private View tryNowView;

  private View llDoneView;

  @UiThread
  public CameraFragment_ViewBinding(final CameraFragment target, View source) {
    this.target = target;

    View view;
    // The description strings are used only in the error raised when the id is missing from the
    // layout or, in castView, when the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.mBack, "field 'mBack' and method 'onClick'");
    target.mBack = Utils.castView(view, R.id.mBack, "field 'mBack'", ImageView.class);
    mBackView = view;
    // A debouncing listener drops repeat clicks that arrive before the previous one has finished,
    // so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mCapture, "field 'mCapture' and method 'onClick'");
    target.mCapture = Utils.castView(view, R.id.mCapture, "field 'mCapture'", ImageView.class);
    mCaptureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mHelp, "field 'mHelp' and method 'onClick'");
    target.mHelp = Utils.castView(view, R.id.mHelp, "field 'mHelp'", ImageView.class);
    mHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.showView1 = Utils.findRequiredViewAsType(source, R.id.showView1, "field 'showView1'", LinearLayout.class);
    target.llBottomView = Utils.findRequiredViewAsType(source, R.id.llBottomView, "field 'llBottomView'", RelativeLayout.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    target.mPreviewView = Utils.findRequiredViewAsType(source, R.id.camera_preview_view, "field 'mPreviewView'", SquareCameraPreview.class);
    target.isVisibleView = Utils.findRequiredViewAsType(source, R.id.isVisibleView, "field 'isVisibleView'", RelativeLayout.class);
    target.video_view = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'video_view'", ImageView.class);
    target.step_text = Utils.findRequiredViewAsType(source, R.id.step_text, "field 'step_text'", TextView.class);
    target.step1 = Utils.findRequiredViewAsType(source, R.id.step1, "field 'step1'", ImageView.class);
    target.step2 = Utils.findRequiredViewAsType(source, R.id.step2, "field 'step2'", ImageView.class);
    target.step3 = Utils.findRequiredViewAsType(source, R.id.step3, "field 'step3'", ImageView.class);
    target.step4 = Utils.findRequiredViewAsType(source, R.id.step4, "field 'step4'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tryNow, "field 'tryNow' and method 'onClick'");
    target.tryNow = Utils.castView(view, R.id.tryNow, "field 'tryNow'", RelativeLayout.class);
    tryNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.TutorealView = Utils.findRequiredViewAsType(source, R.id.TutorealView, "field 'TutorealView'", RelativeLayout.class);
    // llDone is bound only for its click; the fragment gets no field for it, so this binding is
    // the only place that holds the view.
    view = Utils.findRequiredView(source, R.id.llDone, "method 'onClick'");
    llDoneView = view;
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
    CameraFragment target = this.target;
    // Clearing target first makes any later unbind call fail here instead of touching the fragment
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mCapture = null;
    target.mHelp = null;
    target.showView1 = null;
    target.llBottomView = null;
    target.progressbar = null;
    target.mPreviewView = null;
    target.isVisibleView = null;
    target.video_view = null;
    target.step_text = null;
    target.step1 = null;
    target.step2 = null;
    target.step3 = null;
    target.step4 = null;
    target.tryNow = null;
    target.TutorealView = null;

    // Detaching the listeners drops the anonymous classes' references to the fragment, so the
    // views no longer keep it reachable through their click handlers.
    mBackView.setOnClickListener(null);
    mBackView = null;
    mCaptureView.setOnClickListener(null);
    mCaptureView = null;
    mHelpView.setOnClickListener(null);
    mHelpView = null;
    tryNowView.setOnClickListener(null);
    tryNowView = null;
    llDoneView.setOnClickListener(null);
    llDoneView = null;
  }
}
