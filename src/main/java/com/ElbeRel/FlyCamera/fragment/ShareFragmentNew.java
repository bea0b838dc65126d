/*
 * Shows a finished photo or video, given as a file path in the arguments built by getBundle, and
 * offers buttons to share it, open store pages, go home or buy premium. onCreate reads the path
 * and media flag. onCreateView binds the views through ButterKnife, sizes and starts the preview,
 * and, for users who have not paid, attaches the in-house more-apps view and starts loading an
 * interstitial ad. The video position is saved in onPause and restored in onResume once the player
 * has been prepared. The rate dialog reappears with each new view until a return from the store
 * page opened by it sets the helpAndFeedback preference in onActivityResult.
 */
package com.ElbeRel.FlyCamera.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ElbeRel.FlyCamera.R;
import com.ElbeRel.FlyCamera.activity.MainActivity;
import com.ElbeRel.FlyCamera.base.SubActivity;
import com.ElbeRel.FlyCamera.utils.AppUtilityMethods;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.adslibrary.Utils.AnimUtils;
import com.example.common_lib.ImageUtils;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.material.imageview.ShapeableImageView;
import com.fennotro.iaplibrary.activity.PurchasePremiumActivity;

public class ShareFragmentNew extends Fragment  {
    /**
     * Request code for the store page opened from the rate dialog; any result with this code marks
     * the rating as done.
     */
    public static final int FEEDBACK_REQUEST_CODE = 9999;
    /**
     * Request code for the premium purchase screen; on its result the our-apps button is hidden if
     * the user now counts as paid.
     */
    public static int PURCHASE_REQUEST=1923;

    /**
     * Chooses between the video and the image preview; read from the "is_video" argument in
     * onCreate.
     */
    boolean isVideo = false;
    /**
     * File path of the result, used for the preview and passed to each of the three share actions.
     */
    String path;
    AnimUtils animUtils;
    /**
     * Set by onAdLoaded, and set back to null on a load failure, a click, a failure to show, or
     * dismissal of that same ad.
     */
    private InterstitialAd mInterstitialAd;
    SharedPreferences.Editor edit;
    LinearLayoutCompat moreAppsLayout;
    SharedPreferences prefs;
    /**
     * Kept as a field so the dialog's own buttons and onDestroyView can dismiss it; stays null if
     * no view has shown the dialog yet.
     */
    AlertDialog rateDialog = null;
    /**
     * Box the previews are fitted into: the display width, and the display height less 200 dp.
     */
    private int screenWidth, screenHeight;
    @BindView(R.id.video_loader)
    VideoView mVideoView;

    /**
     * Builds the arguments that onCreate reads; a fragment created without them fails in onCreate,
     * where getArguments() would return null.
     */
    public static Bundle getBundle(String result_path, boolean isVideo) {
        Bundle mBundle = new Bundle();
        mBundle.putString("path", result_path);
        mBundle.putBoolean("is_video", isVideo);
        return mBundle;
    }

