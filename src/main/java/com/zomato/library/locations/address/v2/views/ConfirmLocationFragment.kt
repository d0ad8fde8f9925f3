package com.zomato.library.locations.address.v2.views

import com.zomato.android.locationkit.utils.LocationFlow
import android.Manifest
import com.application.zomato.activities.SwitchingClickListener
import com.application.zomato.bookmarks.views.actionsheets.ObserverDispatcher3
import com.application.zomato.newRestaurant.view.CallbackDispatcher
import com.application.zomato.bookmarks.views.actionsheets.SwitchingObserver
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.utils.LocationSearchActivityStarterConfig
import com.zomato.android.zcommons.nocontentview.NoContentView
import com.zomato.library.locations.address.v2.AddressResultModel
import com.zomato.library.locations.address.v2.models.AddressSaveData
import com.zomato.library.locations.address.v2.models.SearchBarConfig
import com.zomato.library.locations.address.v2.network.AddressNetworkResult
import com.zomato.library.locations.address.v2.repo.ConfirmLocationRepo
import com.zomato.library.locations.address.v2.rv.renderers.LocationHeaderV3VR
import com.zomato.library.locations.address.v2.viewmodels.ConfirmLocationViewModel
import com.zomato.library.locations.fragment.BaseLocationFragment
import com.zomato.library.locations.fragment.UpdateLocationPromptFragment
import com.zomato.library.locations.search.ui.LocationSearchActivityViewModel
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import java.io.Serializable
import java.lang.ref.WeakReference

/**
 * The confirm-location step of the location search screen: a sheet under the map with the picked
 * location (header row), its change button and the confirm button. Confirming resolves the
 * location and closes the screen with it, or, when adding an address, goes on to the address form.
 * Its arguments carry the InitModel under "init_model".
 */
class ConfirmLocationFragment : BaseLocationFragment() {

    lateinit var viewmodel: ConfirmLocationViewModel

    var progressView: View? = null
    var noContentView: NoContentView? = null
    var primaryButton: ZButton? = null
    var secondaryButton: ZButton? = null
    var listenerReference: WeakReference<ConfirmLocationFragmentCallbacks>? = null

    private var adapter: UniversalAdapter? = null

