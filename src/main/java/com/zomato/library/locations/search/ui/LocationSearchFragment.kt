package com.zomato.library.locations.search.ui

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.zomato.R
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.utils.LocationKitUtils
import com.zomato.android.locationkit.utils.LocationSearchActivityStarterConfig
import com.zomato.android.locationkit.utils.StarterConfigUtils
import com.zomato.android.zcommons.recyclerview.RecyclerItem
import com.zomato.commons.helpers.KeyboardUtils
import com.zomato.commons.network.LoadState
import com.zomato.library.locations.address.v2.views.ConfirmLocationFragment
import com.zomato.library.locations.address.v2.views.FragmentEventObserver
import com.zomato.library.locations.databinding.LocationSearchFragmentBinding
import com.zomato.library.locations.fragment.BaseLocationFragment
import com.zomato.library.locations.search.recyclerview.LocationAdapter
import com.zomato.library.locations.tracking.LocationTrackingHelper
import com.zomato.ui.atomiclib.data.text.TextData
import java.lang.ref.WeakReference
import com.zomato.library.locations.address.v2.network.LocationSearchResponse
import com.zomato.library.locations.address.v2.views.LocationMapFragment

/**
 * The search list of the location search screen: a search bar over the current-location row and
 * the user's locations or the search results. Picking a row shows that location on the map behind
 * the confirm step and closes the list. Its arguments carry the starter config (StarterConfigUtils).
 */
class LocationSearchFragment : BaseLocationFragment() {

    lateinit var binding: LocationSearchFragmentBinding
    lateinit var mViewModel: LocationSearchModel
    var adapter: LocationAdapter? = null

    var callbacks: WeakReference<LocationSearchFragmentCallbacks>? = null
    var listenerRef: WeakReference<LocationSearchListener>? = null
    var searchListenerRef: WeakReference<LocationSearchListener>? = null

    val starterConfig: LocationSearchActivityStarterConfig
        get() = StarterConfigUtils.fromBundle(arguments)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        callbacks = WeakReference(context as? LocationSearchFragmentCallbacks)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewModel = callbacks?.get()!!.createViewModel(arguments, this)
        (mViewModel as? LocationSearchListener)?.let {
            listenerRef = WeakReference(it)
            searchListenerRef = WeakReference(it)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LocationSearchFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val owner = viewLifecycleOwner
        adapter = LocationAdapter(mViewModel as? LocationAdapter.LocationActions, null, false)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addOnScrollListener(ScrollToTopListener(this))
        binding.searchBar.interaction = LocationSearchBarListener(this)
        binding.searchBar.setHint(getString(R.string.location_search_hint))

        mViewModel.items.observe(owner) { showItems(it) }
        mViewModel.locationSelectedEvent.observe(owner) { showOnMap(it) }
        mViewModel.currentLocationEvent.observe(owner) { showCurrentLocation() }
        mViewModel.currentLocationClickEvent.observe(owner, LocationSearchResultObserver(this, 1))
        mViewModel.loadStateLiveData.observe(owner, FragmentEventObserver(this, 2))
        mViewModel.confirmLocationEvent.observe(owner) { callbacks?.get()?.showConfirmLocation(it) }
        mViewModel.loadFirstPage()
    }

    private fun showItems(items: List<RecyclerItem>) {
        val adapter = adapter ?: return
        adapter.items.clear()
        adapter.items.addAll(items)
        adapter.notifyDataSetChanged()
    }

    /** The fragment is on screen and can take list updates. */
    fun checkFragment(): Boolean = isAdded && view != null

    /** Scrolling stopped: the keyboard goes away so the list can be read. */
    fun onScrollIdle() {
        activity?.let { KeyboardUtils.hideKeyboard(it) }
    }

    /**
     * After a current-location tap has been handled, the list goes back to its top.
     */
    fun handleCurrentLocationClick(pair: Pair<*, *>) {
        if (checkFragment()) {
            binding.recyclerView.post(ScrollToTopRunnable(this))
        }
    }

    /**
     * Shows [location] on the map behind the confirm step, and closes the list.
     */
    private fun showOnMap(location: ZomatoLocation) {
        val callbacks = callbacks?.get() ?: return
        activity?.let { KeyboardUtils.hideKeyboard(it) }
        callbacks.navigateToMap(
            starterConfig.copy(mapConfig = LocationSearchActivityStarterConfig.MapConfig(zomatoLocation = location)),
        )
        // The keyboard is going: the screen's back closes the list, not only the keyboard.
        callbacks.getModel().onBackClicked()
        callbacks.onBackRequested()
    }

