/*
 * Builds and drives a side drawer with a profile header, an optional loyalty progress ring, a
 * dismissible promo banner, a bottom card, an item list backed by a UniversalAdapter, and a
 * two-item footer. The host context supplies drawer and header data through DrawerCallbacks
 * LiveData. A fragment-scoped DrawerViewModel carries toolbar actions, footer texts and profile
 * fields, which observers copy onto the views. The calls run in order: onAttach finds the host and
 * registers listeners, onCreateView builds the view model and adapter, and onViewCreated looks up
 * views, installs observers and calls resetState to show a loader and ask for a profile refresh.
 * bindHeaderData then either reveals the content or shows an error overlay whose retry starts
 * over; banner dismissals are kept per user in preferences and checked by shouldShowBanner.
 */
package com.application.zomato.user.drawer

import android.animation.ObjectAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.appcompat.widget.Toolbar
import androidx.camera.camera2.internal.ReceiverArgumentRunnable
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider

import com.application.zomato.R
import com.application.zomato.brandreferral.view.MultiTargetClickListener
import com.application.zomato.brandreferral.view.MultiTypeObserver
import com.application.zomato.faq.views.DispatchingClickListener
import com.application.zomato.feedingindia.cartPage.view.ClickDispatcher
import com.application.zomato.feedingindia.cartPage.view.DispatchingObserver
import com.application.zomato.feedingindia.cartPage.view.ObserverDispatcher2
import com.application.zomato.feedingindia.cartPage.view.ScreenObserver
import com.application.zomato.gold.newgold.history.ClickDispatcher2
import com.application.zomato.language.sideProfile.genericForm.ClickActionListener
import com.application.zomato.language.sideProfile.genericForm.MultiClickListener
import com.application.zomato.loginConsent.ClickActionListener as LoginClickActionListener
import com.application.zomato.loginConsent.ClickDispatchListener
import com.application.zomato.subscription.view.ViewClickDispatcher
import com.application.zomato.tabbed.data.TabData2
import com.application.zomato.tabbed.home.HomeRepoProvider
import com.application.zomato.user.drawer.data.DynamicDrawerData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.library.zomato.commonskit.CommonsKitHelper
import com.library.zomato.jumbo2.pref.JumboPreferenceManager
import com.library.zomato.ordering.dine.DineUtils
import com.library.zomato.ordering.utils.OrderingEvent
import com.library.zomato.ordering.views.actionBar.ActionBarViewRenderer
import com.zomato.android.zcommons.baseinterface.UserLoggedInCallBackListener
import com.zomato.android.zcommons.baseinterface.UserLoggedInListener
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.appupdate.InAppUpdateHelperImpl
import com.zomato.chatsdk.chatuikit.helpers.ChatKeyboardUtils
import com.zomato.commons.common.ObserverWrapper
import com.zomato.commons.common.SingleEvent
import com.zomato.commons.events.EventBus
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.crystal.util.TooltipUtils
import com.zomato.ui.android.helpers.LinearLayoutManager
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZCircularImageView
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZProgressBar
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.atom.staticviews.StaticIconView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextViewHelper
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.data.tooltip.TooltipActionData
import com.zomato.ui.atomiclib.molecules.ActionButtonMolecule
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.RecyclerViewScrollHelper
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ZTextVR
import com.zomato.ui.lib.data.interfaces.GoToTopLevelListener
import com.zomato.ui.lib.organisms.separator.resseparator.SeperatorItemVR
import com.zomato.ui.lib.snippets.GenericSeparatorView
import com.zomato.ui.lib.utils.TooltipPopupHelper
import com.zomato.ui.lib.utils.UiLibViewUtils
import com.zomato.ui.lib.utils.ViewTrackerHolder
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextViewRendererType12
import com.zomato.ui.lib.utils.rv.viewrenderer.TextListingViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.TextTagItemViewRenderer

import java.lang.ref.WeakReference
import java.util.HashMap

/**
 * Acts as the drawer screen, a scroll-to-top target, an accelerometer listener that tilts the gold
 * gradient, and a login listener that reloads the drawer. Nearly every view reference is nullable
 * and set in onViewCreated, so code that runs before the view exists or after it is gone finds
 * nulls and does nothing.
 */
