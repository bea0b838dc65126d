/*
 * Lets the user place one photo into a decorative frame from one of eight categories, then save
 * the framed picture. onCreateView reads the category index and photo path from the arguments,
 * decodes the photo once into `bitmap`, and registers a one-shot layout listener. Only when that
 * listener fires is the scaled size known, and then init fills the horizontal thumbnail list and
 * applies frame 0. Each thumbnail tap goes through a category switch to a setFrameNList method,
 * which picks that frame's x, y, w and h from the category's Collage object and passes them to
 * setFrameN, which decodes the frame art and positions the photo view. Locked frames detour
 * through the purchase screen, and edits go through the filter screen; both come back through
 * onActivityResult, while one interstitial is kept loading in the background and shown on save.
 */
package com.ElbeRel.FlyCamera.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ElbeRel.FlyCamera.R;
import com.ElbeRel.FlyCamera.activity.MainActivity;
import com.ElbeRel.FlyCamera.adapter.RecycleFramePager;
import com.ElbeRel.FlyCamera.adapter.RecycleViewScenceCat;
import com.ElbeRel.FlyCamera.base.BaseActivity;
import com.ElbeRel.FlyCamera.base.SubActivity;
import com.ElbeRel.FlyCamera.utils.AppUtilityMethods;
import com.ElbeRel.FlyCamera.utils.Collage1;
import com.ElbeRel.FlyCamera.utils.Collage2;
import com.ElbeRel.FlyCamera.utils.Collage3;
import com.ElbeRel.FlyCamera.utils.Collage4;
import com.ElbeRel.FlyCamera.utils.Collage5;
import com.ElbeRel.FlyCamera.utils.Collage6;
import com.ElbeRel.FlyCamera.utils.Collage7;
import com.ElbeRel.FlyCamera.utils.Collage8;
import com.ElbeRel.FlyCamera.utils.Constant;
import com.ElbeRel.FlyCamera.utils.ImageData;
import com.ElbeRel.FlyCamera.utils.SaveUtils;
import com.ElbeRel.FlyCamera.utils.Utility;
import com.ElbeRel.FlyCamera.view.TouchImageView;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.fennotro.iaplibrary.activity.PurchasePremiumActivity;

/**
 * The category index in `position` selects one of eight parallel paths: a thumbnail array in
 * ImageData, a setFrameNList method, a Collage object and a setFrameN method with its own frame
 * art array. The frame index taken from the thumbnail list is used unchanged to pick both
 * coordinates and art, so all of these must list frames in the same order.
 */
public class ScenceFragment extends Fragment {

    @BindView(R.id.mRecycleView)
    RecyclerView mRecycleView;
    /**
     * newPointView is set only inside the layout listener, and its x is the width every setFrameN
     * divides by 493. No setFrameN call may therefore run before that listener has fired.
     */
    private Point pointView, newPointView;
    /**
     * Used to decode the photo from a path (compressImage), to get the scaled size of the layout
     * (updatelayout) and to capture a view as a bitmap (getBitmapFromView). It is created in
     * onCreateView before any of these calls.
     */
    private Utility utility;
    @BindView(R.id.mBack)
    ImageView mBack;
    @BindView(R.id.mSave)
    ImageView mSave;
    /**
     * Path of the photo on its own, without any frame. It is sent to the filter screen and
     * replaced by the path that screen returns.
     */
    private String path;
    /**
     * Holds the loaded interstitial or null. The ad callbacks write it and saveImage reads it.
     */
    InterstitialAd interstitial;
    @BindView(R.id.image_view)
    TouchImageView image_view;
    @BindView(R.id.frame_image)
    ImageView frame_image;
    @BindView(R.id.progress_bar)
    ProgressBar progress_bar;
    @BindView(R.id.isProgressView)
    RelativeLayout isProgressView;
    @BindView(R.id.llLayout)
    RelativeLayout llLayout;

    Collage1 collage1;
    Collage2 collage2;
    Collage3 collage3;
    Collage4 collage4;
    Collage5 collage5;
    Collage6 collage6;
    Collage7 collage7;
    Collage8 collage8;

    /**
     * Decoded photo shared by every setFrameN call, so switching frames never decodes the photo
     * again. It is replaced when the filter screen returns a new path.
     */
    private Bitmap bitmap;
    /**
     * Category index from the arguments, 0 through 7. Every category switch in this class tests
     * it, and any other value matches no branch, so no thumbnail list and no frame would be set.
     */
    private int position;
    private RecycleViewScenceCat recycleViewFilter;
    /**
     * Frame that a non-paying user tapped on a locked thumbnail, kept across the trip to the
     * purchase screen so it can be applied if the purchase goes through. A later free tap does not
     * reset it.
     */
    private int tempFramePos=0;

