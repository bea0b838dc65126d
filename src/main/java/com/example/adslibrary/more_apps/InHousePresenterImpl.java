/*
 * Fetches two ad lists from the server with OkHttp and hands them to the UI. The more-apps list
 * becomes a four-column grid in an InHouseViewImpl; the interstitial list is kept for
 * showInterstitial, which picks one entry and starts InterstitialActivity with it. Both lists drop
 * entries whose Status is not Active, ignoring case, and apps already installed on the device.
 * JSON is parsed on OkHttp's callback thread, while list replacement and view updates are posted
 * to the main thread. Grid failures go to the listener's onInHouseAdsError, and tapping a grid
 * item opens its store page and posts a count.
 */
package com.example.adslibrary.more_apps;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.adslibrary.Utils.AppListModel;
import com.example.adslibrary.Utils.ICallBack;
import com.example.adslibrary.Utils.WebApies;
import com.example.adslibrary.interstitials.InterstitialActivity;
import com.example.adslibrary.more_apps.adapter.AppListAdapter;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InHousePresenterImpl implements InHousePresenterInterface {
    /**
     * Held weakly so the presenter does not keep the Activity or listener alive; the methods that
     * check get() skip their work once the referent is gone.
     */
    private WeakReference<Context> contextWeakReference = null;
    private WeakReference<InHouseViewListener> inHouseViewListenerWeakReference = null;
    /**
     * Created in the constructor; getView returns this same object cast to View.
     */
    private InHouseViewInterface inHouseViewInterface = null;
    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * Set true only when the grid receives a non-empty list, and false on each reported grid
     * failure while the listener is still reachable.
     */
    boolean isMorAppsNetworkCallStatus;

    /**
     * Both start empty and are replaced as whole lists, not modified, on the main thread once a
     * response is parsed.
     */
    ArrayList<AppListModel> appListModels, interstitalImagesArrList;
    /**
     * Index into interstitalImagesArrList of the interstitial last shown.
     */
    private int currentAdPos;

    /**
     * Rejects a null context or listener with RuntimeException, so build() fails at once.
     */
    private InHousePresenterImpl(Builder builder) {
        if (builder.context == null) {
            throw new RuntimeException("Context cannot be null");
        }
        if (builder.inHouseViewListener == null) {
            throw new RuntimeException("MoreAppViewListener cannot be null");
        }
        interstitalImagesArrList = new ArrayList<>();
        appListModels = new ArrayList<>();

        contextWeakReference = new WeakReference<>(builder.context);
        inHouseViewListenerWeakReference = new WeakReference<>(builder.inHouseViewListener);
        // The view inflates its layout in its own constructor, before setTitleFont is called on
        // it.
        inHouseViewInterface = new InHouseViewImpl(contextWeakReference.get(), this);
        inHouseViewInterface.setTitleFont();
    }

    /**
     * Entry point: newBuilder(context, listener).build(). The context must be an Activity for
     * loadMoreAppAds, showInterstitial and the store links, which cast it.
     */
    public static Builder newBuilder(Context context, InHouseViewListener listener) {
        return new Builder(context, listener);
    }


    @Override
    public void loadMoreAppAds() {
        if (contextWeakReference.get() != null) {

            try {
                // Returns at once; the list arrives later through the request's callbacks.
                getMoreAppList((Activity) contextWeakReference.get());

            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public View getView() {
        // Works because the object made in the constructor is an InHouseViewImpl, which is a
        // RelativeLayout.
        return (View) inHouseViewInterface;
    }

    @Override
    public boolean getMoreNewtorkCallStatus() {
        // False until a grid load succeeds, and false again after a reported failure.
        return isMorAppsNetworkCallStatus;
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void showInterstitial() {
        if (contextWeakReference.get() != null) {
            Activity context = (Activity) contextWeakReference.get();
            // Does nothing until getAppInterstitialImages has posted a non-empty list, since the
            // list starts empty.
            if (interstitalImagesArrList != null && interstitalImagesArrList.size() > 0) {
                // With one ad the index is fixed at 0; otherwise getRandom picks from 0 to size
                // minus 1, for example 0, 1 or 2 for three ads.
                if (interstitalImagesArrList.size() == 1) {
                    currentAdPos = 0;
                    moveToIntersstitialActivity(currentAdPos, context);

                } else {
                    currentAdPos = getRandom(interstitalImagesArrList.size(), 0);
                    moveToIntersstitialActivity(currentAdPos, context);

                }

            }
        }
    }

    private void moveToIntersstitialActivity(int currentAdPos, Activity context) {
        Intent newIntent = new Intent(context, InterstitialActivity.class);
        // These extra keys must match those read by InterstitialActivity.getIntentData, including
        // pgkName; the image URL comes from getAppIconUrl.
        newIntent.putExtra("imgPath", interstitalImagesArrList.get(currentAdPos).getAppIconUrl());
        newIntent.putExtra("pgkName", interstitalImagesArrList.get(currentAdPos).getAppPackageName());
        newIntent.putExtra("appName", interstitalImagesArrList.get(currentAdPos).getAppName());
        newIntent.putExtra("appAccountName", interstitalImagesArrList.get(currentAdPos).getAppAccountName());
        context.startActivity(newIntent);
    }

    @Override
    public void loadInterstitialAds() {
        try {
            // Only queues the request; showInterstitial sees the result after the main thread
            // swaps the new list in.
            getAppInterstitialImages();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same market-then-web fallback as InterstitialActivity, skipped once the context is gone.
     */
    private void openAppPlayStore(String pkgNameAppPlayStore) {
        if (contextWeakReference.get() != null) {
            try {
                ((Activity) contextWeakReference.get()).startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pkgNameAppPlayStore)));
            } catch (ActivityNotFoundException anfe) {
                ((Activity) contextWeakReference.get()).startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + pkgNameAppPlayStore)));
            }
        }
    }

    private void getMoreAppList(Activity context) throws IOException {
        // A fresh client per request, with 10 s connect and write timeouts and a 30 s read
        // timeout.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build();

        Request request = new Request.Builder().url(WebApies.getAllAppList).get().build();

        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Reports the failure only if the listener is still reachable, and only then
                // resets the status flag.
                call.cancel();
                if (inHouseViewListenerWeakReference.get() != null) {
                    inHouseViewListenerWeakReference.get().onInHouseAdsError();
                    isMorAppsNetworkCallStatus = false;

                }
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                // Reads the whole body; a body that is not JSON makes the parse below throw and
                // ends in the error path.
                final String myResponse = response.body().string();
                // The apps are gathered into a new list here; the main thread then hands it to a
                // new adapter, so the list that the grid shows is never changed under it.
                final ArrayList<AppListModel> newAppListModels = new ArrayList<>();

                try {
                    JSONObject jsonObject = new JSONObject(myResponse);
                    // The JSON is parsed before the status check, so an error reply must still be
                    // valid JSON to reach the else branch.
                    if (response.code() == 200) {

                        // Each element needs App_Name, Package_Name, App_Icon_Url, Account_Name
                        // and Status; one missing key throws JSONException and fails the whole
                        // list.
                        JSONArray jsonArr = jsonObject.getJSONArray("data");
                        for (int i = 0; i < jsonArr.length(); i++) {
                            JSONObject obj = jsonArr.getJSONObject(i);
                            String appName = obj.getString("App_Name");
                            String pkgName = obj.getString("Package_Name");
                            String iconUrl = obj.getString("App_Icon_Url");
                            String appAccountName = obj.getString("Account_Name");
                            String status = obj.getString("Status");


                            // Keeps an entry only if its package is not installed and its Status
                            // equals Active ignoring case, so active, ACTIVE and Active all pass.
                            if (!isAppInstalled(context, pkgName) && status.equalsIgnoreCase("Active")) {
                                AppListModel appListModel = new AppListModel();
                                appListModel.setAppName(appName);
                                appListModel.setAppPackageName(pkgName);
                                appListModel.setAppIconUrl(iconUrl);
                                appListModel.setAppAccountName(appAccountName);
                                newAppListModels.add(appListModel);
                            }
                        }

                        ((Activity) contextWeakReference.get()).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Swapped in on the main thread, the same thread that builds the
                                // adapter and sets it on the view.
                                appListModels = newAppListModels;
                                // An empty result, for example when every active app is already
                                // installed, is reported as an error just like a failed request.
                                if (appListModels != null && appListModels.size() > 0) {
                                    isMorAppsNetworkCallStatus = true;
                                    RecyclerView.LayoutManager layoutManager;
                                    // Four columns; a list of 10 apps fills three rows of 4, 4 and
                                    // 2.
                                    layoutManager = new GridLayoutManager(contextWeakReference.get(), 4);
                                    AppListAdapter appListAdapter = new AppListAdapter(appListModels, contextWeakReference.get(), new ICallBack() {
                                        @Override
                                        public void onItemClick(Object appPackageName, Object appName, Object appAccountName) {
                                            // String.valueOf turns a null argument into the text
                                            // null rather than throwing.
                                            String mAppPackageName = String.valueOf(appPackageName);
                                            String mAppName = String.valueOf(appName);
                                            String mAppAccountName = String.valueOf(appAccountName);
                                            openAppPlayStore(mAppPackageName);
                                            counterCallApi(mAppName, mAppAccountName);

                                        }
                                    });
                                    // Replaces whatever adapter the grid had and hides the loading
                                    // text.
                                    inHouseViewInterface.setAppListAdapter(appListAdapter, layoutManager);
                                } else {
                                    if (inHouseViewListenerWeakReference.get() != null) {
                                        inHouseViewListenerWeakReference.get().onInHouseAdsError();
                                        isMorAppsNetworkCallStatus = false;

                                    }
                                }
                            }
                        });

                    } else {
                        // A non-200 reply whose body is valid JSON lands here.
                        if (inHouseViewListenerWeakReference.get() != null) {
                            inHouseViewListenerWeakReference.get().onInHouseAdsError();
                            isMorAppsNetworkCallStatus = false;

                        }
                    }

                } catch (JSONException | Error e) {
                    // A malformed element, a missing key or any Error thrown while parsing reports
                    // failure.
                    e.printStackTrace();
                    if (inHouseViewListenerWeakReference.get() != null) {
                        inHouseViewListenerWeakReference.get().onInHouseAdsError();
                        isMorAppsNetworkCallStatus = false;

                    }
                } finally {
                    // Closes the body on every path through the try.
                    response.body().close();
                }
            }
        });
    }

    private void counterCallApi(String appName, String appAccountName) {
        try {
            counterIncreaseApi(appName, appAccountName);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same count request as InterstitialActivity's: a POST of App_Name and Account_Name to
     * counterIncreaseAPI, with the same timeouts.
     */
    private void counterIncreaseApi(String appName, String appAccountName) throws IOException {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build();
        Map postData = new HashMap();
        postData.put("App_Name", appName);
        postData.put("Account_Name", appAccountName);
        JSONObject jsonObject = new JSONObject(postData);
        RequestBody body = RequestBody.create(JSON, jsonObject.toString());
        Request request = new Request.Builder()
                .url(WebApies.counterIncreaseAPI)
                .post(body)
                .build();

        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // The failure is dropped; the count is not retried.
                call.cancel();

            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                final String myResponse = response.body().string();
                // Success is only logged.
                if (response.code() == 200) {
                    Log.d("count", "counter increase");
                }
            }
        });

    }

    /**
     * getPackageInfo throws NameNotFoundException for a package that is not installed, which maps
     * to false.
     */
    public static boolean isAppInstalled(Context context, String pkgName) {
        PackageManager packageManager = context.getPackageManager();
        boolean installed;
        try {
            packageManager.getPackageInfo(pkgName, PackageManager.GET_ACTIVITIES);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        return installed;
    }


    /**
     * Fetches the interstitial list; unlike the grid load, no outcome here reaches the listener.
     */
    private void getAppInterstitialImages() throws IOException {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build();

        Request request = new Request.Builder().url(WebApies.getAllInterstitialAppImagesList).get().build();

        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure leaves the current list in place.
                call.cancel();

            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                final String myResponse = response.body().string();
                // The list is replaced only once a response arrives, on the main thread, where
                // showInterstitial reads it. Non-200 or unparsable responses leave it empty.
                final ArrayList<AppListModel> newInterstitalImagesArrList = new ArrayList<>();

                try {
                    // An unparsable body is caught by the outer catch; the inner try walks the
                    // data array and closes the body on every path through it.
                    JSONObject jsonObject = new JSONObject(myResponse);

                    try {
                        if (response.code() == 200) {

                            JSONArray jsonArr = jsonObject.getJSONArray("data");
                            for (int i = 0; i < jsonArr.length(); i++) {
                                JSONObject obj = jsonArr.getJSONObject(i);
                                String appName = obj.getString("App_Name");
                                String pkgName = obj.getString("Package_Name");
                                // Interstitials take their image from Image_Url, stored through
                                // setAppIconUrl so moveToIntersstitialActivity can send it as
                                // imgPath.
                                String iconUrl = obj.getString("Image_Url");
                                String appAccountName = obj.getString("Account_Name");

                                String status = obj.getString("Status");


                                // This uses the instance overload, which gets the PackageManager
                                // from the context.
                                if (!isAppInstalled(pkgName) && status.equalsIgnoreCase("Active")) {
                                    AppListModel appListModel = new AppListModel();
                                    appListModel.setAppName(appName);
                                    appListModel.setAppPackageName(pkgName);
                                    appListModel.setAppAccountName(appAccountName);

                                    appListModel.setAppIconUrl(iconUrl);
                                    newInterstitalImagesArrList.add(appListModel);
                                }
                            }


                        }

                    } catch (JSONException | Error e) {
                        e.printStackTrace();
                    } finally {
                        response.body().close();
                    }

                } catch (JSONException | Error e) {
                    e.printStackTrace();
                }
                // Posted whatever happened in the parsing above, so a refresh whose reply fails to
                // parse clears a list that a previous call had loaded.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        interstitalImagesArrList = newInterstitalImagesArrList;
                    }
                });
            }
        });
    }

    /**
     * Asks the context's PackageManager. Once the context has been collected this returns false,
     * so the ad is kept.
     */
    public boolean isAppInstalled(String pkgName) {
        PackageManager packageManager = null;
        if (contextWeakReference.get() != null) {
            packageManager = contextWeakReference.get().getPackageManager();
            boolean installed;
            try {
                packageManager.getPackageInfo(pkgName, PackageManager.GET_ACTIVITIES);
                installed = true;
            } catch (PackageManager.NameNotFoundException e) {
                installed = false;
            }
            return installed;
        } else return false;
    }

    /**
     * Returns nextInt(max) + min held below max: with min 0 and max 5 it gives 0 to 4; with min 1
     * a draw of 4 becomes 5, which the next line turns into 4.
     */
    private int getRandom(int max, int min) {
        int index = new Random().nextInt(max) + min;
        index = index == max ? index - 1 : index;
        return index;
    }


    /**
     * Holds the two required arguments until build(), where the presenter checks them for null.
     */
    public static class Builder {
        private final Context context;
        /**
         * The listener itself; the presenter is what wraps it in a WeakReference.
         */
        private final InHouseViewListener inHouseViewListener;

        private Builder(Context context, InHouseViewListener inHouseViewListener) {
            this.context = context;
            this.inHouseViewListener = inHouseViewListener;
        }

        public InHousePresenterImpl build() {
            return new InHousePresenterImpl(this);
        }

    }

}
