/*
 * Backs the restaurant picker screen. Construction loads an initial list, and search text then
 * swaps in suggestions or restores that list. Three LiveData flags (loading, searchLoading,
 * emptyState) are written by two ResultCallback objects, one for the initial load and one for
 * search. Both callbacks return early once `destroyed` is set, so responses that arrive late
 * change nothing. The data manager keeps the in-flight `initialCall` and `searchCall`, which the
 * watcher cancels before starting new work. The watcher uses `dataManager!!`, so it must not fire
 * after onDestroy has nulled the manager.
 */
package com.zomato.reviewsFeed.chooserestaurant

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.android.locationkit.utils.LocationKitUtils
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.helpers.KeyboardUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.restaurantkit.newRestaurant.initialise.RestaurantKitInitialiser
import com.zomato.ui.android.nitro.pageheader.PageHeaderViewModel
import com.zomato.ui.atomiclib.utils.viewmodel.RecyclerViewViewModel
import java.net.URLEncoder
import java.nio.charset.StandardCharsets

class ChooseRestaurantViewModel(listener: ChooseRestaurantActivity.ActivityListener?, val arguments: Bundle?) : RecyclerViewViewModel() {

    /**
     * This is set in onDestroy, and every callback method checks it before touching LiveData or
     * the adapter.
     */
    var destroyed = false
    val headerViewModel = PageHeaderViewModel()
    val searchLoading = MutableLiveData(false)
    /**
     * Each `...Live` property refers to the same MutableLiveData object as its private-looking
     * twin, so observers of either see the same values.
     */
    val searchLoadingLive: MutableLiveData<Boolean> = searchLoading
    val loading = MutableLiveData(false)
    val loadingLive: MutableLiveData<Boolean> = loading
    val emptyState = MutableLiveData(false)
    val emptyStateLive: MutableLiveData<Boolean> = emptyState
    /**
     * This is nulled in onDestroy, after which `navigator` and the scroll listener find no
     * listener.
     */
    var listener: ChooseRestaurantActivity.ActivityListener? = listener

