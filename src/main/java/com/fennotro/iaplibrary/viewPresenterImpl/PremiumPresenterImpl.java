/*
 * Drives a premium purchase screen: it takes product ids and styling from a builder, fills a view
 * with price, trial and savings text read from locally cached product details, and starts purchase
 * or restore flows through a billing object. The constructor creates the view and styles it, then
 * builds the billing object and registers itself as its listener, so purchase results come back to
 * onPurchase and onPurchaseRequestResult. The host calls createView to fill in prices, getView to
 * obtain the view and onDestroy to tear it down. Context and listener are held weakly, and success
 * reaches the listener two seconds after the buttons are relabelled.
 */
package com.fennotro.iaplibrary.viewPresenterImpl;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.fennotro.iaplibrary.Billing;
import com.fennotro.iaplibrary.BillingDbHelper;
import com.fennotro.iaplibrary.BillingImpl;
import com.fennotro.iaplibrary.R;
import com.fennotro.iaplibrary.dao.SkuDetailsDao;
import com.fennotro.iaplibrary.model.PurchaseModel;
import com.fennotro.iaplibrary.model.SkuDetailsModel;

import java.lang.ref.WeakReference;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

/**
 * Serves both as the presenter the view calls back into and as the listener for billing results.
 */
public class PremiumPresenterImpl implements PremiumPresenterInterface, Billing.BillingListener
{
    /**
     * Pending two-second delay before onItemPurchasedSuccessfully; kept in a field so onDestroy
     * can cancel it and prevent a late callback.
     */
    private CountDownTimer countDownTimer = null;
    private PremiumViewInterface premiumViewInterface = null;
    private Billing billing = null;
    /**
     * A null product id hides that product's section in createView and never matches in
     * updatePurchaseStatus.
     */
    private String SKU_INAPP_ITEM = null;
    private String SKU_PREMIUM_MONTHLY_SUBSCRIPTION = null;
    private String SKU_PREMIUM_WEEKLY_SUBSCRIPTION = null;
    private String SKU_PREMIUM_YEARLY_SUBSCRIPTION = null;
    private String logoName = null;
    /**
     * Empty means no video. It must not be null, because setUI calls equals on it.
     */
    private String videoPath = "";
    private String primaryFont = null;
    private String secondaryFont = null;

    /**
     * Held weakly so the presenter does not keep the context or the host listener alive; many uses
     * check get() for null before acting.
     */
    private WeakReference<Context> contextWeakReference;
    private WeakReference<PremiumPresenterListener> premiumPresenterListenerWeakReference;

    /**
     * Rejects a missing context or listener with a RuntimeException, then copies the builder
     * settings. The view is created before setUI because setUI writes to it, and the billing
     * listener is registered last.
     */
    private PremiumPresenterImpl(Builder builder)
    {
        if (builder.context == null)
        {
            throw new RuntimeException("Context cannot be null");
        }

        if (builder.premiumPresenterListener == null)
        {
            throw new RuntimeException("PremiumPresenterListener cannot be null");
        }

        this.SKU_INAPP_ITEM = builder.SKU_INAPP_ITEM;
        this.SKU_PREMIUM_MONTHLY_SUBSCRIPTION = builder.SKU_PREMIUM_MONTHLY_SUBSCRIPTION;
        this.SKU_PREMIUM_WEEKLY_SUBSCRIPTION = builder.SKU_PREMIUM_WEEKLY_SUBSCRIPTION;
        this.SKU_PREMIUM_YEARLY_SUBSCRIPTION = builder.SKU_PREMIUM_YEARLY_SUBSCRIPTION;
        this.logoName = builder.logoName;
        this.videoPath = builder.videoPath;
        this.primaryFont = builder.primaryFont;
        this.secondaryFont = builder.secondaryFont;

        this.contextWeakReference = new WeakReference<>(builder.context);
        this.premiumPresenterListenerWeakReference = new WeakReference<>(builder.premiumPresenterListener);

        this.premiumViewInterface = new PremiumViewImpl(contextWeakReference.get(), this);

        setUI();

        // Purchase and request results from this billing object arrive in onPurchase and
        // onPurchaseRequestResult.
        billing = BillingImpl.newBuilder(contextWeakReference.get()).build();
        billing.setBillingListener(this);
    }