    /**
     * The order of steps here matters. Views are bound before anything reads them, the photo is
     * decoded before the layout listener can call init, and the view is returned with no frame set
     * yet; the frame appears only after the first layout pass.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Only the two known host activity types are told to show their ad view. Under any other
        // host this step is skipped.
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).showAddView(true);
        }else if (getActivity() instanceof SubActivity) {
            ((SubActivity) getActivity()).showAddView(true);
        }

        // Starts the ad load early. The result arrives later through callbacks, so `interstitial`
        // may still be null when the user saves.
        loadInterstitialAd();
        View view = inflater.inflate(R.layout.scence_set_fragment, container, false);
        // Fills the @BindView fields from the inflated view. Every later use of mRecycleView,
        // image_view, frame_image and llLayout depends on this having run first.
        ButterKnife.bind(this, view);
        utility = new Utility();

        // One coordinate holder per category. Only the one matching `position` is ever read, but
        // all eight are created.
        collage1 = new Collage1();
        collage2 = new Collage2();
        collage3 = new Collage3();
        collage4 = new Collage4();
        collage5 = new Collage5();
        collage6 = new Collage6();
        collage7 = new Collage7();
        collage8 = new Collage8();

        // Both values come from the arguments Bundle. A missing "position" key reads as 0, which
        // is getInt's default and selects the first category.
        position = getArguments().getInt("position");
        path = getArguments().getString("path");

        // With no path the fragment pops itself off the back stack instead of decoding. The rest
        // of this method still runs and registers the layout listener.
        if(path != null)
            bitmap = utility.compressImage(path);
        else backpressed();

        // The size of llLayout is not known until layout, so this step defers the work. When the
        // listener fires, it passes llLayout and this 493 by 700 point to utility.updatelayout,
        // stores the returned Point as newPointView and then runs init.
        setWidthHeight(llLayout, new Point(493, 700));
        return view;
    }

    /**
     * Loads an interstitial into `interstitial`. A null field means no ad is ready, and
     * `saveImage` only shows the ad when it is non-null. Once the fragment has left its activity,
     * a callback's reload does nothing.
     */
    public void loadInterstitialAd() {
        if (getActivity() == null) return;
        AdRequest adRequest = new AdRequest.Builder().build();
        // The ad unit id is read from string resources. Loading is asynchronous, and the callback
        // passed here receives either the ad or the error.
        InterstitialAd.load(getActivity(), getActivity().getResources().getString(R.string.add_idntra), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        // Cleared so that saveImage finds no ad while a retry runs.
                        interstitial = null;
                        // Retries straight away after each failure, but only while the device is
                        // reported online. When offline, loading stops until loadInterstitialAd is
                        // called again, for example on the next onCreateView.
                        if (AppUtilityMethods.getInstance().isNetworkOnline(getActivity())) {
                            loadInterstitialAd();
                        }
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        super.onAdLoaded(interstitialAd);
                        // The field now holds this ad. The dismissal handler below compares the
                        // field against this same object to tell whether a newer ad has replaced
                        // it.
                        interstitial = interstitialAd;

                        // The full-screen callback is attached before the ad can be shown, so a
                        // show reports its click, dismissal or failure back here.
                        ScenceFragment.this.interstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdClicked() {
                                super.onAdClicked();
                                // A new load starts on click; the clicked ad is let go, so its
                                // dismissal keeps the fresh one.
                                interstitial = null;
                                loadInterstitialAd();
                            }

                            @Override
                            public void onAdDismissedFullScreenContent() {
                                super.onAdDismissedFullScreenContent();
                                // Cleared before reloading so a dismissed ad is never shown twice;
                                // after a click the reload has already started.
                                if (interstitial == interstitialAd) {
                                    interstitial = null;
                                    loadInterstitialAd();
                                }
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                super.onAdFailedToShowFullScreenContent(adError);
                                // A failed show discards the ad without starting a new load. Later
                                // saves show nothing until loadInterstitialAd runs again.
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
                });
    }

    /**
     * Builds the thumbnail list for the current category and shows its frame 0. It runs only from
     * the layout listener, after newPointView has been set.
     */
    void init(View view) {
        // Horizontal list in normal order, so thumbnails run left to right.
        mRecycleView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        // Each category gets its own thumbnail array. onItemFrameClick is passed to every adapter,
        // so taps in any category come back to the same handler.
        if (position == 0) {
            mRecycleView.setAdapter(new RecycleFramePager(getActivity(), ImageData.pre_billboard, onItemFrameClick));
        } else if (position == 1) {
            mRecycleView.setAdapter(new RecycleFramePager(getActivity(), ImageData.pre_magzine, onItemFrameClick));
        } else if (position == 2) {
            mRecycleView.setAdapter(new RecycleFramePager(getActivity(), ImageData.pre_memorable, onItemFrameClick));
        } else if (position == 3) {
            mRecycleView.setAdapter(new RecycleFramePager(getActivity(), ImageData.pre_minimal, onItemFrameClick));
        } else if (position == 4) {
            mRecycleView.setAdapter(new RecycleFramePager(getActivity(), ImageData.pre_nature, onItemFrameClick));
        } else if (position == 5) {
            mRecycleView.setAdapter(new RecycleFramePager(getActivity(), ImageData.pre_object, onItemFrameClick));
        } else if (position == 6) {
            mRecycleView.setAdapter(new RecycleFramePager(getActivity(), ImageData.pre_photoframe, onItemFrameClick));
        } else if (position == 7) {
            mRecycleView.setAdapter(new RecycleFramePager(getActivity(), ImageData.pre_waterfall, onItemFrameClick));
        }

        // Frame 0 is applied at once, so the photo appears framed without a tap. This call also
        // gives the photo view its first size and position.
        if (position == 0) {
            setFrame1List(0);
        } else if (position == 1) {
            setFrame2List(0);
        } else if (position == 2) {
            setFrame3List(0);
        } else if (position == 3) {
            setFrame4List(0);
        } else if (position == 4) {
            setFrame5List(0);
        } else if (position == 5) {
            setFrame6List(0);
        } else if (position == 6) {
            setFrame7List(0);
        } else if (position == 7) {
            setFrame8List(0);
        }
    }

    /**
     * Handles a thumbnail tap, taking the view's tag as the frame index. For a non-paying user, a
     * locked frame opens the purchase screen and changes nothing else. Otherwise the index becomes
     * the adapter's selection and is applied to the current category.
     */
    private View.OnClickListener onItemFrameClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The cast expects an Integer tag. The index is the same number that picks coordinates
            // in setFrameNList and the frame art in setFrameN.
            int pos = (Integer) view.getTag();