class DrawerFragment :
    Fragment(),
    GoToTopLevelListener,
    SensorEventListener,
    UserLoggedInListener {
    /**
     * Set in onAttach only when the host context implements DrawerCallbacks, and cleared in
     * onDetach. Every use goes through ?., so a host without the interface gets no data and no
     * refreshes.
     */
    var callbacks: DrawerCallbacks? = null
    /**
     * Created in onCreateView and dropped in onDestroyView, so each view instance gets its own
     * adapter.
     */
    var adapter: UniversalAdapter? = null
    /**
     * Obtained with ViewModelProvider(this), so it is scoped to this fragment and outlives view
     * re-creation. The list renderers and the toolbar action listener write into it.
     */
    var viewModel: DrawerViewModel? = null
    var sensorManager: SensorManager? = null
    var rotationSensor: Sensor? = null
    /**
     * The only view the sensor callback moves; its rotation follows the x acceleration.
     */
    var goldGradientImage: ImageView? = null
    var toolbar: Toolbar? = null
    var mainContent: LinearLayout? = null
    var toolbarActions: LinearLayout? = null
    var header: View? = null
    var recyclerView: ZTouchInterceptRecyclerView? = null
    var footer: View? = null
    var root: FrameLayout? = null
    var profileHeaderContainer: LinearLayout? = null
    var profileImageContainer: FrameLayout? = null
    var firstItemTitle: ZTextView? = null
    var secondItemTitle: ZTextView? = null
    var topContainer: LinearLayout? = null
    var firstImage: ZRoundedImageView? = null
    var secondImage: ZLottieAnimationView? = null
    var textView: StaticTextView? = null
    var rightContainer: FrameLayout? = null
    var staticIconView: StaticIconView? = null
    var profileContainer: LinearLayout? = null
    var backgroundImage: ZRoundedImageView? = null
    var profileImage: ZCircularImageView? = null
    var textViewZ: ZTextView? = null
    var imageOverlay: ZCircularImageView? = null
    var loyaltyProgress: ZProgressBar? = null
    var progressTextContainer: LinearLayout? = null
    var textViewPercentage: ZTextView? = null
    var progressImage: ZRoundedImageView? = null
    var titleView: ZTextView? = null
    var subtitleView: ZTextView? = null
    var bottomButton: ZButton? = null
    var firstSeparator: GenericSeparatorView? = null
    var dataContainerMain: LinearLayout? = null
    var imageView: ZRoundedImageView? = null
    var textViewBottom: ZTextView? = null
    var tagView: ZTag? = null
    var secondImageView: ZRoundedImageView? = null
    /**
     * Shows the loading state from resetState and the error state from bindHeaderData when header
     * data is null.
     */
    var noContentOverlay: NitroOverlay<NitroOverlayData>? = null
    /**
     * Captured when a tooltip is created so that onStop can dismiss the popup.
     */
    var tooltipHelper: ViewTrackerHolder? = null
    /**
     * These three dimensions are resolved through ResourceUtils when the fragment object is
     * constructed, not when the view is created.
     */
    val spacingExtra: Float = ResourceUtils.getDimension(R.dimen.sushi_spacing_extra)
    val spacingMacro: Int = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
    val spacingMicro: Int = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
    /**
     * Shared by every toolbar ActionButtonMolecule built in the toolbarActions observer. It
     * forwards clicks to the view model as one-shot events.
     */
    val actionItemListener: ActionButtonMolecule.ActionButtonListener =
        object : ActionButtonMolecule.ActionButtonListener {
            override fun onActionItemClicked(item: ActionItemData?) {
                // A null item is ignored, so no empty event reaches actionClickEvent.
                if (item == null) {
                    return
                }
                // Wrapping the item in SingleEvent lets the consumer handle each click once even
                // if the LiveData emits it again; postValue also makes the call safe off the main
                // thread.
                viewModel?.actionClickEvent?.postValue(SingleEvent(item))
            }
        }

    /**
     * Added to EventBus for OrderingEvent in onAttach and removed in onDestroy, so it stays
     * registered for the fragment's whole life rather than just its view's.
     */
    val eventListener: DispatchingObserver = DispatchingObserver(this, 5)

    /**
     * Contract the host context must implement. Its LiveData getters are observed with
     * viewLifecycleOwner, and refreshProfile is the trigger that makes new header data flow back
     * into bindHeaderData.
     */
    interface DrawerCallbacks {
        fun getDrawerData(): LiveData<DynamicDrawerData>

        fun resetDrawer()

        fun refreshProfile()

        // Read two ways: its current value in onResume decides whether to register the sensor, and
        // it is also observed in onViewCreated.
        fun getRotationEnabled(): LiveData<Boolean>

        fun getDrawerHeaderData(): LiveData<TabData2>

        fun closeDrawer()
    }

    /**
     * Scrolls the item list to the top and reports the request as handled. It returns true even
     * when recyclerView or adapter is null.
     */
    override fun goToTopLevel(): Boolean {
        RecyclerViewScrollHelper.scrollToTop(recyclerView, adapter)
        return true
    }

    override fun onAccuracyChanged(
        sensor: Sensor?,
        accuracy: Int,
    ) {
        // Unused junk method that is mandatory to implement
    }

    /**
     * Registration happens here rather than in onViewCreated, so login and ordering events are
     * received even while no view exists.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A safe cast: a host that does not implement DrawerCallbacks leaves callbacks null
        // instead of throwing.
        callbacks = context as? DrawerCallbacks
        UserLoggedInCallBackListener.register(this)
        EventBus.register(OrderingEvent, eventListener)
    }

    /**
     * Only builds state that does not need views; view lookups and observers wait for
     * onViewCreated.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The adapter below passes this instance to several renderers, so it must be obtained
        // first.
        viewModel =
            ViewModelProvider(
                this,
            ).get(
                DrawerViewModel::class.java,
            )
        adapter =
            UniversalAdapter(
                mutableListOf(
                    ImageTextViewRendererType12(
                        DrawerSnippetClickListener(this),
                    ),
                    ActionBarViewRenderer(viewModel),
                    TextListingViewRenderer(viewModel),
                    ZTextVR(),
                    SeperatorItemVR(),
                    TextTagItemViewRenderer(viewModel),
                ),
            )
        // Inflated without attaching to the container; the fragment manager adds it.
        return inflater.inflate(R.layout.layout_drawer, container, false)
    }

    /**
     * Mirrors the two registrations made in onAttach.
     */
    override fun onDestroy() {
        super.onDestroy()
        UserLoggedInCallBackListener.unregister(this)
        EventBus.unregister(OrderingEvent, eventListener)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the adapter along with the view; goToTopLevel called after this point passes a
        // null adapter.
        adapter = null
    }

    override fun onDetach() {
        // Cleared before super.onDetach, so callbacks made after detachment fall through the ?.
        // chains.
        callbacks = null
        super.onDetach()
    }

    override fun onPause() {
        super.onPause()
        // Always unregisters the sensor on pause, pairing with the conditional registration in
        // onResume so tilt updates stop while the drawer is not in front.
        sensorManager?.unregisterListener(this)
    }

    override fun onResume() {
        // The flag works as a one-shot signal: when it is true it is reset to false before
        // refreshProfile is called, so the next resume does not refresh again unless something
        // sets the flag once more.
        if (BasePreferencesManager.getBoolean(
                "is_profile_update_called",
                false,
            )
        ) {
            BasePreferencesManager.putBoolean("is_profile_update_called", false)
            callbacks?.refreshProfile()
        }
        super.onResume()
        // Only the LiveData's current value is read here; null or false leaves the sensor
        // unregistered.
        val isRotationEnabled = callbacks?.getRotationEnabled()?.value == true
        if (isRotationEnabled) {
            sensorManager?.registerListener(this, rotationSensor, 2, 2)
        }
    }

    /**
     * Maps tilt to rotation: View.rotation is in degrees, so an x reading of 0.4 gives 0.4 × 25 =
     * 10 degrees. A null event or a null values array gives 0, which resets the image to level.
     */
    override fun onSensorChanged(event: SensorEvent?) {
        // Events from any sensor type other than the accelerometer are ignored.
        if (event?.sensor?.type == Sensor.TYPE_ACCELEROMETER) {
            val rotationValue = event.values?.get(0) ?: 0f
            goldGradientImage?.rotation = rotationValue * 25
        }
    }

    override fun onStop() {
        // Dismisses any open tooltip popup before the screen stops, so it is not left over a
        // hidden drawer.
        tooltipHelper?.dismiss()
        super.onStop()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        toolbar = view.findViewById<Toolbar>(R.id.toolbar)
        mainContent = view.findViewById<LinearLayout>(R.id.main_content)
        // This lookup result is not used later in this method.
        val fl = view.findViewById<FrameLayout>(R.id.toolbar_layout)
        toolbarActions = view.findViewById<LinearLayout>(R.id.ll_toolbar_actions)
        header = view.findViewById(R.id.header)
        footer = view.findViewById(R.id.footer)
        recyclerView = view.findViewById<ZTouchInterceptRecyclerView>(R.id.rv)
        root = view.findViewById<FrameLayout>(R.id.root)
        noContentOverlay =
            view.findViewById<NitroOverlay<NitroOverlayData>>(R.id.no_content)
        // Everything from here to the bottom-container views is searched inside header, so a
        // missing header leaves all of these fields null.
        profileHeaderContainer =
            header?.findViewById<LinearLayout>(R.id.profile_header_container)
        profileImageContainer =
            header?.findViewById<FrameLayout>(R.id.profile_image_container)
        goldGradientImage = header?.findViewById<ImageView>(R.id.gold_gradient_image)
        topContainer = header?.findViewById<LinearLayout>(R.id.top_container)
        firstImage = header?.findViewById<ZRoundedImageView>(R.id.fallbackImage)
        secondImage = header?.findViewById<ZLottieAnimationView>(R.id.animatedImage)
        textView = header?.findViewById<StaticTextView>(R.id.top_container_title)
        rightContainer = header?.findViewById<FrameLayout>(R.id.right_icon_container)
        staticIconView = header?.findViewById<StaticIconView>(R.id.right_icon)
        profileContainer = header?.findViewById<LinearLayout>(R.id.profile_container)
        backgroundImage = header?.findViewById<ZRoundedImageView>(R.id.bg_image)
        profileImage = header?.findViewById<ZCircularImageView>(R.id.image)
        textViewZ = header?.findViewById<ZTextView>(R.id.text)
        imageOverlay = header?.findViewById<ZCircularImageView>(R.id.overlay_image)
        loyaltyProgress = header?.findViewById<ZProgressBar>(R.id.pb_circle)
        progressTextContainer = header?.findViewById<LinearLayout>(R.id.progressText)
        textViewPercentage = header?.findViewById<ZTextView>(R.id.progessPercentage)
        progressImage = header?.findViewById<ZRoundedImageView>(R.id.progessImage)
        val dataContainer = header?.findViewById<LinearLayout>(R.id.data_container)
        titleView = header?.findViewById<ZTextView>(R.id.title)
        subtitleView = header?.findViewById<ZTextView>(R.id.subtitle)
        bottomButton = header?.findViewById<ZButton>(R.id.bottom_button)
        firstSeparator =
            header?.findViewById<GenericSeparatorView>(R.id.bottom_container_top_separator)
        dataContainerMain =
            header?.findViewById<LinearLayout>(R.id.bottom_container)
        imageView =
            header?.findViewById<ZRoundedImageView>(R.id.bottom_container_image)
        textViewBottom = header?.findViewById<ZTextView>(R.id.bottom_container_title)
        tagView = header?.findViewById<ZTag>(R.id.tag)
        secondImageView =
            header?.findViewById<ZRoundedImageView>(R.id.bottom_container_right_image)
        // The footer item titles are found inside footer, while the click handlers below are
        // attached to both footer and header views each time the view is created.
        firstItemTitle = footer?.findViewById(R.id.first_item_title)
        secondItemTitle = footer?.findViewById(R.id.second_item_title)
        firstItemTitle?.setOnClickListener(MultiTargetClickListener(this, 2))
        secondItemTitle?.setOnClickListener(LoginClickActionListener(this, 3))
        profileHeaderContainer?.setOnClickListener(ClickDispatchListener(this, 3))
        bottomButton?.setOnClickListener(ViewClickDispatcher(this, 1))
        root?.setOnApplyWindowInsetsListener(DrawerInsetsListener(this))
        // The value is read as Any?, so only a real Boolean true passes the == true test; a
        // missing argument or any other value hides the toolbar.
        val showToolbar = arguments?.get("ShouldShowToolbar") ?: false
        if (showToolbar == true) {
            toolbar?.visibility = View.VISIBLE
            val arrowBackIcon = toolbar?.rootView?.findViewById<ZIconFontTextView>(R.id.toolbarArrowBack)
            arrowBackIcon?.setOnClickListener(
                ClickDispatcher2(this, 3),
            )
        } else {
            toolbar?.visibility = View.GONE
            // Without a toolbar the header gets the base spacing as top padding, so it does not
            // sit flush with the top edge.
            header?.setPadding(0, ResourceUtils.getDimension(R.dimen.sushi_spacing_base).toInt(), 0, 0)
        }
        // Runs each time the view is created.
        InAppUpdateHelperImpl.checkForUpdate()
        // Both host LiveData are bound to viewLifecycleOwner, so their observers are removed when
        // the view is destroyed and never write into dead views.
        callbacks?.getDrawerData()?.observe(viewLifecycleOwner, ScreenObserver(this, 9))
        callbacks?.getDrawerHeaderData()?.observe(viewLifecycleOwner, ObserverDispatcher2(this, 8))
        // Rebuilds the toolbar buttons from scratch on every emission. Clearing first makes a new
        // list replace the old buttons instead of being appended, and a null or empty list leaves
        // the toolbar empty.
        viewModel?.toolbarActions?.observe(viewLifecycleOwner) { list ->
            toolbarActions?.removeAllViews()
            list?.takeIf { it.isNotEmpty() }?.let { items ->
                for (data in items) {
                    if (toolbarActions != null) {
                        // The getView() check avoids requireContext-based construction when the
                        // view is already gone; in that case the item is skipped.
                        val actionView =
                            if (getView() == null) {
                                null
                            } else {
                                ActionButtonMolecule(requireContext(), null, 0, actionItemListener).apply {
                                    setData(data)
                                }
                            }
                        actionView?.let { toolbarActions?.addView(it) }
                    }
                }
            }
        }
        // A dismissal carries the preference key under which the session id is stored; the count
        // map is stored under the same key plus "_count", and a null key gives a null count key.
        viewModel?.bannerDismissEvent?.observe(
            viewLifecycleOwner,
            ObserverWrapper { sessionKey: String? ->
                recordBannerDismiss(sessionKey, sessionKey?.plus("_count"))
            },
        )
        // Only the tooltip data and the anchor are used from the triple. The popup is skipped
        // unless the fragment is added and its activity is neither finishing nor destroyed, and
        // the activity is passed through a WeakReference so the tooltip does not keep it alive.
        viewModel?.tooltipEvent?.observe(
            viewLifecycleOwner,
            ObserverWrapper { (_, anchorView, tooltipData): Triple<String, View, TooltipActionData> ->
                if (isAdded) {
                    val currentActivity = activity
                    if (currentActivity != null && !currentActivity.isFinishing && !currentActivity.isDestroyed) {
                        TooltipUtils.showTooltip(
                            tooltipData,
                            anchorView,
                            WeakReference(activity),
                            viewLifecycleOwner,
                            object : TooltipPopupHelper.PopupActionListener {
                                override fun onActionClicked(
                                    actionItemData: ActionItemData?,
                                    trackingData: BaseTrackingData?,
                                ) {
                                }

                                // Keeps the holder so onStop can dismiss the tooltip; a later
                                // tooltip replaces the reference.
                                override fun onTooltipCreated(h: ViewTrackerHolder?) {
                                    tooltipHelper = h
                                }

                                override fun onTooltipDismissed() {
                                }

                                override fun onTooltipShown() {
                                }
                            },
                        )
                    }
                }
            },
        )
        // The adapter from onCreateView is attached here, and spacing between items comes from
        // DrawerSpacingProvider.
        recyclerView?.layoutManager = LinearLayoutManager(context)
        recyclerView?.adapter = adapter
        recyclerView?.addItemDecoration(SpacingItemDecoration(DrawerSpacingProvider(this)))
        callbacks?.getRotationEnabled()?.observe(
            viewLifecycleOwner,
            MultiTypeObserver(this, 7),
        )
        // Header, profile card and footer get the same corner radius and a white background; the
        // header's background is then given an indigo gradient by the call that follows.
        val cornerRadius = spacingExtra
        header?.let {
            AtomicViewUtils.setCornerRadiiBackground(cornerRadius, cornerRadius, ContextCompat.getColor(requireContext(), R.color.sushi_white), it)
        }
        profileContainer?.let {
            AtomicViewUtils.setCornerRadiiBackground(cornerRadius, cornerRadius, ContextCompat.getColor(requireContext(), R.color.sushi_white), it)
        }
        footer?.let {
            AtomicViewUtils.setCornerRadiiBackground(cornerRadius, cornerRadius, ContextCompat.getColor(requireContext(), R.color.sushi_white), it)
        }
        header?.let {
            AtomicViewUtils.setGradientColors(
                it,
                ContextCompat.getColor(requireContext(), R.color.sushi_indigo_200),
                ContextCompat.getColor(requireContext(), R.color.sushi_indigo_300),
            )
        }
        profileImage?.setOnClickListener(MultiClickListener(this, 6))
        textViewZ?.setOnClickListener(ClickActionListener(this, 4))
        // Must run after the views are found, so that the loader and the hidden main content are
        // set on real views before the host refresh delivers header data.
        resetState()
        viewModel?.firstItemText?.observe(viewLifecycleOwner) { text ->
            firstItemTitle?.text = text
        }
        viewModel?.firstItemIcon?.observe(viewLifecycleOwner) { icon ->
            firstItemTitle?.setTextDrawableStart(icon)
        }
        // A null color is skipped, so the icon keeps its previous tint.
        viewModel?.firstItemIconColor?.observe(viewLifecycleOwner) { color ->
            color?.let { firstItemTitle?.setCompoundDrawableTintList(ColorStateList.valueOf(it)) }
        }
        viewModel?.secondItemIcon?.observe(viewLifecycleOwner) { icon ->
            secondItemTitle?.setTextDrawableStart(icon)
        }
        viewModel?.secondItemIconColor?.observe(viewLifecycleOwner) { color ->
            color?.let { secondItemTitle?.setCompoundDrawableTintList(ColorStateList.valueOf(it)) }
        }
        viewModel?.secondItemText?.observe(viewLifecycleOwner) { text ->
            secondItemTitle?.text = text
        }
        viewModel?.firstItemVisibility?.observe(viewLifecycleOwner) { visibility ->
            firstItemTitle?.visibility = visibility
        }
        viewModel?.secondItemVisibility?.observe(viewLifecycleOwner) { visibility ->
            secondItemTitle?.visibility = visibility
        }
        viewModel?.profileImage?.observe(viewLifecycleOwner) { imageData ->
            AtomicViewUtils.setImageData(profileImage, imageData, null)
        }
        viewModel?.profileImageSize?.observe(viewLifecycleOwner) { size ->
            textViewZ?.setHeight(size)
            textViewZ?.setWidth(size)
            profileImage?.let { UiLibViewUtils.setViewSize(it, size) }
            profileImage?.let { AtomicViewUtils.updateImageSize(it, size) }
        }
        viewModel?.title?.observe(viewLifecycleOwner) { textData ->
            titleView?.let { AtomicViewUtils.setTextData(it, textData) }
        }
        viewModel?.subtitle?.observe(viewLifecycleOwner) { textData ->
            subtitleView?.let { AtomicViewUtils.setTextData(it, textData) }
        }
        viewModel?.buttonData?.observe(viewLifecycleOwner) { buttonData ->
            bottomButton?.bindButtonData(buttonData, R.dimen.dimen_0)
        }
        // Reassigning layoutParams makes the button request a new layout; changing the width on
        // the existing params alone would not trigger that.
        viewModel?.isButtonFullWidth?.observe(viewLifecycleOwner) { isFullWidth ->
            val params = bottomButton?.layoutParams
            if (isFullWidth) {
                params?.width = ViewGroup.LayoutParams.MATCH_PARENT
            } else {
                params?.width = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            bottomButton?.layoutParams = params
        }
        viewModel?.buttonLayoutConfig?.observe(viewLifecycleOwner) { layoutConfig ->
            bottomButton?.let { AtomicViewUtils.applyLayoutConfig(it, layoutConfig) }
        }
        viewModel?.headerContentDescription?.observe(viewLifecycleOwner) { description ->
            profileHeaderContainer?.contentDescription = description
        }
        viewModel?.headerVisibility?.observe(viewLifecycleOwner) { visibility ->
            profileHeaderContainer?.visibility = visibility
        }
        viewModel?.profileImageContainerVisibility?.observe(viewLifecycleOwner) { visibility ->
            profileImageContainer?.visibility = visibility
        }
    }

    /**
     * Puts the drawer into loading: the overlay shows the loading state, the content is hidden,
     * and the host is asked to refresh. bindHeaderData ends the loading state by showing the
     * content or an error overlay whose retry calls this again.
     */
    fun resetState() {
        noContentOverlay?.setItem(DineUtils.getLoadingOverlayData())
        mainContent?.visibility = View.GONE
        callbacks?.refreshProfile()
    }

    /**
     * A new login reloads the drawer through the same loading path as first display.
     */
    override fun userHasLoggedIn() {
        resetState()
    }

    /**
     * Fills the percentage label from the given progress data and colors the ring and label border
     * from its bgColor. A null argument still sets the click listener and leaves the colors
     * unchanged.
     */
    fun bindProgressData(progressImageObjectTo: com.application.zomato.tabbed.data.ProgressData?) {
        textViewPercentage?.let { progessPercentage ->
            AtomicViewUtils.setZTextData(
                progessPercentage,
                ZTextData.create(
                    22,
                    progressImageObjectTo?.title,
                    null,
                    null,
                    null,
                    null,
                    null,
                    0,
                    R.color.sushi_white,
                ),
            )
        }
        // The click listener is set again on every bind.
        textViewPercentage?.setOnClickListener(ClickDispatcher(this, 5))
        progressImageObjectTo?.bgColor?.let { color -> loyaltyProgress?.setProgressColor(color) }
        // The rounded border is drawn only when a context exists and bgColor resolves to a color;
        // otherwise the container keeps its previous background.
        context?.let { ctx ->
            AtomicViewUtils.getColorFromData(ctx, progressImageObjectTo?.bgColor)?.let { color ->
                ViewUtils.setRoundedBorderBackground(
                    progressTextContainer,
                    color,
                    ResourceUtils.getDimension(R.dimen.dimen_10),
                    resources.getColor(R.color.white),
                    (resources.getDimension(R.dimen.dimen_2)).toInt(),
                )
            }
        }
    }

    companion object {
        /**
         * The banner stays hidden once a user's stored dismissal count reaches this value.
         */
        const val MAX_DISMISS_COUNT: Int = 2

        /** The state the drawer starts in, before its header has loaded. */
        const val INIT_STATE = 0

        /**
         * Binds the header data to the drawer views, or shows the error overlay when there is no data.
         *
         * @param fragment the fragment
         * @param tabData the header data
         */
        fun bindHeaderData(
            fragment: DrawerFragment,
            tabData: TabData2?,
        ) {
            // Runs against the fragment's fields, so it must be called after onViewCreated; before
            // then the views are null and the bind has no effect.
            with(fragment) {
                if (tabData != null) {
                    mainContent?.visibility = View.VISIBLE
                    // Stores the header data in the view model before any view is updated.
                    viewModel?.headerData?.value = tabData
                    val image = tabData.headerData?.image
                    // When the image carries overlay text and the text view exists, text on a
                    // colored or gradient circle is shown instead of the picture. Otherwise the
                    // picture is shown and the text view is hidden.
                    image?.overlayText?.takeIf { textViewZ != null }?.let { overlayText ->
                        textViewZ?.visibility = View.VISIBLE
                        profileImage?.visibility = View.GONE
                        textViewZ?.let { AtomicViewUtils.setZTextData(it, ZTextData.create(25, overlayText)) }
                        textViewZ?.let {
                            AtomicViewUtils.setBackgroundColorAndGradient(
                                it,
                                image.bgColor,
                                image.gradient,
                                resources.getDimension(R.dimen.size_68),
                            )
                        }
                    } ?: run {
                        profileImage?.visibility = View.VISIBLE
                        textViewZ?.visibility = View.GONE
                    }
                    val overlayImage = tabData.headerData?.overlayImage
                    imageOverlay?.let { AtomicViewUtils.setImageData(it, overlayImage, null) }
                    val headerData = tabData.headerData
                    // Uses white when there is no context or when bgColor does not resolve to a
                    // color.
                    profileContainer?.setBackgroundColor(
                        context?.let { AtomicViewUtils.getColorFromData(it, headerData?.bgColor) }
                            ?: ResourceUtils.getColor(R.color.sushi_white),
                    )
                    AtomicViewUtils.setRoundedOutline(spacingExtra, 0, header)
                    // Posted to the container's message queue, so this work runs after the current
                    // bind finishes rather than inside it.
                    profileContainer?.post(ReceiverArgumentRunnable(5, fragment, headerData))

                    val progressImageObject = tabData.headerData?.progressImageObject
                    // With progress data present, the ring shows only when at least one of the
                    // from and to values exists. The cases: from 40, to 70 shows the to label and
                    // animates 40 to 70 over 2 seconds; to null, from 30 sets 30 with the from
                    // label; from null, to 50 sets 50 with the to label; equal values of 60 set 60
                    // with no animation; both null set 0, bind the from label, and hide the ring.
                    progressImageObject?.let {
                        loyaltyProgress?.visibility = View.VISIBLE
                        progressTextContainer?.visibility = View.VISIBLE
                        val fromProgress = progressImageObject.fromProgressData?.progress
                        val toProgress = progressImageObject.toProgressData?.progress
                        if (toProgress == null && fromProgress == null) {
                            progressTextContainer?.visibility = View.GONE
                            loyaltyProgress?.visibility = View.GONE
                        } else {
                            progressTextContainer?.visibility = View.VISIBLE
                            loyaltyProgress?.visibility = View.VISIBLE
                        }
                        // Stores the to value, falling back to the from value; this is null when
                        // both are missing.
                        HomeRepoProvider.provideRepo().profileProgress = toProgress ?: fromProgress
                        if (toProgress != null && fromProgress != null && toProgress != fromProgress) {
                            bindProgressData(progressImageObject.toProgressData)
                            loyaltyProgress?.progress = fromProgress
                            val animator = loyaltyProgress?.let { ObjectAnimator.ofInt(it, "progress", fromProgress, toProgress) }
                            animator?.setDuration(2000L)
                            // Each bind that animates starts a new animator with a new listener.
                            animator?.addListener(ProgressAnimatorListener())
                            animator?.start()
                        } else if (toProgress == null) {
                            loyaltyProgress?.progress = fromProgress ?: 0
                            bindProgressData(progressImageObject.fromProgressData)
                        } else {
                            loyaltyProgress?.progress = toProgress
                            bindProgressData(progressImageObject.toProgressData)
                        }
                        // The choice between image and percentage depends on the to data's image,
                        // even in the branch that bound the from label.
                        if (progressImageObject.toProgressData?.image == null) {
                            textViewPercentage?.visibility = View.VISIBLE
                            progressImage?.visibility = View.GONE
                            Unit
                        } else {
                            textViewPercentage?.visibility = View.GONE
                            progressImage?.visibility = View.VISIBLE
                            progressImage?.let {
                                AtomicViewUtils.setRoundedImage(it, progressImageObject.toProgressData?.image)
                            }
                        }
                    } ?: run {
                        loyaltyProgress?.visibility = View.GONE
                        progressTextContainer?.visibility = View.GONE
                    }

                    val bottomContainer = tabData.headerData?.bottomContainer
                    // Copies the separator's colors onto its type object in place before binding
                    // it. If the type is null, setData receives null.
                    bottomContainer?.topSeparator?.let { topSeparator ->
                        firstSeparator?.visibility = View.VISIBLE
                        firstSeparator?.let { separatorView ->
                            separatorView.setData(
                                topSeparator.snippetConfigSeparatorType?.apply {
                                    colorData = topSeparator.colorData
                                    bgColor = topSeparator.bgColor
                                },
                            )
                        }
                    } ?: run {
                        firstSeparator?.visibility = View.GONE
                    }
                    // Hides the whole bottom card when there is no bottomContainer.
                    bottomContainer?.let {
                        dataContainerMain?.visibility = View.VISIBLE
                        dataContainerMain?.let { layout -> AtomicViewUtils.setCornerRadius(layout, spacingExtra, null) }
                        dataContainerMain?.setBackgroundColor(
                            context?.let { ctx -> AtomicViewUtils.getColorFromData(ctx, bottomContainer.bgColor) }
                                ?: ResourceUtils.getColor(R.color.sushi_white),
                        )
                        textViewBottom?.let { bottomTitle ->
                            AtomicViewUtils.setZTextData(
                                bottomTitle,
                                ZTextData.create(
                                    12,
                                    bottomContainer.title,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    0,
                                    R.color.sushi_grey_600,
                                ),
                            )
                        }
                        imageView?.let { bottomImage ->
                            UiLibViewUtils.setDimensionsForImage(bottomImage, bottomContainer.imageData, R.dimen.size_77, R.dimen.size21)
                            AtomicViewUtils.setImageData(bottomImage, bottomContainer.imageData, null)
                        }
                        secondImageView?.let { rightImage ->
                            UiLibViewUtils.setDimensionsForImage(rightImage, bottomContainer.rightImageData, R.dimen.size_26, R.dimen.size_26)
                            AtomicViewUtils.setImageData(rightImage, bottomContainer.rightImageData, null)
                        }
                        // The click handler carries the bottom container data and the fragment.
                        dataContainerMain?.setOnClickListener(DispatchingClickListener(1, bottomContainer, fragment))
                        bottomContainer.tagData?.let { tagData ->
                            tagView?.visibility = View.VISIBLE
                            tagView?.setTagData(tagData)
                            tagView?.setBackgroundColorOrGradient(tagData)
                            // The size is given in pixels (unit 0), resolved from the tag font's
                            // size type; without a font the type defaults to 14.
                            tagView?.setTextSize(
                                0,
                                resources.getDimension(
                                    ZTextView.getTextSizeDimen(
                                        tagData.tagText?.font?.let { font -> AtomicViewUtils.getTextSizeType(font) } ?: 14,
                                    ),
                                ),
                            )
                            tagView?.setPadding(spacingMacro, spacingMicro, spacingMacro, spacingMicro)
                        } ?: run {
                            tagView?.visibility = View.GONE
                        }
                        // An impression is tracked on every bind that has a bottom container, so
                        // repeated header emissions report it again.
                        AtomicLibInit.provider?.getTrackingProvider()?.trackImpression(bottomContainer)
                        Unit
                    } ?: run {
                        dataContainerMain?.visibility = View.GONE
                    }

                    val topContainerData = tabData.headerData?.topContainer
                    // The session-id key and count key passed here are the ones the banner
                    // dismissal is checked against; the banner shows only when this check passes
                    // and topContainer data exists.
                    if (shouldShowBanner("sidemenu_banner_dismiss_session_id", "sidemenu_banner_user_dismiss_count")) {
                        topContainerData?.let {
                            topContainer?.visibility = View.VISIBLE
                            // The banner's gradient replaces the header's background here.
                            header?.let { headerView ->
                                AtomicViewUtils.setGradientBackground(
                                    headerView,
                                    topContainerData.gradientColorData,
                                    0,
                                    GradientDrawable.Orientation.BL_TR,
                                    spacingExtra.toInt(),
                                )
                            }
                            AtomicViewUtils.setRoundedCorners(spacingExtra, 0, topContainer)
                            textView?.let { titleText ->
                                StaticTextViewHelper.setTextData(
                                    titleText,
                                    ZTextData.create(
                                        21,
                                        topContainerData.title,
                                        null,
                                        null,
                                        null,
                                        null,
                                        null,
                                        0,
                                        0,
                                        null,
                                        0,
                                        0,
                                        null,
                                        null,
                                        0,
                                        0,
                                        0,
                                        0,
                                        2,
                                        null,
                                        TextUtils.TruncateAt.END,
                                    ),
                                    0,
                                    0,
                                    true,
                                )
                            }
                            // When the icon has no bgColor or there is no context, the tint falls
                            // back to the theme attribute color.
                            StaticTextViewHelper.setIconData(staticIconView, ZIconData.create(topContainerData.rightIcon))
                            staticIconView?.let { iconView ->
                                ChatKeyboardUtils.setBackgroundTint(
                                    iconView,
                                    context?.let { ctx -> AtomicViewUtils.getColorFromData(ctx, topContainerData.rightIcon?.bgColor) }
                                        ?: ResourceUtils.getColorFromAttr(R.attr.themeColor100),
                                )
                            }
                            // Plays the animation when present, else shows the fallback image
                            topContainerData.image?.animationData?.let { animationData ->
                                firstImage?.visibility = View.GONE
                                secondImage?.let { animatedImage -> animatedImage.setAnimationData(animationData) }
                            } ?: run {
                                secondImage?.visibility = View.GONE
                                firstImage?.let { fallbackImage ->
                                    AtomicViewUtils.setImageOrFallback(fallbackImage, topContainerData.image)
                                }
                            }
                            // The failure listener and both click handlers are set whether the
                            // animation or the fallback image was shown.
                            secondImage?.setFailureListener(BannerAnimationFailureListener(1, topContainerData, fragment))
                            rightContainer?.setOnClickListener(DrawerClickDispatcher(0, topContainerData, fragment))
                            topContainer?.setOnClickListener(OnClickDispatcher(0, fragment, topContainerData))
                        } ?: run {
                            topContainer?.visibility = View.GONE
                        }
                    } else {
                        topContainer?.visibility = View.GONE
                    }
                } else {
                    // Null header data counts as a load failure: the content stays hidden and the
                    // overlay offers a retry that goes back through resetState.
                    mainContent?.visibility = View.GONE
                    noContentOverlay?.setItem(DineUtils.getErrorOverlayData { resetState() })
                }
            }
        }

        /**
         * This method is used to determine if the stored banner is valid.
         *
         * @param dismissSessionPrefKey the key for the last dismissed session
         * @param dismissCountPrefKey the key for dismissal count
         * @return true if banner should be shown, false otherwise
         */
        fun shouldShowBanner(
            dismissSessionPrefKey: String?,
            dismissCountPrefKey: String?,
        ): Boolean {
            // With no session key there is nothing to check, so the banner is allowed.
            if (dismissSessionPrefKey == null) return true
            val savedSessionId = BasePreferencesManager.getString(dismissSessionPrefKey, null)
            val dismissCountsHashMap = loadDismissCounts(dismissCountPrefKey)

            // The banner is blocked only when a dismissal session is saved, the count map is not
            // empty, and it holds an entry for the current user id; if any of these is missing,
            // the banner shows.
            if (savedSessionId != null &&
                !dismissCountsHashMap.isEmpty() &&
                (
                    dismissCountsHashMap.isEmpty() ||
                        dismissCountsHashMap[BasePreferencesManager.getUserId().toString()] != null
                )
            ) {
                // Example: dismissed once in session A gives a count of 1.0. Still in A, the ids
                // match and the banner hides. In session B, 1.0 < 2, so it shows; a second
                // dismissal makes the count 2.0, and from then on it hides in every session.
                val currentSessionId = JumboPreferenceManager.getSessionIdFromPref()
                if (savedSessionId == currentSessionId ||
                    !((dismissCountsHashMap.getValue(BasePreferencesManager.getUserId().toString()) as Number).toDouble() < MAX_DISMISS_COUNT)
                ) {
                    return false
                }
            }
            return true
        }

        /**
         * This method is used to record the current session id
         * in the shared preferences and to increase the dismissal count.
         *
         * @param oldSessionIdKey: Identifies the current session id to be used to dismiss the banner for this session
         * @param dismissCountPrefKey: Identifies the number of sessions in which the banner was dismissed by the user
         */
        fun recordBannerDismiss(
            oldSessionIdKey: String?,
            dismissCountPrefKey: String?,
        ) {
            // Setting the current sessionId in the shared preference
            BasePreferencesManager.putString(oldSessionIdKey, JumboPreferenceManager.getSessionIdFromPref())
            // Load the stored dismissal counts
            val dismissCountsHashMap = loadDismissCounts(dismissCountPrefKey)
            // Increment the dismissal count for the current user by 1
            dismissCountsHashMap[BasePreferencesManager.getUserId().toString()] =
                ((dismissCountsHashMap[BasePreferencesManager.getUserId().toString()] as Double?) ?: 0.0) + 1
            // Update preferences
            BasePreferencesManager.putString(
                dismissCountPrefKey,
                CommonsKitHelper.toJson(dismissCountsHashMap),
            )
        }

        /**
         * This method is used to fetch the dismissal count data from the shared preferences.
         *
         * @param dismissCountPrefKey: Identifies the number of sessions in which the banner was dismissed by the user
         * @return HashMap --> key: user id, value: count
         */
        fun loadDismissCounts(dismissCountPrefKey: String?): HashMap<String, Any> {
            // A missing preference falls back to the JSON of an empty map, and a null parse result
            // becomes a new HashMap, so callers always get a mutable map they can update and save
            // back.
            return CommonsKitHelper.fromJson(
                HashMap::class.java,
                BasePreferencesManager.getString(
                    dismissCountPrefKey,
                    CommonsKitHelper.toJson(HashMap<String, Any>()),
                ),
            ) as HashMap<String, Any>? ?: HashMap()
        }
    }

    /** The line over the footer, shown once the drawer's items are in. */
    val drawerDivider: View?
        get() = view?.findViewById(R.id.drawer_divider)

    /** The loader over the drawer's items until they are in. */
    val titleNitroOverlay: NitroOverlay<NitroOverlayData>?
        get() = view?.findViewById(R.id.title_nitro_overlay)

    /** An order changed: the drawer's profile data loads again. */
    fun refreshDrawer() {
        // Does nothing when no host implements DrawerCallbacks; otherwise new header data reaches
        // bindHeaderData through the host's LiveData.
        callbacks?.refreshProfile()
    }

    /** [noContentOverlay], under the name the home page's drawer loader uses. */
    val nitroOverlay: NitroOverlay<NitroOverlayData>? get() = noContentOverlay

    /** The header's background image (R.id.bg_image), sized to the header data's bgImage. */
    val headerBgImageView: ZRoundedImageView?
        get() = backgroundImage

    /** The screen holding the drawer ([callbacks]). */
    val drawerListener: DrawerCallbacks?
        get() = callbacks
}
