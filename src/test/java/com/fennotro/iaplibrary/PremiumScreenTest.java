/*
 * Robolectric tests of PurchasePremiumActivity in which billing never becomes ready. Paid state
 * and price texts therefore come only from rows the tests store: a purchase through
 * TestSupport.storePurchase, or SKU details inserted through BillingDbHelper's DAO. Each test
 * starts from TestSupport.reset. Most tests advance the paused main looper clock with idleFor to
 * get past time-based behaviour in the screen, such as ignored early clicks or a delayed finish.
 */
package com.fennotro.iaplibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.ElbeRel.FlyCamera.TestSupport;
import com.ElbeRel.FlyCamera.utils.AppUtilityMethods;
import com.fennotro.iaplibrary.activity.PurchasePremiumActivity;
import com.fennotro.iaplibrary.model.SkuDetailsModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class PremiumScreenTest {

    @Before
    public void setUp() throws Exception {
        // Runs before every test, so a purchase or SKU row stored by one test is not relied on by
        // the next.
        TestSupport.reset();
    }

    private PurchasePremiumActivity start() {
        // setup() takes the activity through create, start and resume, so its views exist and its
        // start-up work has been posted.
        return Robolectric.buildActivity(PurchasePremiumActivity.class).setup().get();
    }

    private static String text(Activity activity, int id) {
        // Buttons are TextViews too, so this also reads button labels.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsPlansAndBuysNothingWhenUnpaid() {
        PurchasePremiumActivity activity = start();
        // All four plan rows are shown even when no SKU details are stored.
        for (int id : new int[]{R.id.llInAppItem, R.id.llWeeklySubs, R.id.llMonthlySubs, R.id.llYearlySubs}) {
            assertEquals(View.VISIBLE, activity.findViewById(id).getVisibility());
        }
        // the presenter drops clicks within 1.5 s of clock start
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        activity.findViewById(R.id.btnMonthly).performClick();
        // The click reaches the purchase path and stops there, logging under the tag "IAP Demo",
        // because billing is not ready.
        assertTrue(ShadowLog.getLogsForTag("IAP Demo").stream().anyMatch(l -> l.msg.equals("BillingClient is not ready.")));
        // After 3 more seconds the screen is still open and nothing is recorded as paid.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(activity.isFinishing());
        assertFalse(AppUtilityMethods.getInstance().isPaid(activity));
    }

    @Test
    public void restoreWithoutPurchaseShowsDialogAndCloseFinishes() {
        PurchasePremiumActivity activity = start();
        activity.findViewById(R.id.btnRestore).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // With nothing stored, Restore shows a dialog whose message view holds no_purchase_found.
        assertEquals(activity.getString(R.string.no_purchase_found),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        activity.findViewById(R.id.btnClose).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void storedPurchaseIsPaidAndRestoreReportsIt() {
        // A stored purchase of the monthly SKU makes isPaid true before the screen opens.
        TestSupport.storePurchase(RuntimeEnvironment.getApplication().getString(R.string.monthly_subs));
        assertTrue(AppUtilityMethods.getInstance().isPaid(RuntimeEnvironment.getApplication()));
        PurchasePremiumActivity activity = start();
        activity.findViewById(R.id.btnRestore).performClick();
        // Restore reports success on the monthly button's label. About 3 s later the screen
        // finishes with RESULT_OK.
        assertEquals(activity.getString(R.string.restored_successfuly), text(activity, R.id.btnMonthly));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    /**
     * Stores one subscription's details in the database the screen reads prices from. Prices are
     * in micros: 4990000 is USD 4.99. Periods are ISO 8601 durations, so P3D is 3 days and P1W is
     * 1 week.
     */
    private static void storeSku(int skuRes, long micros, String trial, long introMicros, String introPeriod, int introCycles) {
        SkuDetailsModel sku = new SkuDetailsModel();
        sku.setSku(RuntimeEnvironment.getApplication().getString(skuRes));
        sku.setType("subs");
        sku.setPrice_amount_micros(micros);
        sku.setPrice_currency_code("USD");
        sku.setFreeTrialPeriod(trial);
        sku.setIntroductoryPriceAmountMicros(introMicros);
        sku.setIntroductoryPricePeriod(introPeriod);
        sku.setIntroductoryPriceCycles(introCycles);
        BillingDbHelper.getInstance(RuntimeEnvironment.getApplication()).getSkuDetailsDao().insert(sku);
    }

    @Test
    public void priceTextsComeFromStoredSkuDetails() {
        // Monthly costs 4.99 with a 3-day trial, weekly costs 1.99 with a 1-week trial, and yearly
        // costs 29.99 with no trial and one introductory year at 19.99.
        storeSku(R.string.monthly_subs, 4990000, "P3D", 0, "", 0);
        storeSku(R.string.weekly_subs, 1990000, "P1W", 0, "", 0);
        storeSku(R.string.yearly_subs, 29990000, "", 19990000, "P1Y", 1);
        PurchasePremiumActivity activity = start();

        assertEquals("Regular : USD 4.99/month", text(activity, R.id.tvMonthlyPrice));
        assertEquals("Try free for 3 days trial", text(activity, R.id.btnMonthly));
        // With no introductory price, the monthly intro line shows the regular price.
        assertEquals("Monthly price : USD 4.99", text(activity, R.id.tvMonthlyIntroPrice));
        assertEquals("Regular : USD 1.99/week", text(activity, R.id.tvWeeklyPrice));
        assertEquals("Try free for 1 week trial", text(activity, R.id.btnWeekly));

        assertEquals("Regular : USD 29.99/year", text(activity, R.id.tvYearlyPrice));
        // One intro cycle of P1Y gives the "/ 1st year" wording.
        assertEquals("Year : USD 19.99 / 1st year", text(activity, R.id.tvYearlyIntroPrice));
        // 19.99 / 12 = 1.67 a month against 4.99 monthly: 67 % saved
        assertEquals("Save\n67%", text(activity, R.id.tvYearlyOffer));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tvYearlyOffer).getVisibility());
        // Yearly has no free trial, so its button shows start_now instead of a trial offer.
        assertEquals(activity.getString(R.string.start_now), text(activity, R.id.btnYearly));
    }
}
