/*
 * Lets the user paint over one picture to reveal a second, then saves the result and opens a share
 * screen for it. onCreateView reads two image paths from the "paths" argument and compresses both.
 * It scales both to the screen size, then asks for llLayout to be sized to the first bitmap once
 * layout runs. That one-shot layout callback calls init, which builds a DrawingClass over both
 * bitmaps and wires the stroke seekbar and touch callbacks. Clicks then switch between draw and
 * erase, undo, go back, or save. Saving captures llLayout and shows the interstitial ad, which
 * loadInterstitialAd keeps reloading in the background.
 */
package com.ElbeRel.FlyCamera.fragment;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ElbeRel.FlyCamera.R;
import com.ElbeRel.FlyCamera.activity.MainActivity;
import com.ElbeRel.FlyCamera.base.BaseActivity;
import com.ElbeRel.FlyCamera.base.SubActivity;
import com.ElbeRel.FlyCamera.utils.ICallback;
import com.ElbeRel.FlyCamera.utils.AppUtilityMethods;
import com.ElbeRel.FlyCamera.utils.SaveUtils;
import com.ElbeRel.FlyCamera.utils.Utility;
import com.ElbeRel.FlyCamera.view.DrawingClass;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.ArrayList;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public class FlyFragment extends Fragment {

    /**
     * Stays null until init runs from the first layout pass; the draw, erase and undo branches of
     * onClick rely on it being set.
     */
    DrawingClass mDrawingView;
    private Utility utility;
    @BindView(R.id.llLayout)
    RelativeLayout llLayout;
    @BindView(R.id.mAddView)
    RelativeLayout mAddView;
    @BindView(R.id.isProgressView)
    RelativeLayout isProgressView;
    @BindView(R.id.llUndo)
    LinearLayout llUndo;
    @BindView(R.id.llTopView)
    RelativeLayout llTopView;
    @BindView(R.id.llBottomView)
    LinearLayout llBottomView;
    @BindView(R.id.mBack)
    ImageView mBack;
    @BindView(R.id.imageview)
    ImageView imageview;
    @BindView(R.id.seekbar)
    DiscreteSeekBar seekbar;
    @BindView(R.id.progress_bar)
    ProgressBar progress_bar;
    @BindView(R.id.video_view)
    RelativeLayout video_view;
    @BindView(R.id.mRedraw)
    ImageView mRedraw;
    @BindView(R.id.mErase)
    ImageView mErase;
    private Bitmap bitmap1, bitmap2;
    private String path;
    /**
     * Starts at 30. init pushes it into the seekbar, and each seekbar change writes it back and
     * passes it to mDrawingView.
     */
    private int stroke = 30;
    /**
     * Paths taken from the "paths" argument. onCreateView reads entries 0 and 1, so the list needs
     * at least two items.
     */
    private ArrayList<String> mSelected;
    InterstitialAd interstitial;
    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Tells whichever of the two host activity types is present to show its ad view. Any other
        // host is left alone.
        if(getActivity() instanceof MainActivity) ((MainActivity)getActivity()).showAddView(true);
        else if(getActivity() instanceof SubActivity) ((SubActivity)getActivity()).showAddView(true);
        // Started before inflation. getActivity is non-null in onCreateView, so the guard in
        // loadInterstitialAd lets the load proceed.
        loadInterstitialAd();
        View view = inflater.inflate(R.layout.fly_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        utility = new Utility();
        Bundle bundle = getArguments();
        if (bundle != null) {
            mSelected = bundle.getStringArrayList("paths");
        }
        // Entry 0 becomes bitmap1 and entry 1 becomes bitmap2. DrawingClass receives them in that
        // order in init.
        bitmap1 = utility.compressImage(mSelected.get(0));
        bitmap2 = utility.compressImage(mSelected.get(1));
        // Both bitmaps are resized against the screen width and height. Only bitmap1's resulting
        // size is used to size the layout.
        bitmap1 = utility.resizen(bitmap1, getActivity(), utility.getScreenWidth(getActivity()), utility.getScreenHeight(getActivity()));
        bitmap2 = utility.resizen(bitmap2, getActivity(), utility.getScreenWidth(getActivity()), utility.getScreenHeight(getActivity()));
        // Sizing waits for the next global layout of llLayout, and init runs only after that.
        // Until then, mDrawingView does not exist.
        setWidthHeight(llLayout, new Point(bitmap1.getWidth(), bitmap1.getHeight()));
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A fragment kept on the back stack lets go of its old views.
        unbinder.unbind();
    }

    /**
     * Keeps at most one loaded ad in interstitial. The field is null while nothing is ready to
     * show. Once the fragment has left its activity, a callback's reload does nothing.
     */
    public void loadInterstitialAd() {
        if (getActivity() == null) return;
        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder().build();
        // Load an ad.
        InterstitialAd.load(getActivity(), getActivity().getResources().getString(R.string.add_idntra), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        super.onAdLoaded(interstitialAd);
                        // Holding the ad here is what lets saveImage show it. saveImage skips
                        // showing while this field is null.
                        interstitial = interstitialAd;
                        interstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdClicked() {
                                super.onAdClicked();
                                // A click clears the ad on screen and reloads, so its dismissal
                                // keeps the fresh one.
                                interstitial = null;
                                loadInterstitialAd();
                            }

                            @Override
                            public void onAdDismissedFullScreenContent() {
                                super.onAdDismissedFullScreenContent();
                                // An ad is shown once. Clearing it and reloading means the next
                                // save shows a fresh one, unless a click already asked for it.
                                if (interstitial == interstitialAd) {
                                    interstitial = null;
                                    loadInterstitialAd();
                                }
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                super.onAdFailedToShowFullScreenContent(adError);
                                // No reload is started after a failed show, so later saves show no
                                // ad until some other path loads one.
                                interstitial = null;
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

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        // After a failed load the ad is retried at once, but only while the
                        // network reports online. Offline, the field stays null.
                        interstitial = null;
                        boolean isConnected = AppUtilityMethods.getInstance().isNetworkOnline(getActivity());
                        if (isConnected)
                            loadInterstitialAd();
                    }
                });
    }

    private void saveImage() {
        // Captures llLayout as it is drawn, including the DrawingClass view inside mAddView, so
        // the saved image is the combined picture.
        Bitmap bitmap = utility.getBitmapFromView(llLayout);
        // The saved file's path goes to ShareFragmentNew under the key "path", launched in a
        // sub-activity.
        path = SaveUtils.saveBitmap(bitmap);
        Bundle bundle = new Bundle();
        bundle.putString("path", path);
        ((BaseActivity) getActivity()).launchSubActivity(ShareFragmentNew.class.getName(), bundle);
        // Only the saved path travels on, so the captured bitmap is recycled once it has been
        // written and the launch requested.
        bitmap.recycle();
        // The ad is shown only if one finished loading. Otherwise the save goes ahead without an
        // ad.
        if (interstitial != null) {
            interstitial.show(getActivity());
        }
    }

    /**
     * Runs once, from the layout listener set up in setWidthHeight, after llLayout has been
     * resized. Calling it again would add a second DrawingClass to mAddView.
     */
    void init(View view) {
        // Set before the change listener below is attached, so this starting value does not pass
        // through that listener.
        seekbar.setProgress(stroke);
        mDrawingView = new DrawingClass(getActivity(), bitmap1, bitmap2);
        mAddView.addView(mDrawingView);
        // Routing through onClick with mRedraw starts the view in draw mode with the redraw icon
        // highlighted and the erase icon cleared.
        onClick(mRedraw);
        // While a finger is down, the top and bottom bars slide off screen; on release they slide
        // back in.
        mDrawingView.iCallback = new ICallback() {
            @Override
            public void onTouchEvent() {
                utility.slideUpTopView(llTopView);
                utility.slideDownBottomView(llBottomView);
            }

            @Override
            public void onTouchUpEvent() {
                utility.slideDownTopView(llTopView);
                utility.slideUpBottomView(llBottomView);
            }
        };
        seekbar.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
            @Override
            public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
                // Each change, whether from the user or from code, updates both the stored stroke
                // and the drawing view's width.
                stroke = value;
                mDrawingView.setStrokeWidth(stroke);
            }

            @Override
            public void onStartTrackingTouch(DiscreteSeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(DiscreteSeekBar seekBar) {

            }
        });
    }


    @OnClick({R.id.mBack, R.id.mDone, R.id.mRedraw, R.id.mErase, R.id.llUndo})
    void onClick(View view) {
        // mDone has no bound field; its click still arrives here because the binding attaches a
        // listener to it.
        switch (view.getId()) {
            case R.id.mDone:
                saveImage();
                break;
            case R.id.mBack:
                backpressed();
                break;
            case R.id.mRedraw:
                // The active tool's icon is tinted with the accent colour and the other icon's
                // tint is removed, so exactly one looks selected.
                mRedraw.setColorFilter(ContextCompat.getColor(getActivity(), R.color.colorAccent));
                mErase.setColorFilter(null);
                mDrawingView.setDrawMode();
                break;
            case R.id.mErase:
                mErase.setColorFilter(ContextCompat.getColor(getActivity(), R.color.colorAccent));
                mRedraw.setColorFilter(null);
                mDrawingView.setEraseMode();
                break;
            case R.id.llUndo:
                mDrawingView.undo();
                break;

        }
    }

    /**
     * Registers a listener that fires on the view's next global layout. It resizes the view to
     * pointBitmap's width and height and then calls init. If the view is null or its observer is
     * no longer alive, nothing is registered and init never runs.
     */
    public void setWidthHeight(final View view, final Point pointBitmap) {
        if (view == null)
            return;
        final ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
        if (viewTreeObserver.isAlive()) {
            viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @SuppressLint("NewApi")
                @Override
                public void onGlobalLayout() {
                    // Removing the listener first makes it one-shot, so later layout passes do not
                    // rerun init. API 16 and up use the newer method name; older versions use the
                    // deprecated one.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
                        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    else
                        view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    utility.updatelayout(view, pointBitmap);
                    init(view);
                }
            });
        }
    }

    public void backpressed() {
        // Back first closes video_view if it is showing. Only when it is already hidden does it
        // pop the fragment back stack.
        if (video_view.getVisibility() == View.VISIBLE) {
            video_view.setVisibility(View.GONE);
        } else {
            getActivity().getSupportFragmentManager().popBackStack();
        }
    }
}
