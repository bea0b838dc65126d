/*
 * Inflates the premium layout into this RelativeLayout and keeps its child views in final fields.
 * One click handler routes six buttons to the matching presenter calls. The setters below are how
 * the presenter fills in texts, colours, fonts, visibility and video. The class keeps no state of
 * its own beyond these view references and the presenter, so every change on screen comes from a
 * presenter call.
 */
package com.fennotro.iaplibrary.viewPresenterImpl;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.fennotro.iaplibrary.R;

/**
 * View of the premium screen. It inflates premium_view into itself and sends each button to its
 * presenter method.
 */
public class PremiumViewImpl extends RelativeLayout implements PremiumViewInterface, View.OnClickListener {
    /**
     * The presenter that receives each button click.
     */
    private final PremiumPresenterInterface premiumPresenterInterface;
    private final ImageView ivLogo;
    private final VideoView videoView;
    private final TextView tvInAppItemPrice, tvMonthlyPrice, tvMonthlyIntroPrice, tvWeeklyPrice, tvWeeklyIntroPrice,
            tvYearlyPrice, tvYearlyIntroPrice, tvYearlyOffer, tvYearlyApproxPrice;
    /**
     * The purchase buttons are TextViews, so they take the text, colour and typeface setters.
     */
    private final TextView btnInAppItem, btnMonthly, btnWeekly, btnYearly;

    public PremiumViewImpl(Context context, PremiumPresenterInterface premiumPresenterInterface) {
        super(context);
        this.premiumPresenterInterface = premiumPresenterInterface;
        // With this as root, the inflated views become this layout's children; this has to happen
        // before any findViewById below, or the lookups return null.
        LayoutInflater.from(context).inflate(R.layout.premium_view, this);
        ivLogo = findViewById(R.id.ivLogo);
        videoView = findViewById(R.id.videoView);
        tvInAppItemPrice = findViewById(R.id.tvInAppItemPrice);
        tvMonthlyPrice = findViewById(R.id.tvMonthlyPrice);
        tvMonthlyIntroPrice = findViewById(R.id.tvMonthlyIntroPrice);
        tvWeeklyPrice = findViewById(R.id.tvWeeklyPrice);
        tvWeeklyIntroPrice = findViewById(R.id.tvWeeklyIntroPrice);
        tvYearlyPrice = findViewById(R.id.tvYearlyPrice);
        tvYearlyIntroPrice = findViewById(R.id.tvYearlyIntroPrice);
        tvYearlyOffer = findViewById(R.id.tvYearlyOffer);
        tvYearlyApproxPrice = findViewById(R.id.tvYearlyApproxPrice);
        btnInAppItem = findViewById(R.id.btnInAppItem);
        btnMonthly = findViewById(R.id.btnMonthly);
        btnWeekly = findViewById(R.id.btnWeekly);
        btnYearly = findViewById(R.id.btnYearly);
        // Restore and Close get the listener too, although they have no fields; an id missing from
        // the layout would make findViewById return null and setOnClickListener throw.
        for (int id : new int[]{R.id.btnInAppItem, R.id.btnMonthly, R.id.btnWeekly, R.id.btnYearly, R.id.btnRestore, R.id.btnClose}) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        // Dispatch is by view id; a click from any other view is ignored.
        int id = view.getId();
        if (id == R.id.btnInAppItem) {
            premiumPresenterInterface.onInAppItemClicked();
        } else if (id == R.id.btnMonthly) {
            premiumPresenterInterface.onMonthlySubsClicked();
        } else if (id == R.id.btnWeekly) {
            premiumPresenterInterface.onWeeklySubsClicked();
        } else if (id == R.id.btnYearly) {
            premiumPresenterInterface.onYearlySubsClicked();
        } else if (id == R.id.btnRestore) {
            premiumPresenterInterface.onRestoreButtonClicked();
        } else if (id == R.id.btnClose) {
            premiumPresenterInterface.onCloseButtonClicked();
        }
    }

    @Override
    public void setLogoAsGIF(int resId) {
        // The resource is set as an ordinary drawable.
        ivLogo.setImageResource(resId);
    }

    @Override
    public void setLogoVisibility(int visibility) {
        ivLogo.setVisibility(visibility);
    }

    @Override
    public void setPrimaryFont(Typeface typeface) {
        // The primary font goes only to the four purchase buttons; the nine price and offer texts
        // take the secondary font.
        for (TextView textView : new TextView[]{btnInAppItem, btnMonthly, btnWeekly, btnYearly}) {
            textView.setTypeface(typeface);
        }
    }

