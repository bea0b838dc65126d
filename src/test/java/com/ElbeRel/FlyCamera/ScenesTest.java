/*
 * Robolectric tests of the scene editor path, from home through Scenes and the first category to
 * ScenceFragment. The photo pick is answered with a green 200x300 JPEG from the cache dir, passed
 * as a file URI. One test places that photo, switches frames, hits a locked frame and saves to the
 * share screen. The others tap the photo to open FilterFragment in a SubActivity. openFilters
 * keeps the request intent in filtersRequest, so the SubActivity's result can be handed back to
 * main as the answer to that same request.
 */
package com.ElbeRel.FlyCamera;

import static com.ElbeRel.FlyCamera.TestSupport.click;
import static com.ElbeRel.FlyCamera.TestSupport.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.ElbeRel.FlyCamera.activity.MainActivity;
import com.ElbeRel.FlyCamera.base.BaseActivity;
import com.ElbeRel.FlyCamera.base.SubActivity;
import com.ElbeRel.FlyCamera.fragment.FilterFragment;
import com.ElbeRel.FlyCamera.fragment.ScenceFragment;
import com.ElbeRel.FlyCamera.fragment.ShareFragmentNew;
import com.ElbeRel.FlyCamera.utils.Collage1;
import com.fennotro.iaplibrary.activity.PurchasePremiumActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class ScenesTest {
    /**
     * A new MainActivity is started for each test in setUp.
     */
    private MainActivity main;
    /**
     * Set by openFilters; freeFilterAndDoneReturnANewPhotoThatTheSceneShows uses it to deliver the
     * filter result to main.
     */
    private Intent filtersRequest;

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
        main = TestSupport.startMain().get();
    }

    private static Bitmap bitmapOf(ImageView view) {
        // Assumes the view holds a BitmapDrawable; any other drawable makes the cast throw
        // ClassCastException.
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    private static void clickItem(Activity activity, int recyclerId, int position) {
        RecyclerView list = activity.findViewById(recyclerId);
        // findViewHolderForAdapterPosition returns null for an item that is not laid out, so each
        // position passed here must already be bound.
        click(list.findViewHolderForAdapterPosition(position).itemView);
    }

    /** Home, Scenes, the first category, a photo picked in the gallery (a file URI). */
    private ScenceFragment openBillboardWithPhoto() throws Exception {
        click(main.findViewById(R.id.mGallery));
        clickItem(main, R.id.mRecycleView, 0);
        // Choosing a category starts an activity for a result, and that request must be a gallery
        // pick from external images.
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.intent.getData());
        File photo = TestSupport.photo("picked.jpg", Color.GREEN, 200, 300);
        // Answers that exact pick request with RESULT_OK and the file URI, as a gallery would.
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The photo is placed after more looper and background work, so the test polls until
        // ScenceFragment is shown and image_view has a real width.
        TestSupport.idleUntil(() -> shown(main) instanceof ScenceFragment && main.findViewById(R.id.image_view).getWidth() > 1);
        return (ScenceFragment) shown(main);
    }

    @Test
    public void pickedPhotoIsPlacedInTheFrameSlotAndFramesChange() throws Exception {
        openBillboardWithPhoto();
        View layout = main.findViewById(R.id.llLayout);
        ImageView photo = main.findViewById(R.id.image_view);
        ImageView frame = main.findViewById(R.id.frame_image);
        Collage1 slots = new Collage1();
        // Collage1 coordinates are on a 493-wide, 700-high frame. For example, a layout width of
        // 986 gives a scale of 2, an expected height of 1400 and a slot width of collage11_w*2.
        // The 1.5 tolerance allows for rounding of the height.
        float scale = layout.getWidth() / 493f;
        assertEquals(700 * scale, layout.getHeight(), 1.5);
        // Slot sizes are compared after truncation to int, and positions with a 0.01 float
        // tolerance.
        assertEquals((int) (slots.collage11_w * scale), photo.getWidth());
        assertEquals((int) (slots.collage11_h * scale), photo.getHeight());
        assertEquals(slots.collage11_x * scale, photo.getX(), 0.01);
        assertEquals(slots.collage11_y * scale, photo.getY(), 0.01);
        // The frame bitmap is kept so the test can check by identity whether later clicks replaced
        // it.
        Bitmap frame0 = bitmapOf(frame);

        // Frame 1 replaces the frame bitmap and moves the photo slot to the collage22 coordinates.
        clickItem(main, R.id.mRecycleView, 1);
        assertNotSame(frame0, bitmapOf(frame));
        assertEquals(slots.collage22_x * scale, photo.getX(), 0.01);
        Bitmap frame1 = bitmapOf(frame);

        // Frame 2 is locked: it opens the purchase screen for a result, and assertSame shows the
        // frame bitmap was not replaced.
        clickItem(main, R.id.mRecycleView, 2);
        assertEquals(PurchasePremiumActivity.class.getName(),
                shadowOf(main).getNextStartedActivityForResult().intent.getComponent().getClassName());
        assertSame(frame1, bitmapOf(frame));

        // Saving writes a file and starts the share screen in SubActivity. EXTRA_FRAGMENT names
        // the fragment class, and EXTRA_ARGS carries the saved file's path.
        click(main.findViewById(R.id.mSave));
        Intent share = shadowOf(main).getNextStartedActivity();
        assertEquals(ShareFragmentNew.class.getName(), share.getStringExtra(BaseActivity.EXTRA_FRAGMENT));
        assertTrue(new File(share.getBundleExtra(BaseActivity.EXTRA_ARGS).getString("path")).isFile());
        // Tapping the photo sends the path of the picked file in the cache dir, not the saved
        // picture.
        click(photo);
        assertEquals(new File(main.getCacheDir(), "picked.jpg").getPath(), shadowOf(main).getNextStartedActivityForResult()
                .intent.getBundleExtra(BaseActivity.EXTRA_ARGS).getString("path"));
    }

    /**
     * Opens a scene with the picked photo and taps it, then captures the FilterFragment request in
     * filtersRequest.
     */
    private SubActivity openFilters() throws Exception {
        openBillboardWithPhoto();
        click(main.findViewById(R.id.image_view));
        filtersRequest = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(FilterFragment.class.getName(), filtersRequest.getStringExtra(BaseActivity.EXTRA_FRAGMENT));
        // Robolectric only records the start, so the SubActivity is built by hand from the
        // captured intent.
        SubActivity sub = Robolectric.buildActivity(SubActivity.class, filtersRequest).setup().get();
        // Waits until the filter list has more than two children, so that positions 1 and 2 can be
        // clicked.
        TestSupport.idleUntil(() -> ((RecyclerView) sub.findViewById(R.id.recycleview)).getChildCount() > 2);
        return sub;
    }

    @Test
    public void freeFilterAndDoneReturnANewPhotoThatTheSceneShows() throws Exception {
        SubActivity sub = openFilters();
        // Item 1 is a free filter; pressing Done then finishes with RESULT_OK and a "path" extra
        // naming a new file.
        clickItem(sub, R.id.recycleview, 1);
        click(sub.findViewById(R.id.mDone));
        // Finishing happens after further asynchronous work, so the test polls until isFinishing
        // is true.
        TestSupport.idleUntil(sub::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(sub).getResultCode());
        Intent result = shadowOf(sub).getResultIntent();
        assertTrue(new File(result.getStringExtra("path")).isFile());
        View preview = sub.findViewById(R.id.display_image);
        // Draws the preview into an offscreen bitmap; only an exception thrown while drawing would
        // fail the test here.
        preview.draw(new Canvas(Bitmap.createBitmap(preview.getWidth(), preview.getHeight(), Bitmap.Config.ARGB_8888)));

        ImageView photo = main.findViewById(R.id.image_view);
        Bitmap before = bitmapOf(photo);
        // Hands the SubActivity's result to main as the answer to filtersRequest, which makes the
        // scene swap in a new photo bitmap.
        shadowOf(main).receiveResult(filtersRequest, Activity.RESULT_OK, result);
        TestSupport.idle();
        assertNotSame(before, bitmapOf(photo));
    }

    @Test
    public void premiumFilterOpensPurchaseAndNoFilterClosesWithoutResult() throws Exception {
        SubActivity sub = openFilters();
        // Item 2 is a premium filter, so it opens the purchase screen for a result.
        clickItem(sub, R.id.recycleview, 2);
        assertEquals(PurchasePremiumActivity.class.getName(),
                shadowOf(sub).getNextStartedActivityForResult().intent.getComponent().getClassName());
        // Done with no free filter chosen finishes with RESULT_CANCELED and no result intent.
        click(sub.findViewById(R.id.mDone));
        assertTrue(sub.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(sub).getResultCode());
        assertNull(shadowOf(sub).getResultIntent());
    }
}
