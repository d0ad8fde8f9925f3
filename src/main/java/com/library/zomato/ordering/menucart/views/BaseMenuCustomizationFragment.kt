/*
 * Hosts a bottom-sheet dialog for customising one menu item, with subclasses supplying
 * dependencies, the view model and the row renderers. On attach it reads CustomizationHelperData
 * from the arguments and then calls initDependencies and setupViewModel. After that,
 * onActivityCreated builds the list, the add button and the LiveData observers, and only then asks
 * the view model for data. Rows reach the list through applyMenuItems, which refreshes only part
 * of the adapter when a tab strip or a selected section is present, and which also binds the
 * header, bookmark and share controls. Share and bookmark taps go through socialButtonListener to
 * tracking, tutorials or click actions, and the API callbacks clear the share spinner. Every close
 * goes through dismissSheet, which records whether the close was requested so that onDismiss can
 * pass that flag to the view model.
 */
package com.library.zomato.ordering.menucart.views

import android.animation.ObjectAnimator
import androidx.camera.video.MultiActionRunnable
import android.content.Context
import android.content.DialogInterface
import android.graphics.Outline
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.application.zomato.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.library.zomato.commonskit.sharedpref.ZBasePreferencesManager
import com.library.zomato.jumbo2.tables.TableEventTracker
import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.data.ZMenuGroup
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.data.social.SocialButtonData
import com.library.zomato.ordering.menucart.helpers.MenuCartHelper
import com.library.zomato.ordering.menucart.helpers.MenuCartUIHelper
import com.library.zomato.ordering.menucart.models.CustomizationType
import com.library.zomato.ordering.menucart.models.OrderType
import com.library.zomato.ordering.menucart.rv.data.SharePayload
import com.library.zomato.ordering.menucart.rv.data.ToggleState
import com.library.zomato.ordering.menucart.rv.data.customisation.DiningPackagesHeaderCustomisationData
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationHeaderData
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationSectionData
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationSmallHeaderData
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationTabRvData
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationsCarouselData
import com.library.zomato.ordering.menucart.rv.viewholders.MenuCustomisationCarouselVH
import com.library.zomato.ordering.menucart.rv.viewholders.MenuCustomisationHeaderVH
import com.library.zomato.ordering.menucart.rv.viewholders.MenuCustomisationSectionVH
import com.library.zomato.ordering.menucart.tracking.MenuTrackingImpl
import com.library.zomato.ordering.menucart.viewmodels.MenuCustomisationBaseViewModel
import com.library.zomato.ordering.menucart.rv.MenuCustomisationItemDecoration
import com.library.zomato.ordering.menucart.viewmodels.MenuCustomisationViewModel
import com.library.zomato.ordering.utils.ActionClickHelper
import com.library.zomato.ordering.utils.MenuCustomizationDismissedEvent
import com.library.zomato.ordering.utils.MenuCustomizationOpenedEvent
import com.zomato.android.zcommons.baseClasses.BaseBottomSheetProviderFragment
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.nocontentview.NoContentView
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.utils.ShineAnimationUtils
import com.zomato.commons.events.EventBus
import com.zomato.commons.events.EventData2
import com.zomato.commons.helpers.CollectionUtils
import com.zomato.commons.helpers.KeyboardUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.logging.CrashLogger
import com.zomato.dining.utils.LifecycleEventNotifierImpl
import com.zomato.library.locations.utils.TooltipManager
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.sticky.StickyHeadContainer
import com.zomato.ui.android.sticky.StickyItemDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingConfigItemDecoration
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.progress.progressView.ZProgressView
import com.zomato.ui.atomiclib.data.action.ActionItemCallback
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionResponse
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.molecules.ZStepper
import com.zomato.ui.atomiclib.molecules.ZStepperV2
import com.zomato.ui.atomiclib.molecules.ZTextInputField
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.ClickAnimationUtils
import com.zomato.ui.atomiclib.utils.ListUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalListRvData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewRenderer
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container
import com.zomato.ui.lib.data.interfaces.ViewVisibilityListener
import com.zomato.ui.lib.data.textfield.TextFieldData
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.organisms.snippets.icontext.ZIconWithLottie
import com.zomato.ui.lib.snippets.separatornew.NitroZSeparator
import com.zomato.ui.lib.utils.ViewTrackerHolder

import okhttp3.Request

/**
 * Abstract base for the customisation sheet: subclasses must provide initDependencies,
 * setupViewModel, getViewModel and getViewRenderers, and may override the open layout and
 * dismissal hooks.
 */
