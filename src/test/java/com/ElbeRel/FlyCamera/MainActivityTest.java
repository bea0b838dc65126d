/*
 * Robolectric tests of MainActivity's home screen, its navigation and its banner ads. With no
 * purchase stored, the first test expects HomeFragment and an AdView in adContainerView, with
 * bannerView hidden on home and visible on CameraFragment. It then follows the Scenes and Premium
 * buttons. The second test stores a purchase of the one-time SKU before the start and expects
 * neither banner to appear.
 */
package com.ElbeRel.FlyCamera;

import static com.ElbeRel.FlyCamera.TestSupport.click;
import static com.ElbeRel.FlyCamera.TestSupport.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.ElbeRel.FlyCamera.activity.MainActivity;
import com.ElbeRel.FlyCamera.fragment.CameraFragment;
import com.ElbeRel.FlyCamera.fragment.HomeFragment;
import com.ElbeRel.FlyCamera.fragment.ScenceCatFragment;
import com.fennotro.iaplibrary.activity.PurchasePremiumActivity;
import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() throws Exception {
        // Clears the static singletons and flags that outlive each test's Application, and points
        // the in-house ads at a closed local port.
        TestSupport.reset();
    }

    @Test
    public void homeOpensCameraScenesAndPremium() {
        MainActivity main = TestSupport.startMain().get();
        assertTrue(shown(main) instanceof HomeFragment);
        // For a free user a banner AdView is added at startup as the container's first child.
        assertTrue(((ViewGroup) main.findViewById(R.id.adContainerView)).getChildAt(0) instanceof AdView);
        // The camera-screen banner stays hidden while HomeFragment is shown.
        assertEquals(View.GONE, main.findViewById(R.id.bannerView).getVisibility());

        click(main.findViewById(R.id.mCamera));
        assertTrue(shown(main) instanceof CameraFragment);
        assertEquals(View.VISIBLE, main.findViewById(R.id.bannerView).getVisibility());
        click(main.findViewById(R.id.mBack));
        assertTrue(shown(main) instanceof HomeFragment);

        click(main.findViewById(R.id.mGallery));
        assertTrue(shown(main) instanceof ScenceCatFragment);
        // Pops ScenceFragment so that the home view holding llPremium is current again.
        main.getSupportFragmentManager().popBackStackImmediate();

        click(main.findViewById(R.id.llPremium));
        Intent premium = shadowOf(main).getNextStartedActivity();
        assertEquals(PurchasePremiumActivity.class.getName(), premium.getComponent().getClassName());
        // Opening Premium from home passes "NoDialog" under the key "fromActivity".
        assertEquals("NoDialog", premium.getStringExtra("fromActivity"));
    }

    @Test
    public void paidUserSeesNoBanner() {
        // The purchase must be stored before startMain so that the activity finds it when it is
        // created; the SKU comes from the app's string resources.
        TestSupport.storePurchase(org.robolectric.RuntimeEnvironment.getApplication().getString(R.string.onetime_sku));
        MainActivity main = TestSupport.startMain().get();
        // No children means no banner was added for the paid user.
        assertEquals(0, ((ViewGroup) main.findViewById(R.id.adContainerView)).getChildCount());
        click(main.findViewById(R.id.mCamera));
        assertEquals(View.GONE, main.findViewById(R.id.bannerView).getVisibility());
    }
}