    /**
     * Both arguments are required, but a null value is rejected only when build runs the
     * constructor.
     */
    public static PremiumPresenterImpl.Builder newBuilder(Context context, PremiumPresenterInterface.PremiumPresenterListener premiumPresenterListener)
    {
        return new PremiumPresenterImpl.Builder(context, premiumPresenterListener);
    }

    /**
     * Applies the optional logo, fonts and video. A font or video left null or empty leaves the
     * view as it is, while the logo layout is hidden whenever no drawable is found.
     */
    private void setUI()
    {
        // logo
        if (logoName != null && !logoName.equals(""))
        {
            if (contextWeakReference.get() != null)
            {
                // getIdentifier returns 0 when the app's package has no drawable with that name,
                // for example a misspelled logo name, so that case hides the logo.
                int resId = contextWeakReference.get().getResources().getIdentifier(logoName, "drawable", contextWeakReference.get().getPackageName());
                if (resId != 0)
                {
                    premiumViewInterface.setLogoAsGIF(resId);
                    premiumViewInterface.setLogoVisibility(View.VISIBLE);
                } else
                {
                    premiumViewInterface.setLogoVisibility(View.GONE);
                }
            } else
            {
                premiumViewInterface.setLogoVisibility(View.GONE);
            }
        } else
        {
            premiumViewInterface.setLogoVisibility(View.GONE);
        }

        // primary font
        if (primaryFont != null && !primaryFont.isEmpty())
        {
            // Font names are asset paths loaded with Typeface.createFromAsset.
            Typeface typeface = Typeface.createFromAsset(contextWeakReference.get().getAssets(), primaryFont);
            premiumViewInterface.setPrimaryFont(typeface);
        }

        // secondary font
        if (secondaryFont != null && !secondaryFont.isEmpty())
        {
            Typeface typeface = Typeface.createFromAsset(contextWeakReference.get().getAssets(), secondaryFont);
            premiumViewInterface.setSecondaryFont(typeface);
        }

        // play video
        if (!videoPath.equals(""))
        {
            premiumViewInterface.setPlayVideoInVideoView(videoPath);
        }
    }

