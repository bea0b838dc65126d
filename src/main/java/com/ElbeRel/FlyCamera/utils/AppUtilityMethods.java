/*
 * Bundles stateless Android helpers behind one lazily created shared instance, with a few static
 * methods callable without it. Most methods build an Intent (share, edit, set-as, email, store
 * page, social profile) and hand it to the given Context, so callers must pass an Activity
 * wherever the code casts to Activity or AppCompatActivity. Sharing goes through FileProvider
 * content Uris, so each authority used here must match a provider declared in the app manifest.
 * The rest convert units, sizes, times and dates to display strings, read memory figures, check
 * purchases through the billing library and size banner ads to the screen width.
 */
package com.ElbeRel.FlyCamera.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Point;
import android.media.ExifInterface;
import android.media.RingtoneManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.ElbeRel.FlyCamera.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.material.snackbar.Snackbar;
import com.fennotro.iaplibrary.BillingImpl;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AppUtilityMethods {


    /**
     * Holds the single instance; it stays null until the first getInstance call creates it.
     */
    private static AppUtilityMethods utility;
    /**
     * These folder names are instance fields, so they are reached through getInstance rather than
     * the class.
     */
    public final String DIR_PHOTOS = "Photos";
    public final String DIR_VIDEOS = "Videos";
    public final String DIR_MUSIC = "Music";
    public final String DIR_APP = "Apps";
    public final String DIR_FILES = "Files";
    /**
     * Request codes for startActivityForResult; a caller's onActivityResult must compare against
     * the same value, for example openCamera uses LOAD_IMG_CAMERA (202).
     */
    public final static int RESULT_LOAD_IMAGE = 201;
    public final static int LOAD_IMG_CAMERA = 202;
    public final static int RESULT_LOAD_MULTI_IMAGE = 203;

    private AppUtilityMethods() {
    }

    public static AppUtilityMethods getInstance() {
        // Creates the instance on first use; every later call returns that same object.
        if (utility == null) {
            utility = new AppUtilityMethods();
        }
        return utility;
    }

    /**
     * This method is used to check internet
     *
     * @param mcontext
     * @return
     */
    public boolean isNetworkOnline(Context mcontext) {

        // A null context reports offline instead of throwing.
        if (mcontext == null) {
            return false;
        }

        boolean status = false;
        try {
            ConnectivityManager cm = (ConnectivityManager) mcontext
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            // A null active network means no connection at all, and a network that exists but is
            // not connected also counts as offline.
            NetworkInfo netInfo = cm.getActiveNetworkInfo();

            if ((netInfo != null) && (netInfo.isConnected())) {
                status = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            status = false;
        }
        return status;
    }


    /**
     * this code is used to share image on instagram
     *
     * @param mcontext
     * @param path
     * @param Text
     * @return
     * @throws Exception
     */
    public boolean shareImageOnInstagram(Context mcontext, String path, String Text) throws Exception {

        // The third argument goes to shareImage as its shareLabel, which that method sets as the
        // intent MIME type.
        if (isAppInstalled(mcontext, "com.instagram.android")) {
            shareImage(mcontext, path, "com.instagram.android", Text);
            // True only means the intent was started; shareImage rethrows its own failures, so the
            // caller sees them as exceptions.
            return true;
        } else {
            // When the app is not installed, the user gets a toast and nothing is shared.
            Toast.makeText(mcontext,
                    mcontext.getResources().getString(R.string.instagram_error),
                    Toast.LENGTH_SHORT).show();
            return false;
        }
    }

    /**
     * this code is used to share image on facebook.
     *
     * @param mcontext
     * @param path
     * @param Text
     * @return
     * @throws Exception
     */
    public boolean shareImageOnFacebook(Context mcontext, String path, String Text) throws Exception {

        // Same flow as the Instagram variant: the target app is checked first, and Text is passed
        // on as the MIME type.
        if (isAppInstalled(mcontext, "com.facebook.katana")) {
            shareImage(mcontext, path, "com.facebook.katana", Text);
            return true;
        } else {
            Toast.makeText(
                    mcontext,
                    mcontext.getResources().getString(
                            R.string.facebook_error),
                    Toast.LENGTH_SHORT).show();
            return false;
        }

    }


    /**
     * this method is used to get android id
     *
     * @param mcontext
     * @return
     */
    public String getDeviceId(Context mcontext) {

        // Returns the platform's per-device ANDROID_ID string from secure settings.
        String android_id = Settings.Secure.getString(mcontext.getContentResolver(),
                Settings.Secure.ANDROID_ID);

        return android_id;

    }

    /**
     * this method is used to open camera and capture image
     *
     * @param mcontext
     * @return
     */
    public Uri openCamera(Context mcontext) {

        // Intent to start device stock camera app
        final ContentValues values = new ContentValues();
        // A MediaStore row is inserted first so the camera app has a content Uri to write the
        // full-size photo into.
        values.put(MediaStore.Images.Media.TITLE, "New_Picture");
        values.put(MediaStore.Images.Media.DESCRIPTION, mcontext.getString(R.string.app_name));
        // The insert can return null, in which case the camera intent carries a null output Uri.
        Uri mImageUri = mcontext.getContentResolver().insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        // Starting camera intent with Output Uri
        Intent in = new Intent("android.media.action.IMAGE_CAPTURE");
        // With EXTRA_OUTPUT set, the photo is written to mImageUri, so the caller must keep the
        // returned Uri to read the image when the LOAD_IMG_CAMERA result arrives.
        in.putExtra(MediaStore.EXTRA_OUTPUT, mImageUri);
        // The context is cast to AppCompatActivity; any other context throws ClassCastException,
        // which this catch does not handle.
        try {
            ((AppCompatActivity) mcontext).startActivityForResult(in, LOAD_IMG_CAMERA);
        } catch (ActivityNotFoundException anfe) {
            anfe.printStackTrace();
            // Null tells the caller no camera app could be started.
            return null;
        }
        return mImageUri;
    }

    /**
     * Offers the image at path to apps that accept ACTION_ATTACH_DATA, such as wallpaper or
     * contact photo pickers, through a chooser.
     */
    public void setAs(Context mcontext, String path) {

        try {


            Intent mIntent = new Intent(Intent.ACTION_ATTACH_DATA);
            File pictureFile = new File(path);
            // Uses the ".fileProvider" authority suffix; getUriForFile throws if the file lies
            // outside the paths that provider exposes, and the catch below then logs it.
            Uri photoURIP = FileProvider.getUriForFile(mcontext,
                    mcontext.getApplicationContext().getPackageName() + ".fileProvider",
                    pictureFile);
            // Lets the chosen app read the content Uri without holding storage permission itself.
            mIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            mIntent.setDataAndType(photoURIP, "image/*");
            mIntent.putExtra("jpg", "image/*");
            mIntent.putExtra(Intent.EXTRA_TEXT,
                    "send through " + mcontext.getResources().getString(R.string.app_name));
            mcontext.startActivity(Intent.createChooser(mIntent, mcontext.getString(R.string.app_name)));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the image at path in an ACTION_EDIT chooser, with read access granted.
     */
    public void editImage(Context mcontext, String path) {

        try {

            Intent editIntent = new Intent(Intent.ACTION_EDIT);
            File pictureFile = new File(path);
            Uri photoURIP;
            // Before Android 7.0 a plain file Uri works; from 7.0 on, passing a file Uri to
            // another app throws FileUriExposedException, so a FileProvider content Uri is used
            // instead.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                photoURIP = Uri.fromFile(pictureFile);
            } else {
                photoURIP = FileProvider.getUriForFile(mcontext,
                        mcontext.getApplicationContext().getPackageName() + ".fileProvider",
                        pictureFile);
            }
            editIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            editIntent.setDataAndType(photoURIP, "image/*");
            mcontext.startActivity(Intent.createChooser(editIntent, mcontext.getString(R.string.app_name)));

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * this code is used to convert dp in pixel
     *
     * @param context
     * @param dp
     * @return
     */
    public static float dpToPixel(Context context, int dp) {

        // Converts with the screen density and rounds by adding 0.5 before truncating, for example
        // 3 dp at density 1.5 gives 4.5 + 0.5 = 5.0, cast to 5.
        Resources r = context.getResources();
        dp = (int) (dp * r.getDisplayMetrics().density + 0.5f);
        // The rounded int is widened back to float, so the result never has a fractional part.
        return dp;
    }

    /**
     * this code is used to share image
     *
     * @param urlString
     * @param context
     * @param packageName
     * @param shareLabel  mime type of the shared file
     */
    public static void shareImage(Context context, String urlString, String packageName,
                                  String shareLabel) throws Exception {

        // NOTE: Use FileProvider if your app is running on Android 7.0
        try {

            Intent mIntent = new Intent(Intent.ACTION_SEND);
            mIntent.setType(shareLabel);
            File pictureFile = new File(urlString);
            // Uses the ".provider" authority suffix, which differs from the ".fileProvider" one
            // used by setAs, editImage and sharePDF; each must be declared in the manifest.
            Uri photoURI = FileProvider.getUriForFile(context,
                    context.getApplicationContext().getPackageName() + ".provider",
                    pictureFile);

            mIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            mIntent.putExtra(Intent.EXTRA_STREAM, photoURI);
            mIntent.putExtra(Intent.EXTRA_TEXT,
                    "Send through "
                            + context.getResources().getString(R.string.app_name)
                            + "\n"
                            + "https://play.google.com/store/apps/details?id="
                            + context.getPackageName());
            // A non-null packageName targets that app directly, and if it has no matching
            // activity, startActivity throws ActivityNotFoundException; null shows a chooser
            // instead.
            if (packageName != null) {
                mIntent.setPackage(packageName);
                context.startActivity(mIntent);
            } else {
                context.startActivity(Intent.createChooser(mIntent, "share"));
            }

        } catch (Exception ex) {
            // Every failure is rethrown unchanged, so callers such as shareImageOnInstagram must
            // handle it.
            throw ex;
        }

    }


    /**
     * this method is used to share pdf and other files
     *
     * @param mcontext
     * @param path
     * @param packageName
     */
    public void sharePDF(Context mcontext, String path, String packageName) {
        try {

            Intent mIntent = new Intent(Intent.ACTION_SEND);
            mIntent.setType("application/pdf");
            File pictureFile = new File(path);
            Uri photoURI = FileProvider.getUriForFile(mcontext,
                    mcontext.getApplicationContext().getPackageName() + ".fileProvider",
                    pictureFile);
            mIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            mIntent.putExtra(Intent.EXTRA_STREAM, photoURI);
            if (packageName != null) {
                mIntent.setPackage(packageName);
                mcontext.startActivity(mIntent);
            } else {
                mcontext.startActivity(Intent.createChooser(mIntent, mcontext.getString(R.string.app_name)));
            }
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * this code is used check specific app is installed or not
     *
     * @param packageName
     * @return
     */
    public boolean isAppInstalled(Context mcontext, String packageName) {

        // Installed is decided by whether getPackageInfo finds the package. On recent platform
        // versions another app is only visible if the manifest declares it as queryable, otherwise
        // this reports false.
        PackageManager mPackageManager = mcontext.getPackageManager();
        boolean installed;
        try {
            mPackageManager.getPackageInfo(packageName,
                    PackageManager.GET_ACTIVITIES);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }

        return installed;
    }

    /**
     * this code is used to share data via email
     *
     * @param mcontext
     * @param sub      subject name
     * @param body     body name
     * @param to       email to whom we send
     * @param title    title of picker
     */
    public void shareUsingEmail(Context mcontext, String sub, String body, String to, String title) {
        try {

            // A mailto Uri with the recipient limits the chooser to email apps rather than every
            // app that handles text.
            Intent emailIntent = new Intent(Intent.ACTION_SENDTO,
                    Uri.fromParts("mailto", to, null));
            emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, sub);
            emailIntent.putExtra(Intent.EXTRA_TEXT, body);
            mcontext.startActivity(Intent.createChooser(emailIntent, title));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the app's store page in a browser-capable activity and reports back under
     * REQUEST_CODE; the context must be an Activity.
     */
    public void showAppInPlayStoree(Context mcontext, int REQUEST_CODE) {

        try {

            String link = "https://play.google.com/store/apps/details?id="
                    + mcontext.getPackageName();
            Intent browse = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
            ((Activity) mcontext).startActivityForResult(browse, REQUEST_CODE);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * this code is used to share data via email
     *
     * @param mcontext
     * @param sub            subject name
     * @param body           body name
     * @param to             email to whom we send
     * @param title          title of picker
     * @param Request_Result
     */
    public void shareUsingEmaill(Context mcontext, String sub, String body, String to, String title, int Request_Result) {
        try {

            Intent emailIntent = new Intent(Intent.ACTION_SENDTO,
                    Uri.fromParts("mailto", to, null));
            emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, sub);
            emailIntent.putExtra(Intent.EXTRA_TEXT, body);
            ((Activity) mcontext).startActivityForResult(Intent.createChooser(emailIntent, title), Request_Result);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }

    }

    /**
     * this code is used to open instagram profile
     *
     * @param mcontext
     * @param userName
     */
    public void openProfileOnInstagram(Context mcontext, String userName) {

        // The same Uri is used in both branches; only the target package differs.
        Uri uri = Uri.parse("http://instagram.com/_u/" + userName);
        Intent insta_profile = new Intent(Intent.ACTION_VIEW);
        // When the app is installed the intent is pinned to it; otherwise any handler for the web
        // address, usually a browser, opens the profile.
        if (isAppInstalled(mcontext, "com.instagram.android")) {

            insta_profile.setData(uri);
            insta_profile.setPackage("com.instagram.android");

        } else {

            insta_profile.setData(uri);
        }

        try {

            mcontext.startActivity(insta_profile);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * this code is used to open facebook profile
     *
     * @param mcontext
     * @param pageName
     */
    public void openPageOnFB(Context mcontext, String pageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Always opens the mobile web page; the intent is not pinned to any package, so the system
        // picks the handler.
        String facebookUrl = "https://m.facebook.com/" + pageName;
        intent.setData(Uri.parse(facebookUrl));

        try {
            mcontext.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Picks the Uri form from the installed app's version code: at or above the threshold it uses
     * the facewebmodal form wrapping the web address, below it the page-id form. If the app is
     * missing it falls back to the plain web address.
     */
    private String getFacebookPageURL(Context context, String FACEBOOK_PAGE_ID) {
        String FACEBOOK_URL = "https://m.facebook.com/" + FACEBOOK_PAGE_ID;
        PackageManager packageManager = context.getPackageManager();
        try {
            int versionCode = packageManager.getPackageInfo("com.facebook.katana", 0).versionCode;
            if (versionCode >= 3002850) {
                return "fb://facewebmodal/f?href=" + FACEBOOK_URL;
            } else {
                return "fb://page/" + FACEBOOK_PAGE_ID;
            }
        } catch (PackageManager.NameNotFoundException e) {
            return FACEBOOK_URL;
        }
    }

    //share app on playstore
    public void showAppInPlayStore(Context mcontext) {
        // Tries the store app's market scheme first.
        Uri uri = Uri.parse("market://details?id=" + mcontext.getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            mcontext.startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            // With no store app installed, the same page is opened over http so a browser can
            // handle it.
            mcontext.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id="
                            + mcontext.getPackageName())));
        }
    }

    /**
     * this code is used to copy to string
     *
     * @param mcontext
     * @param text
     */
    public void copyText(Context mcontext, String text) {
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) mcontext
                .getSystemService(Context.CLIPBOARD_SERVICE);
        // The text is used both as the clip label and as its content.
        android.content.ClipData clip = android.content.ClipData.newPlainText(text, text);
        clipboard.setPrimaryClip(clip);
    }

    //show snakbar
    public void showSnakeBar(View v, String msg) {

        // A null view, for example after a fragment has detached, shows nothing instead of
        // throwing.
        if (v != null) {
            Snackbar snack = Snackbar.make(v, msg, Snackbar.LENGTH_SHORT);
            snack.show();
        }

    }

    /**
     * Shows a snackbar that stays until the user acts on it.
     */
    public void showSnakeBarIndefinite(View v, String msg) {

        if (v != null) {
            Snackbar snack = Snackbar.make(v, msg, Snackbar.LENGTH_INDEFINITE);
            // Tapping "ok" dismisses the snackbar, as with any Snackbar action, and the listener
            // also hides the tapped action view.
            snack.setAction("ok", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    view.setVisibility(View.GONE);
                }
            }).show();
        }

    }

    /**
     * A long-duration snackbar whose action label and click handler come from the caller.
     */
    public void showSnakeBar(View v, String msg, String action, View.OnClickListener mclick) {

        if (v != null) {
            Snackbar snackbar = Snackbar.make(v, msg, Snackbar.LENGTH_LONG).setAction(action, mclick
            );
            snackbar.show();
        }

    }

    /**
     * this method is used to get DisplayMatrix.
     *
     * @param mcontext
     * @return DisplayMatrix
     */
    public DisplayMetrics getDisplayMatrics(Context mcontext) {

        // Fills a fresh DisplayMetrics from the default display; the context must be an
        // AppCompatActivity, otherwise the cast throws.
        DisplayMetrics displaymetrics = new DisplayMetrics();
        ((AppCompatActivity) mcontext).getWindowManager().getDefaultDisplay()
                .getMetrics(displaymetrics);
        return displaymetrics;
    }

    /**
     * Returns a pseudo-random number between min and max, inclusive.
     * The difference between min and max can be at most
     * <code>Integer.MAX_VALUE - 1</code>.
     *
     * @param min Minimum value
     * @param max Maximum value.  Must be greater than min.
     * @return Integer between min and max, inclusive.
     * @see java.util.Random#nextInt(int)
     */
    public int randInt(int min, int max) {

        // nextInt is normally exclusive of the top value,
        // so add 1 to make it inclusive
        int randomNum = new Random().nextInt((max - min) + 1) + min;
        return randomNum;
    }

    /**
     * this method is used to get action bar height
     *
     * @param mcontext
     * @return actionbar height
     */
    public int getActionBarHeight(Context mcontext) {
        int actionBarHeight = 0;
        // Resolves the theme's actionBarSize attribute, so the height follows the current theme.
        TypedArray styledAttributes = mcontext.getTheme().obtainStyledAttributes(new int[]{android.R.attr.actionBarSize});
        // Falls back to 0 when the theme does not define the attribute.
        actionBarHeight = (int) styledAttributes.getDimension(0, 0);
        // The TypedArray must be recycled after use so the platform can reuse it.
        styledAttributes.recycle();
        return actionBarHeight;
    }

    /**
     * Slides the view downward by its own height over 500 ms, easing in and out.
     */
    public void animate(View view) {
        TranslateAnimation animate = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1);
        animate.setInterpolator(new AccelerateDecelerateInterpolator());
        animate.setDuration(500);
        // fillAfter keeps the view at the end position, one own height lower, after the animation
        // finishes.
        animate.setFillAfter(true);
        view.startAnimation(animate);
        // Visibility is set after starting, so a hidden view becomes visible as the slide begins.
        view.setVisibility(View.VISIBLE);
    }

    /**
     * this method is used to get date
     *
     * @param seconds
     * @return
     */
    public String getDateFromSec(long seconds) {
        // Example: 90 seconds becomes 90000 milliseconds; 0 seconds becomes 0 and yields "#".
        long milliseconds = seconds * 1000;
        return getDateFromMilliSec(milliseconds);
    }

    /**
     * this method convert milliseconds in date.
     *
     * @param milliseconds
     * @return
     */
    public String getDateFromMilliSec(long milliseconds) {
        // Zero is treated as "no date" and shown as "#" instead of the epoch.
        if (0 == milliseconds)
            return "#";

        Date mDate = new Date(milliseconds);
        // Month names come from Locale.US, so output does not change with the device language.
        SimpleDateFormat sdf = new SimpleDateFormat("MMM dd,yyyy", Locale.US);
        return sdf.format(mDate);
    }

    /**
     * Same as getDateFromMilliSec but adds a 12-hour clock time with seconds and AM/PM marker; 0
     * also yields "#".
     */
    public String getDateTimeFromMilliSec(long milliseconds) {
        if (0 == milliseconds)
            return "#";

        Date mDate = new Date(milliseconds);
        SimpleDateFormat sdf = new SimpleDateFormat("MMM dd,yyyy  hh:mm:ss a", Locale.US);
        return sdf.format(mDate);
    }

    /**
     * Picks the largest unit the value reaches, using powers of 1024 and one decimal place;
     * example 1536 bytes gives 1536 / 1024 = 1.5, shown as "1.5 KB".
     */
    public String getHumanReadableSize(long bytes) {
        String readableFileSize;
        if (bytes < 1024)
            readableFileSize = String.format("%1$.1f B", (double) bytes);
        else if (bytes < Math.pow(1024, 2))
            readableFileSize = String.format("%1$.1f KB", (double) bytes / 1024);
        else if (bytes < Math.pow(1024, 3))
            readableFileSize = String.format("%1$.1f MB", (double) bytes / Math.pow(1024, 2));
        else
            readableFileSize = String.format("%1$.1f GB", (double) bytes / Math.pow(1024, 3));

        return readableFileSize;
    }

    /**
     * Formats a duration as hh:mm:ss, with each part padded to two digits by roundWithoutDecimal.
     */
    public String convertMillisecondsToHours(long milliSec) {

        String hours;
        String minutes;
        String seconds;

        // Integer division drops leftover milliseconds, so 1999 ms counts as 1 second.
        long milSec = milliSec / 1000;

        // Example: 3725000 ms gives 3725 s, so minutes 62 and seconds 5; since 62 >= 60 the hours
        // branch gives 1 hour and 2 minutes, returned as "01:02:05".
        if (milSec >= 60) {

            minutes = String.valueOf(milSec / 60);
            seconds = String.valueOf(milSec % 60);

            long mins = Long.parseLong(minutes);

            // Hours are not capped, so 100 hours or more prints with three or more digits.
            if (mins >= 60) {

                hours = String.valueOf(mins / 60);
                minutes = String.valueOf(mins % 60);
                StringBuffer sBuffer = new StringBuffer();
                sBuffer.append(roundWithoutDecimal(Long.parseLong(hours)))
                        .append(":")
                        .append(roundWithoutDecimal(Long.parseLong(minutes)))
                        .append(":")
                        .append(roundWithoutDecimal(Long.parseLong(seconds)));
                // An all-zero result, anything under one second, is shown as "--:--:--" instead of
                // zeros.
                if (sBuffer.toString().equals("00:00:00"))
                    return "--:--:--";
                else
                    return sBuffer.toString();
            } else {
                StringBuffer sBuffer = new StringBuffer();
                sBuffer.append("00")
                        .append(":")
                        .append(roundWithoutDecimal(Long.parseLong(minutes)))
                        .append(":")
                        .append(roundWithoutDecimal(Long.parseLong(seconds)));

                if (sBuffer.toString().equals("00:00:00"))
                    return "--:--:--";
                else
                    return sBuffer.toString();
            }
        } else {

            // Under 60 seconds: only the seconds part varies, for example 45000 ms gives
            // "00:00:45".
            minutes = "00";
            seconds = String.valueOf(milSec);

            StringBuffer sBuffer = new StringBuffer();
            sBuffer.append("00")
                    .append(":")
                    .append(roundWithoutDecimal(Long.parseLong(minutes)))
                    .append(":")
                    .append(roundWithoutDecimal(Long.parseLong(seconds)));

            if (sBuffer.toString().equals("00:00:00"))
                return "--:--:--";
            else
                return sBuffer.toString();
        }
    }

    /**
     * <pre>
     * This method is used for round without decimal
     * </pre>
     *
     * @param num
     * @return
     */
    private String roundWithoutDecimal(long num) {
        // Pads a single digit with a leading zero, so 5 becomes "05" while 12 and 123 stay as they
        // are; nothing is rounded.
        String temp = String.valueOf(num);
        if (temp.length() == 1) {
            temp = "0" + temp;
        }
        return temp;
    }

    /**
     * this code is used to check if file is type photo.
     *
     * @param type
     * @return
     */
    public boolean isPhoto(String type) {
        // Matching is a case-sensitive suffix test, so "photo.JPG" returns false; a null argument
        // throws.
        return (type.endsWith(".jpg") ||
                type.endsWith(".png") ||
                type.endsWith(".gif") || type.endsWith(".jpeg"));
    }

    /**
     * Same case-sensitive suffix test for the listed video extensions.
     */
    public boolean isVideo(String type) {
        return (type.endsWith(".mp4") ||
                type.endsWith(".3gp") || type.endsWith(".mkv"));
    }

    /**
     * Same case-sensitive suffix test for the listed audio extensions.
     */
    public boolean isMusic(String type) {
        return (type.endsWith(".mp3") ||
                type.endsWith(".mp2") ||
                type.endsWith(".wav") || type.endsWith(".aac"));
    }

    /**
     * this code is used to get file count
     *
     * @param folder
     * @return
     */
    private int getFileCount(File folder) {
        // Counts direct entries only. A null folder, a path that is not a directory, or an
        // unreadable one (list returns null) all give 0.
        if (folder != null) {
            String[] fileArray = folder.list();
            if (fileArray != null) {
                return fileArray.length;
            }
        }

        return 0;
    }

    /**
     * Convert Dp to Pixel
     */
    public int dipToPixels(Context context, float dipValue) {

        // Unlike dpToPixel, this rounds with Math.round and returns an int; example 10 dp at
        // density 2.0 gives 20.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, context.getResources().getDisplayMetrics()));
    }

    public int spToPixels(Context context, float sp) {
        // Scaled pixels also apply the user's font size setting, so the result can differ from
        // dipToPixels for the same input.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics()));
    }

    public int unitToPixels(Context context, float unit) {
        // Pixels are not scaled, so the value is only rounded.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, unit, context.getResources().getDisplayMetrics()));
    }


    /**
     * SHOW_IMPLICIT is a soft request, so the system may decline to show the keyboard; the field
     * normally needs focus first.
     */
    public void showKeyboard(Context context, EditText etSearch) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(etSearch, InputMethodManager.SHOW_IMPLICIT);
    }

    // Hide keyboard
    public void hideKeyboard(Context context, EditText textView) {
        InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden through the window token of the given view, so any view attached
        // to that window works.
        inputManager.hideSoftInputFromWindow(textView.getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    // Log installed apps that can receive a shared image
    public void detectAllAppsForShare(Context mcontext) {

        // Asks the package manager which activities accept ACTION_SEND for image/jpeg and logs
        // each one's package and label.
        PackageManager pm = mcontext.getPackageManager();
        Intent main = new Intent(Intent.ACTION_SEND, null);
        main.setType("image/jpeg");
        List<ResolveInfo> launchables = pm.queryIntentActivities(main, 0);
        for (ResolveInfo app : launchables) {
            Log.d("PackageName: ", app.activityInfo.applicationInfo.packageName);
            Log.d("Name: ", app.activityInfo.applicationInfo.loadLabel(pm)
                    .toString());
        }
    }

    /**
     * Returns true only when the EXIF orientation is 6 or 8, the 90 and 270 degree rotations,
     * meaning width and height are swapped when displayed.
     */
    public boolean isExif(String url) {

        boolean present = false;
        String ATTRIBUTE_ROTATION = "Orientation";
        ExifInterface ex;

        try {

            ex = new ExifInterface(url);
            // A missing tag defaults to 1 (normal), which gives false.
            int rotation = ex.getAttributeInt(ATTRIBUTE_ROTATION, 1);
            if (rotation == 6 || rotation == 8) {
                present = true;
            } else {
                present = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return present;
    }

    /**
     * Returns the default display's width and height in pixels from the activity's window manager.
     */
    public static Point getScreenDimesions(Activity mActivity) {

        int width = 0;
        int height = 0;
        DisplayMetrics mDisplayMetrics = new DisplayMetrics();
        mActivity.getWindowManager().getDefaultDisplay()
                .getMetrics(mDisplayMetrics);
        width = mDisplayMetrics.widthPixels;
        height = mDisplayMetrics.heightPixels;

        Point size = new Point(width, height);
        return size;
    }

    /**
     * Registers the file at path in MediaStore as a ringtone, notification and alarm sound, then
     * makes it the default ringtone.
     */
    public void setAsRingtone(Context context, String path) {
        try {
            File k = new File(path);
            ContentValues values = new ContentValues();
            // The row points at the existing file by absolute path; the file itself is not copied.
            values.put(MediaStore.MediaColumns.DATA, k.getAbsolutePath());
            values.put(MediaStore.MediaColumns.TITLE, "my ringtone");
            values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3");
            values.put(MediaStore.MediaColumns.SIZE, k.length());
            values.put(MediaStore.Audio.Media.ARTIST, context.getString(R.string.app_name));
            values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
            values.put(MediaStore.Audio.Media.IS_NOTIFICATION, true);
            values.put(MediaStore.Audio.Media.IS_ALARM, true);
            values.put(MediaStore.Audio.Media.IS_MUSIC, false);
            // getContentUriForPath picks the internal or external audio table from where the path
            // lies.
            Uri uri = MediaStore.Audio.Media.getContentUriForPath(k.getAbsolutePath());
            //Insert it into the database
            Uri newUri = context.getContentResolver().insert(uri, values);
            // Changing the default ringtone needs the WRITE_SETTINGS permission; without it this
            // throws and the catch below only logs it.
            RingtoneManager.setActualDefaultRingtoneUri(
                    context,
                    RingtoneManager.TYPE_RINGTONE,
                    newUri
            );
            Toast.makeText(context, "Set as Ringtone Successfully.", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Log.e("Ringtone exception ", e.getMessage());
        }
    }

    /**
     * Returns free heap in MiB: the maximum heap minus what is in use now. Example: max 256 MiB
     * and 40 MiB in use gives 216.
     */
    public long getAvailableHeap() {

        long maxHeap;
        long stackHeap;

        Runtime runtime = Runtime.getRuntime();
        // Used memory is total allocated minus free within that allocation, divided by 1048576 to
        // get MiB.
        stackHeap = (runtime.totalMemory() - runtime.freeMemory()) / 1048576L;
        maxHeap = (runtime.maxMemory() / 1048576L);

        return maxHeap - stackHeap;
    }

    /**
     * The heap ceiling for this process in MiB.
     */
    public long getMaxHeap() {

        Runtime runtime = Runtime.getRuntime();
        return (runtime.maxMemory() / 1048576L);
    }

    /**
     * Requests finalization and garbage collection; the runtime treats these as hints and may not
     * collect right away.
     */
    public void freeMemory() {

        System.runFinalization();
        Runtime.getRuntime().gc();
        System.gc();
    }


    public String getTotalRAM() {

        RandomAccessFile reader = null;
        String load = null;
        DecimalFormat twoDecimalForm = new DecimalFormat("#.##");
        double totRam = 0;
        String lastValue = "";
        try {


            // The first line of /proc/meminfo is the MemTotal line, given in kilobytes.
            reader = new RandomAccessFile("/proc/meminfo", "r");
            load = reader.readLine();

            // Get the Number value from the string
            Pattern p = Pattern.compile("(\\d+)");
            Matcher m = p.matcher(load);
            String value = "";
            // Keeps the last digit group found on the line, which on that line is the kilobyte
            // total.
            while (m.find()) {
                value = m.group(1);
            }
            reader.close();

            totRam = Double.parseDouble(value);

            // Divisors convert kilobytes: 1024 for MB, 1048576 for GB, 1073741824 for TB.
            double mb = totRam / 1024.0;
            double gb = totRam / 1048576.0;
            double tb = totRam / 1073741824.0;

            // The largest unit above 1 wins; example 3903876 kB gives gb of about 3.72, shown as
            // "3.72 GB".
            if (tb > 1) {
                lastValue = twoDecimalForm.format(tb).concat(" TB");
            } else if (gb > 1) {
                lastValue = twoDecimalForm.format(gb).concat(" GB");
            } else if (mb > 1) {
                lastValue = twoDecimalForm.format(mb).concat(" MB");
            } else {
                lastValue = twoDecimalForm.format(totRam).concat(" KB");
            }


        } catch (IOException ex) {
            ex.printStackTrace();
        }

        return lastValue;
    }

    /**
     * Reads the same MemTotal figure as getTotalRAM but returns it as a raw double in GB; a read
     * error leaves 0.
     */
    public double getTotalRAMInGB() {

        RandomAccessFile reader = null;
        String load = null;
        DecimalFormat twoDecimalForm = new DecimalFormat("#.##");
        double totRam = 0;
        double lastValue = 0;
        try {
            reader = new RandomAccessFile("/proc/meminfo", "r");
            load = reader.readLine();

            // Get the Number value from the string
            Pattern p = Pattern.compile("(\\d+)");
            Matcher m = p.matcher(load);
            String value = "";
            while (m.find()) {
                value = m.group(1);
            }
            reader.close();
            totRam = Double.parseDouble(value);

            // Kilobytes divided by 1048576 gives gigabytes; example 8388608 kB gives 8.0.
            lastValue = totRam / 1048576.0;


        } catch (IOException ex) {
            ex.printStackTrace();
        }

        return lastValue;
    }

    /**
     * Builds a new billing client on each call and treats the user as paid if any of the weekly,
     * monthly or yearly subscriptions or the one-time product is reported purchased.
     */
    public boolean isPaid(Context mcontext) {
        BillingImpl mBill = BillingImpl.newBuilder(mcontext)
                .build();
        if (mBill
                .isItemPurchased(mcontext.getResources().getString(R.string.weekly_subs))
                || mBill
                .isItemPurchased(mcontext.getResources().getString(R.string.monthly_subs))
                || mBill
                .isItemPurchased(mcontext.getResources().getString(R.string.yearly_subs))
                || mBill
                .isItemPurchased(mcontext.getResources().getString(R.string.onetime_sku)))
            return true;
        else
            return false;
    }

    /**
     * Shares the file at URL1 with MIME type type through a chooser; unpaid users also get a
     * subject and promotional text with the store page address.
     */
    public void shareImage1(Context mcontext, String URL1, String type) {
        try {
            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            File mFile = new File(URL1);
            sendIntent.setType(type);
            if (!isPaid(mcontext)) {
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, mcontext.getResources().getString(R.string.app_name));
                String sAux = mcontext.getResources().getString(R.string.sharetext) + " " + mcontext.getResources().getString(R.string.app_name) + ". " + mcontext.getResources().getString(R.string.sharetext1) + "\n\n";
                sAux = sAux + "https://play.google.com/store/apps/details?id=" + mcontext.getPackageName();
                sendIntent.putExtra(Intent.EXTRA_TEXT, sAux);
            }
            String fileprovidername = mcontext.getPackageName() + ".provider";
            // Uses the ".provider" authority suffix, matching shareImage.
            Uri contentUri = FileProvider.getUriForFile(mcontext, fileprovidername, mFile);
            // The intent carries no grant flags, so read and write access is granted explicitly to
            // every package that can handle it, whichever one the user picks.
            List<ResolveInfo> resInfoList = mcontext.getPackageManager().queryIntentActivities(sendIntent, PackageManager.MATCH_DEFAULT_ONLY);
            for (ResolveInfo resolveInfo : resInfoList) {
                String packageName = resolveInfo.activityInfo.packageName;
                mcontext.grantUriPermission(packageName, contentUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }

            // The stream extra is added after the activity query, which does not change which
            // activities match.
            sendIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
            mcontext.startActivity(Intent.createChooser(sendIntent, mcontext.getString(R.string.share_using)));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Loads a banner request into the given AdView after setting its adaptive size.
     */
    public void loadBanner(Context context, AdView mAdView) {

        AdRequest adRequest = new AdRequest.Builder()
                .build();

        // The ad size has to be set before loadAd, and an AdView accepts its size only once, so
        // this method is meant for a freshly created view.
        mAdView.setAdSize(getAdSize(context));
        mAdView.loadAd(adRequest);

    }

    public AdSize getAdSize(Context context) {

        // The context must be an Activity to reach its window manager.
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Converts the screen width to dp for the adaptive size API; example 1080 px at density
        // 2.625 gives 411.
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth);
    }

    /**
     * Scales an original size to the largest size that fits inside the limits with the same aspect
     * ratio, and returns [width, height].
     */
    public static int[] getSizeUsingRatio(int originalWidth, int originalHeight,
                                          int limitWidth, int limitHeight) {
        // first check Width
        float aspectRatio = (float) originalWidth / originalHeight;

        float widthBasedHeight = limitWidth / aspectRatio;
        float heightBasedWidth = limitHeight * aspectRatio;

        int[] widthAndHeight = new int[]{limitWidth, limitHeight};

        // Fit to the full width first. Example: 1920 x 1080 into 1000 x 1000 gives a ratio of
        // about 1.778 and a height of 562.5, which fits, so the result is [1000, 562].
        if (widthBasedHeight <= limitHeight) {
            widthAndHeight[0] = limitWidth;
            widthAndHeight[1] = (int) widthBasedHeight;
        } else if (heightBasedWidth <= limitWidth) {
            widthAndHeight[0] = (int) heightBasedWidth;
            widthAndHeight[1] = limitHeight;
        }

        // Casting to int truncates, so results round down; if neither test passes, the limits are
        // returned unchanged.
        return widthAndHeight;
    }


}
