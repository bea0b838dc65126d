/*
 * Starts the app: registers one in-app product and three subscription products with the billing
 * library, inflates the shared container layout, builds the in-house ads presenter and starts
 * loading its more-apps and interstitial ads, then adds HomeFragment on a fresh start.
 */
package com.ElbeRel.FlyCamera.activity;

import android.os.Bundle;

import com.ElbeRel.FlyCamera.R;
import com.ElbeRel.FlyCamera.base.BaseActivity;
import com.ElbeRel.FlyCamera.fragment.HomeFragment;
import com.example.adslibrary.more_apps.InHousePresenterImpl;
import com.example.adslibrary.more_apps.InHousePresenterInterface;
import com.fennotro.iaplibrary.BillingImpl;

import java.util.Arrays;
import java.util.Collections;

/**
 * The launcher: registers the products, starts the in-house ads and shows HomeFragment.
 */
public class MainActivity extends BaseActivity implements InHousePresenterInterface.InHouseViewListener {
    /**
     * Static so BaseActivity's foreground watcher can show the interstitial; null until the first
     * onCreate, and replaced on each new MainActivity.
     */
    public static InHousePresenterInterface inHousePresenterInterface;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BillingImpl.newBuilder(this)
                .withInApp(Collections.singletonList(getString(R.string.onetime_sku)))
                .withSubs(Arrays.asList(getString(R.string.weekly_subs), getString(R.string.monthly_subs), getString(R.string.yearly_subs)))
                .build();
        setContentView(R.layout.activity_container);
        // This activity is both the presenter's context and its listener, so load failures arrive
        // at onInHouseAdsError.
        inHousePresenterInterface = InHousePresenterImpl.newBuilder(this, this).build();
        inHousePresenterInterface.loadMoreAppAds();
        inHousePresenterInterface.loadInterstitialAds();
        // On recreation the fragment manager restores the existing HomeFragment, so adding another
        // would stack two.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.container, new HomeFragment()).commit();
        }
    }

    @Override
    public void onInHouseAdsError() {
        // The "more apps" grid keeps its loading text; ShareFragmentNew asks again on resume.
    }
}