    @BindView(R.id.cv_video_case)
    CardView cv_video_case;
    @BindView(R.id.layout_video_view)
    RelativeLayout layout_video_view;
    @BindView(R.id.icon_video_play)
    ImageView icon_video_play;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        path = getArguments().getString("path");
        isVideo = getArguments().getBoolean("is_video");
        appUtilityMethods = AppUtilityMethods.getInstance();
        animUtils = AnimUtils.getInstance();
    }

    /**
     * Playback position in milliseconds, saved in onPause and sought back to in onResume.
     */
    private int currentPos = 0;
    /**
     * Set once the player reports it is prepared; onResume only resumes playback after that.
     */
    private boolean isPrepared = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.activity_share_new, container, false);
        // Must run before any @BindView field is used below; ShareFragmentNew_ViewBinding fills
        // those fields and sets the click listeners.
        ButterKnife.bind(this, mView);

        // Calls showAddView(true) on whichever of the two host activity types holds this fragment;
        // any other host is left alone.
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).showAddView(true);
        }else if (getActivity() instanceof SubActivity) {
            ((SubActivity) getActivity()).showAddView(true);
        }
        fabHome.setColorFilter(ContextCompat.getColor(getActivity(), R.color.black));
        fabMore.setColorFilter(ContextCompat.getColor(getActivity(), R.color.black));

        // Default preferences of the app; they hold the helpAndFeedback flag that decides whether
        // the rate dialog shows.
        prefs = PreferenceManager.getDefaultSharedPreferences(getActivity().getApplicationContext());
        edit = prefs.edit();
        moreAppsLayout = mView.findViewById(R.id.moreAppsLayout);
        // The in-house view is a single shared instance from MainActivity, and a view can have
        // only one parent, so onDestroyView removes it again before the next view adds it.
        if (!appUtilityMethods.isPaid(getActivity())) {
            if (MainActivity.inHousePresenterInterface != null)
                moreAppsLayout.addView(MainActivity.inHousePresenterInterface.getView());
        }
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels - (int) AppUtilityMethods.dpToPixel(getActivity(), 200);
        // The prepare and completion listeners hand off to onVideoPrepared and onVideoCompleted;
        // the error listener returns false, reporting the error as not handled so VideoView falls
        // back to its own handling.
        mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                onVideoPrepared(mediaPlayer);
            }
        });
        mVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                onVideoCompleted();
            }
        });
        mVideoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {

                return false;
            }
        });
        // Both previews start hidden, then exactly one is shown depending on isVideo.
        imageView1.setVisibility(View.GONE);
        cv_video_case.setVisibility(View.GONE);
        if (isVideo) {
            imageView1.setVisibility(View.GONE);
            cv_video_case.setVisibility(View.VISIBLE);
            // Start is called before the player is prepared; VideoView begins playback once
            // preparation ends, and onVideoPrepared then resizes the view.
            mVideoView.setVideoPath(path);
            mVideoView.start();
        } else {
            cv_video_case.setVisibility(View.GONE);
            imageView1.setVisibility(View.VISIBLE);
            // Posted so the sizing and loading run on the main thread after the view has been
            // attached.
            imageView1.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Read only the bitmap bounds to size the preview before loading it
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inJustDecodeBounds = true;
                        BitmapFactory.decodeFile(path, options);
                        // getSizeUsingRatio receives the image size and the box size, and its two
                        // results become the view's width and height.
                        int[] widthAndHeight = AppUtilityMethods.getSizeUsingRatio(options.outWidth, options.outHeight, screenWidth, screenHeight);
                        imageView1.getLayoutParams().width = widthAndHeight[0];
                        imageView1.getLayoutParams().height = widthAndHeight[1];
                        // Glide decodes the file itself from the path; with DiskCacheStrategy.NONE
                        // nothing is cached on disk, so the preview reflects the file as it is
                        // now.
                        options.inJustDecodeBounds = false;
                        Glide.with(getActivity())
                                .load(path)
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .placeholder(R.drawable.ic_loading)
                                .centerCrop()
                                .error(R.drawable.ic_loaderror)
                                .into(imageView1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });
        }

        // Paid users get no interstitial and no our-apps button.
        if (!appUtilityMethods.isPaid(getActivity()))
            loadInterstital();
        else {
            mOurApps.setVisibility(View.GONE);
        }
        // The flag is set only after a return from the store page, so until then every new view
        // shows the dialog again.
        if (!prefs.getBoolean("helpAndFeedback", false)) {
            showRateDialog();
        }
        return mView;

    }


    @Override
    public void onPause() {
        super.onPause();

        // Only the video preview has a position to keep.
        if (isVideo) {
            currentPos = mVideoView.getCurrentPosition();
        }
    }

    private void onClickVideoPlayPause() {
        if (mVideoView.isPlaying()) {
            icon_video_play.setVisibility(View.GONE);
            mVideoView.pause();
        } else {
            icon_video_play.setVisibility(View.GONE);
            mVideoView.start();
        }
    }

    /**
     * Fits the video into the screen box while keeping its aspect ratio: a video relatively wider
     * than the box fills the width, any other fills the height. With a 1080 by 1740 box (ratio
     * about 0.62), a 1920 by 1080 video (about 1.78) gets 1080 by 607, and a 1080 by 1920 video
     * (0.5625) gets 978 by 1740.
     */
    private void onVideoPrepared(MediaPlayer mp) {
        final float videoProportion = (float) mp.getVideoWidth() / (float) mp.getVideoHeight();
        float screenProportion = (float) screenWidth / (float) screenHeight;

        // Layout changes are posted to the view's queue so they run on the main thread after the
        // prepare callback returns.
        mVideoView.post(new Runnable() {
            @Override
            public void run() {
                ViewGroup.LayoutParams lp = mVideoView.getLayoutParams();
                if (videoProportion > screenProportion) {
                    lp.width = screenWidth;
                    lp.height = (int) (screenWidth / videoProportion);
                } else {
                    lp.width = (int) (videoProportion * screenHeight);
                    lp.height = screenHeight;
                }
                mVideoView.setLayoutParams(lp);
                icon_video_play.setVisibility(View.GONE);

                mVideoView.invalidate();
                // Marks the player ready for onResume; looping makes the video replay without
                // stopping.
                isPrepared = true;
                mp.setLooping(true);
            }
        });
    }

    private void onVideoCompleted() {
        mVideoView.seekTo(0);
    }


    @Override
    public void onResume() {
        super.onResume();
        // When getMoreNewtorkCallStatus returns false, the shared presenter is asked to load both
        // its more-apps and its interstitial ads again.
        if(MainActivity.inHousePresenterInterface!=null) {
            if (!MainActivity.inHousePresenterInterface.getMoreNewtorkCallStatus()) {
                MainActivity.inHousePresenterInterface.loadMoreAppAds();
                MainActivity.inHousePresenterInterface.loadInterstitialAds();
            }

        }

        // Resumes at the position saved in onPause, but only after the first prepare; before that,
        // the start call from onCreateView covers playback.
        if (isVideo && isPrepared) {
            mVideoView.seekTo(currentPos);
            mVideoView.start();
        }
    }

    @BindView(R.id.fabBack)
    ImageView fabBack;
    @BindView(R.id.fabMore)
    ImageView fabMore;
    @BindView(R.id.mShare)
    RelativeLayout mShare;
    @BindView(R.id.mFacebook)
    RelativeLayout mFacebook;
    @BindView(R.id.mInstagram)
    RelativeLayout mInstagram;
    @BindView(R.id.mOurApps)
    RelativeLayout mOurApps;

    @BindView(R.id.imageView1)
    ShapeableImageView imageView1;
    @BindView(R.id.fabHome)
    ImageView fabHome;

    @BindView(R.id.lay_OurApps)
    RelativeLayout lay_OurApps;

    @BindView(R.id.fabPremium)
    ImageView fabPremium;
    @BindView(R.id.lay_mid)
    RelativeLayout lay_mid;

    /**
     * Every bound button reaches this method through the debouncing listeners set in
     * ShareFragmentNew_ViewBinding, and the switch picks the action by view id.
     */
    @OnClick({R.id.fabBack, R.id.fabHome, R.id.fabPremium, R.id.fabMore, R.id.imgCrossOurApps, R.id.mOurApps, R.id.mFacebook, R.id.mShare, R.id.mInstagram})
    protected void onClick(View view) {
        switch (view.getId()) {

            case R.id.mFacebook:
                // ImageUtils.isSelectingFile is raised before each share action; the same flag is
                // set for the our-apps panel and the rate dialog's store link.
                ImageUtils.isSelectingFile = true;
                try {
                    if(isVideo){
                        appUtilityMethods.shareImageOnFacebook(getActivity(), path,"video/*");
                        }else {
                        appUtilityMethods.shareImageOnFacebook(getActivity(), path,"image/*");
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case R.id.mInstagram:
                ImageUtils.isSelectingFile = true;
                try {
                    if(isVideo){
                        appUtilityMethods.shareImageOnInstagram(getActivity(), path,"video/*");
                    }else {
                        appUtilityMethods.shareImageOnInstagram(getActivity(), path,"image/*");
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case R.id.mShare:
                ImageUtils.isSelectingFile = true;
                if(isVideo){
                    appUtilityMethods.shareImage1(getActivity(), path, "video/*");
                }else {
                    appUtilityMethods.shareImage1(getActivity(), path, "image/*");
                }
                break;
            // Goes through onBackPressed so an open our-apps panel is closed first instead of
            // leaving the screen.
            case R.id.fabBack:
                onBackPressed();
                break;
            case R.id.fabMore:
                moreApps();
                break;

            // The our-apps panel is shown here and hidden again by its close button or by back.
            case R.id.mOurApps:
                ImageUtils.isSelectingFile = true;
                lay_OurApps.setVisibility(View.VISIBLE);
                break;
            case R.id.imgCrossOurApps:
                lay_OurApps.setVisibility(View.GONE);
                break;
            case R.id.fabHome:
                goToHome();
                break;


            // The purchase screen reports back through onActivityResult with PURCHASE_REQUEST,
            // where the paid state is checked again.
            case R.id.fabPremium:
                Intent intent = new Intent(getActivity(), PurchasePremiumActivity.class);
                intent.putExtra("fromActivity", "NoDialog");
                startActivityForResult(intent,PURCHASE_REQUEST);
                break;

            default:
                break;
        }
    }


    /**
     * Opens this app's store page by package name and waits for the return, which onActivityResult
     * turns into the helpAndFeedback flag. If no activity can open the link, the exception is only
     * logged and the flag stays unset.
     */
    public void showAppInPlayStore(Context ctx) {
        Uri uri = Uri.parse("http://play.google.com/store/apps/details?id=" + ctx.getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivityForResult(goToMarket, FEEDBACK_REQUEST_CODE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == FEEDBACK_REQUEST_CODE) {
            putPreferenceAndHideLayouts();
        }
        if (requestCode == PURCHASE_REQUEST) {
            if (appUtilityMethods.isPaid(getActivity())) {
                mOurApps.setVisibility(View.GONE);
            }

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        moreAppsLayout.removeAllViews();
        // The rate dialog belongs to this view; a new view shows it again.
        if (rateDialog != null) rateDialog.dismiss();
    }

    /**
     * Records that the user reached the store page, so no later view shows the rate dialog.
     */
    private void putPreferenceAndHideLayouts() {
        edit.putBoolean("helpAndFeedback", true);
        edit.apply();

    }

    private void moreApps() {

        // Opens the developer page for the id kept in the moreApp string resource.
        String url = "https://play.google.com/store/apps/developer?id=" + getResources().getString(R.string.moreApp);
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        startActivity(i);

    }

    /**
     * CLEAR_TOP finishes the activities above an existing MainActivity in the task, so the user
     * returns to it instead of stacking another copy on top.
     */
    public void goToHome() {
        Intent intent = new Intent(getActivity(), MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        getActivity().startActivity(intent);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();

        System.gc();
        Runtime.getRuntime().runFinalization();
        System.runFinalization();


    }

    /**
     * Closes the our-apps panel if it is open; otherwise finishes the host activity, running its
     * shared-element return transition if one is set.
     */
    public void onBackPressed() {
        if (lay_OurApps.getVisibility() == View.VISIBLE) {
            lay_OurApps.setVisibility(View.GONE);
        } else {
            getActivity().supportFinishAfterTransition();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        moreAppsLayout.removeAllViews();
        System.gc();
        Runtime.getRuntime().runFinalization();
        System.runFinalization();
    }

    /**
     * Requests an interstitial for the ad unit id in the add_idntra string; the result arrives on
     * the callbacks below.
     */
    private void loadInterstital() {
        // Guarded again because this method re-runs itself from the ad callbacks after a purchase
        // may have happened, and once the fragment has left its activity.
        if (getActivity() == null || appUtilityMethods.isPaid(getActivity())) {
            return;
        }
        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(getActivity(), getResources().getString(R.string.add_idntra), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                mInterstitialAd = null;
                // A failed load is retried right away while the network is online; offline,
                // nothing more is requested until this method is called again.
                if (AppUtilityMethods.getInstance().isNetworkOnline(getActivity())) {
                    loadInterstital();
                }
            }

            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                super.onAdLoaded(interstitialAd);
                mInterstitialAd = interstitialAd;
                // These callbacks belong to this one ad; the impression and shown callbacks only
                // call through to the base class.
                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdClicked() {
                        super.onAdClicked();
                        // A clicked ad is not shown again; the fresh one asked for here replaces it.
                        mInterstitialAd = null;
                        loadInterstital();
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent();
                        // A shown interstitial cannot be reused, so the reference is cleared and a
                        // fresh one requested, unless a click already asked for one.
                        if (mInterstitialAd == interstitialAd) {
                            mInterstitialAd = null;
                            loadInterstital();
                        }
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        super.onAdFailedToShowFullScreenContent(adError);
                        // A failed show drops the ad without asking for another.
                        mInterstitialAd = null;
                    }

                    @Override
                    public void onAdImpression() {
                        super.onAdImpression();
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        super.onAdShowedFullScreenContent();
                    }
                });
            }
        });
    }

    /**
     * Shows the ad only when one is loaded; otherwise nothing happens.
     */
    public void showInterstitial() {
        if (mInterstitialAd != null) {
            mInterstitialAd.show(getActivity());
        }
    }

    /**
     * Set in onCreate and used by the view, click and ad code, so it is non-null from onCreateView
     * on.
     */
    private AppUtilityMethods appUtilityMethods;

    /**
     * The built dialog is stored in rateDialog before it is shown, and the button listeners read
     * that field only when clicked, by which time it is set. The yes button closes the dialog and
     * opens the store page; the flag is written only on return from there.
     */
    public void showRateDialog() {
        AlertDialog.Builder dailogBuilder = new AlertDialog.Builder(getActivity());
        // The dialog cannot be dismissed by back or outside touch. Only the yes and cancel buttons
        // close it, through rateDialog.
        dailogBuilder.setCancelable(false);
        View dialogView = View.inflate(getActivity(), R.layout.rate_dialog, null);
        dailogBuilder.setView(dialogView);
        RelativeLayout yes = dialogView.findViewById(R.id.yes);
        RelativeLayout cancel = dialogView.findViewById(R.id.cancel);
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rateDialog.dismiss();
                ImageUtils.isSelectingFile = true;
                showAppInPlayStore(getActivity());
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rateDialog.dismiss();
            }
        });
        rateDialog = dailogBuilder.create();
        rateDialog.show();
    }
}
