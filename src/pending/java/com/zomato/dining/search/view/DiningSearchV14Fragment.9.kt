package com.zomato.dining.search.view

import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewPropertyAnimator
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Space
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Lifecycle
import com.application.zomato.R
import com.google.android.material.appbar.AppBarLayout
import com.zomato.android.locationkit.fetcher.communicators.LocationChangeCommunicator
import com.zomato.android.locationkit.utils.LocationKitManager
import com.zomato.android.zcommons.aerobar.AeroBarHelper
import com.zomato.android.zcommons.aerobar.SearchIdProvider
import com.zomato.android.zcommons.baseinterface.BaseCommunicationListener
import com.zomato.android.zcommons.baseinterface.BaseCommunicationManager
import com.zomato.android.zcommons.filters.pills.view.HorizontalPillView
import com.zomato.android.zcommons.fragment.helper.FragmentHelperListener
import com.zomato.android.zcommons.search.goldtoggle.GoldToggleHelper
import com.zomato.android.zcommons.sticky.StickyHelper
import com.zomato.android.zcommons.utils.ActionEventKey
import com.zomato.android.zcommons.utils.LocationEventKey
import com.zomato.android.zcommons.utils.NavigationEventKey
import com.zomato.commons.events.EventManager
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.crystal.view.g0
import com.zomato.crystal.view.s1
import com.zomato.dining.commons.ui.DiningLocationFragment
import com.zomato.dining.search.data.DiningSearchResultType
import com.zomato.dining.search.viewmodels.DiningSearchViewModel
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.AppBarStateChangeListener
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.molecules.VSearchBar
import com.zomato.ui.atomiclib.snippets.SnippetCache
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.updateMarginV2
import com.zomato.ui.lib.data.action.ActionPerformer
import com.zomato.ui.lib.data.action.ActionResultListener
import com.zomato.ui.lib.data.interfaces.DataInteractionListener
import com.zomato.ui.lib.data.tab.AppBarStateListener
import com.zomato.ui.lib.organisms.bottomsheet.VoiceListeningBottomsheet
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type59.ZV2ImageTextSnippetType59
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1VideoView
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type4.ZTabSnippetType4
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type5.ZTabSnippetType5
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type6.ZTabSnippetType6
import com.zomato.ui.lib.utils.CurrentStatusBar
import com.zomato.ui.lib.utils.PausableHelper
import com.zomato.ui.lib.utils.autoscroll.AutoScrollListener
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

