/*
 * Wraps one ZomatoLocation as a recycler row whose type, 101, makes SearchPlaceAdapter build a
 * predicted-location view holder for it.
 */
package com.application.zomato.activities.searchplace.recyclerview;

import com.zomato.android.locationkit.data.ZomatoLocation;
import com.zomato.android.zcommons.recyclerview.RecyclerItem;

public final class PredictedLocationItem implements RecyclerItem {
    public final ZomatoLocation location;

    public PredictedLocationItem(ZomatoLocation location) {
        this.location = location;
    }

    @Override
    public final int getType() {
        return 101;
    }
}
