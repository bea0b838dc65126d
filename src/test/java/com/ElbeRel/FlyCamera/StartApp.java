/*
 * Runs MainActivity once under Robolectric with no assertions and reports what the screen looks
 * like. The ads endpoints are built from one base address. The activity is set up and the main
 * looper is driven for about two seconds. The decor view tree is then walked to print what is
 * visible and rendered to a PNG file.
 */
package com.ElbeRel.FlyCamera;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ElbeRel.FlyCamera.activity.MainActivity;
import com.example.adslibrary.Utils.WebApies;
import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app under Robolectric, its host here: mvn -B test -Dtest=StartApp [-Dads.base=URL].
 * It does the host's part only: starts the content providers Android would, points WebApies at
 * the in-house ads stand-in (default http://127.0.0.1:8765/), starts MainActivity and lets it
 * settle; then it prints the screen's visible texts and clickable views and writes
 * target/screens/home.png.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        String ads = System.getProperty("ads.base", "http://127.0.0.1:8765/");
        // Sets the same four addresses as TestSupport.pointAdsAt.
        WebApies.BASESERVERURL = ads;
        WebApies.getAllAppList = ads + "ads.php";
        WebApies.getAllInterstitialAppImagesList = ads + "Interstitialads.php";
        WebApies.counterIncreaseAPI = ads + "count.php";
        Robolectric.setupContentProvider(PicassoProvider.class);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs 100 rounds of main-looper work with a 20 ms sleep between them, about 2 s in all,
        // so results posted from other threads can land. The count is fixed and waits on no
        // condition.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        View root = activity.getWindow().getDecorView();
        print(root, "");
        // The bitmap matches the decor view's size; createBitmap throws if either side is zero.
        Bitmap screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(screen));
        File file = new File("target/screens/home.png");
        // The directory is relative to the working directory, and mkdirs creates any missing
        // parents.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen written to " + file.getAbsolutePath());
    }

    /**
     * Prints the view tree depth first, adding two spaces of indent per level.
     */
    private static void print(View view, String indent) {
        // A view that is not VISIBLE is skipped along with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        // Views with no id get an empty string, which hides the id in the text line and drops the
        // view from the clickable list.
        String id = view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId());
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + "text \"" + ((TextView) view).getText() + "\"" + (id.isEmpty() ? "" : " (" + id + ")"));
        }
        // Only clickable views with an id are listed, each followed by its content description
        // when it has one.
        if (view.isClickable() && !id.isEmpty()) {
            System.out.println(indent + "clickable " + id + (view.getContentDescription() == null ? "" : " \"" + view.getContentDescription() + "\""));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
