package com.example.adslibrary.more_apps;

import android.view.View;

/**
 * Presenter of the in-house ads: the "more apps" grid and the interstitials.
 */
public interface InHousePresenterInterface {

    void loadMoreAppAds();

    void loadInterstitialAds();

    void showInterstitial();

    View getView();

    boolean getMoreNewtorkCallStatus();

    void onDestroy();

    /**
     * Hears that the "more apps" grid could not be loaded.
     */
    interface InHouseViewListener {
        void onInHouseAdsError();
    }
}
