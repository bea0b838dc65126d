/*
 * A Room entity for the SkuDetails table, copied from a billing library SkuDetails. Room uses the
 * no-argument constructor and the setters to rebuild instances from rows. sku is the primary key,
 * so each product has at most one stored row.
 */
package com.fennotro.iaplibrary.model;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.android.billingclient.api.SkuDetails;

/**
 * A product's details as stored in the SkuDetails table; prices are in micros.
 */
@Entity(tableName = "SkuDetails")
public class SkuDetailsModel {
    @PrimaryKey
    @NonNull
    private String sku = "";
    private String type;
    /**
     * Amounts are in micros, so 4990000 with currency code USD means 4.99 USD.
     */
    private long price_amount_micros;
    private String price_currency_code;
    /**
     * Also in micros, and 0 when the library reports no introductory price.
     */
    private long introductoryPriceAmountMicros;
    private String introductoryPricePeriod;
    /**
     * The number of billing periods the introductory price lasts.
     */
    private int introductoryPriceCycles;
    private String freeTrialPeriod;

    public SkuDetailsModel() {
    }

    /**
     * Copies every field from SkuDetails; nothing is derived or converted.
     */
    public SkuDetailsModel(SkuDetails skuDetails) {
        sku = skuDetails.getSku();
        type = skuDetails.getType();
        price_amount_micros = skuDetails.getPriceAmountMicros();
        price_currency_code = skuDetails.getPriceCurrencyCode();
        introductoryPriceAmountMicros = skuDetails.getIntroductoryPriceAmountMicros();
        introductoryPricePeriod = skuDetails.getIntroductoryPricePeriod();
        introductoryPriceCycles = skuDetails.getIntroductoryPriceCycles();
        freeTrialPeriod = skuDetails.getFreeTrialPeriod();
    }

    @NonNull
    public String getSku() {
        return sku;
    }

    public void setSku(@NonNull String sku) {
        this.sku = sku;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public long getPrice_amount_micros() {
        return price_amount_micros;
    }

    public void setPrice_amount_micros(long price_amount_micros) {
        this.price_amount_micros = price_amount_micros;
    }

    public String getPrice_currency_code() {
        return price_currency_code;
    }

    public void setPrice_currency_code(String price_currency_code) {
        this.price_currency_code = price_currency_code;
    }

    public long getIntroductoryPriceAmountMicros() {
        return introductoryPriceAmountMicros;
    }

    public void setIntroductoryPriceAmountMicros(long introductoryPriceAmountMicros) {
        this.introductoryPriceAmountMicros = introductoryPriceAmountMicros;
    }

    public String getIntroductoryPricePeriod() {
        return introductoryPricePeriod;
    }

    public void setIntroductoryPricePeriod(String introductoryPricePeriod) {
        this.introductoryPricePeriod = introductoryPricePeriod;
    }

    public int getIntroductoryPriceCycles() {
        return introductoryPriceCycles;
    }

    public void setIntroductoryPriceCycles(int introductoryPriceCycles) {
        this.introductoryPriceCycles = introductoryPriceCycles;
    }

    public String getFreeTrialPeriod() {
        return freeTrialPeriod;
    }

    public void setFreeTrialPeriod(String freeTrialPeriod) {
        this.freeTrialPeriod = freeTrialPeriod;
    }
}