    @Override
    public void createView()
    {
        if (contextWeakReference.get() != null)
        {
            Resources resources = contextWeakReference.get().getResources();
            BillingDbHelper dbHelper = BillingDbHelper.getInstance(contextWeakReference.get());
            SkuDetailsDao skuDetailsDao = dbHelper.getSkuDetailsDao();

            if (SKU_INAPP_ITEM != null)
            {
                SkuDetailsModel skuDetailsModel = skuDetailsDao.findBySku(SKU_INAPP_ITEM);
                if (skuDetailsModel != null)
                {
                    premiumViewInterface.setInAppItemPurchaseLayoutVisibility(View.VISIBLE);

                    // Prices are stored in micros, so 4990000 becomes 4.99 and the text reads like
                    // 'USD 4.99'.
                    float amount = skuDetailsModel.getPrice_amount_micros() / 1000000f;
                    String currencyCode = skuDetailsModel.getPrice_currency_code();
                    boolean isPurchased = dbHelper.isItemPurchased(SKU_INAPP_ITEM);

                    String priceText = currencyCode + " " + amount;
                    String buttonText = resources.getString(isPurchased ? R.string.purchased : R.string.lifeTime_access);
                    int color = ContextCompat.getColor(contextWeakReference.get(), R.color.colorGreen);


                    premiumViewInterface.setInAppItemPriceText(priceText);
                    premiumViewInterface.setInAppItemPurchaseButtonText(buttonText);
                    // Only a purchased item gets the green colour; otherwise the view keeps its
                    // current colour.
                    if (isPurchased)
                    {
                        premiumViewInterface.setInAppItemPurchaseButtonTextColor(color);
                    }
                } else
                {
                    premiumViewInterface.setInAppItemPurchaseLayoutVisibility(View.VISIBLE);
                }
            } else
            {
                premiumViewInterface.setInAppItemPurchaseLayoutVisibility(View.GONE);
            }

            if (SKU_PREMIUM_MONTHLY_SUBSCRIPTION != null)
            {
                SkuDetailsModel skuDetailsModel = skuDetailsDao.findBySku(SKU_PREMIUM_MONTHLY_SUBSCRIPTION);
                if (skuDetailsModel != null)
                {
                    premiumViewInterface.setMonthlySubsLayoutVisibility(View.VISIBLE);

                    float amount = skuDetailsModel.getPrice_amount_micros() / 1000000f;
                    long introductoryPriceAmountMicros = skuDetailsModel.getIntroductoryPriceAmountMicros();
                    String currencyCode = skuDetailsModel.getPrice_currency_code();
                    boolean isPurchased = dbHelper.isItemPurchased(SKU_PREMIUM_MONTHLY_SUBSCRIPTION);

                    // The regular price line ends with the month unit, e.g. '<regular> : USD
                    // 9.99/<month>'.
                    String priceText = resources.getString(R.string.regular) + " : " + currencyCode + " " + amount + "/" + resources.getString(R.string.text_month);
                    String buttonText = resources.getString(isPurchased ? R.string.purchased : R.string.start_now);
                    int color = ContextCompat.getColor(contextWeakReference.get(), R.color.colorGreen);


                    premiumViewInterface.setMonthlySubsPriceText(priceText);
                    // When the product is purchased, the button shows the purchased text in green.
                    // When it is not, the start-now text computed above is not applied, and the
                    // button keeps its current text unless a free trial replaces it.
                    if (isPurchased)
                    {
                        premiumViewInterface.setMonthlySubsPurchaseButtonTextColor(color);
                        premiumViewInterface.setMonthlySubsPurchaseButtonText(buttonText);
                    }

                    // set free trial string.

                    if (!isPurchased)
                    {
                        // The trial period is a string such as P3D. Dropping the first and last
                        // characters gives the count, so P3D gives '3', and getPeriodString maps
                        // the trailing 'D' to the days label. A string of two characters or fewer
                        // gives an empty count.
                        String freeTrialPeriod = skuDetailsModel.getFreeTrialPeriod().trim();
                        if (!freeTrialPeriod.isEmpty())
                        {
                            String numberOfPeriod = "";

                            if (freeTrialPeriod.length() > 2)
                            {
                                numberOfPeriod = freeTrialPeriod.substring(1, freeTrialPeriod.length() - 1);
                            }

                            String periodString = getPeriodString(resources, freeTrialPeriod);
                            String freeTrailText = resources.getString(R.string.try_free_for) + " " + numberOfPeriod + " " + periodString + " " + resources.getString(R.string.try_free_trial);

                            premiumViewInterface.setMonthlySubsPurchaseButtonText(freeTrailText);
                        }
                    }
                    // set intro price string

                    String introPricePeriod = skuDetailsModel.getIntroductoryPricePeriod();
                    int introPriceCycle = skuDetailsModel.getIntroductoryPriceCycles();

                    // An intro period with no recognised unit falls back to the month label.
                    String periodString = getPeriodString(resources, introPricePeriod);
                    if (periodString.isEmpty())
                    {
                        periodString = resources.getString(R.string.text_month);
                    }
                    // The intro line shows the regular amount under the monthly-price label; the
                    // intro period and cycle read above do not appear in it.
                    String introPriceText = resources.getString(R.string.monthly_price) + " : " + currencyCode + " " + amount;
                    String forFirst = resources.getString(R.string.for_first);

                    premiumViewInterface.setMonthlySubsIntroPriceText(introPriceText);

                } else
                {
                    premiumViewInterface.setMonthlySubsLayoutVisibility(View.VISIBLE);
                }
            } else
            {
                premiumViewInterface.setMonthlySubsLayoutVisibility(View.GONE);
            }


            if (SKU_PREMIUM_WEEKLY_SUBSCRIPTION != null)
            {
                SkuDetailsModel skuDetailsModel = skuDetailsDao.findBySku(SKU_PREMIUM_WEEKLY_SUBSCRIPTION);
                if (skuDetailsModel != null)
                {
                    premiumViewInterface.setWeeklySubsLayoutVisibility(View.VISIBLE);

                    float amount = skuDetailsModel.getPrice_amount_micros() / 1000000f;
                    long introductoryPriceAmountMicros = skuDetailsModel.getIntroductoryPriceAmountMicros();
                    String currencyCode = skuDetailsModel.getPrice_currency_code();
                    boolean isPurchased = dbHelper.isItemPurchased(SKU_PREMIUM_WEEKLY_SUBSCRIPTION);

                    String priceText = resources.getString(R.string.regular) + " : " + currencyCode + " " + amount + "/" + resources.getString(R.string.week);
                    String buttonText = resources.getString(isPurchased ? R.string.purchased : R.string.start_now);
                    int color = ContextCompat.getColor(contextWeakReference.get(), R.color.colorGreen);


                    premiumViewInterface.setWeeklySubsPriceText(priceText);
                    if (isPurchased)
                    {
                        premiumViewInterface.setWeeklySubsPurchaseButtonTextColor(color);
                        premiumViewInterface.setWeeklySubsPurchaseButtonText(buttonText);
                    }

                    // set free trial string.

                    if (!isPurchased)
                    {
                        // Same trial parsing as the monthly section; P1W gives '1' with the week
                        // label.
                        String freeTrialPeriod = skuDetailsModel.getFreeTrialPeriod().trim();
                        if (!freeTrialPeriod.isEmpty())
                        {
                            String numberOfPeriod = "";

                            if (freeTrialPeriod.length() > 2)
                            {
                                numberOfPeriod = freeTrialPeriod.substring(1, freeTrialPeriod.length() - 1);
                            }

                            String periodString = getPeriodString(resources, freeTrialPeriod);
                            String freeTrailText = resources.getString(R.string.try_free_for) + " " + numberOfPeriod + " " + periodString + " " + resources.getString(R.string.try_free_trial);

                            premiumViewInterface.setWeeklySubsPurchaseButtonText(freeTrailText);
                        }
                    }
                    // set intro price string

                    String introPricePeriod = skuDetailsModel.getIntroductoryPricePeriod();
                    int introPriceCycle = skuDetailsModel.getIntroductoryPriceCycles();

                    String periodString = getPeriodString(resources, introPricePeriod);
                    if (periodString.isEmpty())
                    {
                        periodString = resources.getString(R.string.text_month);
                    }
                    // As in the monthly section, the intro line shows the regular weekly amount
                    // under the weekly-price label.
                    String introPriceText = resources.getString(R.string.weekly_price) + " : " + currencyCode + " " + amount;
                    String forFirst = resources.getString(R.string.for_first);

                    premiumViewInterface.setWeeklySubsIntroPriceText(introPriceText);

                } else
                {
                    premiumViewInterface.setWeeklySubsLayoutVisibility(View.VISIBLE);
                }
            } else
            {
                premiumViewInterface.setWeeklySubsLayoutVisibility(View.GONE);
            }


            // Besides price, trial and intro texts, the yearly section builds the savings banner,
            // which reads the monthly product's cached details again.
            if (SKU_PREMIUM_YEARLY_SUBSCRIPTION != null)
            {
                SkuDetailsModel skuDetailsModel = skuDetailsDao.findBySku(SKU_PREMIUM_YEARLY_SUBSCRIPTION);
                if (skuDetailsModel != null)
                {
                    premiumViewInterface.setYearlySubsLayoutVisibility(View.VISIBLE);

                    float amount = skuDetailsModel.getPrice_amount_micros() / 1000000f;
                    long introductoryPriceAmountMicros = skuDetailsModel.getIntroductoryPriceAmountMicros();
                    String currencyCode = skuDetailsModel.getPrice_currency_code();
                    boolean isPurchased = dbHelper.isItemPurchased(SKU_PREMIUM_YEARLY_SUBSCRIPTION);

                    String priceText = resources.getString(R.string.regular) + " : " + currencyCode + " " + amount + "/" + resources.getString(R.string.text_year);
                    String buttonText = resources.getString(isPurchased ? R.string.purchased : R.string.start_now);
                    int color = ContextCompat.getColor(contextWeakReference.get(), R.color.colorGreen);


                    premiumViewInterface.setYearlySubsPriceText(priceText);
                    if (isPurchased)
                    {
                        premiumViewInterface.setYearlySubsPurchaseButtonText(buttonText);
                        premiumViewInterface.setYearlySubsPurchaseButtonTextColor(color);
                    }

                    // set free trial string.

                    if (!isPurchased)
                    {
                        String freeTrialPeriod = skuDetailsModel.getFreeTrialPeriod().trim();
                        if (!freeTrialPeriod.isEmpty())
                        {
                            String numberOfPeriod = "";

                            if (freeTrialPeriod.length() > 2)
                            {
                                numberOfPeriod = freeTrialPeriod.substring(1, freeTrialPeriod.length() - 1);
                            }

                            String periodString = getPeriodString(resources, freeTrialPeriod);
                            // Unlike the monthly and weekly sections, the yearly trial text has no
                            // try-free-for prefix, e.g. '7 <days>' followed by the try_trial
                            // string.
                            String freeTrailText = numberOfPeriod + " " + periodString + " " + resources.getString(R.string.try_trial);

                            premiumViewInterface.setYearlySubsPurchaseButtonText(freeTrailText);
                        }
                    }
                    // set intro price string

                    if (introductoryPriceAmountMicros > 0)
                    {
                        float introPriceAmount = introductoryPriceAmountMicros / 1000000f;
                        String introPricePeriod = skuDetailsModel.getIntroductoryPricePeriod();
                        int introPriceCycle = skuDetailsModel.getIntroductoryPriceCycles();

                        String periodString = getPeriodString(resources, introPricePeriod);
                        if (periodString.isEmpty())
                        {
                            periodString = resources.getString(R.string.text_year);
                        }
                        String introPriceText = resources.getString(R.string.text_Year) + " : " + currencyCode + " " + introPriceAmount + " / " + introPriceCycle + "st " + periodString;
                        String forFirst = resources.getString(R.string.for_first);

                        premiumViewInterface.setYearlySubsIntroPriceText(introPriceText);
                    } else
                    {
                        // No introductory price available.
                        premiumViewInterface.setYearlySubsIntroPriceLayoutVisibility(View.GONE);
                    }

                    // calculate saved money.

                    boolean isOfferShown = false;
                    boolean isApproxShown = false;

                    // Savings against paying monthly need the monthly product's cached details.
                    // Without them, both the offer banner and the approximate-price layout are
                    // hidden below.
                    if (SKU_PREMIUM_MONTHLY_SUBSCRIPTION != null)
                    {
                        SkuDetailsModel monthlySKUModel = skuDetailsDao.findBySku(SKU_PREMIUM_MONTHLY_SUBSCRIPTION);
                        if (monthlySKUModel != null)
                        {
                            // US symbols make format emit '.' as the decimal separator whatever
                            // the device locale, so Float.parseFloat can read the result back.
                            DecimalFormatSymbols df = new DecimalFormatSymbols(Locale.US);
                            DecimalFormat dc = new DecimalFormat("0.00", df);
                            try
                            {

                                float monthlyAmount = monthlySKUModel.getPrice_amount_micros() / 1000000f;

                                float calculatedAmount;

                                // When an intro price exists, it replaces the regular yearly price
                                // as the yearly cost.
                                if (introductoryPriceAmountMicros > 0)
                                {
                                    float diff = introductoryPriceAmountMicros / 1000000f;
                                    calculatedAmount = diff;
                                } else
                                {
                                    calculatedAmount = amount;
                                }

                                // The yearly cost is spread over 12 months and rounded to cents,
                                // then compared with the monthly price. Example: 59.99 / 12 =
                                // 4.999, which formats to 5.00; with a monthly price of 9.99, 100
                                // - 500 / 9.99 = 49.95, which rounds to 50 and shows as 50%.
                                float calculatedPrice = Float.parseFloat(dc.format(calculatedAmount / 12));
                                int percentage = Math.round((100f - (calculatedPrice * 100f) / monthlyAmount));

                                String offerText = resources.getString(R.string.save_premium) + "\n" + percentage + "%";

                                premiumViewInterface.setYearlySubsOfferText(offerText);
                                isOfferShown = true;

                                // set approx price text
                                premiumViewInterface.setYearlySubsApproxPriceText(priceText);
                                isApproxShown = true;

                            } catch (Exception e)
                            {
                                e.printStackTrace();
                            }
                        }
                    }

                    if (!isOfferShown)
                    {
                        premiumViewInterface.setYearlyOfferBannerLayoutVisibility(View.GONE);
                    }

                    if (!isApproxShown)
                    {
                        premiumViewInterface.setYearlySubsApproxPriceLayoutVisibility(View.GONE);
                    }

                } else
                {
                    premiumViewInterface.setYearlySubsLayoutVisibility(View.VISIBLE);
                }
            } else
            {
                premiumViewInterface.setYearlySubsLayoutVisibility(View.GONE);
            }


        }
    }


