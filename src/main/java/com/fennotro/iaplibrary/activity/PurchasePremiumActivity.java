/*
 * Builds the presenter with this activity as both context and listener, passing it the four sku
 * strings read from resources. The activity then shows the presenter's view and asks the presenter
 * to fill it. The presenter is released in onDestroy, before the activity itself is torn down.
 */
package com.fennotro.iaplibrary.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.fennotro.iaplibrary.R;
import com.fennotro.iaplibrary.viewPresenterImpl.PremiumPresenterImpl;
import com.fennotro.iaplibrary.viewPresenterImpl.PremiumPresenterInterface;

/**
 * The premium screen: shows the four products of the app's string resources. Close finishes it;
 * a purchase sets RESULT_OK and finishes it.
 */
public class PurchasePremiumActivity extends AppCompatActivity implements PremiumPresenterInterface.PremiumPresenterListener {
    private PremiumPresenterInterface premiumPresenterInterface;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        premiumPresenterInterface = PremiumPresenterImpl.newBuilder(this, this)
                .withSKU_INAPP_ITEM(getString(R.string.onetime_sku))
                .withSKU_PREMIUM_WEEKLY_SUBSCRIPTION(getString(R.string.weekly_subs))
                .withSKU_PREMIUM_MONTHLY_SUBSCRIPTION(getString(R.string.monthly_subs))
                .withSKU_PREMIUM_YEARLY_SUBSCRIPTION(getString(R.string.yearly_subs))
                .build();
        // The view is taken and attached before createView runs, so build must already have
        // produced it.
        setContentView(premiumPresenterInterface.getView());
        premiumPresenterInterface.createView();
    }

    @Override
    public void onCloseButtonClicked() {
        finish();
    }

    @Override
    public void onItemPurchasedSuccessfully() {
        // The result has to be set before finish so that it reaches the calling screen.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onDestroy() {
        // The presenter is released first, while the activity is still valid.
        premiumPresenterInterface.onDestroy();
        super.onDestroy();
    }
}
