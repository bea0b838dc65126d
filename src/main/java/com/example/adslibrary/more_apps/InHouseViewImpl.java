/*
 * A RelativeLayout that inflates the more_apps layout into itself and receives the grid's adapter
 * and layout manager from the presenter, which also hands this view out through getView.
 */
package com.example.adslibrary.more_apps;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.adslibrary.R;
import com.example.adslibrary.more_apps.adapter.AppListAdapter;

import java.lang.ref.WeakReference;

public class InHouseViewImpl extends RelativeLayout implements InHouseViewInterface {
    private WeakReference<Context> contextWeakReference = null;
    private WeakReference<InHousePresenterInterface> inHousePresenterInterfaceWeakReference = null;

    public InHouseViewImpl(Context context, InHousePresenterInterface inHousePresenterInterface) {
        super(context);
        contextWeakReference = new WeakReference<>(context);
        inHousePresenterInterfaceWeakReference = new WeakReference<>(inHousePresenterInterface);
        prepareView();
    }

    @Override
    public void prepareView() {
        // Runs from the constructor while the caller still holds the context strongly, so get() is
        // non-null here.
        LayoutInflater inflater = (LayoutInflater) contextWeakReference.get().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Attaches the inflated views as children of this layout, so findViewById on this view
        // finds rvAppsList and tvAdLoading.
        inflater.inflate(R.layout.more_apps, this);
    }

    @Override
    public void setAppListAdapter(AppListAdapter appListAdapter, RecyclerView.LayoutManager layoutManager) {
        ((RecyclerView) findViewById(R.id.rvAppsList)).setLayoutManager(layoutManager);
        ((RecyclerView) findViewById(R.id.rvAppsList)).setAdapter(appListAdapter);
        TextView tvAdLoading = findViewById(R.id.tvAdLoading);
        // Called on each successful load; the loading text is hidden the first time and stays
        // hidden.
        if (tvAdLoading.getVisibility() == VISIBLE) {
            tvAdLoading.setVisibility(GONE);
        }

    }

    @Override
    public void setTitleFont() {
    }
}