            // frame 2 and frames above 10 are premium-only
            if (!AppUtilityMethods.getInstance().isPaid(getActivity()) && (pos == 2 || pos > 10)) {
                // Saved so that onActivityResult can apply this frame if the purchase succeeds.
                // The current frame stays on screen meanwhile.
                tempFramePos = pos;
                showPremiumView();
            } else {
                RecycleFramePager adapter = (RecycleFramePager) mRecycleView.getAdapter();
                // The selection is stored on the adapter and notifyDataSetChanged makes it redraw
                // its items with the new selected_position. The same field is then read back to
                // pick the frame.
                adapter.selected_position = pos;
                adapter.notifyDataSetChanged();
                // This category switch matches the one in onActivityResult. Both must route the
                // same eight positions to the same setFrameNList methods.
                if (position == 0) {
                    setFrame1List(adapter.selected_position);
                } else if (position == 1) {
                    setFrame2List(adapter.selected_position);
                } else if (position == 2) {
                    setFrame3List(adapter.selected_position);
                } else if (position == 3) {
                    setFrame4List(adapter.selected_position);
                } else if (position == 4) {
                    setFrame5List(adapter.selected_position);
                } else if (position == 5) {
                    setFrame6List(adapter.selected_position);
                } else if (position == 6) {
                    setFrame7List(adapter.selected_position);
                } else if (position == 7) {
                    setFrame8List(adapter.selected_position);
                }
            }
        }
    };

    /**
     * Starts the purchase screen for a result. Its reply returns to onActivityResult under request
     * code 7878, the number checked there, so the two must match.
     */
    private void showPremiumView() {
        Intent intent = new Intent(getActivity(), PurchasePremiumActivity.class);
        intent.putExtra("fromActivity", "NoDialog");
        startActivityForResult(intent, 7878);
    }

    /**
     * Maps a billboard frame index to its coordinate set in collage1. Indices 0 to 9 read the
     * double-digit fields, collage11 through collage99 and then collage110 for index 9; indices 10
     * to 19 read collage1 through collage10. For example, index 12 reads collage3_x, collage3_y,
     * collage3_w and collage3_h, and an index outside 0 to 19 matches no branch and leaves the
     * screen unchanged.
     */
    void setFrame1List(int frameId) {
        if (frameId == 0) {
            setFrame1(bitmap, collage1.collage11_x, collage1.collage11_y, collage1.collage11_w, collage1.collage11_h, frameId);
        } else if (frameId == 1) {
            setFrame1(bitmap, collage1.collage22_x, collage1.collage22_y, collage1.collage22_w, collage1.collage22_h, frameId);
        } else if (frameId == 2) {
            setFrame1(bitmap, collage1.collage33_x, collage1.collage33_y, collage1.collage33_w, collage1.collage33_h, frameId);
        } else if (frameId == 3) {
            setFrame1(bitmap, collage1.collage44_x, collage1.collage44_y, collage1.collage44_w, collage1.collage44_h, frameId);
        } else if (frameId == 4) {
            setFrame1(bitmap, collage1.collage55_x, collage1.collage55_y, collage1.collage55_w, collage1.collage55_h, frameId);
        } else if (frameId == 5) {
            setFrame1(bitmap, collage1.collage66_x, collage1.collage66_y, collage1.collage66_w, collage1.collage66_h, frameId);
        } else if (frameId == 6) {
            setFrame1(bitmap, collage1.collage77_x, collage1.collage77_y, collage1.collage77_w, collage1.collage77_h, frameId);
        } else if (frameId == 7) {
            setFrame1(bitmap, collage1.collage88_x, collage1.collage88_y, collage1.collage88_w, collage1.collage88_h, frameId);
        } else if (frameId == 8) {
            setFrame1(bitmap, collage1.collage99_x, collage1.collage99_y, collage1.collage99_w, collage1.collage99_h, frameId);
        } else if (frameId == 9) {
            setFrame1(bitmap, collage1.collage110_x, collage1.collage110_y, collage1.collage110_w, collage1.collage110_h, frameId);
        } else if (frameId == 10) {
            // The plain numbered fields start here. Frame n reads collage(n minus 9), so frame 10
            // reads collage1 and frame 19 reads collage10.
            setFrame1(bitmap, collage1.collage1_x, collage1.collage1_y, collage1.collage1_w, collage1.collage1_h, frameId);
        } else if (frameId == 11) {
            setFrame1(bitmap, collage1.collage2_x, collage1.collage2_y, collage1.collage2_w, collage1.collage2_h, frameId);
        } else if (frameId == 12) {
            setFrame1(bitmap, collage1.collage3_x, collage1.collage3_y, collage1.collage3_w, collage1.collage3_h, frameId);
        } else if (frameId == 13) {
            setFrame1(bitmap, collage1.collage4_x, collage1.collage4_y, collage1.collage4_w, collage1.collage4_h, frameId);
        } else if (frameId == 14) {
            setFrame1(bitmap, collage1.collage5_x, collage1.collage5_y, collage1.collage5_w, collage1.collage5_h, frameId);
        } else if (frameId == 15) {
            setFrame1(bitmap, collage1.collage6_x, collage1.collage6_y, collage1.collage6_w, collage1.collage6_h, frameId);
        } else if (frameId == 16) {
            setFrame1(bitmap, collage1.collage7_x, collage1.collage7_y, collage1.collage7_w, collage1.collage7_h, frameId);
        } else if (frameId == 17) {
            setFrame1(bitmap, collage1.collage8_x, collage1.collage8_y, collage1.collage8_w, collage1.collage8_h, frameId);
        } else if (frameId == 18) {
            setFrame1(bitmap, collage1.collage9_x, collage1.collage9_y, collage1.collage9_w, collage1.collage9_h, frameId);
        } else if (frameId == 19) {
            setFrame1(bitmap, collage1.collage10_x, collage1.collage10_y, collage1.collage10_w, collage1.collage10_h, frameId);
        }
    }

    /**
     * Same index-to-field mapping as setFrame1List, but it reads collage2 and draws with
     * setFrame2. Indices 0 to 9 use collage11 through collage110, 10 to 19 use collage1 through
     * collage10, and any other index does nothing.
     */
    void setFrame2List(int frameId) {
        if (frameId == 0) {
            setFrame2(bitmap, collage2.collage11_x, collage2.collage11_y, collage2.collage11_w, collage2.collage11_h, frameId);
        } else if (frameId == 1) {
            setFrame2(bitmap, collage2.collage22_x, collage2.collage22_y, collage2.collage22_w, collage2.collage22_h, frameId);
        } else if (frameId == 2) {
            setFrame2(bitmap, collage2.collage33_x, collage2.collage33_y, collage2.collage33_w, collage2.collage33_h, frameId);
        } else if (frameId == 3) {
            setFrame2(bitmap, collage2.collage44_x, collage2.collage44_y, collage2.collage44_w, collage2.collage44_h, frameId);
        } else if (frameId == 4) {
            setFrame2(bitmap, collage2.collage55_x, collage2.collage55_y, collage2.collage55_w, collage2.collage55_h, frameId);
        } else if (frameId == 5) {
            setFrame2(bitmap, collage2.collage66_x, collage2.collage66_y, collage2.collage66_w, collage2.collage66_h, frameId);
        } else if (frameId == 6) {
            setFrame2(bitmap, collage2.collage77_x, collage2.collage77_y, collage2.collage77_w, collage2.collage77_h, frameId);
        } else if (frameId == 7) {
            setFrame2(bitmap, collage2.collage88_x, collage2.collage88_y, collage2.collage88_w, collage2.collage88_h, frameId);
        } else if (frameId == 8) {
            setFrame2(bitmap, collage2.collage99_x, collage2.collage99_y, collage2.collage99_w, collage2.collage99_h, frameId);
        } else if (frameId == 9) {
            setFrame2(bitmap, collage2.collage110_x, collage2.collage110_y, collage2.collage110_w, collage2.collage110_h, frameId);
        } else if (frameId == 10) {
            setFrame2(bitmap, collage2.collage1_x, collage2.collage1_y, collage2.collage1_w, collage2.collage1_h, frameId);
        } else if (frameId == 11) {
            setFrame2(bitmap, collage2.collage2_x, collage2.collage2_y, collage2.collage2_w, collage2.collage2_h, frameId);
        } else if (frameId == 12) {
            setFrame2(bitmap, collage2.collage3_x, collage2.collage3_y, collage2.collage3_w, collage2.collage3_h, frameId);
        } else if (frameId == 13) {
            setFrame2(bitmap, collage2.collage4_x, collage2.collage4_y, collage2.collage4_w, collage2.collage4_h, frameId);
        } else if (frameId == 14) {
            setFrame2(bitmap, collage2.collage5_x, collage2.collage5_y, collage2.collage5_w, collage2.collage5_h, frameId);
        } else if (frameId == 15) {
            setFrame2(bitmap, collage2.collage6_x, collage2.collage6_y, collage2.collage6_w, collage2.collage6_h, frameId);
        } else if (frameId == 16) {
            setFrame2(bitmap, collage2.collage7_x, collage2.collage7_y, collage2.collage7_w, collage2.collage7_h, frameId);
        } else if (frameId == 17) {
            setFrame2(bitmap, collage2.collage8_x, collage2.collage8_y, collage2.collage8_w, collage2.collage8_h, frameId);
        } else if (frameId == 18) {
            setFrame2(bitmap, collage2.collage9_x, collage2.collage9_y, collage2.collage9_w, collage2.collage9_h, frameId);
        } else if (frameId == 19) {
            setFrame2(bitmap, collage2.collage10_x, collage2.collage10_y, collage2.collage10_w, collage2.collage10_h, frameId);
        }
    }

    /**
     * Same twenty-entry mapping for collage3, drawn with setFrame3. For example, index 9 reads the
     * collage110 fields and index 10 reads the collage1 fields.
     */
    void setFrame3List(int frameId) {
        if (frameId == 0) {
            setFrame3(bitmap, collage3.collage11_x, collage3.collage11_y, collage3.collage11_w, collage3.collage11_h, frameId);
        } else if (frameId == 1) {
            setFrame3(bitmap, collage3.collage22_x, collage3.collage22_y, collage3.collage22_w, collage3.collage22_h, frameId);
        } else if (frameId == 2) {
            setFrame3(bitmap, collage3.collage33_x, collage3.collage33_y, collage3.collage33_w, collage3.collage33_h, frameId);
        } else if (frameId == 3) {
            setFrame3(bitmap, collage3.collage44_x, collage3.collage44_y, collage3.collage44_w, collage3.collage44_h, frameId);
        } else if (frameId == 4) {
            setFrame3(bitmap, collage3.collage55_x, collage3.collage55_y, collage3.collage55_w, collage3.collage55_h, frameId);
        } else if (frameId == 5) {
            setFrame3(bitmap, collage3.collage66_x, collage3.collage66_y, collage3.collage66_w, collage3.collage66_h, frameId);
        } else if (frameId == 6) {
            setFrame3(bitmap, collage3.collage77_x, collage3.collage77_y, collage3.collage77_w, collage3.collage77_h, frameId);
        } else if (frameId == 7) {
            setFrame3(bitmap, collage3.collage88_x, collage3.collage88_y, collage3.collage88_w, collage3.collage88_h, frameId);
        } else if (frameId == 8) {
            setFrame3(bitmap, collage3.collage99_x, collage3.collage99_y, collage3.collage99_w, collage3.collage99_h, frameId);
        } else if (frameId == 9) {
            setFrame3(bitmap, collage3.collage110_x, collage3.collage110_y, collage3.collage110_w, collage3.collage110_h, frameId);
        } else if (frameId == 10) {
            setFrame3(bitmap, collage3.collage1_x, collage3.collage1_y, collage3.collage1_w, collage3.collage1_h, frameId);
        } else if (frameId == 11) {
            setFrame3(bitmap, collage3.collage2_x, collage3.collage2_y, collage3.collage2_w, collage3.collage2_h, frameId);
        } else if (frameId == 12) {
            setFrame3(bitmap, collage3.collage3_x, collage3.collage3_y, collage3.collage3_w, collage3.collage3_h, frameId);
        } else if (frameId == 13) {
            setFrame3(bitmap, collage3.collage4_x, collage3.collage4_y, collage3.collage4_w, collage3.collage4_h, frameId);
        } else if (frameId == 14) {
            setFrame3(bitmap, collage3.collage5_x, collage3.collage5_y, collage3.collage5_w, collage3.collage5_h, frameId);
        } else if (frameId == 15) {
            setFrame3(bitmap, collage3.collage6_x, collage3.collage6_y, collage3.collage6_w, collage3.collage6_h, frameId);
        } else if (frameId == 16) {
            setFrame3(bitmap, collage3.collage7_x, collage3.collage7_y, collage3.collage7_w, collage3.collage7_h, frameId);
        } else if (frameId == 17) {
            setFrame3(bitmap, collage3.collage8_x, collage3.collage8_y, collage3.collage8_w, collage3.collage8_h, frameId);
        } else if (frameId == 18) {
            setFrame3(bitmap, collage3.collage9_x, collage3.collage9_y, collage3.collage9_w, collage3.collage9_h, frameId);
        } else if (frameId == 19) {
            setFrame3(bitmap, collage3.collage10_x, collage3.collage10_y, collage3.collage10_w, collage3.collage10_h, frameId);
        }
    }

    /**
     * Same twenty-entry mapping for collage4, drawn with setFrame4. An index of 20 or more, or a
     * negative index, leaves the current frame in place.
     */
    void setFrame4List(int frameId) {
        if (frameId == 0) {
            setFrame4(bitmap, collage4.collage11_x, collage4.collage11_y, collage4.collage11_w, collage4.collage11_h, frameId);
        } else if (frameId == 1) {
            setFrame4(bitmap, collage4.collage22_x, collage4.collage22_y, collage4.collage22_w, collage4.collage22_h, frameId);
        } else if (frameId == 2) {
            setFrame4(bitmap, collage4.collage33_x, collage4.collage33_y, collage4.collage33_w, collage4.collage33_h, frameId);
        } else if (frameId == 3) {
            setFrame4(bitmap, collage4.collage44_x, collage4.collage44_y, collage4.collage44_w, collage4.collage44_h, frameId);
        } else if (frameId == 4) {
            setFrame4(bitmap, collage4.collage55_x, collage4.collage55_y, collage4.collage55_w, collage4.collage55_h, frameId);
        } else if (frameId == 5) {
            setFrame4(bitmap, collage4.collage66_x, collage4.collage66_y, collage4.collage66_w, collage4.collage66_h, frameId);
        } else if (frameId == 6) {
            setFrame4(bitmap, collage4.collage77_x, collage4.collage77_y, collage4.collage77_w, collage4.collage77_h, frameId);
        } else if (frameId == 7) {
            setFrame4(bitmap, collage4.collage88_x, collage4.collage88_y, collage4.collage88_w, collage4.collage88_h, frameId);
        } else if (frameId == 8) {
            setFrame4(bitmap, collage4.collage99_x, collage4.collage99_y, collage4.collage99_w, collage4.collage99_h, frameId);
        } else if (frameId == 9) {
            setFrame4(bitmap, collage4.collage110_x, collage4.collage110_y, collage4.collage110_w, collage4.collage110_h, frameId);
        } else if (frameId == 10) {
            setFrame4(bitmap, collage4.collage1_x, collage4.collage1_y, collage4.collage1_w, collage4.collage1_h, frameId);
        } else if (frameId == 11) {
            setFrame4(bitmap, collage4.collage2_x, collage4.collage2_y, collage4.collage2_w, collage4.collage2_h, frameId);
        } else if (frameId == 12) {
            setFrame4(bitmap, collage4.collage3_x, collage4.collage3_y, collage4.collage3_w, collage4.collage3_h, frameId);
        } else if (frameId == 13) {
            setFrame4(bitmap, collage4.collage4_x, collage4.collage4_y, collage4.collage4_w, collage4.collage4_h, frameId);
        } else if (frameId == 14) {
            setFrame4(bitmap, collage4.collage5_x, collage4.collage5_y, collage4.collage5_w, collage4.collage5_h, frameId);
        } else if (frameId == 15) {
            setFrame4(bitmap, collage4.collage6_x, collage4.collage6_y, collage4.collage6_w, collage4.collage6_h, frameId);
        } else if (frameId == 16) {
            setFrame4(bitmap, collage4.collage7_x, collage4.collage7_y, collage4.collage7_w, collage4.collage7_h, frameId);
        } else if (frameId == 17) {
            setFrame4(bitmap, collage4.collage8_x, collage4.collage8_y, collage4.collage8_w, collage4.collage8_h, frameId);
        } else if (frameId == 18) {
            setFrame4(bitmap, collage4.collage9_x, collage4.collage9_y, collage4.collage9_w, collage4.collage9_h, frameId);
        } else if (frameId == 19) {
            setFrame4(bitmap, collage4.collage10_x, collage4.collage10_y, collage4.collage10_w, collage4.collage10_h, frameId);
        }
    }

    /**
     * This category has ten frames only. Index n from 0 to 9 reads collage5's collage(n+1) fields,
     * so index 4 reads collage5_x, collage5_y, collage5_w and collage5_h. A tap on any index from
     * 10 up leaves the frame unchanged.
     */
    void setFrame5List(int frameId) {
        if (frameId == 0) {
            setFrame5(bitmap, collage5.collage1_x, collage5.collage1_y, collage5.collage1_w, collage5.collage1_h, frameId);
        } else if (frameId == 1) {
            setFrame5(bitmap, collage5.collage2_x, collage5.collage2_y, collage5.collage2_w, collage5.collage2_h, frameId);
        } else if (frameId == 2) {
            setFrame5(bitmap, collage5.collage3_x, collage5.collage3_y, collage5.collage3_w, collage5.collage3_h, frameId);
        } else if (frameId == 3) {
            setFrame5(bitmap, collage5.collage4_x, collage5.collage4_y, collage5.collage4_w, collage5.collage4_h, frameId);
        } else if (frameId == 4) {
            setFrame5(bitmap, collage5.collage5_x, collage5.collage5_y, collage5.collage5_w, collage5.collage5_h, frameId);
        } else if (frameId == 5) {
            setFrame5(bitmap, collage5.collage6_x, collage5.collage6_y, collage5.collage6_w, collage5.collage6_h, frameId);
        } else if (frameId == 6) {
            setFrame5(bitmap, collage5.collage7_x, collage5.collage7_y, collage5.collage7_w, collage5.collage7_h, frameId);
        } else if (frameId == 7) {
            setFrame5(bitmap, collage5.collage8_x, collage5.collage8_y, collage5.collage8_w, collage5.collage8_h, frameId);
        } else if (frameId == 8) {
            setFrame5(bitmap, collage5.collage9_x, collage5.collage9_y, collage5.collage9_w, collage5.collage9_h, frameId);
        } else if (frameId == 9) {
            setFrame5(bitmap, collage5.collage10_x, collage5.collage10_y, collage5.collage10_w, collage5.collage10_h, frameId);
        }
    }

    /**
     * Same twenty-entry mapping as setFrame1List, reading collage6 and drawing with setFrame6. For
     * example, index 15 reads the collage6 fields of collage6.
     */
    void setFrame6List(int frameId) {
        if (frameId == 0) {
            setFrame6(bitmap, collage6.collage11_x, collage6.collage11_y, collage6.collage11_w, collage6.collage11_h, frameId);
        } else if (frameId == 1) {
            setFrame6(bitmap, collage6.collage22_x, collage6.collage22_y, collage6.collage22_w, collage6.collage22_h, frameId);
        } else if (frameId == 2) {
            setFrame6(bitmap, collage6.collage33_x, collage6.collage33_y, collage6.collage33_w, collage6.collage33_h, frameId);
        } else if (frameId == 3) {
            setFrame6(bitmap, collage6.collage44_x, collage6.collage44_y, collage6.collage44_w, collage6.collage44_h, frameId);
        } else if (frameId == 4) {
            setFrame6(bitmap, collage6.collage55_x, collage6.collage55_y, collage6.collage55_w, collage6.collage55_h, frameId);
        } else if (frameId == 5) {
            setFrame6(bitmap, collage6.collage66_x, collage6.collage66_y, collage6.collage66_w, collage6.collage66_h, frameId);
        } else if (frameId == 6) {
            setFrame6(bitmap, collage6.collage77_x, collage6.collage77_y, collage6.collage77_w, collage6.collage77_h, frameId);
        } else if (frameId == 7) {
            setFrame6(bitmap, collage6.collage88_x, collage6.collage88_y, collage6.collage88_w, collage6.collage88_h, frameId);
        } else if (frameId == 8) {
            setFrame6(bitmap, collage6.collage99_x, collage6.collage99_y, collage6.collage99_w, collage6.collage99_h, frameId);
        } else if (frameId == 9) {
            setFrame6(bitmap, collage6.collage110_x, collage6.collage110_y, collage6.collage110_w, collage6.collage110_h, frameId);
        } else if (frameId == 10) {
            setFrame6(bitmap, collage6.collage1_x, collage6.collage1_y, collage6.collage1_w, collage6.collage1_h, frameId);
        } else if (frameId == 11) {
            setFrame6(bitmap, collage6.collage2_x, collage6.collage2_y, collage6.collage2_w, collage6.collage2_h, frameId);
        } else if (frameId == 12) {
            setFrame6(bitmap, collage6.collage3_x, collage6.collage3_y, collage6.collage3_w, collage6.collage3_h, frameId);
        } else if (frameId == 13) {
            setFrame6(bitmap, collage6.collage4_x, collage6.collage4_y, collage6.collage4_w, collage6.collage4_h, frameId);
        } else if (frameId == 14) {
            setFrame6(bitmap, collage6.collage5_x, collage6.collage5_y, collage6.collage5_w, collage6.collage5_h, frameId);
        } else if (frameId == 15) {
            setFrame6(bitmap, collage6.collage6_x, collage6.collage6_y, collage6.collage6_w, collage6.collage6_h, frameId);
        } else if (frameId == 16) {
            setFrame6(bitmap, collage6.collage7_x, collage6.collage7_y, collage6.collage7_w, collage6.collage7_h, frameId);
        } else if (frameId == 17) {
            setFrame6(bitmap, collage6.collage8_x, collage6.collage8_y, collage6.collage8_w, collage6.collage8_h, frameId);
        } else if (frameId == 18) {
            setFrame6(bitmap, collage6.collage9_x, collage6.collage9_y, collage6.collage9_w, collage6.collage9_h, frameId);
        } else if (frameId == 19) {
            setFrame6(bitmap, collage6.collage10_x, collage6.collage10_y, collage6.collage10_w, collage6.collage10_h, frameId);
        }
    }

    /**
     * Ten-frame category. Index n from 0 to 9 reads collage7's collage(n+1) fields, so index 0
     * reads collage1 and index 9 reads collage10, and higher indices match nothing.
     */
    void setFrame7List(int frameId) {
        if (frameId == 0) {
            setFrame7(bitmap, collage7.collage1_x, collage7.collage1_y, collage7.collage1_w, collage7.collage1_h, frameId);
        } else if (frameId == 1) {
            setFrame7(bitmap, collage7.collage2_x, collage7.collage2_y, collage7.collage2_w, collage7.collage2_h, frameId);
        } else if (frameId == 2) {
            setFrame7(bitmap, collage7.collage3_x, collage7.collage3_y, collage7.collage3_w, collage7.collage3_h, frameId);
        } else if (frameId == 3) {
            setFrame7(bitmap, collage7.collage4_x, collage7.collage4_y, collage7.collage4_w, collage7.collage4_h, frameId);
        } else if (frameId == 4) {
            setFrame7(bitmap, collage7.collage5_x, collage7.collage5_y, collage7.collage5_w, collage7.collage5_h, frameId);
        } else if (frameId == 5) {
            setFrame7(bitmap, collage7.collage6_x, collage7.collage6_y, collage7.collage6_w, collage7.collage6_h, frameId);
        } else if (frameId == 6) {
            setFrame7(bitmap, collage7.collage7_x, collage7.collage7_y, collage7.collage7_w, collage7.collage7_h, frameId);
        } else if (frameId == 7) {
            setFrame7(bitmap, collage7.collage8_x, collage7.collage8_y, collage7.collage8_w, collage7.collage8_h, frameId);
        } else if (frameId == 8) {
            setFrame7(bitmap, collage7.collage9_x, collage7.collage9_y, collage7.collage9_w, collage7.collage9_h, frameId);
        } else if (frameId == 9) {
            setFrame7(bitmap, collage7.collage10_x, collage7.collage10_y, collage7.collage10_w, collage7.collage10_h, frameId);
        }
    }

    /**
     * Ten-frame category like setFrame7List. Index n reads collage8's collage(n+1) fields, for
     * example index 7 reads the collage8 fields, and indices outside 0 to 9 do nothing.
     */
    void setFrame8List(int frameId) {
        if (frameId == 0) {
            setFrame8(bitmap, collage8.collage1_x, collage8.collage1_y, collage8.collage1_w, collage8.collage1_h, frameId);
        } else if (frameId == 1) {
            setFrame8(bitmap, collage8.collage2_x, collage8.collage2_y, collage8.collage2_w, collage8.collage2_h, frameId);
        } else if (frameId == 2) {
            setFrame8(bitmap, collage8.collage3_x, collage8.collage3_y, collage8.collage3_w, collage8.collage3_h, frameId);
        } else if (frameId == 3) {
            setFrame8(bitmap, collage8.collage4_x, collage8.collage4_y, collage8.collage4_w, collage8.collage4_h, frameId);
        } else if (frameId == 4) {
            setFrame8(bitmap, collage8.collage5_x, collage8.collage5_y, collage8.collage5_w, collage8.collage5_h, frameId);
        } else if (frameId == 5) {
            setFrame8(bitmap, collage8.collage6_x, collage8.collage6_y, collage8.collage6_w, collage8.collage6_h, frameId);
        } else if (frameId == 6) {
            setFrame8(bitmap, collage8.collage7_x, collage8.collage7_y, collage8.collage7_w, collage8.collage7_h, frameId);
        } else if (frameId == 7) {
            setFrame8(bitmap, collage8.collage8_x, collage8.collage8_y, collage8.collage8_w, collage8.collage8_h, frameId);
        } else if (frameId == 8) {
            setFrame8(bitmap, collage8.collage9_x, collage8.collage9_y, collage8.collage9_w, collage8.collage9_h, frameId);
        } else if (frameId == 9) {
            setFrame8(bitmap, collage8.collage10_x, collage8.collage10_y, collage8.collage10_w, collage8.collage10_h, frameId);
        }
    }

    /**
     * Shows billboard frame number fram_position and places the photo view inside it. The frame
     * art is decoded afresh from ImageData.billboard on each call. The x, y, w and h template
     * values are all multiplied by one scale, so the photo window keeps the template's proportions
     * at any screen width.
     */
    public void setFrame1(Bitmap photo, int x, int y, int w, int h, int fram_position) {
        // The index must be valid for ImageData.billboard. It is the same index that picked the
        // coordinates, so the art array and the coordinate mapping must list frames in the same
        // order.
        Bitmap frameBitmap = BitmapFactory.decodeResource(getResources(), ImageData.billboard[fram_position]);
        frame_image.setImageBitmap(frameBitmap);

        // frame coordinates are given for a 493px wide template
        float scale = newPointView.x / 493.0f;

        // Worked case: if newPointView.x is 986, scale is 2.0, so a window of w 200 and h 150 at x
        // 40, y 60 becomes 400 by 300 pixels at 80, 120. The int cast truncates, so w 101 at scale
        // 1.5 gives 151, not 152.
        ViewGroup.LayoutParams lp = image_view.getLayoutParams();
        lp.width = (int) (w * scale);
        lp.height = (int) (h * scale);

        // setLayoutParams requests a new layout, so the size change lands on the next pass. setX
        // and setY move the view's visual position within its parent at once.
        image_view.setLayoutParams(lp);
        image_view.setX(x * scale);
        image_view.setY(y * scale);
        image_view.invalidate();

        // The shared photo bitmap is set last, after the window has its new size and position.
        image_view.setImageBitmap(photo);
    }

    /**
     * Same placement and scaling as setFrame1, with art taken from ImageData.magzine.
     * fram_position must be a valid index into that array.
     */
    public void setFrame2(Bitmap photo, int x, int y, int w, int h, int fram_position) {
        Bitmap frameBitmap = BitmapFactory.decodeResource(getResources(), ImageData.magzine[fram_position]);
        frame_image.setImageBitmap(frameBitmap);

        float scale = newPointView.x / 493.0f;

        ViewGroup.LayoutParams lp = image_view.getLayoutParams();
        lp.width = (int) (w * scale);
        lp.height = (int) (h * scale);
        image_view.setLayoutParams(lp);
        image_view.setX(x * scale);
        image_view.setY(y * scale);
        image_view.invalidate();

        image_view.setImageBitmap(photo);
    }

    /**
     * Same placement and scaling as setFrame1, with art from ImageData.memorable at the index that
     * setFrame3List used for the coordinates.
     */
    public void setFrame3(Bitmap photo, int x, int y, int w, int h, int fram_position) {
        Bitmap frameBitmap = BitmapFactory.decodeResource(getResources(), ImageData.memorable[fram_position]);
        frame_image.setImageBitmap(frameBitmap);

        float scale = newPointView.x / 493.0f;

        ViewGroup.LayoutParams lp = image_view.getLayoutParams();
        lp.width = (int) (w * scale);
        lp.height = (int) (h * scale);

        image_view.setLayoutParams(lp);
        image_view.setX(x * scale);
        image_view.setY(y * scale);
        image_view.invalidate();

        image_view.setImageBitmap(photo);
    }

    /**
     * Same placement and scaling as setFrame1, with art from ImageData.minimal. One scale factor
     * is shared by position and size, so x, y, w and h stay in proportion.
     */
    public void setFrame4(Bitmap photo, int x, int y, int w, int h, int fram_position) {
        Bitmap frameBitmap = BitmapFactory.decodeResource(getResources(), ImageData.minimal[fram_position]);
        frame_image.setImageBitmap(frameBitmap);

        float scale = newPointView.x / 493.0f;

        ViewGroup.LayoutParams lp = image_view.getLayoutParams();
        lp.width = (int) (w * scale);
        lp.height = (int) (h * scale);

        image_view.setLayoutParams(lp);
        image_view.setX(x * scale);
        image_view.setY(y * scale);
        image_view.invalidate();

        image_view.setImageBitmap(photo);
    }

    /**
     * Same placement and scaling as setFrame1, with art from ImageData.nature. setFrame5List only
     * sends indices 0 to 9 here.
     */
    public void setFrame5(Bitmap photo, int x, int y, int w, int h, int fram_position) {
        Bitmap frameBitmap = BitmapFactory.decodeResource(getResources(), ImageData.nature[fram_position]);
        frame_image.setImageBitmap(frameBitmap);

        float scale = newPointView.x / 493.0f;
        ViewGroup.LayoutParams lp = image_view.getLayoutParams();
        lp.width = (int) (w * scale);
        lp.height = (int) (h * scale);

        image_view.setLayoutParams(lp);
        image_view.setX(x * scale);
        image_view.setY(y * scale);
        image_view.invalidate();

        image_view.setImageBitmap(photo);
    }

    /**
     * Same placement and scaling as setFrame1, with art from ImageData.object. A new frame bitmap
     * is decoded on each call, including a repeat tap on the selected thumbnail.
     */
    public void setFrame6(Bitmap photo, int x, int y, int w, int h, int fram_position) {
        Bitmap frameBitmap = BitmapFactory.decodeResource(getResources(), ImageData.object[fram_position]);
        frame_image.setImageBitmap(frameBitmap);

        float scale = newPointView.x / 493.0f;

        ViewGroup.LayoutParams lp = image_view.getLayoutParams();
        lp.width = (int) (w * scale);
        lp.height = (int) (h * scale);

        image_view.setLayoutParams(lp);
        image_view.setX(x * scale);
        image_view.setY(y * scale);
        image_view.invalidate();

        image_view.setImageBitmap(photo);
    }

    /**
     * Same placement and scaling as setFrame1, with art from ImageData.photoframe. setFrame7List
     * only sends indices 0 to 9 here.
     */
    public void setFrame7(Bitmap photo, int x, int y, int w, int h, int fram_position) {

        Bitmap frameBitmap = BitmapFactory.decodeResource(getResources(), ImageData.photoframe[fram_position]);
        frame_image.setImageBitmap(frameBitmap);

        float scale = newPointView.x / 493.0f;

        ViewGroup.LayoutParams lp = image_view.getLayoutParams();
        lp.width = (int) (w * scale);
        lp.height = (int) (h * scale);

        image_view.setLayoutParams(lp);
        image_view.setX(x * scale);
        image_view.setY(y * scale);
        image_view.invalidate();

        image_view.setImageBitmap(photo);
    }

    /**
     * Same placement and scaling as setFrame1, with art from ImageData.waterfall. setFrame8List
     * only sends indices 0 to 9 here.
     */
    public void setFrame8(Bitmap photo, int x, int y, int w, int h, int fram_position) {
        Bitmap frameBitmap = BitmapFactory.decodeResource(getResources(), ImageData.waterfall[fram_position]);
        frame_image.setImageBitmap(frameBitmap);

        float scale = newPointView.x / 493.0f;

        ViewGroup.LayoutParams lp = image_view.getLayoutParams();
        lp.width = (int) (w * scale);
        lp.height = (int) (h * scale);

        image_view.setLayoutParams(lp);
        image_view.setX(x * scale);
        image_view.setY(y * scale);
        image_view.invalidate();

        image_view.setImageBitmap(photo);
    }

    /**
     * Defers its work to the next global layout of `view`, because a view's width and height are
     * zero before layout. With a null view or an observer that is no longer alive, no listener is
     * added, so init never runs and no frame is shown.
     */
    public void setWidthHeight(final View view, final Point p) {
        if (view == null) {
            return;
        }
        ViewTreeObserver vto = view.getViewTreeObserver();
        if (vto.isAlive()) {
            vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @SuppressWarnings("deprecation")
                @Override
                public void onGlobalLayout() {
                    // The listener removes itself first. setFrameN changes image_view's layout
                    // params, which triggers further layout passes, and a listener left attached
                    // would run init again each time and jump back to frame 0.
                    // removeOnGlobalLayoutListener exists from API 16; older versions use the
                    // deprecated removeGlobalOnLayoutListener.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    } else {
                        view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    }

                    // Measured size of llLayout at its first layout.
                    pointView = new Point(view.getWidth(), view.getHeight());
                    // The view and the target point are passed to utility.updatelayout, and the
                    // returned Point becomes newPointView. Its x is the width that all setFrameN
                    // scaling divides by 493.
                    newPointView = utility.updatelayout(view, p);
                    // init runs last, so newPointView is already set when frame 0 is applied.
                    init(view);
                }
            });
        }
    }

    /**
     * ButterKnife routes taps on these three bound views here, and the view id picks the action.
     */
    @OnClick({R.id.mBack, R.id.mSave, R.id.image_view})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.mBack:
                backpressed();
                break;
            case R.id.mSave:
                saveImage();
                break;
            case R.id.image_view:
                // Tapping the photo sends its current path to the filter screen. The reply comes
                // back to onActivityResult under Constant.edit_code.
                Bundle bundle = new Bundle();
                bundle.putString("path", path);
                ((BaseActivity) getActivity()).
                        launchSubActivityForResult(FilterFragment.class.getName(), bundle, Constant.edit_code);
                break;
        }
    }

    /**
     * Handles two kinds of reply: an edited photo from the filter screen, and the return from the
     * purchase screen under 7878.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A reply with null data leaves path and bitmap as they were.
        if (requestCode == Constant.edit_code && data != null) {
            Bundle bundle = data.getExtras();
            // The new path replaces `path`, so a later tap edits the already edited photo, and the
            // next save captures the new bitmap.
            path = bundle.getString("path");
            bitmap = utility.compressImage(path);
            // Only the bitmap changes. The photo view keeps the size and position of the current
            // frame, so no setFrameN call is needed.
            image_view.setImageBitmap(bitmap);
        }else if(requestCode == 7878){
            // Payment status is checked again on return, and the result code is not read. Backing
            // out of the purchase screen therefore applies nothing, and the locked frame stays
            // unselected.
            if (AppUtilityMethods.getInstance().isPaid(getActivity())) {
                // Same steps as a free tap in onItemFrameClick, using the frame index kept in
                // tempFramePos.
                RecycleFramePager adapter = (RecycleFramePager) mRecycleView.getAdapter();
                adapter.selected_position = tempFramePos;
                adapter.notifyDataSetChanged();
                if (position == 0) {
                    setFrame1List(adapter.selected_position);
                } else if (position == 1) {
                    setFrame2List(adapter.selected_position);
                } else if (position == 2) {
                    setFrame3List(adapter.selected_position);
                } else if (position == 3) {
                    setFrame4List(adapter.selected_position);
                } else if (position == 4) {
                    setFrame5List(adapter.selected_position);
                } else if (position == 5) {
                    setFrame6List(adapter.selected_position);
                } else if (position == 6) {
                    setFrame7List(adapter.selected_position);
                } else if (position == 7) {
                    setFrame8List(adapter.selected_position);
                }
            }
        }
    }

    /**
     * Captures the whole `llLayout` (photo plus frame), saves it and hands only the saved path to
     * the share screen. That is why the captured bitmap can be recycled right after the launch.
     * `path` stays the photo's own, so the editor still opens the photo without its frame.
     */
    void saveImage() {
        Bitmap layoutBitmap = utility.getBitmapFromView(llLayout);
        String savedPath = SaveUtils.saveBitmap(layoutBitmap);

        Bundle bundle = new Bundle();
        bundle.putString("path", savedPath);
        ((BaseActivity) getActivity()).launchSubActivity(ShareFragmentNew.class.getName(), bundle);
        layoutBitmap.recycle();

        // The ad is shown after the share screen has been launched and the capture recycled. When
        // no ad has loaded, saving goes on without one.
        if (interstitial != null) {
            interstitial.show(getActivity());
        }
    }

    /**
     * Pops the top entry of the host activity's fragment back stack. Used by the back button and
     * when onCreateView receives no path.
     */
    public void backpressed() {
        getActivity().getSupportFragmentManager().popBackStack();
    }

}
