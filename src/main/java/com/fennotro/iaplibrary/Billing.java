package com.fennotro.iaplibrary;

import com.fennotro.iaplibrary.model.PurchaseModel;
import com.fennotro.iaplibrary.model.SkuDetailsModel;

import java.util.List;

/**
 * @interface Billing
 * @description Defines the billing operations that BillingImpl carries out against Google Billing.
 */
public interface Billing {

    void querySkuDetails(List<String> skuList, String skuType);

    void queryPurchases(String skuType);

    void launchPurchaseFlow(String sku, String skuType);

    void consumeInAppItem(String purchaseToken);

    void launchUpgradePurchaseFlow(String oldSku, String newSku, String skuType);

    List<SkuDetailsModel> getAllSkuDetails();

    List<PurchaseModel> getAllPurchases();

    boolean isItemPurchased(String sku);

    void setBillingListener(BillingListener billingListener);

    void onDestroy();

    /**
     * Hears an acknowledged purchase and the error text of a purchase request that failed.
     */
    interface BillingListener {
        void onPurchase(PurchaseModel purchaseModel);

        void onPurchaseRequestResult(String response);
    }
}
