/*
 * Robolectric tests of the share screen, ShareFragmentNew hosted in SubActivity. setUp saves a
 * blank 40x60 bitmap through SaveUtils and has MainActivity launch the share fragment with that
 * path. It then builds the SubActivity from the recorded start intent. The first test checks the
 * share chooser, the Facebook error toast and the home button. The second checks the rate dialog's
 * yes button and when its outcome is stored in preferences.
 */
package com.ElbeRel.FlyCamera;

import static com.ElbeRel.FlyCamera.TestSupport.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.preference.PreferenceManager;

import com.ElbeRel.FlyCamera.activity.MainActivity;
import com.ElbeRel.FlyCamera.base.SubActivity;
import com.ElbeRel.FlyCamera.fragment.ShareFragmentNew;
import com.ElbeRel.FlyCamera.utils.SaveUtils;
import com.example.common_lib.ImageUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShareScreenTest {
    /**
     * A new share screen is built for each test in setUp.
     */
    private SubActivity share;

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
        MainActivity main = TestSupport.startMain().get();
        Bitmap image = Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888);
        // launchSubActivity only records a start under Robolectric; the next line builds the
        // SubActivity from that recorded intent.
        main.launchSubActivity(ShareFragmentNew.class.getName(), ShareFragmentNew.getBundle(SaveUtils.saveBitmap(image), false));
        share = Robolectric.buildActivity(SubActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // Runs the work posted while the screen started, so the rate dialog checked in the second
        // test is already showing.
        TestSupport.idle();
    }

    @Test
    public void shareSendsTheFileProviderUriAndHomeReturnsToMain() {
        click(share.findViewById(R.id.mShare));
        // The flag is set before leaving for the chooser so that the return to MainActivity does
        // not show an interstitial.
        assertTrue(ImageUtils.isSelectingFile);
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        // The shared stream is a content URI from the app's file provider rather than a file URI.
        assertEquals("com.ElbeRel.FlyCamera.provider", stream.getAuthority());

        click(share.findViewById(R.id.mFacebook));
        // With no Facebook app installed under Robolectric, the button shows the facebook_error
        // toast.
        assertEquals(share.getString(R.string.facebook_error), ShadowToast.getTextOfLatestToast());

        click(share.findViewById(R.id.fabHome));
        Intent home = shadowOf(share).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // FLAG_ACTIVITY_CLEAR_TOP returns to an existing MainActivity and removes the activities
        // above it.
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    @Test
    public void rateDialogYesOpensTheStoreAndItsReturnIsRemembered() {
        // The latest dialog is the rate dialog shown when the share screen started.
        Dialog rate = ShadowDialog.getLatestDialog();
        assertTrue(rate.isShowing());
        click(rate.findViewById(R.id.yes));
        assertFalse(rate.isShowing());
        ShadowActivity.IntentForResult store = shadowOf(share).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_VIEW, store.intent.getAction());
        // The store link ends with details?id= followed by this app's package name.
        assertTrue(store.intent.getData().toString().endsWith("details?id=" + share.getPackageName()));
        // The preference stays false until the store request returns, and it becomes true even on
        // RESULT_CANCELED with a null intent.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(share).getBoolean("helpAndFeedback", false));
        shadowOf(share).receiveResult(store.intent, Activity.RESULT_CANCELED, null);
        assertTrue(PreferenceManager.getDefaultSharedPreferences(share).getBoolean("helpAndFeedback", false));
    }
}
