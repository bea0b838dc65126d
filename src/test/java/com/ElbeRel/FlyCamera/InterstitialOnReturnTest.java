/*
 * Checks that MainActivity starts InterstitialActivity when it returns to the foreground, except
 * when ImageUtils.isSelectingFile was set before leaving. A MockWebServer returns one active
 * in-house interstitial ad for paths ending in Interstitialads.php and an empty data list for
 * every other path. The test waits until the presenter has loaded that ad. It then runs two
 * leave-and-return cycles, the first with the flag set and the second without it.
 */
package com.ElbeRel.FlyCamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import com.ElbeRel.FlyCamera.activity.MainActivity;
import com.example.adslibrary.interstitials.InterstitialActivity;
import com.example.common_lib.ImageUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.List;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class InterstitialOnReturnTest {
    /**
     * A new server is started in setUp and shut down in tearDown for each test, so each test gets
     * its own port.
     */
    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        // reset must run before pointAdsAt, because reset points the ads addresses at a closed
        // local port and would otherwise overwrite the server address.
        TestSupport.reset();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // The choice is made on the path suffix only, so ads.php and count.php both get
                // {"data":[]}.
                return new MockResponse().setBody(request.getPath().endsWith("Interstitialads.php")
                        ? "{\"data\":[{\"App_Name\":\"Other\",\"Package_Name\":\"com.other.app\",\"Image_Url\":\"http://localhost/i.png\","
                        + "\"Account_Name\":\"acc\",\"Status\":\"Active\"}]}" : "{\"data\":[]}");
            }
        });
        // The server must be started before server.url can report its port.
        server.start();
        // server.url("/") ends in a slash, so the file names appended by pointAdsAt give addresses
        // such as <base>Interstitialads.php.
        TestSupport.pointAdsAt(server.url("/").toString());
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Runs the callbacks for leaving the app and coming back, then runs the main-looper work that
     * resume posted, so the return's effects are visible to the assertions.
     */
    private static void leaveAndComeBack(ActivityController<MainActivity> controller) {
        controller.pause().stop();
        controller.restart().resume();
        TestSupport.idle();
    }

    @Test
    public void comingBackShowsTheInterstitialUnlessTheUserLeftOnPurpose() throws Exception {
        ActivityController<MainActivity> controller = TestSupport.startMain();
        MainActivity main = controller.get();
        // Reads the presenter's private list through reflection, using the field name as it is
        // spelled in that class.
        Field ads = MainActivity.inHousePresenterInterface.getClass().getDeclaredField("interstitalImagesArrList");
        ads.setAccessible(true);
        // The list is filled from the server's response off the main thread, so the test polls the
        // looper until the list is non-empty, for 10 s at most.
        TestSupport.idleUntil(() -> !((List<?>) ads.get(MainActivity.inHousePresenterInterface)).isEmpty());

        // First return: the flag is set as it is when sharing hands off to another app, so nothing
        // is started and the flag is cleared.
        ImageUtils.isSelectingFile = true;
        leaveAndComeBack(controller);
        assertNull(shadowOf(main).getNextStartedActivity());
        assertFalse(ImageUtils.isSelectingFile);

        // Second return: the flag is already false, so the interstitial activity is started.
        leaveAndComeBack(controller);
        assertEquals(InterstitialActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertFalse(ImageUtils.isSelectingFile);
    }
}
