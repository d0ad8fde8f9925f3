/*
 * Maps a value through one androidx Function whose behaviour is picked by the constructor int.
 * Type 0 returns the navigation header of a successful MasterApiResponseData resource. Type 1
 * returns the bottom container of a successful HomeListGenericResponse resource. Any other type
 * turns a LoadState into a Boolean. The only state is the immutable type, so one instance gives
 * the same answer for the same input.
 */
package com.application.zomato.newRestaurant.viewmodel;

import androidx.arch.core.util.Function;

import com.library.zomato.ordering.data.MasterApiResponseData;
import com.zomato.android.zcommons.genericHeaderFragmentComponents.data.HomeListGenericResponse;
import com.zomato.commons.network.LoadState;
import com.zomato.commons.network.Resource;

public final class NavigationHeaderExtractor implements Function {
    // Selects which mapping this instance performs.
    public final int type;

    public NavigationHeaderExtractor(int type) {
        this.type = type;
    }

    @Override
    public final Object apply(Object obj) {
        boolean isFailed = true;
        Object result = null;
        switch (this.type) {
            case 0:
                Resource resource = (Resource) obj;
                // A null resource, or any status other than SUCCESS, leaves the result null. The
                // null check runs before status is read.
                if ((resource != null ? resource.status : null) == Resource.Status.SUCCESS) {
                    MasterApiResponseData masterApiResponseData = (MasterApiResponseData) resource.data;
                    // A SUCCESS resource whose data is null also yields null rather than throwing.
                    if (masterApiResponseData != null) {
                        result = masterApiResponseData.getNavigationHeader();
                    }
                }
                return result;
            case 1:
                Resource resource2 = (Resource) obj;
                // This case expects a non-null resource. Only SUCCESS yields data; every other
                // status returns null.
                switch (resource2.status) {
                    case SUCCESS:
                        HomeListGenericResponse homeListGenericResponse = (HomeListGenericResponse) resource2.data;
                        if (homeListGenericResponse != null) {
                            result = homeListGenericResponse.getBottomContainer();
                        }
                        return result;
                    default:
                        return null;
                }
            default:
                // isFailed starts true and is cleared for any state but FAILED. Example: FAILED
                // gives true, while LOADING gives false.
                if (((LoadState) obj) != LoadState.FAILED) {
                    isFailed = false;
                }
                return Boolean.valueOf(isFailed);
        }
    }
}
