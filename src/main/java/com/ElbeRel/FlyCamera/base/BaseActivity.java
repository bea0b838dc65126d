package com.ElbeRel.FlyCamera.base;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.ElbeRel.FlyCamera.R;
import com.ElbeRel.FlyCamera.activity.MainActivity;
import com.ElbeRel.FlyCamera.utils.AppUtilityMethods;
import com.example.common_lib.ImageUtils;
import com.google.android.gms.ads.AdView;

import java.util.HashSet;
import java.util.Set;

/**
 * The navigation the fragments call (a container R.id.container, the sub screen), the banner of
 * unpaid users, and the in-house interstitial shown when the app comes back to the front after
 * the user left it, unless the user left on purpose (ImageUtils.isSelectingFile).
 */
public class BaseActivity extends AppCompatActivity {
    public static final String EXTRA_FRAGMENT = "fragmentName";
    public static final String EXTRA_ARGS = "args";

    private static Application watchedApplication;
    private static int startedActivities;
    private static boolean leftApp;
    private final Set<Integer> subActivityRequests = new HashSet<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (watchedApplication != getApplication()) {
            watchedApplication = getApplication();
            startedActivities = 0;
            leftApp = false;
            watchedApplication.registerActivityLifecycleCallbacks(new ForegroundWatcher());
        }
    }

    /** Replaces the fragment in the container with a new fragmentName, on the back stack. */
    public void replaceFragment(String fragmentName, String tag, Bundle args) {
        Fragment fragment = getSupportFragmentManager().getFragmentFactory().instantiate(getClassLoader(), fragmentName);
        fragment.setArguments(args);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, fragment, tag)
                .addToBackStack(tag)
                .commit();
    }

    /** Starts SubActivity showing fragmentName with args. */
    public void launchSubActivity(String fragmentName, Bundle args) {
        startActivity(subActivityIntent(fragmentName, args));
    }

    /** As launchSubActivity; its result goes to the fragment in this activity's container. */
    public void launchSubActivityForResult(String fragmentName, Bundle args, int requestCode) {
        subActivityRequests.add(requestCode);
        startActivityForResult(subActivityIntent(fragmentName, args), requestCode);
    }

    private Intent subActivityIntent(String fragmentName, Bundle args) {
        return new Intent(this, SubActivity.class).putExtra(EXTRA_FRAGMENT, fragmentName).putExtra(EXTRA_ARGS, args);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (subActivityRequests.remove(requestCode)) {
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
            if (fragment != null) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    /** Shows this activity's banner for unpaid users when show is set, and hides it otherwise. */
    public void showAddView(boolean show) {
        RelativeLayout bannerView = findViewById(R.id.bannerView);
        if (show && !AppUtilityMethods.getInstance().isPaid(this)) {
            if (bannerView.getChildCount() == 0) {
                AdView adView = new AdView(this);
                bannerView.addView(adView);
                AppUtilityMethods.getInstance().loadBanner(this, adView);
            }
            bannerView.setVisibility(View.VISIBLE);
        } else {
            bannerView.setVisibility(View.GONE);
        }
    }

    /** Counts the app's started activities: none started means the user left the app. */
    private static class ForegroundWatcher implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityStarted(Activity activity) {
            if (startedActivities++ == 0 && leftApp) {
                leftApp = false;
                if (!ImageUtils.isSelectingFile && MainActivity.inHousePresenterInterface != null
                        && !AppUtilityMethods.getInstance().isPaid(activity)) {
                    MainActivity.inHousePresenterInterface.showInterstitial();
                }
                ImageUtils.getInstance().setIsSelectingFile(false);
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
            if (--startedActivities == 0 && !activity.isChangingConfigurations()) {
                leftApp = true;
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
