/*
 * Wires a ShareFragment's image and layout fields to views found under a given root view, and
 * clears them again. The constructor looks up each id through Butter Knife's Utils. unbind later
 * nulls the same fields and may succeed only once per binding.
 */
package com.ElbeRel.FlyCamera.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ElbeRel.FlyCamera.R;

public class ShareFragment_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null afterwards marks the binding as cleared.
     */
    private ShareFragment target;

    public ShareFragment_ViewBinding(ShareFragment shareFragment, View view) {
        this.target = shareFragment;
        // Each lookup throws if the id is absent under view or the view is not the stated class,
        // naming the quoted field in the error.
        shareFragment.back = Utils.findRequiredViewAsType(view, R.id.back, "field 'back'", ImageView.class);
        shareFragment.home = Utils.findRequiredViewAsType(view, R.id.home, "field 'home'", ImageView.class);
        shareFragment.image = Utils.findRequiredViewAsType(view, R.id.image, "field 'image'", ImageView.class);
        shareFragment.facebook = Utils.findRequiredViewAsType(view, R.id.facebook, "field 'facebook'", ImageView.class);
        shareFragment.whatsapp = Utils.findRequiredViewAsType(view, R.id.whatsapp, "field 'whatsapp'", ImageView.class);
        shareFragment.twitter = Utils.findRequiredViewAsType(view, R.id.twitter, "field 'twitter'", ImageView.class);
        shareFragment.instagram = Utils.findRequiredViewAsType(view, R.id.instagram, "field 'instagram'", ImageView.class);
        shareFragment.more = Utils.findRequiredViewAsType(view, R.id.more, "field 'more'", ImageView.class);
        shareFragment.llLayout = Utils.findRequiredViewAsType(view, R.id.llLayout, "field 'llLayout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        ShareFragment shareFragment = this.target;
        if (shareFragment != null) {
            // Clearing target first makes any later unbind call fall through to the exception
            // below.
            this.target = null;
            shareFragment.back = null;
            shareFragment.home = null;
            shareFragment.image = null;
            shareFragment.facebook = null;
            shareFragment.whatsapp = null;
            shareFragment.twitter = null;
            shareFragment.instagram = null;
            shareFragment.more = null;
            shareFragment.llLayout = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
