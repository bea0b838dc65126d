package com.ElbeRel.FlyCamera;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ElbeRel.FlyCamera.activity.MainActivity;
import com.example.adslibrary.Utils.WebApies;
import com.example.common_lib.ImageUtils;
import com.fennotro.iaplibrary.BillingDbHelper;
import com.fennotro.iaplibrary.BillingImpl;
import com.fennotro.iaplibrary.model.PurchaseModel;
import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.concurrent.Callable;

/** Helpers shared by the tests: fresh singletons, the host's part of a start, photos, waiting. */
public final class TestSupport {
    private TestSupport() {
    }

    /**
     * Static state outlives a test's Application: the billing and database singletons, the
     * selecting-file flag, ButterKnife's click debouncer, the ads server address (a closed local
     * port unless a test points it elsewhere).
     */
    public static void reset() throws Exception {
        Field db = BillingDbHelper.class.getDeclaredField("billingDbHelper");
        db.setAccessible(true);
        if (db.get(null) != null) ((BillingDbHelper) db.get(null)).close();
        db.set(null, null);
        BillingImpl.newBuilder(RuntimeEnvironment.getApplication()).build().onDestroy();
        Field debounce = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        debounce.setAccessible(true);
        debounce.set(null, true);
        ImageUtils.isSelectingFile = false;
        pointAdsAt("http://127.0.0.1:9/");
    }

    public static void pointAdsAt(String base) {
        WebApies.BASESERVERURL = base;
        WebApies.getAllAppList = base + "ads.php";
        WebApies.getAllInterstitialAppImagesList = base + "Interstitialads.php";
        WebApies.counterIncreaseAPI = base + "count.php";
    }

    /**
     * Does the host's part (content providers, camera permission, a device's storage layout with
     * Pictures inside external storage), then starts MainActivity.
     */
    public static ActivityController<MainActivity> startMain() {
        ShadowEnvironment.setExternalStorageDirectory(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getParentFile().toPath());
        Robolectric.setupContentProvider(PicassoProvider.class);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        return controller;
    }

    public static Fragment shown(FragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    public static void click(View view) {
        view.performClick();
        idle();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A JPEG photo of one colour, as a camera or the gallery would hand it. */
    public static File photo(String name, int color, int width, int height) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        return file;
    }

    /** Whether two colours match within JPEG's error. */
    public static boolean near(int expected, int actual) {
        return Math.abs(Color.red(expected) - Color.red(actual)) < 24 && Math.abs(Color.green(expected) - Color.green(actual)) < 24
                && Math.abs(Color.blue(expected) - Color.blue(actual)) < 24;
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

    /** Runs the main looper until condition holds (work may come from other threads), 10 s at most. */
    public static void idleUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            idle();
            if (condition.call()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            Thread.sleep(20);
        }
    }
}
