/*
 * Hosts one fragment named by the launching intent, inside the same container layout MainActivity
 * uses.
 */
package com.ElbeRel.FlyCamera.base;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.ElbeRel.FlyCamera.R;

/**
 * Shows the one fragment that BaseActivity.launchSubActivity names, with its arguments.
 */
public class SubActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        // Built only on a fresh start; after recreation the fragment manager restores it with its
        // arguments.
        if (savedInstanceState == null) {
            Fragment fragment = getSupportFragmentManager().getFragmentFactory()
                    .instantiate(getClassLoader(), getIntent().getStringExtra(EXTRA_FRAGMENT));
            fragment.setArguments(getIntent().getBundleExtra(EXTRA_ARGS));
            getSupportFragmentManager().beginTransaction().add(R.id.container, fragment).commit();
        }
    }
}