    /**
     * The device position is shown on the map when it is known; without the location permission it
     * is asked for.
     */
    private fun showCurrentLocation() {
        val device = LocationKitUtils.getInstance().locationManager.lastDeviceLocation
        if (device != null && LocationKitUtils.isLocationPermissionGranted()) {
            showOnMap(
                ZomatoLocation().apply {
                    entityLatitude = device.latitude
                    entityLongitude = device.longitude
                },
            )
        } else if (!LocationKitUtils.isLocationPermissionGranted()) {
            requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), ConfirmLocationFragment.REQUEST_CODE_LOCATION_PERMISSION)
        }
    }

    /** The permission asked for by [showCurrentLocation] was granted: the device position is fetched. */
    @Deprecated("Deprecated in Fragment")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        @Suppress("DEPRECATION")
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == ConfirmLocationFragment.REQUEST_CODE_LOCATION_PERMISSION &&
            grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED
        ) {
            listenerRef?.get()?.getLocationHandler()?.fetchCurrentLocation()
        }
    }

    /**
     * What the screen around the search list does for it.
     */
    interface LocationSearchFragmentCallbacks : Callback, ConfirmLocationFragment.ConfirmLocationFragmentCallbacks, Communicator {
        override fun getLocationSearchHandler(): LocationSearchActivityViewModel = getModel()

        fun createViewModel(bundle: Bundle?, owner: Fragment): LocationSearchModel

        fun getModel(): LocationSearchActivityViewModel

        fun getTrackingHelper(): LocationTrackingHelper?

        fun showConfirmLocation(initModel: ConfirmLocationFragment.InitModel)

        /** Shows the map location of [source] behind the confirm step. */
        fun navigateToMap(source: LocationSearchActivityStarterConfig)

        fun onBackRequested()

        fun isPermissionsSkipped(): Boolean

        /** A load of the list (loader [loaderId]) reached [loadState]. */
        fun onLoadStateChanged(loadState: LoadState, loaderId: Int)

        fun markPermissionsSkipped()

        /** The screen's view model, which takes the locations fetched for the search. */
        fun getSearchModel(): LocationSearchActivityViewModel = getModel()

        fun getSearchInteraction(): LocationSearchActivityViewModel? = getModel()

        override fun getSearchViewModel(): LocationSearchActivityViewModel = getModel()

        /** The search page's header, which the list may give a title. */
        fun getSearchCommunicator(): SearchCommunicator?

        /** The map behind the search, which shows the search's messages. */
        fun getMessageHandler(): LocationMapFragment?

        /** The map page told of a picked location; none unless the screen gives one. */
        fun getLocationMapCallbacks(): LocationMapCallBacks? = null
    }

    /** The screen's view model, told when a place is picked from the list. */
    val listenerReference: WeakReference<LocationSearchActivityViewModel>?
        get() = callbacks?.get()?.getModel()?.let { WeakReference(it) }

    /** Whether the app shows in its dark (night) theme. */
    fun isDarkTheme(): Boolean =
        (resources.configuration.uiMode and android.content.res.Configuration.UI_MODE_NIGHT_MASK) ==
            android.content.res.Configuration.UI_MODE_NIGHT_YES

    val callbackRef: WeakReference<LocationSearchFragmentCallbacks>? get() = callbacks

    /** The screen's handler of the search page's own taps (the current-location row). */
    interface Callback {
        fun getLocationSearchHandler(): LocationSearchActivityViewModel
    }

    /** Same as [callbackRef]. */
    val callbacksRef: WeakReference<LocationSearchFragmentCallbacks>? get() = callbacks

    /** Same as [callbackRef]. */
    val callbackReference: WeakReference<LocationSearchFragmentCallbacks>?
        get() = callbacks

    /** The screen around the search list, as the list's header sees it. */
    val communicatorRef: WeakReference<LocationSearchFragmentCallbacks>? get() = callbacks

    /** The search page's header. */
    interface SearchCommunicator {
        fun setHeaderTitle(title: TextData)
    }

    /** The screen part the search box reports to. */
    val viewContractRef: WeakReference<LocationSearchListener>?
        get() = searchListenerRef

    /** The view that shows the answers of a text search. */
    interface SearchResultView {
        fun onSearchResult(response: LocationSearchResponse?)
    }

    var viewref: WeakReference<SearchResultView>? = null

    /** Same as [communicatorRef]. */
    val communicatorReference: WeakReference<LocationSearchFragmentCallbacks>?
        get() = callbacks

    /** The screen around the search list, as the list's header reaches its view model. */
    interface Communicator {
        fun getSearchViewModel(): LocationSearchActivityViewModel?
    }
}
