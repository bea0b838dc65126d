/*
 * Acts as the app's menu: each tap either swaps in CameraFragment or ScenceCatFragment through
 * BaseActivity.replaceFragment, opens the premium purchase screen, or leaves for a web or store
 * page. Unpaid users get a banner loaded into adContainerView each time the view is built.
 */
package com.ElbeRel.FlyCamera.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ElbeRel.FlyCamera.R;
import com.ElbeRel.FlyCamera.activity.MainActivity;
import com.ElbeRel.FlyCamera.base.BaseActivity;
import com.ElbeRel.FlyCamera.utils.AppUtilityMethods;
import com.example.common_lib.ImageUtils;
import com.google.android.gms.ads.AdView;
import com.fennotro.iaplibrary.activity.PurchasePremiumActivity;

/**
 * The home screen: the fly camera, the scenes, more apps, premium and the privacy policy. It holds
 * its own banner for unpaid users, so the activity's banner is hidden here.
 */
public class HomeFragment extends Fragment {

    @BindView(R.id.tvHead1)
    TextView tvHead1;
    @BindView(R.id.tvHead2)
    TextView tvHead2;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.mCamera)
    LinearLayout mCamera;
    @BindView(R.id.ivBG)
    ImageView ivBG;
    @BindView(R.id.mGallery)
    LinearLayout mGallery;
    @BindView(R.id.llMoreApps)
    LinearLayout llMoreApps;
    @BindView(R.id.llPremium)
    LinearLayout llPremium;
    @BindView(R.id.mPrivacyPolicy)
    TextView mPrivacyPolicy;
    @BindView(R.id.tvPrivacyOption)
    TextView tvPrivacyOption;
    @BindView(R.id.adContainerView)
    RelativeLayout adContainerView;
    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Only MainActivity's banner is hidden; under another host this call is skipped.
        if (getActivity() instanceof MainActivity) ((MainActivity) getActivity()).showAddView(false);
        View view = inflater.inflate(R.layout.home_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        // A view rebuilt after a back-stack return is newly inflated, so a new AdView goes into
        // its empty container.
        if (!AppUtilityMethods.getInstance().isPaid(getActivity())) {
            AdView adView = new AdView(getActivity());
            adContainerView.addView(adView);
            AppUtilityMethods.getInstance().loadBanner(getActivity(), adView);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A fragment kept on the back stack lets go of its old views.
        unbinder.unbind();
    }

    @OnClick({R.id.mCamera, R.id.mGallery, R.id.llMoreApps, R.id.llPremium, R.id.mPrivacyPolicy, R.id.tvPrivacyOption})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.mCamera:
                ((BaseActivity) getActivity()).replaceFragment(CameraFragment.class.getName(), getTag(), null);
                break;
            case R.id.mGallery:
                ((BaseActivity) getActivity()).replaceFragment(ScenceCatFragment.class.getName(), getTag(), null);
                break;
            case R.id.llMoreApps:
                // The store page of the developer id held in R.string.moreApp.
                openPage("https://play.google.com/store/apps/developer?id=" + getResources().getString(R.string.moreApp));
                break;
            case R.id.llPremium:
                Intent intent = new Intent(getActivity(), PurchasePremiumActivity.class);
                intent.putExtra("fromActivity", "NoDialog");
                // Opened as an activity in this app, so BaseActivity's started-activity count
                // never drops to zero and no interstitial follows on return.
                startActivity(intent);
                break;
            case R.id.mPrivacyPolicy:
            // Both privacy items open the same URL.
            case R.id.tvPrivacyOption:
                openPage(getResources().getString(R.string.privacy_policy_url));
                break;
        }
    }

    /**
     * Sets the static flag directly; BaseActivity's watcher reads it when the app next comes to
     * the front and clears it then, whether or not it skipped the ad.
     */
    private void openPage(String url) {
        // Leaving for another app on purpose: no interstitial when the user comes back.
        ImageUtils.isSelectingFile = true;
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
