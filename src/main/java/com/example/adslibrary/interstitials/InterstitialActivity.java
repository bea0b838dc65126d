/*
 * Full-screen interstitial ad screen, started with the extras imgPath, pgkName, appName and
 * appAccountName. A frame-by-frame loader animates while Glide downloads the ad image, and it
 * stops once the image shows. Tapping the image opens the app's store page, queues an asynchronous
 * count POST with the app and account names, and finishes the activity. The close button only
 * finishes it, and Back does nothing.
 */
package com.example.adslibrary.interstitials;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.example.adslibrary.R;
import com.example.adslibrary.Utils.WebApies;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

public class InterstitialActivity extends AppCompatActivity {
    /**
     * Filled from the launching Intent by getIntentData; each is null when its extra is absent.
     */
    String imgPath, pkgName, appName, appAccountName;
    ImageView ivAdClose, ivAdImage, ivLoader;
    AnimationDrawable drawableAnimation;
    /**
     * Content type of the JSON body sent by counterIncreaseApi.
     */
    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context so the views this activity inflates go through ViewPump.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.interstitial_ads);
        ivAdClose = findViewById(R.id.ivAdClose);
        ivAdImage = findViewById(R.id.ivAdImage);
        ivLoader = findViewById(R.id.ivLoader);

        ivLoader.setBackgroundResource(R.drawable.animation_rabbit);
        // The cast requires animation_rabbit to be an animation-list drawable; any other drawable
        // throws ClassCastException here.
        drawableAnimation = (AnimationDrawable) ivLoader.getBackground();
        // Started before the image request so the loader is already animating while Glide fetches.
        startAnimation();

        // Must run after the findViewById calls, because it ends in setInterstitalImage, which
        // loads into ivAdImage.
        getIntentData();

        ivAdImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Store page first, then the count request is queued, then the activity closes;
                // the queued request runs on OkHttp's own threads and carries on after the finish.
                openAppPlayStore(pkgName);
                counterCallApi(appName, appAccountName);
                // Ends the activity, running any exit transition first.
                supportFinishAfterTransition();

            }
        });
        ivAdClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                supportFinishAfterTransition();
            }
        });


    }

    @Override
    public void onBackPressed() {
        // Back is disabled; the ad can only be closed with its close button
    }

    private void getIntentData() {
        imgPath = getIntent().getStringExtra("imgPath");
        // The key is pgkName, matching what InHousePresenterImpl puts into the Intent.
        pkgName = getIntent().getStringExtra("pgkName");
        appName = getIntent().getStringExtra("appName");
        appAccountName = getIntent().getStringExtra("appAccountName");
        setInterstitalImage(imgPath);
    }

    /**
     * Tries the market: URI first; if no installed app handles it, ActivityNotFoundException falls
     * through to the web store page for the same package.
     */
    private void openAppPlayStore(String pkgNameAppPlayStore) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pkgNameAppPlayStore)));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + pkgNameAppPlayStore)));
        }
    }

    public void startAnimation() {
        drawableAnimation.start();
    }

    /**
     * Guarded by isRunning; reached from Glide's ready callback.
     */
    public void stopAnimation() {
        if (drawableAnimation.isRunning()) {
            drawableAnimation.stop();
        }
    }

    private void setInterstitalImage(String imgPath) {
        Glide.with(this)
                .load(imgPath)
                .apply(new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.DATA))
                .addListener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // On failure the loader stays visible and animating and ivAdImage stays
                        // empty; returning false lets Glide carry on with its default failure
                        // handling.
                        ivLoader.setVisibility(View.VISIBLE);

                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // Once the image is ready the loader is hidden and its frames stopped;
                        // returning false lets Glide set the drawable into ivAdImage itself.
                        ivLoader.setVisibility(View.GONE);
                        stopAnimation();
                        return false;
                    }
                })
                .into(ivAdImage);

    }

    /**
     * enqueue is asynchronous, so network failures reach onFailure below rather than this catch.
     */
    private void counterCallApi(String appName, String appAccountName) {
        try {
            counterIncreaseApi(appName, appAccountName);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void counterIncreaseApi(String appName, String appAccountName) throws IOException {
        // A new client is built for each count request: 10 s to connect or write, 30 s to read.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build();
        // Becomes a body such as {"App_Name": "A", "Account_Name": "B"}.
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
                // The failure is dropped; nothing is retried.
                call.cancel();

            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                final String myResponse = response.body().string();
                // Only a 200 is logged; the body text read above is not used otherwise.
                if (response.code() == 200) {
                    Log.d("count","counter increase");
                }
            }
        });

    }


}
