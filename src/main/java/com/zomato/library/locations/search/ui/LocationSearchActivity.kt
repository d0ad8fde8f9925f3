/*
 * Runs a location-picking flow in a dimmed bottom sheet over a map by switching which of several
 * FrameLayout containers is visible: the search list, location selection, the confirm step with
 * its map, and the address form. Fragments are added by tag into those containers and call back
 * through the interfaces this activity implements. They share one activity-scoped
 * LocationSearchActivityViewModel and the title, footer and close LiveData held here. onCreate
 * builds the view model from the intent extras, wires observers and posts one starting event, and
 * that event's observer picks the first container. Container switches go through setupLayout,
 * which waits for the keyboard to close; back handling blocks touches during a switch, and
 * refreshFragments turns them back on.
 */
package com.zomato.library.locations.search.ui

import com.library.zomato.commonskit.CommonsKitHelper
import com.zomato.commons.helpers.BasePreferencesManager
import com.application.zomato.language.sideProfile.genericForm.ClickDispatcher2
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.compose.ui.geometry.CrossScreenState
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.transition.Fade
import androidx.transition.Transition
import androidx.transition.TransitionManager

import com.application.zomato.R
import com.library.zomato.commonskit.commons.ZConsumerTracker
import com.zomato.android.locationkit.data.LocationMapFooter
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.utils.LocationSearchActivityStarterConfig
import com.zomato.android.locationkit.utils.LocationSessionHandler
import com.zomato.android.locationkit.utils.StarterConfigUtils
import com.zomato.android.zcommons.baseClasses.BaseActivityCallbacks
import com.zomato.android.zcommons.baseinterface.KeyboardVisibilityListener
import com.zomato.android.zcommons.tabbed.home.base.ZToolBarActivity
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.commons.helpers.KeyboardUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.helpers.StringUtils
import com.zomato.commons.logging.CrashLogger
import com.zomato.commons.network.LoadState
import com.zomato.library.locations.address.v2.AddressResultModel
import com.zomato.library.locations.address.v2.models.SearchBarConfig
import com.zomato.library.locations.address.v2.network.AddressNetworkResult
import com.zomato.library.locations.address.v2.views.ConfirmLocationFragment
import com.zomato.library.locations.address.v2.views.LocationMapFragment
import com.zomato.library.locations.address.v2.views.SaveAddressFragment
import com.zomato.library.locations.databinding.LocationSearchBinding
import com.zomato.library.locations.fragment.BaseLocationFragment
import com.zomato.library.locations.fragment.UpdateLocationPromptFragment
import com.zomato.library.locations.search.api.LocationSearchResultsFetcherImpl
import com.zomato.library.locations.search.model.LocationSearchModelImpl
import com.zomato.library.locations.tracking.LocationTrackingHelper
import com.zomato.library.locations.useraddress.UserAddressUseCasesImpl
import com.zomato.ui.android.utils.ActivityUtils
import com.zomato.ui.android.utils.StatusBarUtils
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

import java.util.ArrayList
import com.zomato.library.locations.search.ConsumerLocationSearchActivity

/**
 * Fragments reach shared state through the getters below, and each getter hands out the same model
 * or LiveData instance. The activity also owns keyboard, status-bar, permission and back handling
 * for its fragments.
 */