    @Override
    public void setSecondaryFont(Typeface typeface) {
        for (TextView textView : new TextView[]{tvInAppItemPrice, tvMonthlyPrice, tvMonthlyIntroPrice, tvWeeklyPrice,
                tvWeeklyIntroPrice, tvYearlyPrice, tvYearlyIntroPrice, tvYearlyOffer, tvYearlyApproxPrice}) {
            textView.setTypeface(typeface);
        }
    }

    @Override
    public void setPlayVideoInVideoView(String videoPath) {
        // The view is made visible before the path is set and playback starts.
        videoView.setVisibility(VISIBLE);
        videoView.setVideoPath(videoPath);
        videoView.start();
    }

    @Override
    public void hideVideoView() {
        // Only the visibility changes here; playback is stopped in onDestroy.
        videoView.setVisibility(GONE);
    }

    @Override
    public void onDestroy() {
        videoView.stopPlayback();
    }

    @Override
    public void setInAppItemPurchaseLayoutVisibility(int visibility) {
        // Each plan's container is looked up by id on every call rather than kept in a field.
        findViewById(R.id.llInAppItem).setVisibility(visibility);
    }

    @Override
    public void setInAppItemPriceText(String text) {
        tvInAppItemPrice.setText(text);
    }

    @Override
    public void setInAppItemPurchaseButtonText(String text) {
        btnInAppItem.setText(text);
    }

    @Override
    public void setInAppItemPurchaseButtonTextColor(int color) {
        btnInAppItem.setTextColor(color);
    }

    @Override
    public void setMonthlySubsLayoutVisibility(int visibility) {
        findViewById(R.id.llMonthlySubs).setVisibility(visibility);
    }

    @Override
    public void setMonthlySubsPriceText(String text) {
        tvMonthlyPrice.setText(text);
    }

    @Override
    public void setMonthlySubsIntroPriceText(String text) {
        tvMonthlyIntroPrice.setText(text);
    }

    @Override
    public void setMonthlySubsPurchaseButtonText(String text) {
        btnMonthly.setText(text);
    }

    @Override
    public void setMonthlySubsPurchaseButtonTextColor(int color) {
        btnMonthly.setTextColor(color);
    }

    @Override
    public void setWeeklySubsLayoutVisibility(int visibility) {
        findViewById(R.id.llWeeklySubs).setVisibility(visibility);
    }

    @Override
    public void setWeeklySubsPriceText(String text) {
        tvWeeklyPrice.setText(text);
    }

    @Override
    public void setWeeklySubsIntroPriceText(String text) {
        tvWeeklyIntroPrice.setText(text);
    }

    @Override
    public void setWeeklySubsPurchaseButtonText(String text) {
        btnWeekly.setText(text);
    }

    @Override
    public void setWeeklySubsPurchaseButtonTextColor(int color) {
        btnWeekly.setTextColor(color);
    }

    @Override
    public void setYearlySubsLayoutVisibility(int visibility) {
        findViewById(R.id.llYearlySubs).setVisibility(visibility);
    }

    @Override
    public void setYearlySubsPriceText(String text) {
        tvYearlyPrice.setText(text);
    }

    /**
     * For the yearly plan, the intro, offer and approximate-price texts each have their own
     * visibility setter; the other plans have none.
     */
    @Override
    public void setYearlySubsIntroPriceLayoutVisibility(int visibility) {
        tvYearlyIntroPrice.setVisibility(visibility);
    }

    @Override
    public void setYearlySubsIntroPriceText(String text) {
        tvYearlyIntroPrice.setText(text);
    }

    @Override
    public void setYearlyOfferBannerLayoutVisibility(int visibility) {
        tvYearlyOffer.setVisibility(visibility);
    }

    @Override
    public void setYearlySubsOfferText(String text) {
        tvYearlyOffer.setText(text);
    }

    @Override
    public void setYearlySubsApproxPriceLayoutVisibility(int visibility) {
        tvYearlyApproxPrice.setVisibility(visibility);
    }

    @Override
    public void setYearlySubsApproxPriceText(String text) {
        tvYearlyApproxPrice.setText(text);
    }

    @Override
    public void setYearlySubsPurchaseButtonText(String text) {
        btnYearly.setText(text);
    }

    @Override
    public void setYearlySubsPurchaseButtonTextColor(int color) {
        btnYearly.setTextColor(color);
    }
}
