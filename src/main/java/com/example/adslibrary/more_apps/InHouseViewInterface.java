/*
 * Declares the grid view's setup calls, with the adapter and its layout manager handed over
 * together in one call.
 */
package com.example.adslibrary.more_apps;

import androidx.recyclerview.widget.RecyclerView;

import com.example.adslibrary.more_apps.adapter.AppListAdapter;

/**
 * View of the "more apps" grid.
 */
public interface InHouseViewInterface {

    void prepareView();

    void setAppListAdapter(AppListAdapter appListAdapter, RecyclerView.LayoutManager layoutManager);

    void setTitleFont();
}
