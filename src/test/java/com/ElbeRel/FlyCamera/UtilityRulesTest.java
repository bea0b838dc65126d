/*
 * Robolectric tests of helper rules in Utility, SaveUtils and AppUtilityMethods. They cover
 * fitting a size into a view while keeping its ratio, resizing a bitmap within bounds, and scaling
 * images down when decoding. They also cover resolving a picked image's path from file and content
 * URIs, and formatting a timestamp. No activity is started; every call uses the application
 * context.
 */
package com.ElbeRel.FlyCamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import com.ElbeRel.FlyCamera.utils.AppUtilityMethods;
import com.ElbeRel.FlyCamera.utils.SaveUtils;
import com.ElbeRel.FlyCamera.utils.Utility;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class UtilityRulesTest {
    /**
     * JUnit creates a new test instance for each test, so each test gets its own Utility.
     */
    private final Utility utility = new Utility();

    @Test
    public void sizesKeepProportionsWithinTheirBounds() throws Exception {
        // Gives the view 300x300 layout params and 300x300 bounds, which are the box the sizes
        // must fit in.
        View view = new View(RuntimeEnvironment.getApplication());
        view.setLayoutParams(new ViewGroup.LayoutParams(300, 300));
        view.layout(0, 0, 300, 300);
        // A 400x200 (2:1) size fits as 300x150, and the view's layout params height is set to 150.
        assertEquals(new Point(300, 150), utility.updatelayout(view, new Point(400, 200)));
        assertEquals(150, view.getLayoutParams().height);
        // Lays the view out at 300x300 again, so the second case starts from the same bounds; its
        // params height is still 150.
        view.layout(0, 0, 300, 300);
        assertEquals(new Point(150, 300), utility.updatelayout(view, new Point(200, 400)));

        // A 400x200 bitmap resized within 100x100 becomes 100x50; the second argument is passed as
        // null.
        Bitmap wide = utility.resizen(Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888), null, 100, 100);
        assertEquals(100, wide.getWidth());
        assertEquals(50, wide.getHeight());

        // A 3000x1000 photo decodes at a quarter of each side, 750x250, while a 300x200 one keeps
        // its width of 300.
        File big = TestSupport.photo("big.jpg", Color.GRAY, 3000, 1000);
        Bitmap decoded = utility.compressImage(big.getPath());
        assertEquals(750, decoded.getWidth());
        assertEquals(250, decoded.getHeight());
        File small = TestSupport.photo("small.jpg", Color.GRAY, 300, 200);
        assertEquals(300, utility.compressImage(small.getPath()).getWidth());
    }

    /** A gallery provider that knows the file of image 7 only. */
    public static class Gallery extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(projection);
            if (uri.getLastPathSegment().equals("7")) cursor.addRow(new Object[]{"/sdcard/DCIM/seven.jpg"});
            return cursor;
        }

        @Override
        public boolean onCreate() {
            // Reports a successful start; the write methods below do nothing and return null or 0.
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void pickedImagePathFromFileAndContentUris() {
        // Registers Gallery under the authority test.gallery, so the content URIs below are
        // answered by it.
        Robolectric.setupContentProvider(Gallery.class, "test.gallery");
        // A file URI gives back its path unchanged, space included.
        assertEquals("/data/photo one.jpg", SaveUtils.getPathFromURIReal(RuntimeEnvironment.getApplication(),
                Uri.fromFile(new File("/data/photo one.jpg"))));
        assertEquals("/sdcard/DCIM/seven.jpg", SaveUtils.getPathFromURIReal(RuntimeEnvironment.getApplication(),
                Uri.parse("content://test.gallery/images/7")));
        // Image 8 gets an empty cursor, so no path is found and null is returned.
        assertNull(SaveUtils.getPathFromURIReal(RuntimeEnvironment.getApplication(), Uri.parse("content://test.gallery/images/8")));
    }

    @Test
    public void dateTimeTellsAfternoonFromMorning() {
        TimeZone zone = TimeZone.getDefault();
        // Sets the default zone to UTC for a fixed expected string, and the finally block restores
        // it for later tests.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        try {
            // 1609507800000 ms is 1609459200000 (midnight UTC, 1 Jan 2021) plus 48,600,000 ms,
            // which is 13.5 h, so 13:30 UTC formats as 01:30:00 PM.
            assertEquals("Jan 01,2021  01:30:00 PM", AppUtilityMethods.getInstance().getDateTimeFromMilliSec(1609507800000L));
        } finally {
            TimeZone.setDefault(zone);
        }
    }
}
