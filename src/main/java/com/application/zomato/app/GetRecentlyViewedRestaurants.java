/*
 * Background task that loads the user's recently viewed restaurants. It prefers the cached list
 * and falls back to a network fetch. The result goes to the subclass's onRestaurantsLoaded in
 * onPostExecute.
 */
package com.application.zomato.app;

import android.os.AsyncTask;

import com.library.zomato.commonskit.CommonsKitHelper;
import com.zomato.commons.helpers.BasePreferencesManager;
import com.zomato.commons.logging.CrashLogger;
import com.zomato.commons.network.utils.NetworkUtils;
import com.zomato.restaurantkit.newRestaurant.v14respage.models.Restaurant;

import java.util.ArrayList;

public abstract class GetRecentlyViewedRestaurants extends AsyncTask<Void, Void, ArrayList<Restaurant>> {
    @Override
    public final void onPreExecute() {
        super.onPreExecute();
    }

    public abstract void onRestaurantsLoaded(ArrayList<Restaurant> arrayList);

    @Override
    @SuppressWarnings("unchecked")
    public final ArrayList<Restaurant> doInBackground(Void... params) {
        ArrayList<Restaurant> response = new ArrayList<>();
        try {
            // The URL carries the stored uid, which is 0 when none is saved, followed by the
            // shared network params.
            String url = CommonsKitHelper.getBaseUrl()
                    + "lastviewedrestaurants.json?"
                    + "user_id=" + BasePreferencesManager.getInt("uid", 0)
                    + NetworkUtils.getUrlParams();
            response = (ArrayList<Restaurant>) RequestWrapper.getCached(url, "RECENTLY_VIEWED_RESTAURANTS");

            // A null or empty cached list counts as a miss, so an empty result is fetched again on
            // every run.
            if (response == null || response.isEmpty()) {
                response = (ArrayList<Restaurant>) RequestWrapper.fetch(url, "RECENTLY_VIEWED_RESTAURANTS");
                // Only a non-empty response is cached, so an empty or null fetch never goes into
                // the cache.
                if (response != null && !response.isEmpty()) {
                    RequestWrapper.saveToCache(url, response, 604800, "RECENTLY_VIEWED_RESTAURANTS");
                }
            }
        } catch (Exception e) {
            // Errors are logged and swallowed. The method returns whatever response held at that
            // point, which is null if the cache returned null and the fetch then threw.
            CrashLogger.logException(e);
        }
        return response;
    }

    @Override
    public final void onPostExecute(ArrayList<Restaurant> result) {
        // The result may be null, empty or a filled list.
        onRestaurantsLoaded(result);
    }
}
