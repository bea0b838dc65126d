/*
 * Lists what a presenter can tell the premium screen to do: logo, fonts, video, and for each of
 * the four plans its visibility, texts and button colour. Visibility arguments are the View
 * constants VISIBLE, INVISIBLE or GONE, colours are packed ARGB ints, and texts are shown as
 * given.
 */
package com.fennotro.iaplibrary.viewPresenterImpl;

import android.graphics.Typeface;

/**
 * The premium screen's view: the logo, the four plans with their price, intro and offer texts and
 * buttons, and the video view, as the presenter fills them.
 */
public interface PremiumViewInterface {

    void hideVideoView();

    void onDestroy();

    void setInAppItemPriceText(String text);

    void setInAppItemPurchaseButtonText(String text);

    void setInAppItemPurchaseButtonTextColor(int color);

    void setInAppItemPurchaseLayoutVisibility(int visibility);

    /**
     * Takes a drawable resource id.
     */
    void setLogoAsGIF(int resId);

    void setLogoVisibility(int visibility);

    void setMonthlySubsIntroPriceText(String text);

    void setMonthlySubsLayoutVisibility(int visibility);

    void setMonthlySubsPriceText(String text);

    void setMonthlySubsPurchaseButtonText(String text);

    void setMonthlySubsPurchaseButtonTextColor(int color);

    /**
     * Takes a path or URI string for the video to play.
     */
    void setPlayVideoInVideoView(String videoPath);

    /**
     * In PremiumViewImpl this font applies to the purchase buttons, and the secondary font to the
     * price and offer texts.
     */
    void setPrimaryFont(Typeface typeface);

    void setSecondaryFont(Typeface typeface);

    void setWeeklySubsIntroPriceText(String text);

    void setWeeklySubsLayoutVisibility(int visibility);

    void setWeeklySubsPriceText(String text);

    void setWeeklySubsPurchaseButtonText(String text);

    void setWeeklySubsPurchaseButtonTextColor(int color);

    void setYearlyOfferBannerLayoutVisibility(int visibility);

    void setYearlySubsApproxPriceLayoutVisibility(int visibility);

    void setYearlySubsApproxPriceText(String text);

    void setYearlySubsIntroPriceLayoutVisibility(int visibility);

    void setYearlySubsIntroPriceText(String text);

    void setYearlySubsLayoutVisibility(int visibility);

    void setYearlySubsOfferText(String text);

    void setYearlySubsPriceText(String text);

    void setYearlySubsPurchaseButtonText(String text);

    void setYearlySubsPurchaseButtonTextColor(int color);
}