    @Override
    public void onInAppItemClicked()
    {
        // Clicks inside the debounce window are ignored. The type argument tells billing whether
        // this is a one-time item ("inapp") or a subscription ("subs").
        if (singleClick())
            billing.launchPurchaseFlow(SKU_INAPP_ITEM, "inapp");
    }

    @Override
    public void onMonthlySubsClicked()
    {
        if (singleClick())
            billing.launchPurchaseFlow(SKU_PREMIUM_MONTHLY_SUBSCRIPTION, "subs");

    }

    @Override
    public void onWeeklySubsClicked()
    {
        if (singleClick())
            billing.launchPurchaseFlow(SKU_PREMIUM_WEEKLY_SUBSCRIPTION, "subs");

    }

    @Override
    public void onYearlySubsClicked()
    {
        if (singleClick())
            billing.launchPurchaseFlow(SKU_PREMIUM_YEARLY_SUBSCRIPTION, "subs");
    }

    @Override
    public void onCloseButtonClicked()
    {
        // Forwarded only if the host listener has not been garbage-collected.
        if (premiumPresenterListenerWeakReference.get() != null)
        {
            premiumPresenterListenerWeakReference.get().onCloseButtonClicked();
        }
    }

    @Override
    public void onRestoreButtonClicked()
    {
        // Queries both one-time and subscription purchases, then reads the combined list from
        // billing. Each purchase that matches a configured id relabels its button in green with
        // the restored text, and the listener is told of success two seconds later. A null or
        // empty list shows a no-purchase dialog instead.
        if (contextWeakReference.get() != null)
        {
            // query for purchase item.
            billing.queryPurchases("inapp");
            billing.queryPurchases("subs");

            List<PurchaseModel> purchaseModelList = billing.getAllPurchases();
            if (purchaseModelList != null && purchaseModelList.size() > 0)
            {
                for (PurchaseModel purchaseModel : purchaseModelList)
                {
                    updatePurchaseStatus(purchaseModel, R.string.restored_successfuly);
                }

                // The two-second delay keeps the relabelled buttons on screen before the host is
                // notified. onTick does nothing, and onDestroy cancels the timer.
                countDownTimer = new CountDownTimer(2000, 1000)
                {
                    @Override
                    public void onTick(long millisUntilFinished)
                    {
                    }

                    @Override
                    public void onFinish()
                    {
                        if (premiumPresenterListenerWeakReference.get() != null)
                        {
                            premiumPresenterListenerWeakReference.get().onItemPurchasedSuccessfully();
                        }
                    }
                }.start();
            } else
            {
                // The dialog is not cancellable, so it closes only through its OK button.
                AlertDialog.Builder builder = new AlertDialog.Builder(contextWeakReference.get(), R.style.MyAlertDialogStyle);
                builder.setMessage(contextWeakReference.get().getResources().getString(R.string.no_purchase_found))
                        .setCancelable(false)
                        .setPositiveButton(contextWeakReference.get().getResources().getString(R.string.ok), new DialogInterface.OnClickListener()
                        {
                            public void onClick(final DialogInterface dialog, final int id)
                            {
                                dialog.dismiss();
                            }
                        });
                AlertDialog alert = builder.create();
                alert.show();
            }
        }
    }