open class LocationSearchActivity :
    ZToolBarActivity(),
    LocationSearchFragment.LocationSearchFragmentCallbacks,
    LocationSearchFragment.SearchCommunicator,
    ConfirmLocationFragment.ConfirmLocationFragmentCallbacks,
    LocationMapFragment.LocationMapCallbacks,
    SaveAddressFragment.SaveAddressFragmentCommunicator,
    BaseActivityCallbacks {

    /**
     * Null until the first setBottomSheetExpanded call, so the equality check there can never skip
     * that first call.
     */
    var isSheetExpanded: Boolean? = null
    /**
     * Lets keyboardListener drop repeated show or hide callbacks. The view model's
     * isKeyboardVisible mirrors it for runWhenReady and handleBack.
     */
    var isKeyboardShown: Boolean = false
    /**
     * Set by markPermissionsSkipped and reported by isPermissionsSkipped; nothing in this class
     * clears it.
     */
    var isBackDisabled: Boolean = false
    /**
     * Lets a back press pass handleBack while touches are still blocked. handleBack resets it each
     * time it gets past the fragment checks.
     */
    var pendingDismiss: Boolean = false
    /**
     * Makes onEnterAnimationComplete add fragments only once per created instance; onCreate resets
     * it to false.
     */
    var isEnterAnimationDone: Boolean = false

    /**
     * Assigned in onCreate. Listeners and callbacks below read it, so none of them may run before
     * setContentView.
     */
    lateinit var binding: LocationSearchBinding

    /**
     * Header text for the fragments. setFooter writes the footer's title into it, or an empty
     * string when the footer or its title is null.
     */
    private val titleText: MutableLiveData<String> = MutableLiveData()
    /**
     * Fired with a null payload. In this class, only animateMapContainer fires it, when the map
     * starts sliding in.
     */
    private val closeEvent: SingleLiveEvent<Void> = SingleLiveEvent<Void>()
    /**
     * Holds the latest footer and may be null. selectedFooter below keeps only the last non-null
     * one.
     */
    private val footerData = MutableLiveData<LocationMapFooter?>()
    private val selectedFooter = MutableLiveData<LocationMapFooter>()

    /**
     * False while back handling switches containers. dispatchTouchEvent swallows every touch then,
     * and refreshFragments turns it back on.
     */
    var touchEnabled = true
    /**
     * The property's default JVM getter would be getModel(), which clashes with the getModel()
     * override below, so the getter is renamed for the JVM.
     */
    @get:JvmName("activityModel")
    lateinit var model: LocationSearchActivityViewModel

    /**
     * Delegates to the open provideTrackingHelper, which returns null unless a subclass overrides
     * it.
     */
    override fun getTrackingHelper(): LocationTrackingHelper? {
        return provideTrackingHelper()
    }

    /**
     * Results go first to every fragment of the visible container. Only when no container is
     * visible does the activity itself handle the address request code below.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val fragments = getVisibleFragments()
        if (fragments.isNotEmpty()) {
            fragments.forEach {
                it?.onActivityResult(requestCode, resultCode, data)
            }
        } else if (requestCode == 12312) {
            (data?.getSerializableExtra("extra_user_address") as? AddressResultModel)?.let {
                model.onAddressResult(it)
            } ?: run {
                // Posting null still notifies the addressResultEvent observer in addObservers,
                // which then refreshes the visible fragments.
                model.addressResultEvent.value = null
            }
        }
    }

    override fun getSearchModel(): LocationSearchActivityViewModel {
        return model
    }

    override fun getTitleText(): MutableLiveData<String> {
        return titleText
    }

    override fun getFooterData(): MutableLiveData<LocationMapFooter?> {
        return footerData
    }

    override fun getSelectedFooter(): MutableLiveData<LocationMapFooter> {
        return selectedFooter
    }

    /**
     * A null footer clears footerData and blanks the title, but selectedFooter keeps the last
     * non-null footer, so fragments can still read the last choice.
     */
    override fun setFooter(footer: LocationMapFooter?) {
        footerData.value = footer
        titleText.value = footer?.title?.text ?: ""
        if (footer != null) {
            selectedFooter.value = footer
        }
    }

    override fun getCloseEvent(): SingleLiveEvent<Void> {
        return closeEvent
    }

    /**
     * Registered in onStart. The early return in each callback stops a repeated notification from
     * running the sheet changes twice.
     */
    val keyboardListener = object : KeyboardVisibilityListener {
        override fun onKeyboardHidden() {
            if (isKeyboardShown.not()) return

            isKeyboardShown = false
            model.isKeyboardVisible.value = false
            // When typing ends on the confirm step, with neither the search list nor the form over
            // it, the dim goes away and the sheet collapses. On the address form only the status
            // bar changes.
            if (binding.addAddressContainer.isVisible && !binding.changeLocationContainer.isVisible && !binding.saveAddressContainer.isVisible) {
                setFadeVisible(false)
                setBottomSheetExpanded(false)
                return
            }
            if (binding.saveAddressContainer.isVisible) {
                setStatusBarDark(false)
            }
        }

        override fun onKeyboardShown() {
            if (isKeyboardShown) return

            isKeyboardShown = true
            model.isKeyboardVisible.value = true
            // Typing on the confirm step dims the background, and it also expands the sheet unless
            // the search list is open over it. On the address form only the status bar turns dark.
            if (binding.addAddressContainer.isVisible) {
                setFadeVisible(true)
                if (!binding.changeLocationContainer.isVisible) {
                    setBottomSheetExpanded(true)
                }
            } else if (binding.saveAddressContainer.isVisible) {
                setStatusBarDark(true)
            }
        }
    }

    /**
     * Every outcome except start and pause calls refreshFragments, so an ended, cancelled or
     * resumed transition also re-enables touch.
     */
    val transitionListener = object : Transition.TransitionListener {
        override fun onTransitionStart(transition: Transition) = Unit
        override fun onTransitionPause(transition: Transition) = Unit
        override fun onTransitionCancel(transition: Transition) {
            refreshFragments()
        }

        override fun onTransitionEnd(transition: Transition) {
            // Once the search list or the address form shows, the confirm container under it
            // leaves the layout. If the confirm container is still the visible one, the status bar
            // goes dark.
            if (binding.changeLocationContainer.isVisible || binding.saveAddressContainer.isVisible) {
                binding.addAddressContainer.visibility = View.GONE
            }
            if (binding.addAddressContainer.isVisible) {
                setStatusBarDark(true)
            }
            refreshFragments()
        }

        override fun onTransitionResume(transition: Transition) {
            refreshFragments()
        }
    }

    /**
     * Called once from onEnterAnimationComplete. Each tag check skips a fragment that already
     * exists, such as one restored after the activity is recreated, so no fragment is added twice.
     */
    fun addFragments() {
        if (supportFragmentManager.findFragmentByTag("LocationMapFragment") == null) {
            val fragment = LocationMapFragment()
            fragment.arguments = StarterConfigUtils.toBundle(model.config)
            ActivityUtils.addFragment(
                fragment,
                binding.mapContainer.id,
                supportFragmentManager,
                "LocationMapFragment"
            )
        }
        if (supportFragmentManager.findFragmentByTag("ConfirmLocationFragmentV2") == null) {
            // Uses the activity model's config, the companion's map-preload flag and the model's
            // dismiss-confirm flag, so the preloaded confirm step matches the starting flow.
            val initModel = ConfirmLocationFragment.InitModel(
                model.config,
                false,
                null,
                null,
                LocationSearchActivityViewModel.isMapPreloadEnabled,
                true,
                model.shouldConfirmUserDismiss
            )
            val fragment = ConfirmLocationFragment()
            val bundle = Bundle()
            bundle.putSerializable("init_model", initModel)
            fragment.arguments = bundle
            ActivityUtils.addFragment(
                fragment,
                binding.addAddressContainer.id,
                supportFragmentManager,
                "ConfirmLocationFragmentV2"
            )
        }
    }

    /**
     * Returns the fragments of the first visible container, checked in the order search list,
     * confirm, select, form. The confirm step yields two entries, the map fragment and the confirm
     * fragment. A missing tag or a non-BaseLocationFragment gives a null entry, which is why
     * callers use safe calls. When no container is visible the list is empty.
     */
    fun getVisibleFragments(): ArrayList<BaseLocationFragment?> {
        val fragments: ArrayList<BaseLocationFragment?> = ArrayList()
        when {
            binding.changeLocationContainer.isVisible -> fragments.add(supportFragmentManager.findFragmentByTag("ChangeLocationFragment") as? BaseLocationFragment)
            binding.addAddressContainer.isVisible -> {
                fragments.add(supportFragmentManager.findFragmentByTag("LocationMapFragment") as? BaseLocationFragment)
                fragments.add(supportFragmentManager.findFragmentByTag("ConfirmLocationFragmentV2") as? BaseLocationFragment)
            }
            binding.selectLocationContainer.isVisible -> fragments.add(supportFragmentManager.findFragmentByTag("SelectLocationFragment") as? BaseLocationFragment)
            binding.saveAddressContainer.isVisible -> fragments.add(supportFragmentManager.findFragmentByTag("SaveAddressFragment") as? BaseLocationFragment)
        }
        return fragments
    }

    /**
     * Tells the visible fragments that the layout has settled, then ends the touch block that
     * handleBack sets before a switch.
     */
    fun refreshFragments() {
        getVisibleFragments().forEach {
            it?.onLayoutTransitionEnd()
        }
        touchEnabled = true
    }

    /**
     * Each owner fragment gets its own LocationSearchViewModel, built from a config read back from
     * that fragment's bundle.
     */
    override fun createViewModel(bundle: Bundle?, owner: Fragment): LocationSearchModel {
        return ViewModelProvider(
            owner,
            LocationSearchViewModel.Factory(
                LocationSearchModelImpl(
                    UserAddressUseCasesImpl(true),
                    LocationSearchResultsFetcherImpl(),
                    StarterConfigUtils.fromBundle(bundle)
                )
            )
        ).get(LocationSearchViewModel::class.java)
    }

    fun setFadeVisible(isVisible: Boolean) {
        // Starting the delayed transition on the parent first makes the visibility change below
        // fade in or out instead of switching at once.
        TransitionManager.beginDelayedTransition(
            binding.dimBackgroundContainer,
            Fade(if (isVisible) Fade.IN else Fade.OUT)
        )
        binding.dimBackground.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * The cross button sits in the window outside the binding, so it is looked up by id. Hiding it
     * uses INVISIBLE, so it keeps its space.
     */
    fun setCrossButtonVisible(isVisible: Boolean) {
        window?.findViewById<FrameLayout>(R.id.crossButtonContainer)?.visibility =
            if (isVisible) View.VISIBLE else View.INVISIBLE
    }

    /**
     * The sheet and the target container either both fill their parent or both wrap their content.
     */
    fun setLayoutFullScreen(layout: FrameLayout, isLocationFullScreen: Boolean) {
        when {
            isLocationFullScreen -> {
                binding.bottomsheetContainer.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                layout.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            }
            else -> {
                binding.bottomsheetContainer.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                layout.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }
    }

    /**
     * Returns at once if the sheet is already in the requested state. Otherwise it rebuilds the
     * constraint layout from a clone of its current constraints.
     */
    fun setBottomSheetExpanded(isExpanded: Boolean) {
        if (isSheetExpanded == isExpanded) {
            return
        }
        isSheetExpanded = isExpanded
        val constraintSet = ConstraintSet()
        constraintSet.clone(binding.constraintLayout)

        if (isExpanded) {
            // The height is read before the bottom constraint is cleared, and it is then set as
            // the map's minimum height so the map keeps its current size.
            val minHeight: Int = binding.mapContainer.height
            constraintSet.clear(binding.mapContainer.id, ConstraintSet.BOTTOM)
            constraintSet.applyTo(binding.constraintLayout)
            ViewUtils.setMinHeight(binding.mapContainer, minHeight)
        } else {
            constraintSet.clear(binding.mapContainer.id, ConstraintSet.BOTTOM)
            // Collapsing ties the map's bottom edge to the sheet's top with a margin, sets the
            // minimum height from the dimen_0 resource and removes the dim.
            constraintSet.connect(binding.mapContainer.id, ConstraintSet.BOTTOM, R.id.bottomsheet_container, ConstraintSet.TOP, ResourceUtils.getDimensionPixelOffset(R.dimen.title_subtext_icon_margin))
            constraintSet.applyTo(binding.constraintLayout)
            val minHeight: Int = ResourceUtils.getDimensionPixelSize(R.dimen.dimen_0)
            ViewUtils.setMinHeight(binding.mapContainer, minHeight)
            setFadeVisible(false)
        }
    }

    /**
     * Sliding in, the map starts one screen width to the right and transparent, for example at
     * 1080 px on a 1080 px wide screen. It then moves to 0 and fades to full alpha over 300 ms.
     * Sliding out, it moves right by its own width; at the end it is reset to 0 and set to GONE,
     * so the next slide-in starts from a known state.
     */
    fun animateMapContainer(isTopToBottom: Boolean) {
        binding.mapContainer.run {
            if (isTopToBottom) {
                closeEvent.value = null
                translationX = ViewUtils.getScreenWidth().toFloat()
                visibility = View.VISIBLE
                alpha = 0f
                setCrossButtonVisible(false)
            } else {
                alpha = 1f
                setCrossButtonVisible(true)
            }
            animate()
                .translationX(
                    if (isTopToBottom) {
                        0f
                    } else {
                        width.toFloat()
                    }
                )
                .alpha(1f)
                .setDuration(300).setListener(
                    object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            // Only the slide-out cleans up. After a slide-in the map simply stays
                            // in place.
                            if (isTopToBottom.not()) {
                                translationX = 0f
                                visibility = View.GONE
                            }
                        }
                    }
                )
        }
    }

    fun isMapless(): Boolean {
        return model.isMaplessFlow
    }

    // Switches the sheet from animFrom to the target container once the keyboard is out of the way.
    fun setupLayout(
        to: FrameLayout,
        animFrom: FrameLayout,
        config: LocationSearchActivityStarterConfig = model.config
    ) {
        // Only the select and search containers follow the config's full-screen flag; any other
        // target makes the sheet wrap its content.
        when (to) {
            binding.selectLocationContainer -> setLayoutFullScreen(to, config.isLocationFullScreen)
            binding.changeLocationContainer -> setLayoutFullScreen(to, config.isLocationFullScreen)
            else -> binding.bottomsheetContainer.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }

        // Inside runWhenReady, the target is shown before the source is hidden. refreshFragments
        // then notifies the fragments of the new container and re-enables touch.
        runWhenReady {
            to.visibility = View.VISIBLE
            animFrom.visibility = View.GONE
            refreshFragments()
        }
    }

    /** A full-screen sheet reaches under the status bar, so the bar turns dark on light. */
    fun setFullScreenMode(isFullScreen: Boolean) = setStatusBarDark(isFullScreen)

    /**
     * Called from the keyboard listener, transitions, back handling and statusBarDarkEvent, so
     * whichever call runs last sets the bar.
     */
    fun setStatusBarDark(isDark: Boolean) {
        if (isDark) {
            StatusBarUtils.setLightStatusBar(this)
            StatusBarUtils.setColor(this, R.color.sushi_grey_100)
        } else {
            StatusBarUtils.clearLightStatusBar(this)
            StatusBarUtils.setColor(
                this,
                R.color.color_transparent
            )
        }
    }

    // Hides the keyboard first and waits a moment before running the action.
    fun runWhenReady(runnable: Runnable) {
        // The action runs 200 ms after the keyboard is told to hide, and it is dropped if the
        // activity is finishing by then. With no keyboard showing, it runs at once in the caller's
        // call.
        if (model.isKeyboardVisible.value == true) {
            KeyboardUtils.hideKeyboard(this)
            ViewUtils.getBindingRoot(binding).postDelayed({
                if (!isFinishing) {
                    runnable.run()
                }
            }, 200L)
        } else {
            runnable.run()
        }
    }

    /**
     * Returning true marks each event as handled, so no view in the window gets touches while
     * touchEnabled is false.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        return if (touchEnabled.not()) {
            true
        } else {
            super.dispatchTouchEvent(ev)
        }
    }

    /**
     * The order is: close the keyboard; let each visible fragment take the back press; swallow it
     * while touches are blocked unless pendingDismiss is set; then step back one container.
     * Returns true when the press was handled. It returns false after recording the dismiss event,
     * and onBackRequested then finishes.
     */
    override fun handleBack(): Boolean {
        if (model.isKeyboardVisible.value == true) {
            KeyboardUtils.hideKeyboard(this)
            return true
        }
        getVisibleFragments().forEach {
            if (it?.handleBackPressed() == true) return true
        }
        if (touchEnabled.not() && !pendingDismiss) {
            return true
        }
        pendingDismiss = false
        var current: FrameLayout? = null
        var newLayout: FrameLayout? = null
        when {
            binding.saveAddressContainer.isVisible -> {
                setFadeVisible(false)
                setCrossButtonVisible(false)
                newLayout = binding.addAddressContainer
                current = binding.saveAddressContainer
            }
            binding.changeLocationContainer.isVisible -> {
                // Leaving the search list goes to the address form when that container is
                // INVISIBLE. In any other state of that container, such as GONE, it goes to the
                // confirm step.
                if (binding.saveAddressContainer.isInvisible) {
                    setFadeVisible(true)
                    newLayout = binding.saveAddressContainer
                } else {
                    setFadeVisible(false)
                    setCrossButtonVisible(false)
                    newLayout = binding.addAddressContainer
                }
                current = binding.changeLocationContainer
            }
            binding.addAddressContainer.isVisible -> {
                // Only the map-first flow has a step before confirm. Without it, newLayout stays
                // null and back falls through to dismissal. The map back press is tracked either
                // way, whenever the last location result carries map tracking data.
                if (model.isMapFirstFlow) {
                    animateMapContainer(false)
                    setStatusBarDark(false)
                    newLayout = binding.selectLocationContainer
                    current = binding.addAddressContainer
                }
                model.locationResult.value?.response?.trackingConfig?.mapTrackingData?.let {
                    provideTrackingHelper()?.trackMapBackPressed(
                        BaseTrackingData.getBaseTrackingDataObject(it),
                        model.config.extraTrackingData
                    )
                }
            }
        }
        // Touch stays off until setupLayout reaches refreshFragments. Going from the search list
        // back to the confirm step also fires changeLocationClosedEvent.
        if (newLayout != null && current != null) {
            touchEnabled = false
            setupLayout(newLayout, current)
            if (newLayout == binding.addAddressContainer && current == binding.changeLocationContainer) {
                model.changeLocationClosedEvent.value = null
            }
            return true
        }
        // Reached only when no container step applied. The event carries the session id and the
        // config's source name.
        val sourceName = StringUtils.getNonNullString(model.config.source?.source)
        val tracker = ZConsumerTracker.newEventBuilder()
        tracker.eventName = "LocationSheetDismissed"
        tracker.sessionId = LocationSessionHandler.getSessionId()
        android.support.v4.media.LayoutTagAndEventHelpers.setValueAndRecord(tracker, 14, sourceName)
        return false
    }

    /**
     * The screen finishes only when handleBack leaves the press unhandled.
     */
    override fun onBackRequested() {
        if (!handleBack()) {
            finish()
        }
    }

    override fun isPermissionsSkipped(): Boolean {
        return isBackDisabled
    }

    override fun getViewModelState(): LocationSearchActivityViewModel {
        return model
    }

    override fun getModel(): LocationSearchActivityViewModel {
        return model
    }

    override fun getLocationModel(): LocationSearchActivityViewModel {
        return model
    }

    override fun getSearchViewModel(): LocationSearchActivityViewModel = model

    /**
     * The result is stored before tracking. The map-shown event is sent only while the map
     * container is visible, and mapTrackingData may be null then.
     */
    override fun onLocationResult(result: AddressNetworkResult?) {
        model.locationResult.value = result
        val mapTrackingData = result?.response?.trackingConfig?.mapTrackingData
        val extraTrackingData = model.config.extraTrackingData
        if (binding.mapContainer.isVisible) {
            provideTrackingHelper()?.trackMapShown(
                BaseTrackingData.getBaseTrackingDataObject(mapTrackingData),
                extraTrackingData
            )
        }
    }

    /**
     * Once the keyboard is out of the way, adds a new confirm fragment to its container and
     * switches to it from the select container.
     */
    override fun showConfirmLocation(initModel: ConfirmLocationFragment.InitModel) {
        runWhenReady {
            val fragment = ConfirmLocationFragment()
            val bundle = Bundle()
            bundle.putSerializable("init_model", initModel)
            fragment.arguments = bundle
            ActivityUtils.addFragment(
                fragment,
                binding.addAddressContainer.id,
                supportFragmentManager,
                "ConfirmLocationFragmentV2"
            )
            setupLayout(binding.addAddressContainer, binding.selectLocationContainer)
        }
    }

    /**
     * The listener is attached after show(). Both actions go to the visible fragments in order and
     * stop at the first that handles them: primary passes true for showing settings, secondary
     * passes false. Dismissal does nothing.
     */
    override fun showLocationPrompt(initModel: UpdateLocationPromptFragment.LocationPromptInitModel) {
        val dialog = UpdateLocationPromptFragment()
        val bundle = Bundle()
        bundle.putSerializable("init_model", initModel)
        dialog.arguments = bundle
        dialog.show(supportFragmentManager, "UpdateLocationPromptFragment")
        dialog.promptListener = object : UpdateLocationPromptFragment.PromptActionListener {
            override fun onPrimaryAction(data: ActionItemData?) {
                dispatchAction(data, true)
            }

            override fun onDismiss(data: ActionItemData?) = Unit

            override fun onSecondaryAction(data: ActionItemData?) {
                dispatchAction(data, false)
            }

            private fun dispatchAction(data: ActionItemData?, shouldShowSettings: Boolean) {
                getVisibleFragments().forEach {
                    if (it?.handlePromptAction(data, shouldShowSettings) == true) {
                        return
                    }
                }
            }
        }
    }

    override fun setSearchBarConfig(config: SearchBarConfig) {
        model.searchBarConfig.value = config
    }

    override fun setTitleData(titleData: TextData) {
        model.titleData.value = titleData
    }

    override fun markPermissionsSkipped() {
        isBackDisabled = true
    }

    /**
     * Only the mapless flow reacts. Showing opens the address form; hiding removes the form and
     * the cross button. In other flows the call does nothing.
     */
    override fun setMapVisible(isVisible: Boolean) {
        if (isMapless()) {
            when (isVisible) {
                true -> {
                    showSaveAddress(model.config)
                }
                else -> {
                    binding.maplessSaveAddressContainer.isVisible = false
                    setCrossButtonVisible(false)
                }
            }
        }
    }

    /**
     * In the mapless flow the form gets its own container, raised over the rest by size_40 of
     * translationZ, with no dim and a dark status bar. Otherwise the form replaces the confirm
     * step through setupLayout, with the dim shown and the status bar reset. Either way the
     * caller's config is changed in place to carry the model's locationFlowType before it is
     * bundled.
     */
    override fun showSaveAddress(initialConfig: LocationSearchActivityStarterConfig) {
        if (isMapless()) {
            binding.maplessSaveAddressContainer.apply {
                translationZ = ResourceUtils.getDimension(R.dimen.size_40)
                isVisible = true
            }
        } else {
            binding.apply {
                maplessSaveAddressContainer.isVisible = false
                setupLayout(saveAddressContainer, addAddressContainer)
            }
        }
        initialConfig.locationFlowType = model.locationFlowType
        val saveLocationFragment = SaveAddressFragment()
        saveLocationFragment.arguments = StarterConfigUtils.toBundle(initialConfig)
        ActivityUtils.addFragment(
            saveLocationFragment,
            if (isMapless()) {
                binding.maplessSaveAddressContainer
            } else {
                binding.saveAddressContainer
            }.id,
            supportFragmentManager,
            "SaveAddressFragment"
        )
        setFadeVisible(isMapless().not())
        setStatusBarDark(isMapless())
    }

    /**
     * The value is a View visibility constant, not a percentage; the progressState observer writes
     * it straight into progressView.visibility.
     */
    override fun updateProgress(progress: Int) {
        model.progressState.value = progress
    }

    /** While the search list loads, the sheet's progress shows. */
    override fun onLoadStateChanged(loadState: LoadState, loaderId: Int) =
        updateProgress(if (loadState == LoadState.LOADING) View.VISIBLE else View.GONE)

    /** The address form's save button: the shown form saves its address. */
    override fun onSaveBtnClicked() {
        (supportFragmentManager.findFragmentByTag("SaveAddressFragment") as? SaveAddressFragment)?.viewmodel?.onSaveClicked()
    }

    /** The address form's back button: the screen goes back as with the system back. */
    @Suppress("DEPRECATION")
    override fun onBackClicked() = onBackPressed()

    /**
     * Fragments are added only after the window's enter animation has finished, and only once per
     * instance.
     */
    override fun onEnterAnimationComplete() {
        super.onEnterAnimationComplete()
        if (isEnterAnimationDone.not()) {
            addFragments()
            refreshFragments()
            isEnterAnimationDone = true
        }
    }

    override fun onStart() {
        super.onStart()
        // Registered on every start, so keyboard changes drive the sheet through keyboardListener
        // from then on.
        registerKeyboardListener(keyboardListener, null)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Each fragment of the visible container gets the permission result as well.
        getVisibleFragments().forEach {
            it?.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    override fun showConfig(initialConfig: LocationSearchActivityStarterConfig) {
        runWhenReady {
            // The search list is added to the change-location container the first time it opens.
            if (supportFragmentManager.findFragmentByTag("ChangeLocationFragment") == null) {
                val fragment = LocationSearchFragment()
                fragment.arguments = StarterConfigUtils.toBundle(initialConfig)
                ActivityUtils.addFragment(fragment, binding.changeLocationContainer.id, supportFragmentManager, "ChangeLocationFragment")
            }
            // setupLayout receives initialConfig, so that config's full-screen flag, not the
            // model's, sizes the search container.
            setupLayout(binding.changeLocationContainer, binding.addAddressContainer, initialConfig)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so that it applies when the window is created.
        setTheme(R.style.AppTheme_BackgroundDim)
        super.onCreate(savedInstanceState)
        isEnterAnimationDone = false
        binding = LocationSearchBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        model = ViewModelProvider(
            this,
            LocationSearchActivityViewModel.Factory(StarterConfigUtils.fromBundle(intent?.extras))
        ).get(LocationSearchActivityViewModel::class.java)
        // Tapping the dim area only closes the keyboard. Tapping the root outside the sheet acts
        // as a back press.
        binding.dimBackground.setOnClickListener {
            KeyboardUtils.hideKeyboard(this)
        }
        binding.rootLayout.setOnClickListener {
            onBackRequested()
        }
        window?.findViewById<FrameLayout>(R.id.crossButtonContainer)?.setOnClickListener(ClickDispatcher2(this, 23))
        AtomicViewUtils.roundTopCorners(
            ResourceUtils.getDimension(R.dimen.sushi_spacing_base),
            0,
            binding.bottomsheetContainer
        )
        binding.run {
            // Each container's tag equals the tag of the fragment placed in it.
            changeLocationContainer.tag = "ChangeLocationFragment"
            selectLocationContainer.tag = "SelectLocationFragment"
            addAddressContainer.tag = "ConfirmLocationFragmentV2"
            mapContainer.tag = "LocationMapFragment"
            saveAddressContainer.tag = "SaveAddressFragment"
        }
        if (model.isMapFirstFlow) {
            // Map-first starts with the sheet collapsed, and the map container is shown on a later
            // frame through post.
            setBottomSheetExpanded(false)
            val view: View = binding.mapContainer
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                view.post { view.visibility = View.VISIBLE }
            } else {
                view.post { view.visibility = View.VISIBLE }
            }
        }
        try {
            // A failure while making the window full screen is logged instead of thrown, so the
            // screen still opens.
            ViewUtils.setFullScreenWindow(window)
            ViewUtils.setStatusBarColorRes(this, R.color.color_transparent)
        } catch (ex: Exception) {
            CrashLogger.logException(ex)
        }
        addObservers()
        // The page-open event is not tracked in the new-user flow.
        if (model.config.isNewUserFlow.not()) {
            provideTrackingHelper()?.run {
                trackLocationPageOpened(
                    model.config.sessionId,
                    StringUtils.getNonNullString(model.config.resId?.toString()),
                    model.config.source
                )
            }
        }
        if (model.config.isDarkModeEnabled) {
            window.navigationBarColor = ResourceUtils.getColor(R.color.sushi_night_100)
        }
        val config = model.config
        // Exactly one starting event is posted. Map-first moves from select to confirm through
        // mapFlowEvent; the new add-address flow opens the form; any other case opens the confirm
        // step with the model's add-address flag.
        if (model.isMapFirstFlow) {
            model.mapFlowEvent.value = config
        } else if (model.isAddAddressFlow() && config.isNewAddAddressFlowEnabled) {
            model.addAddressEvent.value = null
        } else {
            model.confirmLocationEvent.value = ConfirmLocationFragment.InitModel(
                model.config,
                model.isAddAddressFlow(),
                null,
                null,
                false,
                false,
                config.confirmUserDismissOnAddAddress
            )
        }
    }

    /**
     * Every model event maps to one method here. Boolean events treat null as false through the ==
     * true checks.
     */
    fun addObservers() {
        model.progressState.observe(this) { binding.progressView.visibility = it }
        model.finishEvent.observe(this) {
            finish()
        }
        model.hideKeyboardEvent.observe(this) {
            KeyboardUtils.hideKeyboard(this)
        }
        model.showMapEvent.observe(this) {
            animateMapContainer(true)
        }
        model.addressResultEvent.observe(this) {
            refreshFragments()
        }
        model.crossButtonVisibility.observe(this) {
            setCrossButtonVisible(it == true)
        }
        model.dimBackgroundVisibility.observe(this) {
            setFadeVisible(it == true)
        }
        model.bottomSheetExpanded.observe(this) {
            setBottomSheetExpanded(it == true)
        }
        model.confirmLocationEvent.observe(this) {
            showConfirmLocation(it)
        }
        model.mapFlowEvent.observe(this) {
            setupLayout(binding.addAddressContainer, binding.selectLocationContainer, it)
        }
        model.statusBarDarkEvent.observe(this) {
            setStatusBarDark(it == true)
        }
        model.addAddressEvent.observe(this) {
            showSaveAddress(model.config)
        }
    }

    override fun onPause() {
        super.onPause()
        if (isFinishing) {
            // When the screen is closing, the bottom slide animations replace the default exit
            // transition.
            overridePendingTransition(
                R.anim.location_slide_in_bottom,
                R.anim.location_slide_out_bottom
            )
        }
    }

    /**
     * Returns null by default, so every tracking call in this class is skipped through safe calls
     * unless a subclass supplies a helper.
     */
    open fun provideTrackingHelper(): LocationTrackingHelper? {
        return null
    }

    override fun navigateToMap(source: LocationSearchActivityStarterConfig) {
        // The keyboard always closes. The location is marked for the map and posted to mapLocation
        // only when the config carries one, and that object is changed in place.
        KeyboardUtils.hideKeyboard(this)
        source.mapConfig?.zomatoLocation?.apply {
            actionType = "navigate_to_map"
            isMapFlow = true
            shouldRefresh = true
            model.mapLocation.value = this
        }
    }

    companion object {
        @JvmStatic
        fun communicateLocation(zomatoLocation: ZomatoLocation) {
            // Nothing is sent when no communicator is set, and a null entityTitle is passed as an
            // empty string.
            CrossScreenState.locationCommunicator?.updateLocation(
                zomatoLocation.addressId,
                zomatoLocation.latLng,
                zomatoLocation.entityTitle.orEmpty(),
                zomatoLocation.displayTitle,
                zomatoLocation.displaySubtitle,
                zomatoLocation.entityName
            )
        }

        /** Keeps [zomatoLocation] as the location of quick grocery orders. */
        @JvmStatic
        fun saveQuickGroceryLocation(zomatoLocation: ZomatoLocation) {
            // Stored as Gson JSON under QUICK_GROCERY_LOCATION.
            BasePreferencesManager.putString(QUICK_GROCERY_LOCATION, CommonsKitHelper.getGson().toJson(zomatoLocation))
        }

        const val QUICK_GROCERY_LOCATION = "quick_grocery_location"
    }

    override fun getSearchCommunicator(): LocationSearchFragment.SearchCommunicator = this

    /** The page's title takes the one the search list asks for. */
    override fun setHeaderTitle(title: TextData) = setTitleData(title)

    /**
     * Null until the map fragment has been added, for example before the enter animation finishes.
     */
    override fun getMessageHandler(): LocationMapFragment? =
        supportFragmentManager.findFragmentByTag("LocationMapFragment") as? LocationMapFragment

    override fun openLocationSearch(config: LocationSearchActivityStarterConfig) {
        // Opens a new search activity on top instead of reusing this activity's containers.
        startActivity(ConsumerLocationSearchActivity.createIntent(this, config))
    }

    /** The search gives way to the confirm step: the keyboard closes and the search field lets go of focus. */
    fun resetSearchState() {
        KeyboardUtils.hideKeyboard(this)
        currentFocus?.clearFocus()
    }

    /** Opens the confirm step of [initModel] over the search. */
    fun openConfirmLocation(initModel: ConfirmLocationFragment.InitModel) = showConfirmLocation(initModel)

    /** The address and the pay location the screen closes with (setResultAndExit). */
    var finalAddress: AddressResultModel? = null
    var zStartPayLocation: ZomatoLocation? = null

    /**
     * Closes the screen with [finalAddress] ("extra_user_address") and [zStartPayLocation]
     * ("extra_zomato_location") as its result; a null one is left out.
     */
    fun setResultAndExit() {
        val data = Intent()
        finalAddress?.let { data.putExtra("extra_user_address", it) }
        zStartPayLocation?.let { data.putExtra("extra_zomato_location", it) }
        // The result is RESULT_OK even when both values are null, in which case the intent has no
        // extras.
        setResult(RESULT_OK, data)
        finish()
    }
}
