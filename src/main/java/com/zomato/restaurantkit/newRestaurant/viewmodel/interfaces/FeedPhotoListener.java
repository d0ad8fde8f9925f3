/*
 * Callback contract reporting a feed entry replaced at a position, or a photo item whose selection
 * changed.
 */
package com.zomato.restaurantkit.newRestaurant.viewmodel.interfaces;

import com.application.zomato.user.profile.model.FeedPhotoItemRvData;
import com.zomato.restaurantkit.newRestaurant.models.FeedRecyclerViewData;

public interface FeedPhotoListener {
    void onFeedItemUpdated(int position, FeedRecyclerViewData feedRecyclerViewData);
    void onPhotoUpdated(FeedPhotoItemRvData photoItem, boolean selected);
}