    @Override
    public void onPurchase(PurchaseModel purchaseModel)
    {
        // Relabels the purchased product's button, then posts to the UI thread to start the
        // delayed success notice. The cast requires the context to be an Activity, and the timer
        // is built inside the posted runnable so it is created on the UI thread.
        updatePurchaseStatus(purchaseModel, R.string.purchased);
        ((Activity) contextWeakReference.get()).runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                countDownTimer = new CountDownTimer(2000, 1000)
                {
                    @Override
                    public void onTick(long millisUntilFinished)
                    {
                    }

                    @Override
                    public void onFinish()
                    {
                        if (premiumPresenterListenerWeakReference.get() != null)
                        {
                            premiumPresenterListenerWeakReference.get().onItemPurchasedSuccessfully();
                        }
                    }
                }.start();
            }
        });
    }

    /**
     * Compares the purchase's product id with the configured ids in the order in-app, monthly,
     * weekly, yearly, updates the first match's button text and colour, and returns true. Returns
     * false when the context is gone or nothing matches, for example a product this screen was not
     * configured with.
     */
    private boolean updatePurchaseStatus(PurchaseModel purchaseModel, int stringResourceId)
    {
        if (contextWeakReference.get() != null)
        {
            Resources resources = contextWeakReference.get().getResources();
            if (SKU_INAPP_ITEM != null && SKU_INAPP_ITEM.equals(purchaseModel.getSku()))
            {
                // The in-app label is wrapped in parentheses with a leading space, unlike the
                // subscription labels.
                premiumViewInterface.setInAppItemPurchaseButtonText(" (" + resources.getString(stringResourceId) + ")");
                premiumViewInterface.setInAppItemPurchaseButtonTextColor(ContextCompat.getColor(contextWeakReference.get(), R.color.colorGreen));
                return true;
            }
            if (SKU_PREMIUM_MONTHLY_SUBSCRIPTION != null && SKU_PREMIUM_MONTHLY_SUBSCRIPTION.equals(purchaseModel.getSku()))
            {
                premiumViewInterface.setMonthlySubsPurchaseButtonText(resources.getString(stringResourceId));
                premiumViewInterface.setMonthlySubsPurchaseButtonTextColor(ContextCompat.getColor(contextWeakReference.get(), R.color.colorGreen));
                return true;
            }
            if (SKU_PREMIUM_WEEKLY_SUBSCRIPTION != null && SKU_PREMIUM_WEEKLY_SUBSCRIPTION.equals(purchaseModel.getSku()))
            {
                premiumViewInterface.setWeeklySubsPurchaseButtonText(resources.getString(stringResourceId));
                premiumViewInterface.setWeeklySubsPurchaseButtonTextColor(ContextCompat.getColor(contextWeakReference.get(), R.color.colorGreen));
                return true;
            }
            if (SKU_PREMIUM_YEARLY_SUBSCRIPTION != null && SKU_PREMIUM_YEARLY_SUBSCRIPTION.equals(purchaseModel.getSku()))
            {
                premiumViewInterface.setYearlySubsPurchaseButtonText(resources.getString(stringResourceId));
                premiumViewInterface.setYearlySubsPurchaseButtonTextColor(ContextCompat.getColor(contextWeakReference.get(), R.color.colorGreen));
                return true;
            }
        }
        return false;
    }

    @Override
    public void onPurchaseRequestResult(String response)
    {
        // Shows the no-purchase dialog whenever the listener is still alive. The response argument
        // is not read.
        if (premiumPresenterListenerWeakReference.get() != null)
        {
            AlertDialog.Builder builder = new AlertDialog.Builder(contextWeakReference.get(), R.style.MyAlertDialogStyle);
            builder.setMessage(contextWeakReference.get().getResources().getString(R.string.no_purchase_found))
                    .setCancelable(false)
                    .setPositiveButton(contextWeakReference.get().getResources().getString(R.string.ok), new DialogInterface.OnClickListener()
                    {
                        public void onClick(final DialogInterface dialog, final int id)
                        {
                            dialog.dismiss();
                        }
                    });
            AlertDialog alert = builder.create();
            alert.show();
        }
    }

    /**
     * Maps the last character of a period string to a localised unit label: D, W, M and Y give the
     * days, week, month and year labels. Any other last character returns an empty string. An
     * empty or null period also returns an empty string, because the exception it raises is
     * caught.
     */
    private String getPeriodString(Resources res, String period)
    {
        try
        {
            char periodChar = period.charAt(period.length() - 1);
            switch (periodChar)
            {
                case 'D':
                {
                    return res.getString(R.string.days);
                }
                case 'W':
                {
                    return res.getString(R.string.week);
                }
                case 'M':
                {
                    return res.getString(R.string.text_month);
                }
                case 'Y':
                {
                    return res.getString(R.string.text_year);
                }
            }
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        return "";
    }

    @Override
    public View getView()
    {
        // The cast requires the object created in the constructor to be a View. That object is the
        // same instance for the presenter's whole lifetime.
        return (View) premiumViewInterface;
    }

    @Override
    public void onDestroy()
    {
        premiumViewInterface.onDestroy();
        if (countDownTimer != null)
        {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    public void hideVideoView()
    {
        premiumViewInterface.hideVideoView();
    }

    /**
     * Collects the required context and listener plus optional product ids and styling. build
     * passes this builder to the presenter constructor, which checks the required values.
     */
    public static class Builder
    {
        private String SKU_INAPP_ITEM = null;
        private String SKU_PREMIUM_MONTHLY_SUBSCRIPTION = null;
        private String SKU_PREMIUM_WEEKLY_SUBSCRIPTION = null;
        private String SKU_PREMIUM_YEARLY_SUBSCRIPTION = null;
        private String logoName = null;
        private String videoPath = "";
        private String primaryFont = null;
        private String secondaryFont = null;

        private final Context context;
        private final PremiumPresenterListener premiumPresenterListener;

        /**
         * Private, so a builder can only be obtained through newBuilder.
         */
        private Builder(Context context, PremiumPresenterListener premiumPresenterListener)
        {
            this.context = context;
            this.premiumPresenterListener = premiumPresenterListener;
        }

        public Builder withSKU_INAPP_ITEM(String sku)
        {
            this.SKU_INAPP_ITEM = sku;
            return this;
        }

        public Builder withSKU_PREMIUM_MONTHLY_SUBSCRIPTION(String sku)
        {
            this.SKU_PREMIUM_MONTHLY_SUBSCRIPTION = sku;
            return this;
        }

        public Builder withSKU_PREMIUM_WEEKLY_SUBSCRIPTION(String sku)
        {
            this.SKU_PREMIUM_WEEKLY_SUBSCRIPTION = sku;
            return this;
        }

        public Builder withSKU_PREMIUM_YEARLY_SUBSCRIPTION(String sku)
        {
            this.SKU_PREMIUM_YEARLY_SUBSCRIPTION = sku;
            return this;
        }

        /**
         * A drawable resource name, not a file path; setUI looks it up with getIdentifier.
         */
        public Builder withLogoName(String logoName)
        {
            this.logoName = logoName;
            return this;
        }

        /**
         * The path must not be null; leaving the default empty string means no video.
         */
        public Builder withVideoPath(String videoPath)
        {
            this.videoPath = videoPath;
            return this;
        }

        /**
         * Both values are asset paths; a null or empty value leaves that font unchanged.
         */
        public Builder withFont(String primaryFont, String secondaryFont)
        {
            this.primaryFont = primaryFont;
            this.secondaryFont = secondaryFont;
            return this;
        }

        public PremiumPresenterImpl build()
        {
            return new PremiumPresenterImpl(this);
        }
    }

    /**
     * Time of the last accepted purchase click, in elapsedRealtime milliseconds, which are
     * unaffected by changes to the wall clock.
     */
    private long mLastClickTime = 0;

    /**
     * Accepts a click only when at least 1500 ms have passed since the last accepted one; a
     * rejected click does not move the window. Example: after a click accepted at 10000 ms, a
     * click at 11000 is rejected (1000 < 1500) and one at 11600 is accepted.
     */
    private boolean singleClick()
    {
        // Preventing multiple clicks, using threshold of 1500 ms
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1500)
        {
            return false;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        return true;
    }
}
