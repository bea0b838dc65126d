/*
 * A Room entity for the Purchase table, filled from a billing library Purchase and a sku type that
 * the caller supplies. The no-argument constructor and the setters let Room rebuild instances from
 * rows. Because sku is the primary key, a second purchase with the same sku maps onto the same
 * row.
 */
package com.fennotro.iaplibrary.model;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.android.billingclient.api.Purchase;

/**
 * A purchase as stored in the Purchase table, one row per sku.
 */
@Entity(tableName = "Purchase")
public class PurchaseModel {
    private String orderId;
    private String packageName;
    @PrimaryKey
    @NonNull
    private String sku = "";
    private String skuType;
    /**
     * Milliseconds since the epoch, as Purchase.getPurchaseTime reports them.
     */
    private long purchaseTime;
    private String purchaseToken;
    private int purchaseState;
    private String developerPayload;
    /**
     * Stored as 0/1 in INTEGER NOT NULL columns.
     */
    private boolean acknowledged;
    private boolean autoRenewing;
    private String originalJson;
    private String signature;
    /**
     * The Purchase constructor never sets these two fields, so they stay null unless their setters
     * are called.
     */
    private String obfuscatedAccountId;
    private String obfuscatedProfileId;

    public PurchaseModel() {
    }

    /**
     * The sku type is passed in because the value copied here comes from the caller, not from the
     * Purchase.
     */
    public PurchaseModel(Purchase purchase, String skuType) {
        orderId = purchase.getOrderId();
        packageName = purchase.getPackageName();
        // Only the first product id is kept, so a purchase of several products is stored under the
        // first one; an empty product list throws IndexOutOfBoundsException.
        sku = purchase.getProducts().get(0);
        this.skuType = skuType;
        purchaseTime = purchase.getPurchaseTime();
        purchaseToken = purchase.getPurchaseToken();
        purchaseState = purchase.getPurchaseState();
        developerPayload = purchase.getDeveloperPayload();
        acknowledged = purchase.isAcknowledged();
        autoRenewing = purchase.isAutoRenewing();
        originalJson = purchase.getOriginalJson();
        signature = purchase.getSignature();
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    @NonNull
    public String getSku() {
        return sku;
    }

    public void setSku(@NonNull String sku) {
        this.sku = sku;
    }

    public String getSkuType() {
        return skuType;
    }

    public void setSkuType(String skuType) {
        this.skuType = skuType;
    }

    public long getPurchaseTime() {
        return purchaseTime;
    }

    public void setPurchaseTime(long purchaseTime) {
        this.purchaseTime = purchaseTime;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public void setPurchaseToken(String purchaseToken) {
        this.purchaseToken = purchaseToken;
    }

    public int getPurchaseState() {
        return purchaseState;
    }

    public void setPurchaseState(int purchaseState) {
        this.purchaseState = purchaseState;
    }

    public String getDeveloperPayload() {
        return developerPayload;
    }

    public void setDeveloperPayload(String developerPayload) {
        this.developerPayload = developerPayload;
    }

    public boolean isAcknowledged() {
        return acknowledged;
    }

    public void setAcknowledged(boolean acknowledged) {
        this.acknowledged = acknowledged;
    }

    public boolean isAutoRenewing() {
        return autoRenewing;
    }

    public void setAutoRenewing(boolean autoRenewing) {
        this.autoRenewing = autoRenewing;
    }

    public String getOriginalJson() {
        return originalJson;
    }

    public void setOriginalJson(String originalJson) {
        this.originalJson = originalJson;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getObfuscatedAccountId() {
        return obfuscatedAccountId;
    }

    public void setObfuscatedAccountId(String obfuscatedAccountId) {
        this.obfuscatedAccountId = obfuscatedAccountId;
    }

    public String getObfuscatedProfileId() {
        return obfuscatedProfileId;
    }

    public void setObfuscatedProfileId(String obfuscatedProfileId) {
        this.obfuscatedProfileId = obfuscatedProfileId;
    }
}