    val initModel: InitModel
        get() = arguments?.getSerializable("init_model") as InitModel

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listenerReference = WeakReference(context as? ConfirmLocationFragmentCallbacks)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewmodel = ViewModelProvider(
            this,
            ConfirmLocationViewModel.ConfirmLocationViewModelFactory(ConfirmLocationRepo(initModel)),
        ).get(ConfirmLocationViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.location_confirm_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        progressView = ViewCompat.requireViewById(view, R.id.progress_view)
        noContentView = ViewCompat.requireViewById(view, R.id.no_content_view)
        primaryButton = ViewCompat.requireViewById(view, R.id.primary_button)
        secondaryButton = ViewCompat.requireViewById(view, R.id.secondary_button)
        val recyclerView = ViewCompat.requireViewById<RecyclerView>(view, R.id.recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(context)
        adapter = UniversalAdapter(mutableListOf<Any>(LocationHeaderV3VR(viewmodel))).also { recyclerView.adapter = it }

        // The view model's button state is loading while the picked place is looked up: the button takes no tap then.
        primaryButton?.setOnClickListener { if (viewmodel.getButtonLoadingState().value != true) viewmodel.clearMarkers() }
        secondaryButton?.setOnClickListener { viewmodel.performAction(viewmodel.secondaryButton.value?.clickAction) }
        noContentView?.setOnRefreshClickListener(SwitchingClickListener(this, 19))

        val owner = viewLifecycleOwner
        viewmodel.confirmButton.observe(owner, ConfirmLocationButtonObserver(this, 0))
        viewmodel.loadingVisible.observe(owner, ConfirmLocationButtonObserver(this, 1))
        // The step's error (a confirm that failed) shows with its retry until the step loads again.
        val errorMessage = ConfirmLocationMessageObserver(this, 0)
        viewmodel.getAddress().observe(owner) { errorMessage.onChanged(it); noContentView?.visibility = View.VISIBLE }
        viewmodel.loadingVisible.observe(owner) { if (it) noContentView?.visibility = View.GONE }
        viewmodel.searchEnabled.observe(owner, ConfirmLocationMessageObserver(this, 1))
        viewmodel.combinedState.observe(owner, ConfirmLocationPinObserver(this, 1))
        viewmodel.secondaryButton.observe(owner, ConfirmLocationResponseObserver(this, 1))
        viewmodel.primaryButton.observe(owner, CallbackDispatcher(this, 20))
        viewmodel.getButtonLoadingState().observe(owner) { primaryButton?.isEnabled = it != true }
        viewmodel.repo.getLocationHeader().observe(owner) { adapter?.setData(viewmodel.getItems()) }

        val callbacks = listenerReference?.get()
        viewmodel.searchStarterEvent.observe(owner) { openSearch(it) }
        viewmodel.locationSearchConfigEvent.observe(owner) { openSearch(it) }
        viewmodel.searchResultEvent.observe(owner) { onSearchResult(it) }
        viewmodel.resultEvent.observe(owner) { finishWithAddress(it) }
        viewmodel.navigationEvent.observe(owner) { callbacks?.showSaveAddress(viewmodel.repo.getSearchStarterConfig(false)) }
        viewmodel.locationPromptModel.observe(owner) { callbacks?.showLocationPrompt(it) }
        viewmodel.searchBarConfig.observe(owner) { callbacks?.setSearchBarConfig(it) }
        viewmodel.headerData.observe(owner, ObserverDispatcher3(this, 22))
        viewmodel.networkResultEvent.observe(owner) { callbacks?.onLocationResult(it) }
        viewmodel.closeEvent.observe(owner) { activity?.finish() }
        viewmodel.actionItemEvent.observe(owner) { handleAction(it) }
        // The map behind this step moves to the device position (fetching one when none is known).
        viewmodel.getGoToCurrentLocationEvent().observe(owner) {
            (parentFragmentManager.findFragmentByTag("LocationMapFragment") as? LocationMapFragment)?.getCurrentLocation()
        }

        callbacks?.getLocationModel()?.let { model ->
            model.mapLocation.observe(owner, SwitchingObserver(this, 20))
            model.showMapEvent.value = null
        }
        (parentFragmentManager.findFragmentByTag("LocationMapFragment") as? LocationMapFragment)?.onLayoutTransitionEnd()
    }

    override fun onResume() {
        super.onResume()
        viewmodel.onVisibilityChanged(true)
    }

    override fun onPause() {
        super.onPause()
        viewmodel.onVisibilityChanged(false)
    }

    override fun handlePromptAction(data: ActionItemData?, shouldShowSettings: Boolean): Boolean {
        viewmodel.performAction(data)
        return true
    }

    private fun openSearch(config: LocationSearchActivityStarterConfig) {
        listenerReference?.get()?.showConfig(config)
    }

    private fun onSearchResult(data: AddressSaveData?) {
        when (data) {
            is AddressSaveData.LocationSelected -> finishWithLocation(data.location)
            is AddressSaveData.LocationFound -> data.location?.let { finishWithLocation(it) }
            is AddressSaveData.UpdateAddressModel -> initModel.starterConfig.addAddressModel = data.model
            else -> Unit
        }
    }

    /**
     * The screen closes with [location] as its result (extra "extra_zomato_location"); the screen's
     * model takes it, and the screen around this step passes it on (LocationSearchActivity.communicateLocation).
     */
    private fun finishWithLocation(location: ZomatoLocation) {
        activity?.setResult(Activity.RESULT_OK, Intent().putExtra("extra_zomato_location", location))
        listenerReference?.get()?.getLocationModel()?.onLocationSelected(location)
    }

    /**
     * The screen closes with the saved address (extra "extra_user_address").
     */
    private fun finishWithAddress(result: AddressResultModel) {
        activity?.setResult(Activity.RESULT_OK, Intent().putExtra("extra_user_address", result))
        listenerReference?.get()?.getLocationModel()?.let { model ->
            model.onAddressResult(result)
            model.finishEvent.value = null
        }
    }

    private fun handleAction(action: ActionItemData?) {
        if (action?.actionType == ConfirmLocationRepo.ACTION_REQUEST_LOCATION_PERMISSION) {
            requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), REQUEST_CODE_LOCATION_PERMISSION)
        } else {
            viewmodel.performAction(action)
        }
    }

    @Deprecated("Deprecated in Fragment")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        @Suppress("DEPRECATION")
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_CODE_LOCATION_PERMISSION) {
            viewmodel.resetState()
            if (grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) {
                viewmodel.getGoToCurrentLocationEvent().value = null
            }
        }
    }

    /**
     * What the screen around this step does for it.
     */
    interface ConfirmLocationFragmentCallbacks {
        fun getLocationModel(): LocationSearchActivityViewModel

        fun onLocationResult(result: AddressNetworkResult?)

        fun showLocationPrompt(initModel: UpdateLocationPromptFragment.LocationPromptInitModel)

        fun setSearchBarConfig(config: SearchBarConfig)

        fun setTitleData(titleData: TextData)

        /** Moves on to the address form for the location in [initialConfig]. */
        fun showSaveAddress(initialConfig: LocationSearchActivityStarterConfig)

        /** Opens the search list to change the location. */
        fun showConfig(initialConfig: LocationSearchActivityStarterConfig)

        /** Hears the confirm events of this step; none by default. */
        fun getSearchListener(): SearchListener? = null

        /** The screen's view model, by the name the app's observers use. */
        fun getSearchViewModel(): LocationSearchActivityViewModel = getLocationModel()
    }

    /**
     * Told when the location is confirmed and when the confirm button changes.
     */
    interface SearchListener {
        fun onConfirmLocationEvent()

        fun onConfirmLocationButtonEvent(buttonData: ButtonData?)

        /** The screen's location flow changed to [flow]. */
        fun onLocationFlowUpdated(flow: LocationFlow)

        /** An external search returned [result]. */
        fun onAddressResult(result: AddressResultModel?)
    }

    /**
     * How the step starts: the flow's starter config, whether it adds an address, the type of the
     * location and entity to start from, whether the map is preloaded behind it and whether this
     * is that preloaded copy, and whether closing asks the user first.
     */
    data class InitModel(
        val starterConfig: LocationSearchActivityStarterConfig,
        val isAddressFlow: Boolean,
        val locationType: String?,
        val entityType: String?,
        val isMapPreloadEnabled: Boolean = false,
        val isPreloaded: Boolean = false,
        val confirmUserDismissOnAddAddress: Boolean = false,
        val isInitialLaunch: Boolean = false,
    ) : Serializable

    companion object {
        const val REQUEST_CODE_LOCATION_PERMISSION = 1451
    }

    /** The screen around this step, by the name the app's observers use. */
    val interactionRef: WeakReference<ConfirmLocationFragmentCallbacks>?
        get() = listenerReference

    /** The confirm address button: the primary button, which shows the step's confirm button. */
    val confirmAdressButton: ZButton?
        get() = primaryButton

    /** The tooltip over the confirm button. */
    val snippetView: ZTextView?
        get() = view?.findViewById(R.id.confirm_tooltip_view)
}
