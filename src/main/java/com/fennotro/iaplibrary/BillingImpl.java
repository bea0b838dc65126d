/*
 * Wraps the Play Billing client so an app can buy, acknowledge and consume products and keep a
 * local record of them through BillingDbHelper's DAOs. A Builder collects the context, SKU lists
 * and listener, and its build call returns one cached instance. The constructor prepares the
 * purchase listener and then connects. Once setup succeeds, the instance stores SKU details, syncs
 * stored purchases with Play for both product types and acknowledges stored unacknowledged
 * purchases. The read methods answer from the local database, not from Play, and onDestroy ends
 * the connection and drops the cached instance so the next build starts over.
 */
package com.fennotro.iaplibrary;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.google.firebase.crashlytics.buildtools.reloc.com.google.common.collect.ImmutableList;
import com.fennotro.iaplibrary.dao.PurchaseDao;
import com.fennotro.iaplibrary.dao.SkuDetailsDao;
import com.fennotro.iaplibrary.model.PurchaseModel;
import com.fennotro.iaplibrary.model.SkuDetailsModel;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * @class BillingImpl
 * @description This is a implementation file that implements all defined methods from interface.
 */
public class BillingImpl implements Billing {
    /**
     * Held weakly, so database work and flow launches first check that the referent is still
     * alive, and in most methods they quietly skip the work when it has been collected.
     */
    private WeakReference<Context> contextWeakReference = null;
    /**
     * Assigned only in initialize. The public methods test isReady() on it and only log when the
     * connection is not up; nothing is retried.
     */
    private BillingClient billingClient;
    /**
     * Created in the constructor before initialize runs, because initialize hands it to the
     * BillingClient builder; reversing that order would register a null listener.
     */
    private PurchasesUpdatedListener purchasesUpdatedListener;
    /**
     * A null list means that product type is not queried for details at setup. Purchases of both
     * types are still queried.
     */
    private List<String> inAppSkuList = null, subsSkuList = null;

    /**
     * Stays null when no listener was given. Every callback site checks both the reference and its
     * referent before calling it.
     */
    private WeakReference<BillingListener> billingListenerWeakReference = null;

    /**
     * Static method that return a new Builder instance
     *
     * @param context The context of Activity/Fragment
     * @return BillingImpl.Builder object
     */
    public static Builder newBuilder(Context context) {
        // Each call makes a fresh Builder, but build() may still return an instance that was
        // configured by an earlier builder.
        return new Builder(context);
    }

    /**
     * Builder Pattern  implementation
     */
    public static class Builder {
        private Context context;
        private List<String> inAppSkuList = null, subsSkuList = null;
        private BillingListener billingListener = null;
        /**
         * Static, so all builders share it. For example, build with in-app list A and then, from a
         * new builder, build with subs list B: the second call returns the first instance and B is
         * never used, until onDestroy sets this back to null.
         */
        private static BillingImpl billing;

        /**
         * Private, so newBuilder is the only way to obtain a Builder.
         */
        private Builder(Context context) {
            this.context = context;
        }

        /**
         * Passing null leaves the field null. The constructor copies only non-null lists, so that
         * type is then skipped at setup.
         */
        public Builder withInApp(List<String> inAppSkuList) {
            this.inAppSkuList = inAppSkuList;
            return this;
        }

        public Builder withSubs(List<String> subsSkuList) {
            this.subsSkuList = subsSkuList;
            return this;
        }

        public Builder withBillingListener(BillingListener billingListener) {
            this.billingListener = billingListener;
            return this;
        }

        /**
         * Only the first call runs the constructor, and with it the connection start. Later calls
         * return the same object and ignore this builder's settings.
         */
        public BillingImpl build() {
            if (billing == null)
                billing = new BillingImpl(this);
            return billing;
        }
    }

