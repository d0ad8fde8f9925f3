/*
 * Observable contract that supplies a feed header snippet's data together with the style used to
 * render it.
 */
package com.zomato.restaurantkit.newRestaurant.viewmodel.interfaces;

import androidx.databinding.Observable;

import com.zomato.ui.android.snippets.feed.FeedHeaderSnippet;

public interface FeedHeaderViewModel extends Observable {
    FeedHeaderSnippet.Data getHeaderData();

    FeedHeaderSnippet.HeaderStyle getHeaderStyle();
}
