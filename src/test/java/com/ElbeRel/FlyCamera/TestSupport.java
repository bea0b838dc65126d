package com.ElbeRel.FlyCamera;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.fennotro.iaplibrary.BillingDbHelper;
import com.fennotro.iaplibrary.BillingImpl;
import com.fennotro.iaplibrary.model.PurchaseModel;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

/** Helpers shared by the tests: fresh library singletons, a stored purchase, waiting on the main looper. */
public final class TestSupport {
    private TestSupport() {
    }

    /** The billing and database singletons outlive a test's Application: start each test without them. */
    public static void resetBilling() throws Exception {
        Field db = BillingDbHelper.class.getDeclaredField("billingDbHelper");
        db.setAccessible(true);
        db.set(null, null);
        BillingImpl.newBuilder(RuntimeEnvironment.getApplication()).build().onDestroy();
    }

    /** Stores a purchase of sku as BillingImpl does when the store reports one: the tests' only way to be paid. */
    public static void storePurchase(String sku) {
        PurchaseModel purchase = new PurchaseModel();
        purchase.setSku(sku);
        purchase.setSkuType("subs");
        purchase.setPurchaseToken("token-" + sku);
        purchase.setAcknowledged(true);
        BillingDbHelper db = BillingDbHelper.getInstance(RuntimeEnvironment.getApplication());
        db.getPurchaseDao().insert(purchase);
        db.clearPurchaseMap();
    }

    /** Runs the main looper until condition holds (work may come from OkHttp's threads), 10 s at most. */
    public static void idleUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            Thread.sleep(20);
        }
    }
}