    /**
     * Constructor of BillingImpl class.
     * This constructor accepts BillingImpl.Builder object as an input and does all necessary action
     * regarding Google Billing Service integration.
     *
     * @param builder BillingImpl.Builder object
     */
    private BillingImpl(Builder builder) {
        // A null context fails fast with an unchecked exception. No instance is cached in that
        // case, so a later build tries again.
        if (builder.context == null){
            throw new RuntimeException("Context can not be null.");
        }
        else {
            contextWeakReference = new WeakReference<>(builder.context);
            if (builder.billingListener != null)
                billingListenerWeakReference = new WeakReference<>(builder.billingListener);
            if (builder.inAppSkuList != null)
                inAppSkuList = builder.inAppSkuList;
            if (builder.subsSkuList != null)
                subsSkuList = builder.subsSkuList;

            // Play calls this for purchase results arriving outside a query. For example, a
            // purchase made through launchPurchaseFlow arrives here with code OK. Results that are
            // not OK, or that arrive once the context is gone, are dropped.
            purchasesUpdatedListener = new PurchasesUpdatedListener() {
                @Override
                public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && contextWeakReference.get() != null) {
                        if (purchases != null && purchases.size() > 0) {
                            for (Purchase purchase : purchases) {
                                // Pending or unspecified purchases are not stored or acknowledged
                                // here. They are handled only once Play reports them as PURCHASED.
                                if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED)
                                    continue;
                                BillingDbHelper billingDbHelper =
                                        BillingDbHelper.getInstance(contextWeakReference.get());
                                SkuDetailsDao skuDetailsDao = billingDbHelper.getSkuDetailsDao();
                                PurchaseModel purchaseModel = new PurchaseModel(purchase,
                                        skuDetailsDao.getSkuTypeBySku(purchase.getProducts().get(0)));
                                billingDbHelper.getPurchaseDao().insert(purchaseModel);
                                // Each insert is followed by clearPurchaseMap, the same pairing
                                // used in queryPurchases after its inserts.
                                billingDbHelper.clearPurchaseMap();
                                // Already acknowledged purchases skip this step. Acknowledging is
                                // what later triggers the listener's onPurchase, so such purchases
                                // produce no onPurchase call from this path.
                                if (!purchase.isAcknowledged())
                                    acknowledgePurchase(purchase.getPurchaseToken());
                            }
                        }
                    }
                }
            };
            initialize();
        }
    }

    /**
     * Runs once per instance from the constructor. A disconnect is only logged, so a new
     * connection needs onDestroy followed by another build.
     */
    private void initialize() {
        if (contextWeakReference.get() != null) {
            billingClient = BillingClient.newBuilder(contextWeakReference.get())
                    .setListener(purchasesUpdatedListener)
                    .enablePendingPurchases()
                    .build();
            // The connection is asynchronous, so every query below waits for this callback with
            // code OK. Any other setup result leaves the database untouched.
            billingClient.startConnection(new BillingClientStateListener() {
                @Override
                public void onBillingSetupFinished(BillingResult billingResult) {
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        // The BillingClient is ready. You can query purchases here.
                        if (inAppSkuList != null) {
                            querySkuDetails(inAppSkuList, BillingClient.SkuType.INAPP);
                        }
                        if (subsSkuList != null) {
                            querySkuDetails(subsSkuList, BillingClient.SkuType.SUBS);
                        }
                        // Both types are synced regardless of which SKU lists were configured, so
                        // stored purchases stay current even with no lists given.
                        queryPurchases(BillingClient.SkuType.INAPP);
                        queryPurchases(BillingClient.SkuType.SUBS);
                        //Acknowledge Pending Purchase
                        acknowledgePendingPurchase();
                    }
                }

                @Override
                public void onBillingServiceDisconnected() {
                    Log.d("IAP Demo", "onBillingServiceDisconnected");
                }
            });
        }
    }

    @Override
    public void querySkuDetails(List<String> skuList, String skuType) {
        if (billingClient.isReady()) {
            SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
            params.setSkusList(skuList).setType(skuType);
            billingClient.querySkuDetailsAsync(params.build(), new SkuDetailsResponseListener() {
                @Override
                public void onSkuDetailsResponse(BillingResult billingResult,
                                                 List<SkuDetails> skuDetailsList) {
                    Log.d("IAP Demo", "onSkuDetailsResponse");
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        // An empty or null list, or a collected context, stores nothing. Existing
                        // rows are not removed by this method.
                        if (skuDetailsList != null && skuDetailsList.size() > 0 && contextWeakReference.get() != null) {
                            for (SkuDetails skuDetail : skuDetailsList) {
                                SkuDetailsModel skuDetailsModel = new SkuDetailsModel(skuDetail);
                                skuDetailsModel.getSku();
                                BillingDbHelper billingDbHelper =
                                        BillingDbHelper.getInstance(contextWeakReference.get());
                                SkuDetailsDao skuDetailsDao = billingDbHelper.getSkuDetailsDao();
                                // One row is inserted per returned SKU. These rows are what the
                                // purchase listener later uses to find a product's type.
                                skuDetailsDao.insert(skuDetailsModel);
                                Log.d("IAP Demo", "Sku: " + skuDetail.getSku() + " Price: " +
                                        skuDetail.getPrice());
                            }
                        }
                    }
                }
            });
        } else {
            Log.d("IAP Demo", "BillingClient is not ready.");
        }
    }

    @Override
    public void queryPurchases(final String skuType) {
        if (billingClient.isReady() && contextWeakReference.get() != null) {
            QueryPurchasesParams.Builder params = QueryPurchasesParams.newBuilder();
            params.setProductType(skuType);
            billingClient.queryPurchasesAsync(params.build(),
                    new PurchasesResponseListener() {
                        @Override
                        public void onQueryPurchasesResponse(BillingResult billingResult,
                                                             List purchaseList) {
                            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                                BillingDbHelper billingDbHelper =
                                        BillingDbHelper.getInstance(contextWeakReference.get());
                                PurchaseDao purchaseDao = billingDbHelper.getPurchaseDao();
                                if (purchaseList != null && purchaseList.size() > 0) {
                                    // Holds one entry per returned purchase, namely its first
                                    // product id, including purchases that are not in the
                                    // PURCHASED state.
                                    String[] skuArray = new String[purchaseList.size()];
                                    for (int i = 0; i < purchaseList.size(); i++) {
                                        Purchase purchase = (Purchase) purchaseList.get(i);
                                        List<String> purchases = purchase.getProducts();
                                        skuArray[i] = purchases.get(0).toString();
                                        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                                            // The type stored is the one this query was made for,
                                            // unlike the purchase listener, which looks the type
                                            // up in the SKU details table.
                                            purchaseDao.insert(new PurchaseModel(purchase, skuType));
                                            Log.d("IAP Demo", "SKU: " + purchases.get(0).toString() + " " +
                                                    "State: PURCHASED");
                                            billingDbHelper.clearPurchaseMap();
                                        }
                                    }
                                    // Rows whose SKU is still listed by Play are kept even when
                                    // that purchase is not PURCHASED, so an existing row for a
                                    // now-pending product survives.
                                    purchaseDao.deleteMultipleRowsOnNotInSkuArray(skuArray, skuType);
                                } else
                                    purchaseDao.deleteAll(skuType);
                            }
                        }
                    });
        } else {
            Log.d("IAP Demo", "BillingClient is not ready.");
        }
    }

    @Override
    public void launchPurchaseFlow(String sku, String skuType) {
        if (billingClient.isReady()) { //Check if the connection to Play Store is established or not.
            // A final copy is needed so the anonymous listener can capture it. The loop variable
            // inside the callback shadows the name sku.
            final String skuId = sku;
            List<String> skuIds = new ArrayList<>(); //Pass the Product Id here to query it.
            skuIds.add(skuId);
            SkuDetailsParams.Builder queryParams = SkuDetailsParams.newBuilder();
            queryParams.setSkusList(skuIds).setType(skuType);
            billingClient.querySkuDetailsAsync(queryParams.build(),
                    new SkuDetailsResponseListener() {
                        @Override
                        public void onSkuDetailsResponse(BillingResult billingResult,
                                                         List<SkuDetails> skuDetailsList) {
                            Log.d("IAP Demo", "onSkuDetailsResponse");
                            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                                if (skuDetailsList != null && skuDetailsList.size() > 0) {
                                    for (SkuDetails skuDetails : skuDetailsList) {
                                        // This local shadows the method parameter, which is why
                                        // the comparison uses skuId.
                                        String sku = skuDetails.getSku();
                                        // Query the purchase flow to initiate the purchase process.
                                        if (sku.equals(skuId) && contextWeakReference.get() != null) {
                                            BillingFlowParams billingFlowParams =
                                                    BillingFlowParams.newBuilder()
                                                            .setSkuDetails(skuDetails)
                                                            .build();
                                            // The result covers only the launch itself. The
                                            // purchase outcome arrives later through
                                            // purchasesUpdatedListener.
                                            BillingResult result = billingClient.launchBillingFlow((Activity) contextWeakReference.get(),
                                                    billingFlowParams);
                                            int purchaseFlowResponseCode = result.getResponseCode();
                                            Log.d("IAP Demo", "purchaseFlowResponseCode: " + purchaseFlowResponseCode);
                                            // Only non-OK launch codes reach the listener, and
                                            // they arrive as a localized message. A successful
                                            // launch produces no callback here.
                                            if (purchaseFlowResponseCode != BillingClient.BillingResponseCode.OK) {
                                                String errorMsg = getErrorMessage(contextWeakReference.get().getResources(), purchaseFlowResponseCode);
                                                if (billingListenerWeakReference != null &&
                                                        billingListenerWeakReference.get() != null)
                                                    billingListenerWeakReference.get().onPurchaseRequestResult(errorMsg);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    });
        } else {
            Log.d("IAP Demo", "BillingClient is not ready.");
        }
    }

    /**
     * On success, marks the stored row acknowledged, reads it back by token and passes it to the
     * listener's onPurchase. Failed acknowledgements are only logged, and the row stays
     * unacknowledged for the next setup pass.
     */
    private void acknowledgePurchase(final String purchaseToken) {
        if (billingClient.isReady()) {
            AcknowledgePurchaseParams acknowledgePurchaseParams =
                    AcknowledgePurchaseParams.newBuilder()
                            .setPurchaseToken(purchaseToken)
                            .build();
            billingClient.acknowledgePurchase(acknowledgePurchaseParams,
                    new AcknowledgePurchaseResponseListener() {
                        @Override
                        public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
                            Log.d("IAP Demo", "onAcknowledgePurchaseResponse");
                            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK
                                    && contextWeakReference.get() != null) {
                                BillingDbHelper billingDbHelper =
                                        BillingDbHelper.getInstance(contextWeakReference.get());
                                PurchaseDao purchaseDao = billingDbHelper.getPurchaseDao();
                                purchaseDao.updateAcknowledged(purchaseToken, true);
                                PurchaseModel purchaseModel =
                                        purchaseDao.findByPurchaseToken(purchaseToken);
                                if (billingListenerWeakReference != null
                                        && billingListenerWeakReference.get() != null) {
                                    billingListenerWeakReference.get().onPurchase(purchaseModel);
                                }
                            }
                        }
                    });
        } else {
            Log.d("IAP Demo", "BillingClient is not ready.");
        }
    }

    /**
     * Walks every stored purchase of both types and requests acknowledgement for each one not yet
     * acknowledged. Each success then fires onPurchase through acknowledgePurchase.
     */
    private void acknowledgePendingPurchase() {
        if (contextWeakReference.get() != null) {
            BillingDbHelper billingDbHelper = BillingDbHelper.getInstance(contextWeakReference.get());
            PurchaseDao purchaseDao = billingDbHelper.getPurchaseDao();
            List<PurchaseModel> purchaseModelList = purchaseDao.getAll();
            if (purchaseModelList != null && purchaseModelList.size() > 0) {
                for (PurchaseModel purchaseModel : purchaseModelList)
                    if (!purchaseModel.isAcknowledged()) {
                        acknowledgePurchase(purchaseModel.getPurchaseToken());
                    }
            }
        } else {
            Log.d("IAP Demo", "contextWeakReference is null.");
        }
    }

    @Override
    public void consumeInAppItem(String purchaseToken) {
        if (billingClient.isReady()) {
            ConsumeParams consumeParams =
                    ConsumeParams.newBuilder()
                            .setPurchaseToken(purchaseToken)
                            .build();

            ConsumeResponseListener listener = new ConsumeResponseListener() {
                @Override
                public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        // Handle the success of the consume operation.
                        Log.d("IAP Demo", "Item Consume Successful. " + purchaseToken);
                    }
                }
            };

            billingClient.consumeAsync(consumeParams, listener);
        } else {
            Log.d("IAP Demo", "BillingClient is not ready.");
        }
    }

    @Override
    public void launchUpgradePurchaseFlow(final String oldSku, final String newSku,
                                          final String skuType) {
        if (billingClient.isReady()) {
            QueryProductDetailsParams queryProductDetailsParams =
                    QueryProductDetailsParams.newBuilder()
                            .setProductList(
                                    ImmutableList.of(
                                            QueryProductDetailsParams.Product.newBuilder()
                                                    .setProductId(oldSku)
                                                    .setProductType(skuType)
                                                    .build()))
                            .build();

            billingClient.queryProductDetailsAsync(
                    queryProductDetailsParams,
                    new ProductDetailsResponseListener() {
                        @Override
                        public void onProductDetailsResponse(BillingResult billingResult,
                                                             List<ProductDetails> productDetailsList) {
                            // Built from the first element of the returned list, without checking
                            // the response code first.
                            ImmutableList productDetailsParamsList =
                                    ImmutableList.of(
                                            BillingFlowParams.ProductDetailsParams.newBuilder()
                                                    .setProductDetails(productDetailsList.get(0))
                                                    .setOfferToken("")
                                                    .build()
                                    );

                            BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                    .setProductDetailsParamsList(productDetailsParamsList)
                                    .build();

                            // Launch the billing flow
                            BillingResult result = billingClient.launchBillingFlow((Activity) contextWeakReference.get(), billingFlowParams);
                            // The launch code is only logged. Unlike launchPurchaseFlow, nothing
                            // is passed to the listener.
                            int purchaseFlowResponseCode = result.getResponseCode();
                            Log.d("IAP Demo", "purchaseFlowResponseCode: " +
                                    purchaseFlowResponseCode);
                        }
                    }
            );
        } else {
            Log.d("IAP Demo", "BillingClient is not ready.");
        }
    }

    @Override
    public List<SkuDetailsModel> getAllSkuDetails() {
        List<SkuDetailsModel> skuDetailsModelList = null;
        if (contextWeakReference.get() != null) {
            BillingDbHelper billingDbHelper =
                    BillingDbHelper.getInstance(contextWeakReference.get());
            SkuDetailsDao skuDetailsDao = billingDbHelper.getSkuDetailsDao();
            skuDetailsModelList = skuDetailsDao.getAll();
            Log.d("IAP Demo", "No of SkuDetails in DB: " + skuDetailsModelList.size());
        } else {
            Log.d("IAP Demo", "contextWeakReference is null.");
        }
        return skuDetailsModelList;
    }

    @Override
    public List<PurchaseModel> getAllPurchases() {
        // Returns stored rows of both types, acknowledged or not. It gives null when the context
        // has been collected.
        List<PurchaseModel> purchaseModelList = null;
        if (contextWeakReference.get() != null) {
            BillingDbHelper billingDbHelper =
                    BillingDbHelper.getInstance(contextWeakReference.get());
            PurchaseDao purchaseDao = billingDbHelper.getPurchaseDao();
            purchaseModelList = purchaseDao.getAll();
            Log.d("IAP Demo", "No of Purchases in DB: " + purchaseModelList.size());
        } else {
            Log.d("IAP Demo", "contextWeakReference is null.");
        }
        return purchaseModelList;
    }

    @Override
    public boolean isItemPurchased(String sku) {
        boolean isPurchased = false;
        if (contextWeakReference.get() != null) {
            BillingDbHelper billingDbHelper =
                    BillingDbHelper.getInstance(contextWeakReference.get());
            isPurchased = billingDbHelper.isItemPurchased(sku);
        } else {
            Log.d("IAP Demo", "contextWeakReference is null.");
        }
        return isPurchased;
    }

    @Override
    public void setBillingListener(BillingListener billingListener) {
        billingListenerWeakReference = new WeakReference<>(billingListener);
    }

    /**
     * Maps a response code to a localized string. Codes not listed fall to unknown_error; the only
     * caller passes non-OK codes from launchPurchaseFlow.
     */
    private String getErrorMessage(Resources resources, int responseCode) {
        String errMsg;
        switch (responseCode) {
            case BillingClient.BillingResponseCode.BILLING_UNAVAILABLE:
                errMsg = resources.getString(R.string.billing_unavailable);
                break;
            case BillingClient.BillingResponseCode.DEVELOPER_ERROR:
                errMsg = resources.getString(R.string.dev_error);
                break;
            case BillingClient.BillingResponseCode.ERROR:
                errMsg = resources.getString(R.string.error);
                break;
            case BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED:
                errMsg = resources.getString(R.string.feature_not_supported);
                break;
            case BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED:
                errMsg = resources.getString(R.string.item_already_owned);
                break;
            case BillingClient.BillingResponseCode.ITEM_NOT_OWNED:
                errMsg = resources.getString(R.string.item_not_owned);
                break;
            case BillingClient.BillingResponseCode.SERVICE_DISCONNECTED:
                errMsg = resources.getString(R.string.service_disconnected);
                break;
            case BillingClient.BillingResponseCode.SERVICE_TIMEOUT:
                errMsg = resources.getString(R.string.service_timeout);
                break;
            case BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE:
                errMsg = resources.getString(R.string.service_unavailable);
                break;
            case BillingClient.BillingResponseCode.USER_CANCELED:
                errMsg = resources.getString(R.string.user_canceled);
                break;
            default:
                errMsg = resources.getString(R.string.unknown_error);
                break;
        }
        return errMsg;
    }

    @Override
    public void onDestroy() {
        if (billingClient.isReady()) {
            billingClient.endConnection();
        }
        if (Builder.billing != null) {
            Builder.billing = null;
        }
    }
}
