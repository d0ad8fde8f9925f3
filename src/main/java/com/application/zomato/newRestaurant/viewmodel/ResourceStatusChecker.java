/*
 * Type 0 turns a Resource into a Boolean that is true only while its status is LOADING. Any other
 * type passes a LocationHeaderData through unchanged.
 */
package com.application.zomato.newRestaurant.viewmodel;

import androidx.arch.core.util.Function;

import com.application.zomato.tabbed.ZomatoLiveTabsFragment;
import com.zomato.android.zcommons.tabbed.data.LocationHeaderData;
import com.zomato.commons.network.Resource;

public final class ResourceStatusChecker implements Function {
    // Selects which mapping this instance performs.
    public final int type;

    public ResourceStatusChecker(int type) {
        this.type = type;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.type) {
            case 0:
                Resource resource = (Resource) obj;
                // A null resource compares a null status against LOADING, so the result is false
                // rather than an exception.
                return Boolean.valueOf((resource != null ? resource.status : null) == Resource.Status.LOADING);
            default:
                LocationHeaderData locationHeaderData = (LocationHeaderData) obj;
                ZomatoLiveTabsFragment.Companion zomatoLiveTabsFragmentCompanion = ZomatoLiveTabsFragment.Companion;
                // The input comes back as is; the cast only demands that it be a
                // LocationHeaderData.
                return locationHeaderData;
        }
    }
}
