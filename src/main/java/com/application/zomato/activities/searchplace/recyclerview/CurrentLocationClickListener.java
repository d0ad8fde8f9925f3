/*
 * Handles a tap on the use-my-current-location row. When the adapter has a listener, it hides the
 * keyboard through the view model's activity callback, marks the view model to use the current
 * location, and starts a fetch on its location fetcher.
 */
package com.application.zomato.activities.searchplace.recyclerview;

import android.view.View;

import com.application.zomato.activities.searchplace.SearchPlaceActivity;
import com.application.zomato.activities.searchplace.SearchPlaceListenerImpl;
import com.application.zomato.activities.searchplace.SearchPlaceViewModel;
import com.zomato.commons.helpers.KeyboardUtils;

public final class CurrentLocationClickListener implements View.OnClickListener {
    public final SearchPlaceAdapter adapter;

    public CurrentLocationClickListener(SearchPlaceAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        SearchPlaceAdapter searchPlaceAdapter = this.adapter;
        SearchPlaceAdapter.SearchPlaceListener searchPlaceListener = searchPlaceAdapter.listener;
        // A null listener makes the tap do nothing.
        if (searchPlaceListener != null) {
            // The cast assumes the adapter was built with a SearchPlaceListenerImpl; any other
            // SearchPlaceListener throws ClassCastException here.
            SearchPlaceListenerImpl listenerImpl = (SearchPlaceListenerImpl) searchPlaceListener;
            SearchPlaceViewModel viewModel = listenerImpl.viewModel;
            SearchPlaceViewModel.Callback callback = viewModel.callback;
            // Without a callback only the keyboard step is skipped; the flag and the fetch still
            // run.
            if (callback != null) {
                KeyboardUtils.hideKeyboard(((SearchPlaceActivity.ViewModelCallback) callback).activity);
            }
            // The flag is set before the fetch starts, so it is already in place when fetching
            // begins.
            viewModel.setUseCurrentLocation(true);
            viewModel.locationFetcher.fetchCurrentLocation();
        }
    }
}