open class DiningSearchV14Fragment :
    DiningLocationFragment(),
    DiningSearchViewModel.Communicator,
    BaseCommunicationListener,
    LocationChangeCommunicator,
    ActionPerformer,
    SharedPreferences.OnSharedPreferenceChangeListener,
    FragmentHelperListener,
    DataInteractionListener,
    CoroutineScope,
    StickyHelper.Listener,
    VoiceListeningBottomsheet.Listener,
    ActionResultListener,
    AutoScrollListener {

    companion object {
        /**
         * Exposed as a plain static field to Java callers.
         */
        @JvmField
        val blackColorData =
            ColorData("black", "100", null, null, null, 0.6)

        @JvmStatic
        fun newInstance(model: DiningSearchV14Activity.InitModel): DiningSearchV14Fragment {
            // A "v18" page type creates the V18 subclass. Both classes receive the same bundle key
            // and share this setup.
            val fragment =
                if (model.pageConfig?.pageType == "v18") DiningSearchV18Fragment() else DiningSearchV14Fragment()
            val bundle = Bundle()
            // This key must match the one read back in onCreate.
            bundle.putSerializable("KEY_SEARCH_INITMODEL", model)
            fragment.arguments = bundle
            return fragment
        }
    }

    var aeroBarAnimator: ViewPropertyAnimator? = null
    var tabData: AppBarStateListener? = null
    var helper: PausableHelper? = null
    var lottieView: ZLottieAnimationView? = null
    var searchBar: VSearchBar? = null
    var appBarLayout: AppBarLayout? = null
    var toolbar: Toolbar? = null
    var pillView: HorizontalPillView? = null
    var tabSnippetType4: ZTabSnippetType4? = null
    var tabSnippetType6: ZTabSnippetType6? = null
    var tabSnippetType5: ZTabSnippetType5? = null
    var secondTabSnippetType5: ZTabSnippetType5? = null
    var imageTextSnippet: ZV2ImageTextSnippetType59? = null
    var linearContainer: LinearLayout? = null
    var contentView: View? = null
    var secondLinearContainer: LinearLayout? = null
    var contentFrame: FrameLayout? = null
    var spacer: Space? = null
    var fallbackSearchBar: VSearchBar? = null
    var goldToggle: GoldToggleHelper? = null
    var textView: ZTextView? = null
    var videoView: MediaSnippetType1VideoView? = null
    var initModel: DiningSearchV14Activity.InitModel? = null
    var lastScrollFraction: Float? = null
    final override val coroutineContext: CoroutineContext
    val locationHandler: s1
    val actionEventListener: com.application.zomato.bookmarks.views.actionsheets.g_2
    val lazyDelegate: Lazy<*>
    val navigationEventListener: b_2
    /**
     * Stays 0 until onViewInflated resolves the black color data.
     */
    var backgroundColor: Int = 0
    var cachedTextColor: Int = 0
    var mainHandler: Handler
    val appBarOffsetListener: c_2
    val delayHandler: Handler

    final override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        val arguments = arguments
        initModel =
            if (arguments != null) {
                // A missing or wrongly typed argument gives a null initModel. Every initModel
                // check below then falls to its default branch.
                arguments.getSerializable("KEY_SEARCH_INITMODEL") as? DiningSearchV14Activity.InitModel
            } else {
                null
            }

        // Registered for the fragment's whole lifetime, not the view's. Each of these three must
        // stay paired with its removal in onDestroy.
        BasePreferencesManager.preferences.registerOnSharedPreferenceChangeListener(this)
        LocationKitManager.getInstance().addListener(this)
        BaseCommunicationManager.getInstance().register(this)
    }

    final override fun onDestroy() {
        // All pending callbacks are dropped before teardown so no posted work runs against a
        // destroyed fragment.
        with(delayHandler) { removeCallbacksAndMessages(null) }
        with(mainHandler) { removeCallbacksAndMessages(null) }

        super.onDestroy()
        kotlinx.coroutines.k1.b(coroutineContext)
        lottieView?.i()
        lottieView?.setFailureListener(null)

        SnippetCache.clear()

        BasePreferencesManager.preferences.unregisterOnSharedPreferenceChangeListener(this)
        LocationKitManager.getInstance().removeListener(this)
        BaseCommunicationManager.getInstance().unregister(this)
    }

    final override fun onDestroyView() {
        // These listeners are added in onViewInflated. tabData is rebuilt for every new view, so
        // the instance removed here is the one added for the current view.
        appBarLayout?.removeOnOffsetChangedListener(appBarOffsetListener)
        appBarLayout?.removeOnOffsetChangedListener(tabData)

        // These listeners are added near the end of onViewInflated and must be removed with the
        // view they update.
        EventManager.removeListener(NavigationEventKey, navigationEventListener)

        EventManager.removeListener(LocationEventKey, locationHandler)
        EventManager.removeListener(ActionEventKey, actionEventListener)

        // The video player is released with the view, not kept until onDestroy.
        videoView?.videoVM?.release()

        super.onDestroyView()
    }

    final override fun onPause() {
        stopMicShimmer()
        super.onPause()
        helper?.pause()
        // On pause the state drops back to STARTED, and onResume raises it to RESUMED.
        dispatchLifecycleState(Lifecycle.State.STARTED)
        // Header playback is paused only while the app bar is expanded, matching the condition
        // used to resume it in onResume. If tabData is null, neither branch runs.
        if (tabData?.currentState == AppBarStateChangeListener.State.EXPANDED) {
            pauseHeaderPlayback(false)
        }
        aeroBarAnimator?.cancel()
        // The provider is a single static slot. Clearing it on pause and setting it again on
        // resume means only the resumed fragment answers search ID queries.
        AeroBarHelper.searchIdProvider = null
    }

    final override fun onResume() {
        super.onResume()
        dispatchLifecycleState(Lifecycle.State.RESUMED)

        if (tabData?.currentState == AppBarStateChangeListener.State.EXPANDED) {
            resumeHeaderPlayback()
        }

        // The search ID is read from the latest response each time it is asked for, so it is null
        // until a response arrives.
        AeroBarHelper.searchIdProvider = object : SearchIdProvider {
            override fun getSearchId(): String? {
                return viewModel.response.value?.searchID
            }
        }

        setupStatusBar()
    }

    final override fun onSharedPreferenceChanged(
        preferences: SharedPreferences?,
        s: String?,
    ) {
        // Only the "gold_mode_status" key is handled, and only while this fragment is resumed and
        // visible to the user; changes made while paused trigger no reload here.
        if (s?.let { if (s == "gold_mode_status") s else null } != null &&
            isResumed &&
            userVisibleHint
        ) {
            // Reload only when the stored gold mode no longer matches the toggle on screen
            if (goldToggle?.let { toggle ->
                    (
                        preferences?.getBoolean(
                            "gold_mode_status",
                            false,
                        ) ?: false
                    ) !=
                        toggle.toggleData?.isSelected
                } == true
            ) {
                // A missing preference reads as false. A toggle whose selection is null never
                // equals a Boolean, so it always reloads. With no goldToggle at all, the check
                // yields null and nothing reloads.
                viewModel.getInitialData()
                goldToggle?.onGoldModeChanged(viewModel.searchID, "search")
            }
        }
    }

    final override fun onViewInflated(
        view: View,
        bundle: Bundle?,
    ) {
        super.onViewInflated(view, bundle)
        // A fresh handler is created for each inflated view. onDestroy clears only the one current
        // at that time.
        mainHandler = Handler(Looper.getMainLooper())
        initViews()
        updateStatusBar(CurrentStatusBar.LIGHT)
        // Only an explicit false consumes the insets, which stops them reaching child views. A
        // null initModel or a null flag takes the custom insets listener instead.
        if (initModel?.shouldApplyInsets == false) {
            getView()
                ?.setOnApplyWindowInsetsListener { _, windowInsets -> windowInsets.consumeSystemWindowInsets() }
        } else {
            getView()?.setOnApplyWindowInsetsListener(com.application.zomato.newRestaurant.view.e_2(this, 3))
        }
        // Null when contentView is missing. The expanded-state checks in onPause and onResume then
        // never match.
        tabData =
            contentView?.let { v ->
                AppBarStateListener(
                    v,
                    universalAdapter,
                    DiningSearchV14FragmentAppBarScrollListener(this),
                    { this@DiningSearchV14Fragment.resumeHeaderPlayback() },
                )
            }
        appBarLayout?.addOnOffsetChangedListener(appBarOffsetListener)
        appBarLayout?.addOnOffsetChangedListener(tabData)

        setupViews()

        spacer?.visibility = View.GONE
        fallbackSearchBar?.visibility = View.GONE

        locationSnippet?.setBottomSpaceHeight(R.dimen.sushi_spacing_micro)

        context?.let {
            searchBar?.setIconColor(
                ThemeUtils.getColorFromAttr(
                    R.attr.brandColor,
                    it,
                ),
            )
        }
        // The mic is enabled only when the "micSearch" preference holds a non-empty value. An
        // absent key reads as the default and disables it.
        if (BasePreferencesManager.getString("micSearch", "") != "") {
            searchBar?.setEnableMic(true)
            searchBar?.setMic { shouldShowMic ->
                micClicked(shouldShowMic)
            }
        } else {
            searchBar?.setEnableMic(false)
        }

        searchBar?.setDisabledWithClickListener(com.application.zomato.red.planpage.view.b_2(11, this, null))

        searchBar?.setOnTextChangeListener(p(this))

        // Hides the location parts of the snippet and the toolbar, and replaces the location click
        // listener so taps no longer open location selection.
        if (initModel?.disableAndHideLocationSnippet == true) {
            locationSnippet?.findViewById<View>(R.id.left_action)?.visibility = View.GONE
            locationSnippet?.findViewById<View>(R.id.location_inner_container)?.visibility =
                View.GONE
            locationSnippet?.findViewById<View>(R.id.location_dashed_underline)?.visibility =
                View.GONE
            toolbar?.visibility = View.GONE
            locationSnippet?.setLocationClickListener(com.application.zomato.phoneverification.view.a_2(2))
        }

        locationSnippet?.setFirstActionClickListener(com.application.zomato.subscription.view.a_2(this, 22))

        if (initModel?.searchType ==
            DiningSearchResultType.EVENTS
        ) {
            // INVISIBLE keeps the frame's layout space, unlike GONE.
            contentFrame?.visibility = View.INVISIBLE
        }

        // Observers registered with the fragment as owner stay active until onDestroy. Those
        // registered with viewLifecycleOwner stop when the view is destroyed.
        viewModel.getGoldToggleProvider().observe(
            this,
            com.application.zomato.feedingindia.cartPage.view.m(this, 29),
        )

        viewModel.getBillBoardProvider().observe(
            this,
            com.application.zomato.collections.v14.views.d_2(this, 27),
        )

        viewModel.shouldHideSearchIcon.observe(
            this,
            com.zomato.crystal.viewmodel.e_2(this, 1),
        )

        viewModel.shouldAddDummyBottomSpace.observe(
            this,
            com.application.zomato.phoneverification.view.e_2(DiningSearchV14FragmentBillboardObserver(this), 21),
        )

        viewModel.getBannerSnippetData().observe(
            this,
            com.application.zomato.feedingindia.cartPage.view.i_2(this, 15),
        )

        viewModel.getBannerHeaderSnippetData().observe(
            this,
            com.application.zomato.gold.newgold.cart.views.c_2(DiningSearchV14FragmentBannerObserver(this), 24),
        )

        viewModel.getDataProvider().observe(
            this,
            com.application.zomato.bookmarks.views.actionsheets.i_2(this, 17),
        )

        viewModel.getCachedSearchResponseLiveData().observe(
            this,
            com.application.zomato.bookmarks.views.actionsheets.j_2(this, 20),
        )

        viewModel.getUniversalListUpdateEvent().observe(
            this,
            com.application.zomato.language.a_2(DiningSearchV14FragmentUniversalListObserver(this), 27),
        )

        viewModel.updateItemEvent.observe(
            viewLifecycleOwner,
            com.application.zomato.newRestaurant.view.d_2(this, 21),
        )

        observeSnippetEvents()

        observeSearchEvents()

        viewModel.currentAppliedFiltersCountLD.observe(
            viewLifecycleOwner,
            f_2(this, 0),
        )

        launch(
            m(
                CoroutineExceptionHandler.Key,
            ),
            block = DiningSearchV14FragmentAccordionChannelCollector(this@DiningSearchV14Fragment),
        )

        viewModel.updateFilterPillsTextEvent.observe(
            viewLifecycleOwner,
            com.application.zomato.brandreferral.view.b_2(this, 22),
        )

        viewModel.showAeroBarEvent.observe(
            viewLifecycleOwner,
            com.application.zomato.tabbed.home.l_2(this, 17),
        )

        viewModel.getSearchTabHeaderSnippets()?.observe(
            viewLifecycleOwner,
            g0(
                DiningSearchV14FragmentTabHeaderObserver(this),
                1,
            ),
        )

        EventManager.addListener(NavigationEventKey, navigationEventListener)

        EventManager.addListener(LocationEventKey, locationHandler)
        EventManager.addListener(ActionEventKey, actionEventListener)

        viewModel.openLoginPageEvent.observe(
            viewLifecycleOwner,
            com.application.zomato.feedingindia.cartPage.view.f_2(this, 20),
        )

        viewModel.itemToAddWithDelayLD.observe(
            this,
            com.zomato.android.zcommons.filters.bottomsheet.b_2(
                DiningSearchV14FragmentItemDelayObserver(
                    this,
                ),
                9,
            ),
        )

        viewModel.zStories.observe(
            viewLifecycleOwner,
            com.zomato.chatsdk.activities.fragments.e_2(DiningSearchV14FragmentStoriesObserver(this), 5),
        )

        // The location snippet gets a transparent background, a hidden first action and a black
        // tint before the data loads.
        locationSnippet?.setBackGroundColor(0)
        locationSnippet?.setFirstActionVisibility(false)
        setLocationSnippetTint(ResourceUtils.getColor(R.color.sushi_black))
        // Requested only after every observer and event listener above is attached. A gold mode
        // change calls it again.
        viewModel.getInitialData()
        context?.let { ctx ->
            getColorFromData(
                ctx,
                blackColorData,
            )?.toInt()?.let { targetColor ->
                backgroundColor = targetColor
                // Both colors stay 0 when there is no context or the color cannot be resolved.
                cachedTextColor = backgroundColor
            }
        }

        locationSnippet?.let { locationSnippet ->
            locationSnippet.leftActionIconFontView.updateMarginV2(
                startMarginId = R.dimen.sushi_spacing_micro_negative,
                topMarginId = R.dimen.sushi_spacing_femto,
                bottomMarginId = R.dimen.sushi_spacing_femto,
            )
            locationSnippet.action1.updateMarginV2(
                topMarginId = R.dimen.sushi_spacing_femto,
                endMarginId = R.dimen.sushi_spacing_micro_negative,
                bottomMarginId = R.dimen.sushi_spacing_femto,
            )
            val horizontal =
                locationSnippet.resources.getDimensionPixelOffset(R.dimen.size9)
            val vertical =
                locationSnippet.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
            locationSnippet.leftActionIconFontView.setPadding(
                horizontal,
                vertical,
                horizontal,
                vertical,
            )
            val padding =
                locationSnippet.resources.getDimensionPixelOffset(R.dimen.size_5)
            val verticalPadding =
                locationSnippet.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
            locationSnippet.action1.setPadding(
                padding,
                verticalPadding,
                padding,
                verticalPadding,
            )
        }

        // The view model handles interactions from the pills and header snippets. Views that were
        // not found are null and are skipped.
        pillView?.setListener(viewModel)
        imageTextSnippet?.setInteraction(viewModel)
        tabSnippetType6?.setInteraction(viewModel)
        tabSnippetType4?.setInteraction(viewModel)
        tabSnippetType5?.setInteraction(viewModel)
        secondTabSnippetType5?.setInteraction(viewModel)
    }

}