    /** The screen, when its listener is one (it hides the keyboard and opens the next page). */
    val navigator: ChooseRestaurantContext?
        get() = listener as? ChooseRestaurantContext
    /**
     * Only afterTextChanged does work; the other two callbacks are required by TextWatcher and are
     * left empty.
     */
    val searchWatcher: TextWatcher = object : TextWatcher {
        override fun afterTextChanged(editable: Editable) {
            // The text is trimmed, so input of only spaces counts as empty and reloads the initial
            // list.
            val query = editable.toString().trim()
            val queryLength = query.length
            // Any non-empty query cancels the initial load and the previous search and resets all
            // three flags. A single character starts no new request, so typing "p" only cancels,
            // while "pi" fetches.
            if (queryLength > 0) {
                dataManager!!.initialCall?.cancel()
                loading.setValue(false)
                emptyState.setValue(false)
                dataManager!!.searchCall?.cancel()
                searchLoading.setValue(false)
                if (queryLength > 1) {
                    val manager = dataManager!!
                    val callback = searchCallback
                    // The user_id query carries the uid only when it is positive; otherwise it is
                    // an empty string.
                    val userIdParam = if (BasePreferencesManager.getInt("uid", 0) > 0) {
                        "${BasePreferencesManager.getInt("uid", 0)}"
                    } else {
                        ""
                    }
                    var latitude = LocationKitUtils.getCurrentLatitude()
                    var longitude = LocationKitUtils.getCurrentLongitude()
                    // Fall back to the selected city's coordinates when no location is known
                    if (latitude == 0.0 && longitude == 0.0) {
                        val city = LocationKitUtils.getCurrentCity()
                        if (city != null) {
                            latitude = city.latitude
                            longitude = city.longitude
                        }
                    }
                    // onStart runs before the request is built, which turns on the search loader.
                    callback?.onStart()
                    // The trimmed query is URL-encoded as UTF-8 before being passed as the `q`
                    // parameter.
                    val encodedQuery = URLEncoder.encode(query, StandardCharsets.UTF_8.name())
                    val service = manager.service
                    // The city id is 0 when no restaurant-kit communicator is set.
                    val cityId = RestaurantKitInitialiser.communicator?.cityId ?: 0
                    // Up to 20 suggestions are requested from offset 0, tagged with source
                    // "reviews" and the manager's extra query parameters.
                    val call = service.fetchRestaurantSuggestions(
                        cityId, latitude, longitude, "reviews", encodedQuery, 0, 20, userIdParam, manager.queryParams
                    )
                    // The call is stored so the next keystroke can cancel it before issuing its
                    // own.
                    manager.searchCall = call
                    // Results go to `searchCallback`; an empty result arrives there as onFailure,
                    // and a cancelled call reports nothing.
                    call.enqueue(RestaurantsCallback(callback, manager))
                }
            } else {
                // An empty query clears the flags and the list, then reloads the initial data
                // through `initialLoadCallback`.
                emptyState.setValue(false)
                searchLoading.setValue(false)
                adapter.clear()
                dataManager!!.loadInitialData(initialLoadCallback)
            }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }
    }
    val adapter: ChooseRestaurantAdapter
    var initialLoadCallback: ChooseRestaurantDataManager.ResultCallback?
    var searchCallback: ChooseRestaurantDataManager.ResultCallback?
    var dataManager: ChooseRestaurantDataManager?
    init {
        headerViewModel.title = ResourceUtils.getString(R.string.select_restaurant)
        adapter = ChooseRestaurantAdapter()
        adapter.interactionListener = object : ChooseRestaurantAdapter.AdapterListener {}
        // For the initial load a failure only stops the loader; unlike search, it never shows the
        // empty state.
        initialLoadCallback = object : ChooseRestaurantDataManager.ResultCallback {
            override fun onStart() {
                if (destroyed) {
                    return
                }
                loading.setValue(true)
                emptyState.setValue(false)
            }

            override fun onSuccess(items: ArrayList<*>?) {
                if (destroyed) {
                    return
                }
                loading.setValue(false)
                adapter.setItems(items)
            }

            override fun onFailure() {
                if (destroyed) {
                    return
                }
                loading.setValue(false)
            }

        }
        // A search failure, including an empty result list, clears the adapter and turns on the
        // empty state.
        searchCallback = object : ChooseRestaurantDataManager.ResultCallback {
            override fun onStart() {
                if (destroyed) {
                    return
                }
                searchLoading.setValue(true)
            }

            override fun onSuccess(items: ArrayList<*>?) {
                if (destroyed) {
                    return
                }
                searchLoading.setValue(false)
                adapter.setItems(items)
            }

            override fun onFailure() {
                if (destroyed) {
                    return
                }
                adapter.clear()
                searchLoading.setValue(false)
                emptyState.setValue(true)
            }

        }
        dataManager = ChooseRestaurantDataManager()
        // The first request starts during construction, so both callbacks must already be assigned
        // above this line.
        dataManager!!.loadInitialData(initialLoadCallback)
    }

    override fun provideAdapter(): RecyclerView.Adapter<*> {
        return adapter
    }

    override fun provideLayoutManager(context: Context): RecyclerView.LayoutManager {
        return LinearLayoutManager(context)
    }

    /**
     * The in-flight calls are dropped rather than awaited, and any response that still arrives is
     * ignored through the `destroyed` check.
     */
    override fun onDestroy() {
        super.onDestroy()
        destroyed = true
        listener = null
        // The `!!` means onDestroy must run at most once, since the manager is nulled a few lines
        // below.
        val manager = dataManager!!
        manager.initialCall = null
        manager.searchCall = null
        dataManager = null
        initialLoadCallback = null
        searchCallback = null
    }

    override fun provideScrollListener(): RecyclerView.OnScrollListener {
        return object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // The keyboard is hidden as soon as the user starts dragging the list. The
                // listener is cast with `as`, so a listener that is not a ChooseRestaurantContext
                // throws here.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    listener?.let {
                        KeyboardUtils.hideKeyboard((it as ChooseRestaurantContext).activity)
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {}
        }
    }

    /** The picker's listener of the restaurant rows: a pick acts through [parentViewModel]. */
    class ChooseRestaurantPickerListener(val parentViewModel: ChooseRestaurantViewModel) : ChooseRestaurantAdapter.AdapterListener
}
