/*
 * Robolectric tests of the in-house ads presenter, run against a MockWebServer. Its dispatcher
 * answers the interstitial list with one fixed app and the more-apps list with whatever the apps
 * field holds, so a test sets apps before each loadMoreAppAds call and can drive one presenter
 * through success and failure in turn. setUp points the library at the server through
 * TestSupport.pointAdsAt, installs one package in the shadow package manager, and builds the
 * presenter with HostActivity, whose counter records error callbacks. The tests then poll with
 * TestSupport.idleUntil until the grid adapter, the error count or a started intent shows the
 * result.
 */
package com.example.adslibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;

import androidx.recyclerview.widget.RecyclerView;

import com.ElbeRel.FlyCamera.TestSupport;
import com.example.adslibrary.interstitials.InterstitialActivity;
import com.example.adslibrary.more_apps.InHousePresenterImpl;
import com.example.adslibrary.more_apps.InHousePresenterInterface;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class InHouseAdsTest {

    /** A host activity that hears the presenter's errors, as the app's activity does. */
    public static class HostActivity extends Activity implements InHousePresenterInterface.InHouseViewListener {
        /**
         * Each onInHouseAdsError call adds one, so a test waits for a running total (1, then 2,
         * then 3) rather than a flag it would have to reset.
         */
        final AtomicInteger errors = new AtomicInteger();

        @Override
        public void onInHouseAdsError() {
            errors.incrementAndGet();
        }
    }

    private final MockWebServer server = new MockWebServer();
    /**
     * This is written on the test thread and read by the dispatcher on MockWebServer's own thread;
     * volatile makes a newly set response visible to the next request.
     */
    private volatile MockResponse apps;
    private HostActivity host;
    private InHousePresenterInterface presenter;

    private static String app(String name, String pkg, String status, String urlKey) {
        return "{\"App_Name\":\"" + name + "\",\"Package_Name\":\"" + pkg + "\",\"" + urlKey + "\":\"http://localhost/" + name
                + ".png\",\"Account_Name\":\"acc\",\"Status\":\"" + status + "\"}";
    }

    @Before
    public void setUp() throws Exception {
        // Routes by path suffix; any other path gets an empty MockResponse, which is a 200 with no
        // body.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getPath().endsWith("/Interstitialads.php")) {
                    return new MockResponse().setBody("{\"data\":[" + app("Inter", "com.other.inter", "active", "Image_Url") + "]}");
                }
                return request.getPath().endsWith("/ads.php") ? apps : new MockResponse();
            }
        });
        server.start();
        // server.url("/") is the server's base URL ending in a slash, so the library's requests
        // reach this dispatcher.
        TestSupport.pointAdsAt(server.url("/").toString());
        host = Robolectric.buildActivity(HostActivity.class).setup().get();
        // Registering com.other.installed makes it look installed to the host's package manager,
        // so an active app with that package is expected to be left out of the grid.
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.other.installed";
        shadowOf(host.getPackageManager()).installPackage(installed);
        // The host serves both as the activity and as the error listener, so its counter sees
        // every error the presenter reports.
        presenter = InHousePresenterImpl.newBuilder(host, host).build();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * The adapter stays null until a list loads successfully; the error test relies on that.
     */
    private RecyclerView grid() {
        return presenter.getView().findViewById(R.id.rvAppsList);
    }

    @Test
    public void activeNotInstalledAppsFillTheGrid() throws Exception {
        // One (Active) is kept, Two (inactive) is dropped, Three (installed) is dropped, and Four
        // ("ACTIVE") is kept, which shows that status is matched without regard to case. That
        // gives the 2 items asserted below.
        apps = new MockResponse().setBody("{\"data\":[" + app("One", "com.other.one", "Active", "App_Icon_Url") + ","
                + app("Two", "com.other.two", "inactive", "App_Icon_Url") + ","
                + app("Three", "com.other.installed", "Active", "App_Icon_Url") + ","
                + app("Four", "com.other.four", "ACTIVE", "App_Icon_Url") + "]}");
        presenter.loadMoreAppAds();
        // The load completes after loadMoreAppAds returns, so the test polls until an adapter
        // appears.
        TestSupport.idleUntil(() -> grid().getAdapter() != null);
        assertEquals(2, grid().getAdapter().getItemCount());
        assertTrue(presenter.getMoreNewtorkCallStatus());
        assertEquals(0, host.errors.get());

        // A later HTTP 500 must report one error but leave the grid from the first load with its 2
        // items.
        apps = new MockResponse().setResponseCode(500).setBody("{}");
        presenter.loadMoreAppAds();
        TestSupport.idleUntil(() -> host.errors.get() == 1);
        assertEquals(2, grid().getAdapter().getItemCount());
    }

    @Test
    public void badBodyOrHttpErrorOrNoAppReportsError() throws Exception {
        // These are three kinds of failure: an unparsable body, an HTTP 500, and a list with no
        // active app. Each must add exactly one error.
        apps = new MockResponse().setBody("not json");
        presenter.loadMoreAppAds();
        TestSupport.idleUntil(() -> host.errors.get() == 1);
        apps = new MockResponse().setResponseCode(500).setBody("{}");
        presenter.loadMoreAppAds();
        TestSupport.idleUntil(() -> host.errors.get() == 2);
        apps = new MockResponse().setBody("{\"data\":[" + app("Two", "com.other.two", "paused", "App_Icon_Url") + "]}");
        presenter.loadMoreAppAds();
        TestSupport.idleUntil(() -> host.errors.get() == 3);
        // With no successful load, the call status stays false and no adapter is ever set.
        assertFalse(presenter.getMoreNewtorkCallStatus());
        assertEquals(null, grid().getAdapter());
    }

    @Test
    public void showInterstitialStartsItsActivityWhichOnlyCloseFinishes() throws Exception {
        // The listener need not be the activity: a fragment, say.
        InHousePresenterInterface.InHouseViewListener listener = () -> { };
        // The listener is a no-op lambda, which works because InHouseViewListener has one method.
        // Starting the ad must not depend on the listener being the activity.
        presenter = InHousePresenterImpl.newBuilder(host, listener).build();
        presenter.showInterstitial();
        // Before loadInterstitialAds has run, showInterstitial starts nothing.
        assertEquals(null, shadowOf(host).getNextStartedActivity());
        presenter.loadInterstitialAds();
        final Intent[] started = new Intent[1];
        // Each poll calls showInterstitial again, because the first call may come before the
        // interstitial list has arrived. Polling stops at the first started intent.
        TestSupport.idleUntil(() -> {
            presenter.showInterstitial();
            started[0] = shadowOf(host).getNextStartedActivity();
            return started[0] != null;
        });
        Intent intent = started[0];
        assertEquals(InterstitialActivity.class.getName(), intent.getComponent().getClassName());
        // The extras carry the fields of the one app served for /Interstitialads.php, under the
        // keys the activity reads.
        assertEquals("http://localhost/Inter.png", intent.getStringExtra("imgPath"));
        assertEquals("com.other.inter", intent.getStringExtra("pgkName"));
        assertEquals("Inter", intent.getStringExtra("appName"));
        assertEquals("acc", intent.getStringExtra("appAccountName"));

        InterstitialActivity ad = Robolectric.buildActivity(InterstitialActivity.class, intent).setup().get();
        // Back does not close the ad; only the close button finishes the activity.
        ad.onBackPressed();
        assertFalse(ad.isFinishing());
        ad.findViewById(R.id.ivAdClose).performClick();
        assertTrue(ad.isFinishing());
    }
}
