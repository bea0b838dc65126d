/*
 * Connects HomeFragment's fields to the views inside its inflated layout, looked up by id. Six
 * views also get listeners that forward clicks to HomeFragment.onClick. The constructor does the
 * lookups, casts and listener setup in one pass. unbind nulls every bound field and detaches the
 * six listeners, and it may be called only once. References to the six clickable views are kept in
 * this class for that teardown.
 */
package com.ElbeRel.FlyCamera.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ElbeRel.FlyCamera.R;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. After that, a further unbind call throws.
   */
  private HomeFragment target;

  /**
   * Six fields, one for each view that has a click listener, kept so unbind can remove each
   * listener.
   */
  private View view7f090134;

  private View view7f090139;

  private View view7f09012c;

  private View view7f09012d;

  private View view7f09013d;

  private View view7f090246;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from the layout or the view is not of the
    // named class. This makes a layout mismatch fail at bind time.
    target.tvHead1 = Utils.findRequiredViewAsType(source, R.id.tvHead1, "field 'tvHead1'", TextView.class);
    target.tvHead2 = Utils.findRequiredViewAsType(source, R.id.tvHead2, "field 'tvHead2'", TextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
    // A view that is both a field and a click source is found first, then cast. The single
    // instance is stored and receives the listener.
    view = Utils.findRequiredView(source, R.id.mCamera, "field 'mCamera' and method 'onClick'");
    target.mCamera = Utils.castView(view, R.id.mCamera, "field 'mCamera'", LinearLayout.class);
    view7f090134 = view;
    // Repeat taps close together are filtered before doClick runs. The clicked view is passed on,
    // so HomeFragment.onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivBG = Utils.findRequiredViewAsType(source, R.id.ivBG, "field 'ivBG'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.mGallery, "field 'mGallery' and method 'onClick'");
    target.mGallery = Utils.castView(view, R.id.mGallery, "field 'mGallery'", LinearLayout.class);
    view7f090139 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llMoreApps, "field 'llMoreApps' and method 'onClick'");
    target.llMoreApps = Utils.castView(view, R.id.llMoreApps, "field 'llMoreApps'", LinearLayout.class);
    view7f09012c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llPremium, "field 'llPremium' and method 'onClick'");
    target.llPremium = Utils.castView(view, R.id.llPremium, "field 'llPremium'", LinearLayout.class);
    view7f09012d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mPrivacyPolicy, "field 'mPrivacyPolicy' and method 'onClick'");
    target.mPrivacyPolicy = Utils.castView(view, R.id.mPrivacyPolicy, "field 'mPrivacyPolicy'", TextView.class);
    view7f09013d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Like the other clickable text views, tvPrivacyOption keeps both a fragment field and a
    // forwarding listener.
    view = Utils.findRequiredView(source, R.id.tvPrivacyOption, "field 'tvPrivacyOption' and method 'onClick'");
    target.tvPrivacyOption = Utils.castView(view, R.id.tvPrivacyOption, "field 'tvPrivacyOption'", TextView.class);
    view7f090246 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // adContainerView is bound as a field only, with no listener, so it is not part of the
    // listener teardown.
    target.adContainerView = Utils.findRequiredViewAsType(source, R.id.adContainerView, "field 'adContainerView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // The target is copied to a local and the field nulled first, so a second call hits the throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHead1 = null;
    target.tvHead2 = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tv4 = null;
    target.mCamera = null;
    target.ivBG = null;
    target.mGallery = null;
    target.llMoreApps = null;
    target.llPremium = null;
    target.mPrivacyPolicy = null;
    target.tvPrivacyOption = null;
    target.adContainerView = null;

    // Each stored view loses its listener and is then dropped from this class, releasing the
    // references to the fragment.
    view7f090134.setOnClickListener(null);
    view7f090134 = null;
    view7f090139.setOnClickListener(null);
    view7f090139 = null;
    view7f09012c.setOnClickListener(null);
    view7f09012c = null;
    view7f09012d.setOnClickListener(null);
    view7f09012d = null;
    view7f09013d.setOnClickListener(null);
    view7f09013d = null;
    view7f090246.setOnClickListener(null);
    view7f090246 = null;
  }
}
