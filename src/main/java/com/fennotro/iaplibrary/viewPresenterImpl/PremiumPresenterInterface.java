package com.fennotro.iaplibrary.viewPresenterImpl;

import android.view.View;

/**
 * The premium screen's presenter: builds the plan texts and handles the screen's buttons.
 */
public interface PremiumPresenterInterface {

    void createView();

    View getView();

    void onInAppItemClicked();

    void onMonthlySubsClicked();

    void onWeeklySubsClicked();

    void onYearlySubsClicked();

    void onCloseButtonClicked();

    void onRestoreButtonClicked();

    void hideVideoView();

    void onDestroy();

    /**
     * Hears the screen being closed and an item being purchased or restored.
     */
    interface PremiumPresenterListener {
        void onCloseButtonClicked();

        void onItemPurchasedSuccessfully();
    }
}