abstract class BaseMenuCustomizationFragment :
    BaseBottomSheetProviderFragment(),
    ViewVisibilityListener,
    ActionItemCallback,
    MiniCartSheetFragment.MiniCartSheetCallbacks {

    companion object {
        /**
         * A single main-thread handler shared by every instance through the companion object;
         * onDestroy clears all of its pending callbacks, including the delayed scroll that
         * setupRecyclerView posts.
         */
        val mainHandler = Handler(Looper.getMainLooper())

        /**
         * Stores the helper data under the same key that onAttach reads back; if the key is
         * missing or holds another type, onAttach falls back to a default CustomizationHelperData.
         */
        fun createArguments(customizationHelperData: CustomizationHelperData): Bundle =
            Bundle().apply { putSerializable("customizationHelperData", customizationHelperData) }

        /** Shows the rows in [data] (the customisation's rows) on [fragment]. */
        fun onCustomisationData(fragment: BaseMenuCustomizationFragment, data: List<*>?) {
            // A null list becomes an empty one, and elements that are not UniversalRvData are
            // dropped before the rows go through the same path as the header LiveData observer.
            fragment.applyMenuItems(data.orEmpty().filterIsInstance<UniversalRvData>())
        }
    }

    /**
     * Delegate that answers visibility queries and receives the lifecycle states that onResume
     * (RESUMED) and onPause (STARTED) dispatch to the adapter's rows.
     */
    val lifecycleNotifier = LifecycleEventNotifierImpl()
    lateinit var adapter: UniversalAdapter
    lateinit var constraintLayout: ConstraintLayout
    lateinit var miniMessageContainer: ZTextView
    lateinit var recyclerView: RecyclerView
    lateinit var addButton: ZButton
    lateinit var shine: View
    lateinit var dishStepper: ZStepper
    lateinit var buttonMessage: ZTextView
    lateinit var tagView: ZTag
    lateinit var messageContainer: View
    lateinit var mOverlay: NitroOverlay<NitroOverlayData>
    lateinit var snackbarButton: ZButton
    lateinit var bottomSnackBarButtonTitle: ZTextView
    lateinit var bottomSnackBarButtonLL: View
    lateinit var tagContainer: LinearLayout
    lateinit var tagViewIcon: ZIconFontTextView
    lateinit var tagViewCopy: ZTag
    lateinit var tagViewText: ZTextView
    lateinit var stickyHeadContainer: StickyHeadContainer
    lateinit var stickyMenuHeader: ConstraintLayout
    lateinit var separator: NitroZSeparator
    lateinit var title: ZTextView
    lateinit var subtitle: ZTextView
    lateinit var prefixImage: ZRoundedImageView
    lateinit var imageContainer: FrameLayout
    lateinit var bookmarkIcon: ZIconWithLottie
    lateinit var shareButton: ZIconFontTextView
    lateinit var shareProgress: ProgressBar
    lateinit var shareContainer: FrameLayout
    lateinit var progressView: ZProgressView
    lateinit var noContentView: NoContentView
    lateinit var errorMsgView: ZTextView
    lateinit var closeZButton: ZIconFontTextView
    lateinit var closeButtonContainer: FrameLayout
    /**
     * These five views are nullable and are always used through safe calls, so a layout without
     * them simply skips those updates.
     */
    var buttonContainer: LinearLayout? = null
    var buttonContainerBottom: LinearLayout? = null
    var buttonLeft: ZButton? = null
    var buttonRight: ZButton? = null
    var updateButton: ZButton? = null
    lateinit var bottomButtonContainer: LinearLayout
    lateinit var errorMessage: ZTextView
    lateinit var outOfStockTag: ZTextView
    var cartContainerBg: View? = null
    /**
     * Written by every dismissSheet call and read in onDismiss, so it reflects the most recent
     * dismissal request: true only when it comes from the view model's dismiss event, false for
     * the close button, stepper and header paths.
     */
    var dismissRequested: Boolean = false
    /**
     * Start time of the add-button shine, or 0 when no shine tap is waiting to be tracked;
     * setupAddButton sets it, and onAddClicked tracks a tap at most once before clearing it to 0.
     */
    var lastShineTimeMillis: Long = 0
    lateinit var customizationHelperData: CustomizationHelperData
    lateinit var mView: View
    /**
     * Clone of the current item taken when the add button is tapped and handed to
     * onSheetDismissed; it stays null if add was never tapped, and keeps its old value if cloning
     * throws.
     */
    var menuItemCopy: ZMenuItem? = null
    /**
     * Seeded from the helper data and updated on every carousel page change; applyMenuItems pushes
     * it back into the carousel row so a list refresh keeps the page the user was on.
     */
    var imageCarouselPosition: Int = 0
    var headerCallback: FragmentCallback? = null
    var isPendingAction: Boolean = false
    var shineAnimator: ObjectAnimator? = null
    /**
     * Guards onSectionSecond so that only the first such interaction per fragment instance is
     * tracked.
     */
    var hasTrackedInteraction = false
    var miniCartFragment: MiniCartSheetFragment? = null
    /**
     * Mirrors the latest value from the title LiveData alongside the title view.
     */
    var pendingTitle: String? = null
    var isStateLocked = false
    var tooltipData: ViewTrackerHolder? = null
    var sheetState: Int = 0

    /**
     * Registered on stickyHeadContainer in setupRecyclerView; it only ever makes the sticky header
     * visible and never hides it.
     */
    private val stickyHeadListener =
        object : StickyHeadContainer.DataCallback {
            override fun onStickyVisibilityChanged(visible: Boolean) {
                // The visibility argument is not consulted: the header is forced visible whenever
                // the small header is enabled.
                if (getViewModel()?.isSmallHeaderEnabled() == true) {
                    stickyHeadContainer.visibility = View.VISIBLE
                    stickyMenuHeader.visibility = View.VISIBLE
                }
            }

            override fun onStickyScrolled(pos: Int) {
                // Scans from the top of the adapter. The first big or small header row fills the
                // sticky title and ends the scan. A dining-packages header sets the title but lets
                // the scan continue, so a later header row can overwrite it.
                for (i in 0 until adapter.itemCount) {
                    val item = adapter.getItem(i) as UniversalRvData
                    if (item is MenuCustomisationHeaderData || item is MenuCustomisationSmallHeaderData) {
                        stickyHeadContainer.visibility = View.VISIBLE
                        stickyMenuHeader.visibility = View.VISIBLE
                        title.text =
                            (item as? MenuCustomisationHeaderData)?.title
                                ?: (item as? MenuCustomisationSmallHeaderData)?.title
                        // Subtitle source order: the view model's smallHeaderData subtitle, then
                        // the big header's subtitle1, then the small header's subtitle. It is only
                        // shown when the repo allows descriptions in the customisation header, and
                        // null otherwise.
                        subtitle.text =
                            if ((getViewModel() as? MenuCustomisationViewModel)?.repo?.shouldShowDescriptionInCustomizationHeader() == true) {
                                getViewModel()?.smallHeaderData?.subtitle
                                    ?: (item as? MenuCustomisationHeaderData)?.subtitle1
                                    ?: (item as? MenuCustomisationSmallHeaderData)?.subtitle
                            } else {
                                null
                            }
                        // Only ever shows the subtitle; a blank subtitle leaves its visibility as
                        // it was before.
                        if (subtitle.text?.isNotBlank() == true) {
                            subtitle.visibility = View.VISIBLE
                        }
                        break
                    } else if (item is DiningPackagesHeaderCustomisationData) {
                        stickyHeadContainer.visibility = View.VISIBLE
                        stickyMenuHeader.visibility = View.VISIBLE
                        AtomicViewUtils.setTextData(title, item.title)
                    }
                }
            }
        }

    /**
     * Callbacks for header rows; bindHeader and bindShareButton also call into it directly for the
     * sticky header's own bookmark and share buttons.
     */
    val socialButtonListener =
        object : MenuCustomisationHeaderVH.Callbacks {
            override fun onShareClicked(shareData: SocialButtonData?) {
                // Tracks the share tap with 0 and an empty id when the view model or current item
                // is missing, then hands the share data on.
                MenuTrackingImpl.trackShareClick(
                    getViewModel()?.resId ?: 0,
                    getViewModel()?.currentItem?.id ?: "",
                    "menu_customisation",
                )
                this@BaseMenuCustomizationFragment.handleShareClick(shareData)
            }

            override fun onHeaderClicked(headerData: MenuCustomisationHeaderData) {
                // Closes the sheet as an unrequested dismissal before telling headerCallback, so
                // the callback runs while the dialog is already dismissing.
                this@BaseMenuCustomizationFragment.dismissSheet(false)
                headerCallback?.onHeaderClicked(
                    headerData,
                )
            }

            override fun onTruncateReset(itemPosition: Int) {
                // Clears the truncate flag only when the row at itemPosition is a big header;
                // other row types are ignored.
                val item = this@BaseMenuCustomizationFragment.adapter.getItem(itemPosition)
                (item as? MenuCustomisationHeaderData)?.setTruncate(false)
            }

            override fun onActionClicked(restaurantCardClickAction: ActionItemData) {
                ActionClickHelper.handleClickAction(restaurantCardClickAction, activity)
            }

            // The row can be either header type, and each cast is tried on its own; at most one
            // matches, so bookmarkClick runs at most once.
            override fun onBookmarkClicked(
                itemPosition: Int,
                favData: SocialButtonData?,
            ) {
                (this@BaseMenuCustomizationFragment.adapter.getItem(itemPosition) as? MenuCustomisationHeaderData)?.let {
                    this@BaseMenuCustomizationFragment.bookmarkClick(it.state, favData)
                }
                (this@BaseMenuCustomizationFragment.adapter.getItem(itemPosition) as? MenuCustomisationSmallHeaderData)?.let {
                    this@BaseMenuCustomizationFragment.bookmarkClick(it.state, favData)
                }
            }

            override fun onFavouriteChanged(isFavourite: Boolean) {
                getViewModel()?.updateFavouriteState(isFavourite)
            }

            override fun onHelpClicked() {
                activity?.let {
                    androidx.compose.ui.CommunicatorRegistry.orderingInitializer?.openHelpCenter(it, "")
                }
            }

            override fun updateFavButton(
                itemPosition: Int,
                favData: SocialButtonData?,
            ) {
                // The state comes only from a big header row; for any other row the state is null,
                // which setBookmarkState shows as unmarked.
                bindBookmark(favData, (this@BaseMenuCustomizationFragment.adapter.getItem(itemPosition) as? MenuCustomisationHeaderData)?.state)
            }

            override fun onLoginRequired() {
                activity?.let {
                    androidx.compose.ui.CommunicatorRegistry.orderingInitializer?.openSource(it, "menu_customisation")
                }
            }
        }

    /**
     * Section toggle callbacks: the first one records the favourite state and tracks every call,
     * while the second tracks only once.
     */
    private val sectionActionListener =
        object : MenuCustomisationSectionVH.ActionCallbacks {
            override fun onSectionFirst(
                alignment: String?,
                isBookmarked: Boolean,
            ) {
                // Stores the new favourite flag on the view model before tracking; a missing
                // alignment is reported as "top" and missing item fields as empty strings.
                getViewModel()?.updateFavouriteState(isBookmarked)
                val item = getViewModel()?.currentItem
                MenuTrackingImpl.trackSectionToggle(
                    false,
                    getViewModel()?.resId.toString(),
                    item?.id ?: "",
                    item?.menuName ?: "",
                    item?.additionalInfoData,
                    isBookmarked,
                    alignment ?: "top",
                )
            }

            override fun onSectionSecond(
                alignment: String?,
                isBookmarked: Boolean,
            ) {
                val item = getViewModel()?.currentItem
                // The flag is set before tracking, so repeated calls never track again for this
                // fragment instance.
                if (!hasTrackedInteraction) {
                    hasTrackedInteraction = true
                    MenuTrackingImpl.trackSectionToggle(
                        true,
                        getViewModel()?.resId.toString(),
                        item?.id ?: "",
                        item?.menuName ?: "",
                        item?.additionalInfoData,
                        isBookmarked,
                        alignment ?: "top",
                    )
                }
            }
        }

    private val carouselListener =
        object : MenuCustomisationCarouselVH.CarouselPageListener {
            // Keeps the page index so applyMenuItems can restore it, and logs a media impression
            // for the newly shown page.
            override fun onPageChanged(position: Int) {
                imageCarouselPosition = position
                trackMediaImpression(position)
            }
        }

    /**
     * Visibility and scroll-range handling are passed straight to lifecycleNotifier; being final,
     * subclasses cannot change this routing.
     */
    final override fun getVisibility(child: View): Float = lifecycleNotifier.getVisibility(child)

    final override fun onScrollRangeChanged(
        type: Lifecycle.State,
        adapter: UniversalAdapter?,
        recyclerView: Container,
        view: View?,
        excludeArea: (View) -> Any?,
        minVisibilityRange: (View) -> Any?,
    ) {
        lifecycleNotifier.onScrollRangeChanged(
            type,
            adapter,
            recyclerView,
            view,
            excludeArea,
            minVisibilityRange,
        )
    }

    interface FragmentCallback {
        fun onHeaderClicked(headerData: MenuCustomisationHeaderData?)

        fun getLiveData(): MutableLiveData<out Any>
    }

    abstract fun initDependencies(context: Context)

    abstract fun setupViewModel()

    abstract fun getViewModel(): MenuCustomisationBaseViewModel?

    abstract fun getViewRenderers(): MutableList<in ViewRenderer<UniversalRvData, RecyclerView.ViewHolder>>

    /**
     * Open hook that subclasses may override to use a different collapsed state; the default is
     * BottomSheetBehavior.STATE_COLLAPSED.
     */
    open fun getCollapsedState(): Int = BottomSheetBehavior.STATE_COLLAPSED

    /**
     * Fraction of the screen height used as the peek height when the view model asks to expand;
     * for example 0.6 on a 2400 px screen gives 1440 px.
     */
    open fun getPeekRatio(): Float = 0.6f

    override fun onInteraction(actionItemData: ActionItemData?) {}

    override fun onMiniCartSlide(offset: Float) {}

    /**
     * The helper data must be read before initDependencies and setupViewModel so that both can see
     * customizationHelperData and the saved carousel position.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        customizationHelperData =
            arguments?.getSerializable("customizationHelperData") as? CustomizationHelperData
                ?: CustomizationHelperData()
        imageCarouselPosition = customizationHelperData.imageCarouselPosition
        initDependencies(context)
        setupViewModel()
    }

    /**
     * Window insets are restored only while the fragment is added and its activity is neither
     * finishing nor destroyed.
     */
    final override fun onDetach() {
        val fragmentActivity = activity
        if (isAdded && fragmentActivity != null && !fragmentActivity.isFinishing && !fragmentActivity.isDestroyed) {
            ViewUtils.restoreWindowInsets(fragmentActivity)
        }
        super.onDetach()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set in onCreate, before the dialog is built; the opened event posted
        // here pairs with the dismissed event posted in onDismiss.
        this.setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetEditTextDialogTheme)
        EventBus.post(EventData2<Any>(MenuCustomizationOpenedEvent))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflates with an inflater taken from the activity instead of the one supplied, without
        // attaching to the container, and keeps the root in mView for the later lateinit checks.
        mView =
            LayoutInflater
                .from(activity)
                .inflate(R.layout.fragment_menu_customisation, container, false)
        constraintLayout = mView.findViewById(R.id.fragment_menu_customisation_constraint_layout)
        recyclerView = mView.findViewById(R.id.recycler_view)
        addButton = mView.findViewById(R.id.button)
        shine = mView.findViewById(R.id.addShine)
        dishStepper = mView.findViewById(R.id.dish_stepper_customisations)
        buttonMessage = mView.findViewById(R.id.proOfferView)
        tagView = mView.findViewById(R.id.tagView)
        tagViewIcon = mView.findViewById(R.id.tagViewIcon)
        tagViewCopy = mView.findViewById(R.id.tagView)
        tagViewText = mView.findViewById(R.id.tagViewText)
        tagContainer = mView.findViewById(R.id.tagContainer)
        mView.findViewById<FrameLayout>(R.id.containerTagView)
        mOverlay = mView.findViewById(R.id.overlay_view)
        messageContainer = mView.findViewById(R.id.messageContainer)
        snackbarButton = mView.findViewById(R.id.message_container_button)
        stickyHeadContainer = mView.findViewById(R.id.sticky_container)
        stickyMenuHeader = mView.findViewById(R.id.menu_header)
        separator = mView.findViewById(R.id.separator)
        title = mView.findViewById(R.id.title)
        subtitle = mView.findViewById(R.id.subtitle)
        prefixImage = mView.findViewById(R.id.prefix_image)
        imageContainer = mView.findViewById(R.id.image_container)
        bookmarkIcon = mView.findViewById(R.id.bookmark_icon)
        shareButton = mView.findViewById(R.id.share_button)
        shareContainer = mView.findViewById(R.id.share_container)
        shareProgress = mView.findViewById(R.id.share_progress)
        progressView = mView.findViewById(R.id.progress_view)
        noContentView = mView.findViewById(R.id.no_content_view)
        errorMsgView = mView.findViewById(R.id.error_msg)
        closeButtonContainer = mView.findViewById(R.id.closeButtonContainer)
        closeZButton = mView.findViewById(R.id.closeButton)
        buttonContainer = mView.findViewById(R.id.button_container)
        buttonContainerBottom = mView.findViewById(R.id.button_container_bottom)
        buttonLeft = mView.findViewById(R.id.button_left)
        buttonRight = mView.findViewById(R.id.button_right)
        updateButton = mView.findViewById(R.id.update_button)
        miniMessageContainer = mView.findViewById(R.id.miniMessageContainer)
        bottomSnackBarButtonLL = mView.findViewById(R.id.bottomMessageContainer)
        bottomSnackBarButtonTitle = mView.findViewById(R.id.bottom_message_container_title)
        bottomButtonContainer = mView.findViewById(R.id.bottom_container)
        errorMessage = mView.findViewById(R.id.error_message)
        outOfStockTag = mView.findViewById(R.id.out_of_stock_tag)
        val cartContainer: FrameLayout? = mView.findViewById(R.id.cart_container)
        cartContainerBg = mView.findViewById(R.id.cart_container_bg)

        // The overlay uses the cart shimmer layout, and tapping it retries the same fetchData(0)
        // call that onActivityCreated makes first.
        val data = NitroOverlayData()
        data.overlayType = 0
        data.sizeType = 1
        data.shimmerLayoutID = R.layout.cart_shimmer_layout
        mOverlay.setItem(data)
        mOverlay.setOverlayClickInterface {
            getViewModel()?.fetchData(0)
        }
        // Rounds the top corners of the sheet
        constraintLayout.outlineProvider =
            object : ViewOutlineProvider() {
                override fun getOutline(view: View, outline: Outline) {
                    val radius = ResourceUtils.getFloatDimen(R.dimen.sushi_spacing_loose).toFloat()
                    // The rectangle is made taller than the view by the radius, so the bottom
                    // corners fall outside the view and only the top corners look rounded.
                    outline.setRoundRect(0, 0, view.width, view.height + radius.toInt(), radius)
                }
            }
        // Without clipToOutline the outline would only shape shadows; this makes children clip to
        // the rounded top as well.
        constraintLayout.clipToOutline = true
        // The container and the icon inside it both close the sheet as an unrequested dismissal,
        // so a tap anywhere on the container area works.
        closeButtonContainer.setOnClickListener {
            this.dismissSheet(false)
        }
        AtomicViewUtils.setDrawableTint(
            closeZButton,
            ResourceUtils.getColor(R.color.sushi_black),
            null,
            null,
        )
        closeZButton.setOnClickListener {
            this.dismissSheet(false)
        }
        ClickAnimationUtils.attachTouch(closeZButton)
        // Open hook; the default simply shows the close container.
        showCloseButton()
        return mView
    }

    open fun showCloseButton() {
        closeButtonContainer.visibility = View.VISIBLE
    }

    open fun onVisibilityChanged(isVisible: Boolean) {
    }

    /**
     * Posting defers the dismissal to the view's message queue instead of dismissing inside the
     * caller's stack, such as a LiveData dispatch.
     */
    open fun postDismiss() {
        mView.post {
            this.dismissSheet(false)
        }
    }

    /**
     * The view model is told about the dismissal, with the copied item and whether it was
     * requested, before the dismissed event is posted and before super tears the dialog down.
     */
    override fun onDismiss(dialog: DialogInterface) {
        getViewModel()?.onSheetDismissed(menuItemCopy, dismissRequested)
        EventBus.post(EventData2<Any>(MenuCustomizationDismissedEvent))
        super.onDismiss(dialog)
    }

    /**
     * Every observer is bound to viewLifecycleOwner. This runs from onActivityCreated after
     * setupRecyclerView, because several observers use adapter, which must already be initialised.
     */
    open fun setupObservers() {
        getViewModel()?.getMenuHeaderLiveData()?.observe(
            viewLifecycleOwner,
        ) { items ->
            applyMenuItems(items)
        }

        getViewModel()?.getBottomSheetExpanded()?.observe(
            viewLifecycleOwner,
        ) { show ->
            if (show) {
                // mView's parent is the sheet container the behaviour is attached to; the peek
                // height is screen height × getPeekRatio, and the overlay is given the same height
                // so its shimmer lines up. A false value closes the sheet instead.
                val bottomSheetLayout = mView.parent as View
                val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetLayout)
                val height = (getPeekRatio() * ViewUtils.getScreenHeight()).toInt()
                bottomSheetBehavior.setPeekHeight(height, false)
                ViewUtils.setOverlayPeekHeight(mOverlay, height)
            } else {
                this.postDismiss()
            }
        }

        getViewModel()?.getDismissEvent()?.observe(
            viewLifecycleOwner,
        ) {
            // Only this path marks the dismissal as requested, which onDismiss then reports to the
            // view model.
            this.dismissSheet(true)
        }
        getViewModel()?.getStickyHeaderVisibility()?.observe(
            viewLifecycleOwner,
        ) {
            // Like the sticky-head callback, this only shows the sticky header, and only when the
            // small header is enabled.
            if (getViewModel()?.isSmallHeaderEnabled() == true) {
                stickyHeadContainer.visibility = View.VISIBLE
                stickyMenuHeader.visibility = View.VISIBLE
            }
        }
        getViewModel()?.getSnackbarLiveData()?.observe(
            viewLifecycleOwner,
        ) {
            // Several observers below just map a null or non-null value to GONE or VISIBLE for one
            // view.
            messageContainer.visibility = if (it != null) View.VISIBLE else View.GONE
        }
        getViewModel()?.getFavouriteLiveData()?.observe(
            viewLifecycleOwner,
        ) {
            // Favourite changes coming from the view model animate the bookmark, unlike the
            // unanimated binds used elsewhere.
            setBookmarkState(
                if (it == true) ToggleState.STATE_MARKED else ToggleState.STATE_UNMARKED,
                true,
            )
        }
        getViewModel()?.getSearchTextLiveData()?.observe(
            viewLifecycleOwner,
        ) {
            // A non-null value swaps the add button for a bordered grey tag showing that text;
            // null restores the add button.
            if (it != null) {
                outOfStockTag.setText(it)
                outOfStockTag.setTextColor(ResourceUtils.getColor(R.color.sushi_grey_500))
                ViewUtils.setViewBorder(
                    ResourceUtils.getFloatDimen(R.dimen.sushi_spacing_macro),
                    ResourceUtils.getColor(R.color.sushi_grey_100),
                    ResourceUtils.getColor(R.color.sushi_grey_200),
                    outOfStockTag,
                )
                outOfStockTag.visibility = View.VISIBLE
                addButton.visibility = View.GONE
            } else {
                outOfStockTag.visibility = View.GONE
                addButton.visibility = View.VISIBLE
            }
        }
        getViewModel()?.getCartLiveData()?.observe(
            viewLifecycleOwner,
        ) {
            // A cart change rebinds every row, because any row may show quantities that depend on
            // the cart.
            adapter.notifyDataSetChanged()
        }
        getViewModel()?.getShowLoadingLiveData()?.observe(
            viewLifecycleOwner,
        ) {
            progressView.visibility = if (it == true) View.VISIBLE else View.GONE
        }
        getViewModel()?.getErrorMessage()?.observe(
            viewLifecycleOwner,
        ) {
            noContentView.visibility = if (it != null) View.VISIBLE else View.GONE
        }
        getViewModel()?.getTitleLiveData()?.observe(
            viewLifecycleOwner,
        ) { value ->
            pendingTitle = value
            title.text = value
        }
        getViewModel()?.getCategoryLiveData()?.observe(
            viewLifecycleOwner,
        ) {
            errorMessage.visibility = if (it != null) View.VISIBLE else View.GONE
        }
        getViewModel()?.getHelpLiveData()?.observe(
            viewLifecycleOwner,
        ) {
            buttonMessage.visibility = if (it != null) View.VISIBLE else View.GONE
        }
        // The toast is shown only while the fragment is added and its activity is alive, so late
        // LiveData values after teardown are dropped.
        getViewModel()?.getShowToast()?.observe(
            viewLifecycleOwner,
        ) { message ->
            if (this@BaseMenuCustomizationFragment.isAdded) {
                val fragmentActivity = activity
                if (fragmentActivity != null && !fragmentActivity.isFinishing && !fragmentActivity.isDestroyed) {
                    Toast.makeText(fragmentActivity, message, Toast.LENGTH_SHORT).show()
                }
            }
        }

        getViewModel()?.getBottomSnackBarLiveData()?.observe(
            viewLifecycleOwner,
        ) { data ->
            if (data != null) {
                // Shows the bottom strip with its button wired to the button's own click action,
                // resolved against the current activity.
                snackbarButton.setButtonData(data.buttonData, R.dimen.dimen_0)
                snackbarButton.setOnClickListener {
                    ActionClickHelper.resolveActionItem(data.buttonData?.clickAction, activity)
                }
                AtomicViewUtils.setTextData(
                    bottomSnackBarButtonTitle,
                    ZTextData.create(12, data.titleData),
                )
                bottomSnackBarButtonLL.visibility = View.VISIBLE
            } else {
                bottomSnackBarButtonLL.visibility = View.GONE
            }
        }
        getViewModel()?.getSnackbarPairLiveData()?.observe(
            viewLifecycleOwner,
        ) {
            // The second value of the pair decides separately whether buttonContainer is shown,
            // whatever the snackbar is.
            val customisationSnackbar = it.first
            // A null snackbar hides errorMsgView. A non-null one fills it in, and setting its title
            // makes it VISIBLE again (or keeps it GONE when the title has no text).
            if (customisationSnackbar != null) {
                errorMsgView.setBackgroundColor(
                    context?.let { ctx -> AtomicViewUtils.resolveColorOrNull(ctx, customisationSnackbar.bgColor) }
                        ?: ResourceUtils.getColor(R.color.sushi_grey_500),
                )
                val padding = ResourceUtils.getFloatDimen(R.dimen.dimen_15).toInt()
                errorMsgView.setPadding(padding, padding, padding, padding)
                AtomicViewUtils.setTextWithPadding(
                    errorMsgView,
                    ZTextData.create(22, customisationSnackbar.title, null, null, null, null, null, 0, R.color.color_white),
                )
            } else {
                errorMsgView.visibility = View.GONE
            }
            buttonContainer?.visibility =
                if (it.second) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
        }
        // Observed with an empty body, so values from this LiveData cause no UI change here.
        getViewModel()?.getRefreshLiveData()?.observe(
            viewLifecycleOwner,
        ) { }
    }

    /**
     * Builds the adapter from the subclass's renderers. When the sheet was opened from a stepper
     * and the config asks to scroll the image out, it scrolls to row 1 after 200 ms on the shared
     * handler.
     */
    open fun setupRecyclerView() {
        this.adapter = UniversalAdapter(getViewRenderers())
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(context)
        if (customizationHelperData.entryByStepper) {
            val config = customizationHelperData.customisationConfig
            if (config?.shouldScrollOutImage == true) {
                mainHandler.postDelayed({
                    recyclerView.smoothScrollToPosition(1)
                }, 200L)
            }
        }

        // Section rows and small-header rows are the types that stick to the top, shown through
        // stickyHeadContainer.
        recyclerView.addItemDecoration(
            StickyItemDecoration(
                stickyHeadContainer,
                listOf(MenuCustomisationSectionData::class.java, MenuCustomisationSmallHeaderData::class.java),
                false,
            ),
        )
        recyclerView.addItemDecoration(SpacingConfigItemDecoration(MenuCustomisationItemDecoration(adapter)))
        // Removing the item animator keeps the range notifications in applyMenuItems from running
        // change animations on the rows.
        recyclerView.itemAnimator = null

        // The data callback fills the sticky header's title and subtitle while rows scroll under
        // it.
        stickyHeadContainer.setDataCallback(stickyHeadListener)
    }

    /**
     * Tab and section positions are measured on the adapter's current list, before it is replaced,
     * and the ranges then tell the RecyclerView which of those rows changed.
     */
    private fun applyMenuItems(items: List<UniversalRvData>) {
        hideKeyboard()

        val carouselItem =
            items.find { it is MenuCustomisationsCarouselData }

        val prefs = carouselItem as? MenuCustomisationsCarouselData
        // Restores the remembered carousel page on the new carousel row before it is bound.
        prefs?.setCurrentPosition(imageCarouselPosition)

        // Index of the first horizontal-list row whose first child is a tab, or -1 when there is
        // none; hasCarousel is true exactly when such a row exists.
        val tabsIndex =
            adapter.items.indexOfFirst {
                it is HorizontalListRvData && ListUtils.getItemAt(0, it.horizontalListItems) is MenuCustomisationTabRvData
            }
        val hasCarousel = tabsIndex >= 0

        // sectionCount starts at -1 so the first section row counts as 0. Example: with section
        // rows at positions 2, 5 and 8 and selectedSectionIndex 1, selectedSectionItemIndex
        // becomes 5.
        var sectionCount: Int = -1
        var selectedSectionItemIndex: Int = -1

        adapter
            .items
            .forEachIndexed { i, item ->
                if (item is MenuCustomisationSectionData) {
                    sectionCount++
                    if (sectionCount == getViewModel()?.selectedSectionIndex) {
                        selectedSectionItemIndex = i
                    }
                }
            }

        val hasMenuItemSections = selectedSectionItemIndex >= 0
        val oldCount = adapter.items.size

        // Three paths: tabs on a multi-section item refresh below the tabs, a selected section
        // without tabs refreshes below that section, and anything else replaces the whole list;
        // isSingleSection being null does not count as false.
        if (getViewModel()?.isSingleSection == false && hasCarousel) {
            // Only the items below the tabs are refreshed
            adapter.items.apply {
                clear()
                addAll(items)
            }
            // Only rows after the tabs are reported as changed, so the tab strip keeps its scroll
            // and selection. Example: with tabsIndex 3, 8 old rows and 10 new items, rows 4 to 7
            // are refreshed and rows 8 and 9 inserted. This relies on the new list keeping the tabs
            // at the same index.
            adapter.notifyItemRangeChanged(tabsIndex + 1, minOf(oldCount, items.size) - tabsIndex - 1)
            if (items.size > oldCount) adapter.notifyItemRangeInserted(oldCount, items.size - oldCount)
            else adapter.notifyItemRangeRemoved(items.size, oldCount - items.size)
        } else if (hasMenuItemSections && !hasCarousel) {
            adapter.items.apply {
                clear()
                addAll(items)
            }
            // Rows after the selected section are refreshed and the rows above it are left alone;
            // rows added or dropped at the end are reported as such. As with the tabs, the section
            // must keep its position in the new list.
            adapter.notifyItemRangeChanged(
                selectedSectionItemIndex + 1,
                minOf(oldCount, items.size) - selectedSectionItemIndex - 1,
            )
            if (items.size > oldCount) adapter.notifyItemRangeInserted(oldCount, items.size - oldCount)
            else adapter.notifyItemRangeRemoved(items.size, oldCount - items.size)
        } else {
            // The fallback hands the adapter a fresh copy of the list, so later changes to the
            // caller's list do not reach the adapter.
            adapter.updateItems(ArrayList(items))
        }

        // Called after the adapter already holds the new rows.
        getViewModel()?.refreshItems()
        // Bottom padding is femto for two rows or fewer and loose otherwise, plus the mini cart's
        // collapsed height, so the last row can scroll clear of the mini cart; for example three
        // rows with a 120 px mini cart give loose + 120.
        recyclerView.setPadding(
            recyclerView.paddingStart,
            recyclerView.paddingTop,
            recyclerView.paddingEnd,
            if (items.size <= 2) {
                ResourceUtils.getPixelDimen(R.dimen.sushi_spacing_femto)
            } else {
                ResourceUtils.getPixelDimen(R.dimen.sushi_spacing_loose)
            } + (miniCartFragment?.getCollapsedHeight() ?: 0),
        )

        // Once the list has laid out, decorations are recomputed so spacing and sticky offsets
        // match the new rows.
        AtomicViewUtils.setOnLayoutListener(recyclerView) {
            recyclerView.invalidateItemDecorations()
        }
        // Without the small header, the sticky header is left alone; only the first big header
        // row's bookmark, share and image are bound, and the method returns.
        if (getViewModel()?.isSmallHeaderEnabled() != true) {
            val headerItemIndex =
                adapter.items.indexOfFirst { it is MenuCustomisationHeaderData }

            if (headerItemIndex != -1) {
                val headerItem = adapter.getItem(headerItemIndex) as MenuCustomisationHeaderData
                bindHeader(headerItem, headerItemIndex)
            }
            return
        }

        // From here on the small header is enabled, so the sticky header itself carries the image,
        // title, bookmark and share controls.
        bindHeaderImage()

        val smallHeaderData = getViewModel()?.smallHeaderData
        if (smallHeaderData != null) {
            title.text = smallHeaderData.title
            subtitle.text =
                if ((getViewModel() as? MenuCustomisationViewModel)?.repo?.shouldShowDescriptionInCustomizationHeader() == true) {
                    smallHeaderData.subtitle
                } else {
                    null
                }

            if (subtitle.text?.isNotBlank() == true) {
                subtitle.visibility = View.VISIBLE
            }

            bindBookmark(smallHeaderData.favButton, smallHeaderData.state)
            // The click handler captures this smallHeaderData, so a tap uses the state as it was
            // when the rows were applied.
            MenuCartHelper.addClickHandler(bookmarkIcon) {
                bookmarkClick(smallHeaderData.state, smallHeaderData.favButton)
            }
            bindShareButton(smallHeaderData.shareButton)

            // Posted so the header is measured again after the new texts and image have been set.
            stickyMenuHeader.post {
                stickyMenuHeader.requestLayout()
            }

            stickyHeadContainer.visibility = View.VISIBLE
            stickyHeadContainer.elevation =
                ResourceUtils.getFloatDimen(R.dimen.dimen_4).toFloat()
            AtomicViewUtils.setBackgroundAndStroke(
                stickyHeadContainer,
                ResourceUtils.getColor(R.color.color_transparent),
                ResourceUtils.getColor(R.color.sushi_grey_500),
            )
            stickyMenuHeader.visibility = View.VISIBLE
            // The header's own separator is hidden while the elevated sticky header is shown, and
            // shown again when the sticky header is hidden.
            stickyMenuHeader.findViewById<NitroZSeparator>(
                R.id.separator,
            ).visibility = View.INVISIBLE
        } else {
            // With no small header data the sticky header is hidden and flattened. If the activity
            // is alive, the list then gets equal base padding on every side plus the mini cart
            // height, replacing the padding set above.
            stickyHeadContainer.visibility = View.GONE
            stickyHeadContainer.elevation = 0f
            stickyMenuHeader.visibility = View.GONE
            stickyMenuHeader.findViewById<NitroZSeparator>(
                R.id.separator,
            ).visibility = View.VISIBLE

            val fragmentActivity = activity
            if (isAdded && fragmentActivity != null && !fragmentActivity.isFinishing && !fragmentActivity.isDestroyed) {
                AtomicViewUtils.setMargins(recyclerView, null, 0)
                recyclerView.setPadding(
                    ResourceUtils.getPixelDimen(R.dimen.sushi_spacing_base),
                    ResourceUtils.getPixelDimen(R.dimen.sushi_spacing_base),
                    ResourceUtils.getPixelDimen(R.dimen.sushi_spacing_base),
                    ResourceUtils.getPixelDimen(R.dimen.sushi_spacing_base) + (miniCartFragment?.getCollapsedHeight() ?: 0),
                )
            }
        }
    }

    /**
     * Shows an image only if the original item has an image, or a video with a thumbnail. The
     * current item's image is preferred, then the original's image, then the current and then the
     * original video thumbnails. For example, an original with only a thumbnailed video and a
     * current item with an image shows the current image.
     */
    fun bindHeaderImage() {
        // The header image is shown only when the original item has an image or a video thumbnail
        val originalMedia =
            getViewModel()?.originalItem?.media?.firstOrNull { it.type == "image" }?.mediaData
        if (originalMedia == null) {
            val originalVideo =
                getViewModel()?.originalItem?.media?.firstOrNull { it.type == "video" }?.mediaData
            if ((originalVideo as? NetworkVideoData)?.thumbnail == null) {
                return
            }
        }

        val imageMedia =
            getViewModel()?.currentItem?.media?.firstOrNull { it.type == "image" }?.mediaData
                ?: getViewModel()?.originalItem?.media?.firstOrNull { it.type == "image" }?.mediaData
        var imageUrl = imageMedia as? ImageData
        if (imageUrl == null) {
            val videoMedia =
                getViewModel()?.currentItem?.media?.firstOrNull { it.type == "video" }?.mediaData
                    ?: getViewModel()?.originalItem?.media?.firstOrNull { it.type == "video" }?.mediaData
            imageUrl = (videoMedia as? NetworkVideoData)?.thumbnail
        }

        if (imageUrl != null) {
            prefixImage.visibility = View.VISIBLE
            imageContainer.visibility = View.VISIBLE
            AtomicViewUtils.setImageData(
                prefixImage,
                ZImageData.create(imageUrl),
                null,
            )
            prefixImage.setAspectRatio(1f)
            AtomicViewUtils.setRoundedBackground(
                imageContainer,
                ResourceUtils.getColor(R.color.sushi_white),
                ResourceUtils.getFloatDimen(R.dimen.sushi_spacing_base),
                ResourceUtils.getColor(R.color.sushi_grey_400),
                ResourceUtils.getFloatDimen(R.dimen.dimen_point_five),
                null,
            )
        } else {
            prefixImage.visibility = View.GONE
            imageContainer.visibility = View.GONE
        }
    }

    /**
     * The row position is captured in the bookmark handler so socialButtonListener can look up
     * that header row later; a null item hides both the share and bookmark buttons.
     */
    fun bindHeader(
        item: MenuCustomisationHeaderData?,
        position: Int,
    ) {
        bindHeaderImage()
        if (item != null) {
            bindBookmark(item.favButton, item.state)
            MenuCartHelper.addClickHandler(bookmarkIcon) {
                socialButtonListener.onBookmarkClicked(position, item.favButton)
            }
            bindShareButton(item.shareButton)
        } else {
            shareContainer.visibility = View.GONE
            bookmarkIcon.visibility = View.GONE
        }
    }

    /**
     * Animation data from preferences replaces any in the button config before it is applied. The
     * icon shows when favData exists and the customisation-sheet visibility flag is not false,
     * where a missing flag counts as show.
     */
    fun bindBookmark(
        favData: SocialButtonData?,
        state: ToggleState?,
    ) {
        val buttonConfig = favData?.buttonConfig
        if (buttonConfig != null) {
            buttonConfig.animationData = ZBasePreferencesManager.getSocialButtonAnimationConfig()?.animationData
            bookmarkIcon.setData(buttonConfig)
        }

        if (favData != null && favData.visibilityConfig?.showOnCustomizationSheet != false) {
            setBookmarkState(state, false)
            bookmarkIcon.visibility = View.VISIBLE
            return
        }
        bookmarkIcon.visibility = View.GONE
    }

    /**
     * Only STATE_MARKED selects the icon; null and any other state show it unselected.
     */
    fun setBookmarkState(
        state: ToggleState?,
        shouldAnimate: Boolean,
    ) {
        bookmarkIcon.setSelectedState(state == ToggleState.STATE_MARKED, shouldAnimate)
    }

    /** The dish's favourite [state] changed on a header: the view model keeps it and the bookmark shows it. */
    fun onFavouriteStateChanged(
        state: ToggleState?,
        shouldAnimate: Boolean,
    ) {
        // Does the same two steps as bookmarkClick, but with the caller's animation choice and
        // never a tutorial.
        getViewModel()?.toggleItemFavoriteState(
            state,
            getViewModel()?.currentItem?.id ?: "",
            getViewModel()?.currentItem?.disableInteractionBehaviour,
        )
        setBookmarkState(state, shouldAnimate)
    }

    /** Binds the bookmark button again from [favData] in [state]. */
    fun syncFavButton(
        state: ToggleState?,
        favData: SocialButtonData?,
    ) {
        bindBookmark(favData, state)
    }

    /**
     * The click handler is only attached when data exists. It shows the spinner before handing the
     * data to the share listener, and the API callbacks or the tutorial path clear the spinner
     * again.
     */
    private fun bindShareButton(shareButton: SocialButtonData?) {
        shareButton?.let { data ->
            AtomicViewUtils.setIconData(
                this@BaseMenuCustomizationFragment.shareButton,
                data.buttonConfig?.buttonStateON?.icon,
            )

            MenuCartHelper.addClickHandler(shareContainer) {
                setShareLoading(true)
                socialButtonListener.onShareClicked(data)
            }
        }

        // Hidden when there is no ON-state icon or the sheet visibility flag is false; a missing
        // visibility flag counts as shown.
        if (shareButton?.buttonConfig?.buttonStateON?.icon == null || shareButton.visibilityConfig?.showOnCustomizationSheet == false) {
            shareContainer.visibility = View.GONE
        } else {
            shareContainer.visibility = View.VISIBLE
        }
    }

    /**
     * The spinner and the share icon are always shown one at a time, never together.
     */
    fun setShareLoading(isLoading: Boolean) {
        shareProgress.visibility =
            if (isLoading) {
                View.VISIBLE
            } else {
                View.GONE
            }
        shareButton.visibility =
            if (!isLoading) {
                View.VISIBLE
            } else {
                View.GONE
            }
    }

    /** The height the overlay is given to line up with the sheet's peek height (as the expanded-sheet observer does). */
    var bottomInset: Int = 0
        set(value) {
            // Applied to the overlay at once; the getter returns the last value set here, not one
            // read back from the overlay.
            field = value
            ViewUtils.setOverlayPeekHeight(mOverlay, value)
        }

    /**
     * Sets the same peek height as the expanded-sheet observer, but without resizing the overlay.
     */
    fun setPeekHeight(height: Int) {
        val bottomSheetLayout = mView.parent as View
        BottomSheetBehavior.from(bottomSheetLayout).setPeekHeight(height, false)
    }

    final override fun onStarted() {
    }

    /**
     * Queues a MultiActionRunnable for this fragment on the view, hides any tooltip 100 ms later,
     * and then reports RESUMED to the rows. The adapter was created in onActivityCreated, which
     * runs before this.
     */
    final override fun onResume() {
        super.onResume()
        view?.post(MultiActionRunnable(this, 8))
        view?.postDelayed(
            { hideTooltip() },
            100L,
        )
        lifecycleNotifier.dispatchLifecycleState(adapter, Lifecycle.State.RESUMED)
    }

    /**
     * Reports STARTED to the rows, the counterpart of the RESUMED state sent in onResume.
     */
    override fun onPause() {
        dialog?.window?.setWindowAnimations(-1)
        super.onPause()
        lifecycleNotifier.dispatchLifecycleState(adapter, Lifecycle.State.STARTED)
    }

    /**
     * Listeners are removed before cancelling so no end callbacks run against a destroyed
     * fragment; the shared handler is cleared of all pending posts.
     */
    override fun onDestroy() {
        ShineAnimationUtils.clearShine("customization_add")
        shineAnimator?.removeAllListeners()
        shineAnimator?.cancel()
        mainHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun onMenuItemUpdated(
        zMenuItem: ZMenuItem,
        zMenuGroup: ZMenuGroup,
        isFsrReviewLtsEligible: Boolean,
        isAutoAddCTATextChanged: Boolean,
        goldVisible: Boolean?,
    ) {
    }

    override fun onMiniCartVisibilityChanged(isGoldVisible: Boolean) {
    }

    /**
     * Both outcomes of the share API call end the same way: the share control is reset whether the
     * call succeeded or failed.
     */
    final override fun onSuccess(response: ApiCallActionResponse?) {
        this.resetShareState()
    }

    final override fun onFailure(
        response: ApiCallActionResponse?,
        request: Request?,
    ) {
        this.resetShareState()
    }

    /**
     * Finds the first big header row and rebinds it with a SharePayload, then hides the sheet's
     * own spinner and enables the share icon again.
     */
    private fun resetShareState() {
        var itemIndex = -1
        for ((index, rvData) in adapter.items.withIndex()) {
            if (rvData is MenuCustomisationHeaderData) {
                itemIndex = index
                break
            }
        }
        adapter.notifyItemChanged(itemIndex, SharePayload(true, true))
        setShareLoading(false)
        shareButton.isEnabled = true
    }

    /**
     * Looks up the current item's media at the carousel position; the lookup gives null when the
     * list is null or empty. The event name is chosen from the customisation and order type, and
     * var1 to var4 carry the restaurant id, item id, media type and URL, with empty strings for
     * missing values.
     */
    fun trackMediaImpression(position: Int) {
        val mediaItem =
            getViewModel()?.currentItem?.media?.takeIf { !CollectionUtils.isEmpty(it) }?.get(position)
        val resId = getViewModel()?.resId ?: 0
        val item = getViewModel()?.currentItem
        val mediaType = mediaItem?.type
        val mediaUrl =
            when (mediaItem?.type) {
                "image" -> (mediaItem?.mediaData as? ImageData)?.url.toString()
                "video" -> (mediaItem?.mediaData as? NetworkVideoData)?.url
                else -> null
            }
        val customizationType = CustomizationType.Menu
        val orderType = (getViewModel() as? MenuCustomisationViewModel)?.getOrderType()
        val builder = TableEventTracker.Builder()
        builder.eventName =
            if (customizationType == CustomizationType.CDMenu) {
                "CDNGMenuCustomizationMediaImpression"
            } else if (orderType == OrderType.DELIVERY) {
                "O2MenuCustomizationMediaImpression"
            } else {
                "PUMenuCustomizationMediaImpression"
            }
        builder.var1 = resId.toString()
        builder.var2 = item?.id
        builder.var3 = mediaType ?: ""
        builder.var4 = mediaUrl ?: ""
        builder.track()
    }

    private fun handleShareClick(shareData: SocialButtonData?) {
        // With the tutorial enabled and tutorial data present, the tutorial action runs instead of
        // sharing, and the spinner is reset at once because no API callback will follow.
        if (getViewModel()?.isShareTutorialEnabled() == true && shareData?.tutorial != null) {
            activity?.let {
                ActionClickHelper.resolveActionItem(
                    shareData.tutorial,
                    it,
                    null,
                    null,
                    null,
                    null,
                    FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER,
                )
                resetShareState()
            }
            return
        }
        val fragmentActivity = activity
        if (fragmentActivity != null && shareData != null) {
            // The click action is resolved with this fragment as the callback, so onSuccess or
            // onFailure will reset the spinner.
            shareData.buttonConfig?.buttonStateON?.icon?.clickAction?.let {
                ActionClickHelper.resolveActionItem(
                    it,
                    fragmentActivity,
                    this,
                    null,
                    null,
                    null,
                    FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER,
                )
            }
        }
    }

    /**
     * The tutorial runs only when its flag is on, tutorial data exists and the given state is
     * STATE_MARKED; either way the view model toggles the favourite and the icon is set without
     * animation.
     */
    private fun bookmarkClick(
        state: ToggleState?,
        favData: SocialButtonData?,
    ) {
        if (getViewModel()?.isFavouriteTutorialEnabled() == true && favData?.tutorial != null && state == ToggleState.STATE_MARKED) {
            activity?.let {
                ActionClickHelper.resolveActionItem(
                    favData.tutorial,
                    it,
                    null,
                    null,
                    null,
                    null,
                    FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER,
                )
            }
        }
        getViewModel()?.toggleItemFavoriteState(
            state,
            getViewModel()?.currentItem?.id ?: "",
            getViewModel()?.currentItem?.disableInteractionBehaviour,
        )
        setBookmarkState(state, false)
    }

    /**
     * Sheet height as a fraction of the screen height; for example 2000 px × 0.9 gives 1800 px, or
     * the full 2000 px when shouldIncreaseSheetHeight is set.
     */
    fun getSheetHeight(): Int = (ViewUtils.getScreenHeight() * getWidthRatio()).toInt()

    fun getWidthRatio(): Double = if (this.customizationHelperData.customisationConfig?.shouldIncreaseSheetHeight == true) 1.0 else 0.9

    /**
     * Subtracts the bottom button container's current height, which is 0 until that container has
     * been laid out.
     */
    open fun getAvailableHeight(screenHeight: Int): Int = screenHeight - bottomButtonContainer.height

    /**
     * When the checkout button is hidden, both button containers go and the mini message strip
     * shows only if a snackbar is configured, falling back to grey 700 when its colour does not
     * resolve. Otherwise the top container is shown, and the add button, shine and stepper are set
     * up.
     */
    open fun setupAddButton() {
        if (customizationHelperData.customisationConfig?.hideCheckoutButton == true) {
            buttonContainer?.visibility = View.GONE
            buttonContainerBottom?.visibility = View.GONE
            if (customizationHelperData.customisationConfig?.snackbar != null) {
                miniMessageContainer.visibility = View.VISIBLE
                miniMessageContainer.setBackgroundColor(
                    AtomicViewUtils.resolveColor(
                        miniMessageContainer.context,
                        customizationHelperData.customisationConfig?.snackbar?.bgColor,
                    ) ?: ResourceUtils.getColor(
                        R.color.sushi_grey_700,
                    ),
                )
            }
        } else {
            miniMessageContainer.visibility = View.GONE
            buttonContainer?.visibility = View.VISIBLE
            buttonContainerBottom?.visibility = View.GONE
            addButton.setOnClickListener {
                onAddClicked()
            }
            val context = addButton.context
            addButton.setCornerRadius(
                AtomicViewUtils.getDimenFloat(R.dimen.sushi_spacing_macro, context),
            )

            // The shine starts only when enough time has passed since the last one and the shine
            // is enabled for this key; otherwise the stored time is cleared so onAddClicked tracks
            // nothing.
            if (ShineAnimationUtils.isShineEligible(lastShineTimeMillis) &&
                ShineAnimationUtils.isShineEnabled("customization_add")
            ) {
                lastShineTimeMillis = System.currentTimeMillis()
                shineAnimator =
                    ShineAnimationUtils.startShine(
                        shine,
                        ShineAnimationUtils.glowStartX,
                        ShineAnimationUtils.glowStartY,
                        "customization_add",
                        null,
                    )
            } else {
                lastShineTimeMillis = 0L
                shine.visibility = View.GONE
            }

            dishStepper.setTransitionEnabled(false)

            // The stepper's cap comes from the repo item's maxQuantity; Int.MAX_VALUE when unknown
            // leaves it effectively uncapped.
            dishStepper.setMaxCount(
                (getViewModel() as? MenuCustomisationViewModel)
                    ?.repo
                    ?.getMenuItem(customizationHelperData.itemId)
                    ?.maxQuantity
                    ?: Int.MAX_VALUE,
            )
            dishStepper.setColors(
                ResourceUtils.getColor(R.color.sushi_black),
                ResourceUtils.getThemeColor(
                    R.attr.themeColor500,
                ),
                null,
                ResourceUtils.getThemeColor(R.attr.themeColor500),
                ResourceUtils.getThemeColor(R.attr.themeColor050),
            )
            dishStepper.setStepperInterface(
                object : ZStepper.StepperListener {
                    // Acts only while the stepper is ENABLED. The global cap is checked before the
                    // item cap, both against the current count. For example, count 3 with an item
                    // cap of 3 runs the item limit action; otherwise the view model is asked for
                    // count + 1, and the stepper count is not changed here.
                    override fun onIncrement() {
                        if (dishStepper.stepperV2.stepperState ==
                            ZStepperV2.StepperActiveState.ENABLED
                        ) {
                            val viewModel = getViewModel() as? MenuCustomisationViewModel
                            val repo = viewModel?.repo

                            if (getViewModel()?.isMaxQuantityReached(dishStepper.count, "global", true) ==
                                true
                            ) {
                                ActionClickHelper.resolveActionItem(
                                    repo?.getMaxQuantityReachedAction("global", null),
                                    activity,
                                )
                            } else if (getViewModel()?.isMaxQuantityReached(dishStepper.count, "item", true) ==
                                true
                            ) {
                                onMaxQuantityReached()
                            } else {
                                getViewModel()?.updateItemQuantity(dishStepper.count + 1, 1, true)
                            }
                        }
                    }

                    override fun onDecrement() {
                        // Stepping down from 1 or less closes the sheet instead of reaching zero;
                        // higher counts ask the view model for count − 1.
                        if (dishStepper.count <= 1) {
                            this@BaseMenuCustomizationFragment.dismissSheet(false)
                        } else {
                            getViewModel()?.updateItemQuantity(dishStepper.count - 1, 2, true)
                        }
                    }

                    // Runs the repo's item-level max-quantity action for this item id against the
                    // current activity.
                    override fun onMaxQuantityReached() {
                        val viewModel = getViewModel() as? MenuCustomisationViewModel
                        val repo = viewModel?.repo
                        ActionClickHelper.resolveActionItem(
                            repo?.getMaxQuantityReachedAction("item", customizationHelperData.itemId),
                            activity,
                        )
                    }
                },
            )
        }
    }

    /**
     * Open hook: closes the sheet as an unrequested dismissal when the view model says the current
     * stepper count has reached its limit.
     */
    open fun dismissIfLimitReached() {
        if (getViewModel()?.isLimitReached(dishStepper.count) == true) {
            dismissSheet(false)
        }
    }

    /**
     * A shine tap is tracked at most once, and the shine is always stopped. A pending action key
     * takes priority over closing; otherwise the current item is cloned into menuItemCopy, with
     * any failure logged, before the limit check.
     */
    fun onAddClicked() {
        val lastShineTime = lastShineTimeMillis
        if (lastShineTime != 0L && ShineAnimationUtils.isShineEligible(lastShineTime)) {
            lastShineTimeMillis = 0L
            ShineAnimationUtils.trackShineEvent(
                "GlowTap",
                "customization_add",
                null,
                ShineAnimationUtils.glowStartX.toString(),
                ShineAnimationUtils.glowStartY.toString(),
            )
        }
        ShineAnimationUtils.stopShine(shineAnimator, "customization_add")
        val conKey = getViewModel()?.getPendingActionKey()

        if (conKey != null) {
            getViewModel()?.handlePendingAction(conKey, "button")
        } else {
            try {
                if (getViewModel()?.currentItem != null) {
                    menuItemCopy =
                        getViewModel()
                            ?.currentItem
                            ?.clone() as ZMenuItem
                }
            } catch (e: Throwable) {
                CrashLogger.logException(e)
            }
            dismissIfLimitReached()
        }
    }

    /**
     * The request flag is recorded even when no dismissal happens. Dismissal needs a created view
     * and an added fragment, and allows state loss so it can run after state has been saved.
     */
    open fun dismissSheet(setRequestDismiss: Boolean) {
        dismissRequested = setRequestDismiss
        hideKeyboard()
        if (::mView.isInitialized && isAdded) {
            dismissAllowingStateLoss()
        }
    }

    /**
     * The tooltip is dismissed only while the fragment is added and its activity is alive.
     */
    private fun hideTooltip() {
        val fragmentActivity = activity
        if (isAdded && fragmentActivity != null && !fragmentActivity.isFinishing && !fragmentActivity.isDestroyed) {
            TooltipManager.dismiss(tooltipData)
        }
    }

    /**
     * The order matters: the adapter must exist before the add button and observers use it, and
     * data is fetched last so the first rows land in a ready list.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupRecyclerView()
        setupAddButton()
        setupObservers()
        // Each colour from the config is applied only when it resolves; otherwise the layout's own
        // colour stays.
        customizationHelperData.customisationBottomSheetColorConfig?.let { colorConfig ->
            context?.let { context ->
                AtomicViewUtils.resolveColorOrNull(context, colorConfig.bgColor)?.let {
                    constraintLayout.setBackgroundColor(it)
                }
            }
            context?.let { context ->
                AtomicViewUtils.resolveColorOrNull(context, colorConfig.checkoutViewColorConfig?.bgColor)?.let {
                    buttonContainer?.setBackgroundColor(it)
                }
            }
            context?.let { context ->
                MenuCartUIHelper.applyStepperColorConfig(
                    context,
                    dishStepper,
                    colorConfig.checkoutViewColorConfig?.stepperColorConfig,
                )
            }
        }
        getViewModel()?.fetchData(0)
    }

    /**
     * Guarded by mView, since it can run from dismissSheet or applyMenuItems. It clears focus from
     * the first text-field row if that row is currently laid out; with no such row the lookup
     * finds nothing.
     */
    fun hideKeyboard() {
        if (::mView.isInitialized) {
            KeyboardUtils.hideKeyboard(context, mView)
            val index: Int = adapter.items.indexOfFirst { it is TextFieldData }
            recyclerView.findViewHolderForAdapterPosition(index)?.itemView?.findViewById<ZTextInputField?>(
                R.id.edit_text,
            )?.clearFocus()
        }
    }

    fun getErrorTextView(): ZTextView = errorMsgView

    /**
     * Renamed on the JVM so this property's getter does not clash with the abstract getViewModel()
     * method.
     */
    @get:JvmName("viewModelOf")
    val viewModel: MenuCustomisationBaseViewModel?
        get() = getViewModel()

    /**
     * The inflated root; reading it before onCreateView throws, because mView is lateinit.
     */
    val rootView: View
        get() = mView

    /** [setRequestDismiss]: the user asked to close the sheet. */
    fun closeCustomization(setRequestDismiss: Boolean = false) = dismissSheet(setRequestDismiss)

    /**
     * Alias of dismissSheet with the flag required; closeCustomization above defaults it to false.
     */
    fun closeSheet(setRequestDismiss: Boolean) = dismissSheet(setRequestDismiss)

    /** The add button was tapped. */
    fun handleClick() = onAddClicked()

    /** The tag row over the add button and its icon, under the names the sheet's tag observer uses. */
    val containerView: LinearLayout get() = tagContainer
    val icon: ZIconFontTextView get() = tagViewIcon

    /** The column of the sheet's message texts over the add button; the tag observer aligns it by whether a tag shows. */
    val textContainer: LinearLayout get() = bottomButtonContainer

    /** The frame holding the tag row, which the tag observer shows with the tag and makes run the tag's click action. */
    val buttonTag: FrameLayout get() = mView.findViewById(R.id.containerTagView)

    /** The title of the message strip ([snackbar]). */
    fun getSnackbarTitle(): ZTextView = miniMessageContainer

    /** The message strip at the top of the sheet's bottom. */
    val snackbar: View
        get() = messageContainer

    /** The sheet's add button ([addButton]). */
    @JvmName("addButtonView")
    fun getAddButton(): ZButton = addButton
}
