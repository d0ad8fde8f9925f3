/*
 * Renders a bottom sheet described by GenericBottomSheetData: a header, a RecyclerView of
 * snippets, up to two stacked bottom buttons or a left/right pair, bottom texts, a snackbar and an
 * overlay, all fed by LiveData from BaseGenericBottomSheetVM. The data arrives as a serializable
 * argument in onCreate, initViewModel builds the view model from it, and onViewCreated binds the
 * views, subscribes the observers and wires the adapter before either starting a top background
 * image load or calling setupViewElements, which starts the content load. Each list, button or
 * text emission goes to static helpers in the companion, which rebind views and post
 * adjustSheetLayout to cap the list height at heightRatio of the screen. Button clicks go through
 * handleButtonClickAction, which dismisses, downloads, returns form values from formFieldMap to
 * the listener, or hands the action to the registered click handler.
 */
package com.zomato.android.zcommons.genericbottomsheet

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zomato.android.zcommons.baseClasses.CommonsKitBottomSheetProviderFragment
import com.zomato.android.zcommons.baseinterface.IBaseCommonSnippetInteractionProvider
import com.zomato.android.zcommons.bottomsheets.BottomSheetListener
import com.zomato.android.zcommons.bottomsheets.BottomSheetUtils
import com.zomato.android.zcommons.clickAction.DownloadAndShareHandler
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.init.ClickActionHandlerRegistry
import com.zomato.android.zcommons.legacyViews.utils.ViewUtils
import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.utils.BottomButtonBinder
import com.zomato.android.zcommons.utils.CommonsBaseAnimControllerImpl
import com.zomato.android.zcommons.utils.ContextThemeUtils
import com.zomato.android.zcommons.utils.DownloadCompleteReceiver
import com.zomato.android.zcommons.utils.EventKeys
import com.zomato.android.zcommons.utils.ui.CommonsSnippetInteractionProvider
import com.zomato.commons.events.EventBus
import com.zomato.commons.events.EventListener
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.helpers.StringUtils
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingConfigItemDecoration
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container
import com.zomato.ui.lib.data.action.DismissActionData
import com.zomato.ui.lib.data.action.DownloadFileAndShareActionData
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import com.zomato.ui.lib.data.interfaces.VisibilityAnimController
import com.zomato.ui.lib.data.textfield.CheckableFormFieldData
import com.zomato.ui.lib.data.textfield.FormFieldData
import com.zomato.ui.lib.data.textfield.TextFieldData
import com.zomato.ui.lib.organisms.snippets.checkbox.type1.CheckBoxModel
import com.zomato.ui.lib.organisms.snippets.helper.HorizontalSpacingItemDecoration
import com.zomato.ui.lib.organisms.snippets.helper.VerticalSpacingItemDecoration
import com.zomato.ui.lib.organisms.snippets.imagetext.type5.ImageTextSnippetDataType5
import com.zomato.ui.lib.snippets.separatornew.NitroZSeparator
import com.zomato.ui.lib.utils.GenericBottomSheetSpacingProvider
import com.zomato.ui.lib.utils.LayoutAnimationHelper
import com.zomato.ui.lib.utils.SnippetRendererUtils
import com.zomato.ui.lib.utils.rv.viewrenderer.EmptySnippetVR
import com.zomato.zimageloader.ZImageLoader
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Visibility tracking is delegated to animController; download results arrive through
 * DownloadCompleteReceiver, which is registered only between onResume and onPause.
 */
open class BaseGenericBottomSheet : CommonsKitBottomSheetProviderFragment(),
    VisibilityAnimController,
    DownloadCompleteReceiver.Listener {
    /**
     * Holds the visibility tracking state; the final overrides below and onPause/onResume all
     * forward to it, so subclasses cannot route around it.
     */
    val animController = CommonsBaseAnimControllerImpl()

    /**
     * The lateinit views are assigned in onViewCreated; reading any of them earlier, for example
     * from adjustSheetLayout before the view exists, throws UninitializedPropertyAccessException.
     */
    lateinit var recyclerView: RecyclerView
    lateinit var dataContainer: LinearLayout
    lateinit var container: FrameLayout
    lateinit var snackBarContainer: FrameLayout
    lateinit var snackbar: ZTextView
    lateinit var bottomButton: View
    lateinit var bottomButton2: View
    lateinit var crossButton: ZIconFontTextView
    lateinit var crossButtonContainer: FrameLayout
    lateinit var overlayCrossButton: ZIconFontTextView
    lateinit var subtitle: ZTextView
    lateinit var bottomText: ZTextView
    lateinit var bottomText1: ZTextView
    lateinit var title: ZTextView
    lateinit var root: ConstraintLayout
    lateinit var gbsOverlay: BaseNitroOverlay<NitroOverlayData>
    lateinit var nitroZSeparator: NitroZSeparator
    lateinit var genericHeaderContainer: FrameLayout
    lateinit var headerLayout: View

    lateinit var topBgImage: ZRoundedImageView
    lateinit var bottomBgImage: ZRoundedImageView

    lateinit var horizontalButtonsLinearLayout: LinearLayout
    lateinit var leftBottomButton: View
    lateinit var rightBottomButton: View
    lateinit var bottomContainer: LinearLayout

    /**
     * Set only through setViewModel; initViewModel leaves it null when the sheet has neither items
     * nor an API URL, and every caller reads it through getViewModel with a null check.
     */
    private var viewModel: BaseGenericBottomSheetVM? = null

    /**
     * Restored in onCreate from the saved state or the arguments under "init_model" and written
     * back in onSaveInstanceState, so it survives recreation.
     */
    var genericBottomSheetData: GenericBottomSheetData? = null
    var adapter: UniversalAdapter? = null
    /**
     * Lazy because requireContext throws before the fragment is attached.
     */
    val smoothScroller: RecyclerView.SmoothScroller by lazy { LinearSmoothScroller(requireContext()) }
    /**
     * Resolved in onAttach; stays null when neither the parent fragment nor the activity
     * implements GenericBottomSheetListener, which changes what send_back_result does with the
     * form values.
     */
    var listener: GenericBottomSheetListener? = null
    /**
     * Overwritten by dismissSheet on every call, false unless the caller passes true.
     */
    var canDismiss = true
    var helper: GenericBottomSheetHelper? = null
    val defaultAlpha: Float = 1f
    val defaultRadius: Float = 90f

    /**
     * The last non-null data bound to the main bottom button; onBottomButtonChanged reads its type
     * and size back when choosing margins.
     */
    var bottomButtonData: ButtonData? = null
    /**
     * Lazy so the receiver is created once and the same instance is registered in onResume and
     * unregistered in onPause.
     */
    private val downloadManagerBroadCastReceiver by lazy { DownloadCompleteReceiver(this) }
    /**
     * Form values keyed by field id, kept in first-insertion order; onFormFieldUpdated fills it
     * and send_back_result turns it into the result map.
     */
    val formFieldMap: LinkedHashMap<String, FormFieldData> = LinkedHashMap()

    /**
     * Fraction of the device height the sheet may take before adjustSheetLayout fixes the list
     * height; the view model's ratio or the sheet type in setupViewElements may replace it.
     */
    var heightRatio = 0.8
    /**
     * Main-thread handler for delayed dismiss actions; its queue is cleared before each post, so
     * only the latest delayed dismissal remains.
     */
    private val dismissHandler: Handler by lazy { Handler(Looper.getMainLooper()) }
    private val bgImageLoadingHandler by lazy { Handler(Looper.getMainLooper()) }
    /**
     * Set from the view model's bottom sheet config; it lengthens the layout refresh delay, makes
     * the sheet background transparent and enables the top-image offset in adjustSheetLayout.
     */
    var isTransparentBackground = false
    /**
     * Top corner radius used for the sheet root and the top background image.
     */
    val baseSpacing = ResourceUtils.getDimension(R.dimen.sushi_spacing_base)

    private val isDraggable = true

    /**
     * The running visible-item notification; notifyCompletelyVisibleItemEvent cancels it before
     * starting a new one.
     */
    private var notifyJob: Job? = null

    /**
     * Reloads the sheet content from the current data whenever an event arrives on EventKeys;
     * registered in onViewCreated and unregistered in onDestroy.
     */
    private val eventListener = EventListener {
        getViewModel()?.loadBottomSheetContent(genericBottomSheetData)
    }

    /**
     * Builds the view model first, so a sheet that initViewModel dismissed for lack of data
     * returns null here.
     */
    override fun provideViewModel(): BaseGenericBottomSheetVM? {
        initViewModel()
        return getViewModel()
    }

    open fun getViewModel(): BaseGenericBottomSheetVM? = viewModel

    /**
     * Open so subclasses can supply their own view model; getViewModel is the only read path the
     * rest of the class uses.
     */
    open fun setViewModel(g: BaseGenericBottomSheetVM?) {
        viewModel = g
    }

    open fun isDraggable() = isDraggable

    /**
     * Supplies the interaction source for snippets in this sheet; it is passed into the view model
     * factory in initViewModel.
     */
    open fun createInteractionProvider(): IBaseCommonSnippetInteractionProvider {
        return CommonsSnippetInteractionProvider(
            commonsTag,
            requireActivity(),
            "key_interaction_source_generic_bottomsheet"
        )
    }

    /**
     * Final so visibility tracking always runs through animController with the arguments
     * unchanged.
     */
    final override suspend fun trackVisibleItems(
        view: RecyclerView,
        adapter: UniversalAdapter,
        screenState: View?,
        getLifecycleState: (RecyclerView) -> Lifecycle.State,
        getBindingAdapterPositionRange: (RecyclerView) -> IntRange,
        getExcludedBindingAdapterPositionSet: (RecyclerView) -> Set<Int>,
        getMinVisibleRange: ((View) -> Float)?
    ) {
        animController.trackVisibleItems(
            view,
            adapter,
            screenState,
            getLifecycleState,
            getBindingAdapterPositionRange,
            getExcludedBindingAdapterPositionSet,
            getMinVisibleRange
        )
    }

    /**
     * Final, like trackVisibleItems; registration goes straight to animController.
     */
    final override fun registerVisibilityTracking(
        type: Lifecycle.State,
        adapter: UniversalAdapter?,
        recyclerView: Container,
        view: View?,
        excludeArea: (View) -> Int,
        minVisibilityRange: (View) -> Float
    ) {
        animController.registerVisibilityTracking(
            type,
            adapter,
            recyclerView,
            view,
            excludeArea,
            minVisibilityRange
        )
    }

    final override fun getChildVisiblePercentage(child: View): Float {
        return animController.getChildVisiblePercentage(child)
    }

    open fun onBottomButtonUpdated() {}

    /**
     * Defers adjustSheetLayout until new content has been laid out: 250 ms for a transparent
     * sheet, 100 ms otherwise; does nothing when the fragment has no view.
     */
    open fun scheduleLayoutRefresh() {
        view?.postDelayed({
            adjustSheetLayout(this)
        }, if (isTransparentBackground) 250L else 100L)
    }

    /**
     * Caps the list height so the whole sheet fits within heightRatio of the screen, then forces
     * the sheet expanded. Example: a 2000 px screen with ratio 0.8 gives a 1600 px limit; if the
     * sheet is 1800 px tall and the visible bottom button (200), header (150) and list margins
     * (50) add up to 400, the list is set to 1200 px. A sheet at or under the limit gets a
     * wrap-content list instead.
     */
    fun adjustSheetLayout(sheet: BaseGenericBottomSheet) {
        view?.let { view ->
            val halfOfScreen = (AtomicViewUtils.getDeviceHeight() * sheet.heightRatio).toInt()
            if (view.height > halfOfScreen) {
                // Hidden or invisible views count as zero, so only what the user sees is
                // subtracted from the limit.
                val bottomViewsHeight = sheet.bottomButton.getVisibleHeight()
                val bottomViews2Height = sheet.bottomButton2.getVisibleHeight()
                val headerLayoutHeight = sheet.headerLayout.getVisibleHeight()
                val crossButtonContainerHeight = sheet.crossButtonContainer.getVisibleHeight()
                val bottomTextHeight = sheet.bottomText.getVisibleHeight()
                val bottomText1Height = sheet.bottomText1.getVisibleHeight()
                val genericHeaderContainerHeight = sheet.genericHeaderContainer.getVisibleHeight()
                val paddingTop = AtomicViewUtils.getHeightWithMargins(sheet.recyclerView)
                val paddingBottom = sheet.recyclerView.measuredHeight
                // The difference between the list's height with margins and its measured height,
                // subtracted so the margins also fit within the limit.
                val recyclerViewPadding = paddingTop - paddingBottom
                val newRvHeight =
                    halfOfScreen - (bottomViewsHeight + bottomViews2Height + headerLayoutHeight + crossButtonContainerHeight + bottomText1Height + bottomTextHeight + genericHeaderContainerHeight + recyclerViewPadding)
                ViewUtils.setViewHeight(sheet.recyclerView, newRvHeight)
            } else {
                ViewUtils.setViewHeight(sheet.recyclerView, ViewGroup.LayoutParams.WRAP_CONTENT)
            }

            (view.parent as View).let { bottomSheet ->
                BottomSheetBehavior.from(bottomSheet).apply {
                    // The dialog's bottom sheet view is this view's parent; expanding it and
                    // skipping the collapsed state keeps the sheet from resting at a peek height.
                    state = BottomSheetBehavior.STATE_EXPANDED
                    skipCollapsed = true
                }
            }

            // Only transparent sheets with a top background image get past the return, which
            // leaves adjustSheetLayout entirely. The image height is the screen width over the
            // aspect ratio, 1 when absent: 1080 / 1.5 gives 720 px, and with a 600 px list the 120
            // px excess becomes the offsets below.
            sheet.genericBottomSheetData?.topBgImage?.let {
                if (isTransparentBackground.not()) return
                AtomicViewUtils.setTopCornerRadius(baseSpacing, 0, sheet.topBgImage)
                val width = AtomicViewUtils.getDeviceWidth()
                val imageHeight = (width / (it.aspectRatio ?: 1f)).toInt()
                val recyclerViewHeight = AtomicViewUtils.getHeightWithMargins(sheet.recyclerView)
                if (imageHeight > recyclerViewHeight) {
                    val marginTop = imageHeight - recyclerViewHeight

                    // Shift the sheet down and the bottom views back up by the overflow of the image
                    view.translationY = marginTop.toFloat()
                    sheet.bottomBgImage.translationY = -marginTop.toFloat()
                    sheet.bottomContainer.translationY = -marginTop.toFloat()
                }
            }
        }
    }

    private fun View.getVisibleHeight() =
        if (visibility == View.VISIBLE) AtomicViewUtils.getHeightWithMargins(this) else 0

    /**
     * Dismisses instead of building a view model when the data has neither items nor an API URL;
     * otherwise ViewModelProvider returns the instance already stored for this fragment, so the
     * factory arguments only matter the first time.
     */
    open fun initViewModel() {
        if (genericBottomSheetData?.items == null && genericBottomSheetData?.apiData?.url == null) {
            dismissSheet(this)
            return
        }
        setViewModel(
            ViewModelProvider(
                this,
                BaseGenericBottomSheetVMImpl.Factory(genericBottomSheetData, createInteractionProvider())
            ).get(BaseGenericBottomSheetVMImpl::class.java)
        )
    }

    /**
     * Called by the download receiver; hides the loaders on both stacked buttons and starts the
     * intent it was given, but only while the fragment is attached and the activity is neither
     * finishing nor destroyed.
     */
    final override fun onDownloadCompleted(intent: Intent?) {
        val activity = activity
        if (isAdded && activity != null && !activity.isFinishing && !activity.isDestroyed) {
            BottomButtonBinder.setLoaderVisibility(bottomButton, false)
            BottomButtonBinder.setLoaderVisibility(bottomButton2, false)
            activity.startActivity(intent)
        }
    }

    /**
     * Same guard as onDownloadCompleted; only the loaders are cleared.
     */
    final override fun onDownloadFailed() {
        val activity = activity
        if (isAdded && activity != null && !activity.isFinishing && !activity.isDestroyed) {
            BottomButtonBinder.setLoaderVisibility(bottomButton, false)
            BottomButtonBinder.setLoaderVisibility(bottomButton2, false)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A parent fragment that implements the listener wins over the activity.
        listener = (parentFragment as? GenericBottomSheetListener)
            ?: (activity as? GenericBottomSheetListener)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Saved state takes precedence over the arguments, so the data written in
        // onSaveInstanceState is what a recreated sheet uses.
        genericBottomSheetData =
            (savedInstanceState ?: arguments)?.getSerializable("init_model") as? GenericBottomSheetData

        // Only an explicit false selects the light style; null data or a null flag picks the dark
        // one.
        if (genericBottomSheetData?.useDarkBackground == false) {
            setStyle(STYLE_NORMAL, R.style.EditTextBottomSheet)
        } else {
            setStyle(STYLE_NORMAL, R.style.EditTextDarkBottomSheet)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable("init_model", genericBottomSheetData)
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        parent: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflates with the app theme applied to the activity context, then rounds the top corners
        // by baseSpacing.
        val context: Context = ContextThemeUtils.getThemedContext(R.style.AppTheme, activity)
        val view = View.inflate(context, R.layout.layout_generic_bottomsheet, parent)
        AtomicViewUtils.setTopCornerRadius(baseSpacing, 0, view)
        return view
    }

    /**
     * Tells a context that implements BottomSheetListener about the destruction before the
     * fragment tears down, then stops listening for reload events.
     */
    override fun onDestroy() {
        (context as? BottomSheetListener)?.onBottomSheetDestroyed()

        super.onDestroy()
        EventBus.unregister(EventKeys, eventListener)
    }

    final override fun onPause() {
        // Paired with the registration in onResume, so completion broadcasts reach this sheet only
        // while it is resumed.
        context?.unregisterReceiver(downloadManagerBroadCastReceiver)
        super.onPause()
        // Tells the visibility tracker the sheet is no longer resumed; onResume reports the
        // resumed state again.
        animController.onLifecycleStateChanged(adapter, Lifecycle.State.STARTED)
    }

    final override fun onResume() {
        super.onResume()
        context?.let {
            // Exported so the system download manager's completion broadcast can reach the
            // receiver.
            ContextCompat.registerReceiver(
                it,
                downloadManagerBroadCastReceiver,
                IntentFilter("android.intent.action.DOWNLOAD_COMPLETE"),
                ContextCompat.RECEIVER_EXPORTED
            )
        }
        animController.onLifecycleStateChanged(adapter, Lifecycle.State.RESUMED)
    }

    /**
     * Hook for subclasses, called at the end of each list update with the new rows.
     */
    open fun onListUpdated(list: List<UniversalRvData>) {}

    /**
     * The views are bound first because every observer below writes into them; setupViewElements
     * runs last since it reads the bound views and starts the content load.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        snackbar = view.findViewById(R.id.bottomSheetSnackbar)
        bottomButton = view.findViewById(R.id.bottom_button)
        bottomButton2 = view.findViewById(R.id.bottom_button_2)
        bottomText1 = view.findViewById(R.id.bottom_text_1)
        bottomText = view.findViewById(R.id.bottom_text)
        container = view.findViewById(R.id.container)
        crossButton = view.findViewById(R.id.crossButton)
        crossButtonContainer = view.findViewById(R.id.crossButtonContainer)
        dataContainer = view.findViewById(R.id.dataContainer)
        gbsOverlay = view.findViewById(R.id.gbs_overlay)
        nitroZSeparator = view.findViewById(R.id.nitro_seperator_seperator)
        overlayCrossButton = view.findViewById(R.id.overlay_cross_button)
        recyclerView = view.findViewById(R.id.recycler_view)
        snackBarContainer = view.findViewById(R.id.snackBarContainer)

        root = view.findViewById(R.id.header_layout)
        subtitle = root.findViewById(R.id.subtitle)
        title = root.findViewById(R.id.title)

        genericHeaderContainer = view.findViewById(R.id.generic_header_container)
        // findViewById also matches the view it is called on, so headerLayout is the same view as
        // root.
        headerLayout = root.findViewById(R.id.header_layout)

        topBgImage = view.findViewById(R.id.top_bg_image)
        bottomBgImage = view.findViewById(R.id.bottom_bg_image)

        horizontalButtonsLinearLayout = view.findViewById(R.id.horizontal_buttons_ll)
        leftBottomButton = view.findViewById(R.id.left_bottom_button)
        rightBottomButton = view.findViewById(R.id.right_bottom_button)
        bottomContainer = view.findViewById(R.id.bottom_container)

        // The header's elevation comes from the data, falling back to the pico spacing dimension.
        val radius =
            genericBottomSheetData?.headerElevation?.toFloat()
                ?: ResourceUtils.getDimension(R.dimen.sushi_spacing_pico)
        root.elevation = radius
        // The dialog resizes when the keyboard opens, so the sheet shrinks above it instead of
        // being covered.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        getViewModel()?.pageContent?.observe(viewLifecycleOwner, Observer {
            onRvPayloadChanged(this, it)
        })
        // Each payload is a row position and a change payload, giving a partial rebind of that one
        // row.
        getViewModel()?.pageRvPayload?.observe(viewLifecycleOwner, Observer { payload ->
            adapter?.notifyItemChanged(payload.first, payload.second)
        })
        getViewModel()?.overlayLiveData?.observe(viewLifecycleOwner, Observer {
            showOverlay(it, true)
        })
        getViewModel()?.headerDataLD?.observe(viewLifecycleOwner, Observer {
            setHeaderData(it)
        })
        // A null config counts as not transparent.
        getViewModel()?.bottomSheetConfigLD?.observe(viewLifecycleOwner, Observer { config ->
            isTransparentBackground = config?.isTransparent == true
        })
        // A null ratio keeps the current heightRatio.
        getViewModel()?.bottomsheetHeightRatioLD?.observe(viewLifecycleOwner, Observer { ratio ->
            ratio?.let { heightRatio = it }
        })
        getViewModel()?.bottomButtonLD?.observe(viewLifecycleOwner, Observer {
            onBottomButtonChanged(this, it)
        })
        getViewModel()?.bottomButton2LD?.observe(viewLifecycleOwner, Observer {
            bindBottomButton2(this, it)
        })
        getViewModel()?.horizontalBottomButtons?.observe(viewLifecycleOwner, Observer {
            bindHorizontalButtons(this, it)
        })
        getViewModel()?.snackBarDataLD?.observe(viewLifecycleOwner, Observer {
            AtomicViewUtils.setTextData(snackbar, it)
        })
        getViewModel()?.bottomTextLD?.observe(viewLifecycleOwner, Observer {
            AtomicViewUtils.setTextData(bottomText, it)
        })
        getViewModel()?.bottomTextLD1?.observe(viewLifecycleOwner, Observer {
            AtomicViewUtils.setTextData(bottomText1, it)
        })
        // Any emission drops the list's bottom margin to zero; the emitted value itself is
        // ignored.
        getViewModel()?.fixRvMargin?.observe(viewLifecycleOwner, Observer {
            (recyclerView.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin = 0
        })

        EventBus.register(EventKeys, eventListener)

        // Built after the observers are registered; with a null view model the renderers get no
        // interaction, as the sheet is already closing.
        adapter = UniversalAdapter(createAdapterItems())
        helper = GenericBottomSheetHelper(this, recyclerView.context)
        val spanConfig = GridSpanConfig(this)
        // Vertical scrolling needs both GridSpanConfig's permission and the default check, so the
        // span config can lock the list in place.
        recyclerView.layoutManager =
            object : LinearLayoutManager(context) {
                override fun canScrollVertically(): Boolean =
                    spanConfig.canScrollVertically() && super.canScrollVertically()
            }.apply {
                recycleChildrenOnDetach = true
            }
        recyclerView.addOnScrollListener(BottomSheetScrollListener(this))
        // Four decorations are stacked: viewport spacing, per-item spacing from the adapter, then
        // horizontal and vertical snippet spacing; each adds its own offsets to every row.
        recyclerView.addItemDecoration(
            SpacingConfigItemDecoration(ViewportRvListener(this))
        )
        recyclerView.addItemDecoration(
            SpacingConfigItemDecoration(
                GenericBottomSheetSpacingProvider(adapter = adapter)
            )
        )
        recyclerView.addItemDecoration(
            HorizontalSpacingItemDecoration(SnippetSpacingConfigProvider(this))
        )

        recyclerView.addItemDecoration(VerticalSpacingItemDecoration(SnippetSpacingListener(this)))
        recyclerView.adapter = adapter

        LayoutAnimationHelper.setLayoutAnimation(
            R.anim.layout_animation_slide_from_bottom,
            recyclerView
        )

        // When the data carries a top background image, the header and cross button are hidden,
        // the peek height is set to zero, and setupViewElements is not called here; only without
        // an image does onViewCreated call it directly.
        var isLoadingBgImage = false
        genericBottomSheetData?.topBgImage?.let { topBgImage ->
            this.view?.let {
                val bottomSheet = requireView().parent as View
                val bottomSheetBehaviour = BottomSheetBehavior.from(bottomSheet)
                bottomSheetBehaviour.setPeekHeight(0, false)
            }
            root.visibility = View.GONE
            crossButtonContainer.visibility = View.GONE
            // Requested at screen width and the height the aspect ratio gives, matching the size
            // adjustSheetLayout later uses; BgImageLoadCallback receives the result.
            ZImageLoader.loadBitmap(
                context,
                topBgImage.url,
                8,
                AtomicViewUtils.getDeviceWidth(),
                ((AtomicViewUtils.getDeviceWidth() / (topBgImage.aspectRatio ?: 1f)).toInt()),
                BgImageLoadCallback(this),
                null
            )
            isLoadingBgImage = true
        }
        if (!isLoadingBgImage) {
            setupViewElements()
        }
    }

    /**
     * Finishes building the sheet once the views exist: dismisses and logs when there is nothing
     * to show, applies the header, sizes and styles the dialog, starts the content load and runs
     * any page-load action. It returns early only in the no-data case.
     */
    fun setupViewElements() {
        if (genericBottomSheetData?.items == null) {
            if (genericBottomSheetData?.apiData?.url == null) {
                dismissSheet(this)
                AtomicLibInit.logException(
                    Throwable(
                        "Generic bottom sheet opened with no data where type is " + genericBottomSheetData?.type + " and header title is " + genericBottomSheetData?.header?.title?.text
                    )
                )
                return
            }
        }

        setHeaderData(genericBottomSheetData?.header)

        context?.let { c ->
            genericBottomSheetData?.header?.bgColor.run {
                AtomicViewUtils.getColorFromData(c, this)
            }?.let {
                root.setBackgroundColor(it)
            }
        }
        overlayCrossButton.setOnClickListener {
            dismissSheet(this)
        }
        getViewModel()?.run {
            // A missing type becomes the empty string, which matches none of the exclusions and so
            // gets the minimum height.
            val type = genericBottomSheetData?.type ?: ""
            if (type != OFFER_INFO_TYPE && type != CALL_MASKING_TYPE && type != UNLOCK_PRO_PLUS_TYPE &&
                type != CUSTOMER_NUMBER_SHARING_TYPE && type != WALLET_AUTOPAY_CANCEL_TYPE &&
                type != DYNAMIC_TYPE && type != "wrapped_height_sheet"
            ) {
                // Most types get a list at least 30 percent of the screen tall, 600 px on a 2000
                // px screen; the listed types size to their content.
                recyclerView.minimumHeight = sheetMinHeight
            }
            // These types override whatever ratio the sheet held at this point: 0.9 for gift
            // cards, the full screen for gold and city location sheets.
            if (type == GIFT_CARD_TYPE) {
                heightRatio = 0.9
            } else if (type == GOLD_TYPE) {
                heightRatio = 1.0
            } else if (type == "location_city") {
                heightRatio = 1.0
            }

            // Skipped with the rest of this block when there is no view model. A transparent sheet
            // gets a transparent background, otherwise the page colour or white; the dismiss
            // interaction closes the sheet through dismissSheet.
            BottomSheetUtils.setupBottomSheet(
                dialog,
                dataContainer,
                crossButtonContainer,
                crossButton,
                backgroundColor = when {
                    isTransparentBackground -> {
                        ResourceUtils.getColor(R.color.color_transparent)
                    }
                    else -> {
                        getBackgroundColor()
                    }
                },
                interactions = {
                    dismissSheet(this@BaseGenericBottomSheet)
                }
            )
            // Records one impression each time setupViewElements runs with a view model.
            AtomicLibInit.provider?.getTrackingProvider()?.let { trackingProvider ->
                trackingProvider.trackBottomSheetImpression(genericBottomSheetData)
            }
        }
        // Starts the content load; its results come back through the observers bound in
        // onViewCreated.
        getViewModel()?.loadBottomSheetContent(genericBottomSheetData)

        // A null flag leaves the cross buttons and separator as the layout has them. With true,
        // the in-sheet cross is shown and the separator appears only when there is no top image,
        // the header is visible, the show flag is not false and the hide flag is not true; with
        // false, the cross and separator are hidden. The overlay cross is hidden either way.
        genericBottomSheetData?.shouldShowOverlayCross?.let { shouldShowOverlayCross ->
            val shouldShowSeparator = genericBottomSheetData?.shouldShowHeaderSeparator != false
            val shouldHideSeparator = genericBottomSheetData?.shouldHideHeaderSeparator
            overlayCrossButton.visibility = View.GONE
            if (shouldShowOverlayCross) {
                crossButtonContainer.visibility = View.VISIBLE
                crossButton.visibility = View.VISIBLE
                val visible = if (genericBottomSheetData?.topBgImage != null) false
                else (!shouldShowSeparator || root.visibility != View.VISIBLE || shouldHideSeparator == true).not()
                nitroZSeparator.visibility = if (visible) View.VISIBLE else View.GONE
                container.setPadding(0, 0, 0, 0)
            } else {
                crossButtonContainer.visibility = View.GONE
                crossButton.visibility = View.GONE
                nitroZSeparator.visibility = View.GONE
            }
        }
        // Runs after the content load has been started, and only while the fragment is attached
        // and the activity is alive.
        genericBottomSheetData?.pageLoadAction?.let {
            val activity = activity
            if (isAdded && activity != null && !activity.isFinishing && !activity.isDestroyed) {
                handleClickAction(it, FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER, null)
            }
        }
    }

    /**
     * Falls back to white when there is no context or the page colour does not resolve.
     */
    private fun getBackgroundColor(): Int = context?.let { c ->
        genericBottomSheetData?.pageBgColor.run {
            AtomicViewUtils.getColorFromData(c, this)
        }
    } ?: ResourceUtils.getColor(R.color.sushi_white)

    /**
     * The view model's renderers plus a renderer for empty rows; with a null view model the
     * renderers are built without one.
     */
    open fun createAdapterItems(): ArrayList<Any> {
        return SnippetRendererUtils.getRenderers(getViewModel(), listOf(EmptySnippetVR()))
    }

    /**
     * Keeps formFieldMap in step with form input. Fields without an id are ignored. Checkbox and
     * text fields are stored on every update, replacing any earlier entry while keeping its
     * original position. Checkable fields are stored when selected and removed when deselected;
     * non-checkable ones are left untouched.
     */
    fun onFormFieldUpdated(formField: FormFieldData) {
        if (formField.id == null) {
            return
        }
        if (formField is CheckBoxModel) {
            formFieldMap[StringUtils.nonNullString(formField.id)] = formField
        } else if (formField is TextFieldData) {
            formFieldMap[StringUtils.nonNullString(formField.id)] = formField
        } else if (formField is CheckableFormFieldData) {
            val checkableData = formField as? CheckableFormFieldData
            val key = StringUtils.nonNullString(checkableData?.id)
            if (checkableData?.checkable == true && checkableData.isSelected) {
                formFieldMap[key] = formField
            } else if (checkableData?.checkable == true) {
                formFieldMap.remove(key)
            }
        }
    }

    /**
     * Both texts are rebound even for a null header; the header row is shown only for a header
     * with a title, and adjustSheetLayout counts it in its height sum only then.
     */
    fun setHeaderData(header: GenericBottomSheetData.Header?) {
        AtomicViewUtils.setTextData(
            title,
            ZTextData.Companion.create(
                type = 26,
                data = header?.title
            )
        )
        AtomicViewUtils.setTextData(
            subtitle,
            ZTextData.Companion.create(
                type = 13,
                data = header?.subtitle,
                color = R.color.sushi_grey_700
            )
        )
        root.visibility = if (header != null && header.title != null) View.VISIBLE else View.GONE
    }

    /**
     * Removes any fragment tagged "GenericBottomSheetV2" in the same transaction that adds this
     * one under the given tag, so a sheet under that tag is replaced rather than stacked.
     */
    final override fun show(manager: FragmentManager, tag: String?) {
        val ft = manager.beginTransaction()
        val prev = manager.findFragmentByTag("GenericBottomSheetV2")
        if (prev != null) {
            ft.remove(prev)
        }
        ft.add(this, tag)
        ft.commit()
    }

    /**
     * Overlay types 1 and 2 hide the list while keeping its space and show the overlay; any other
     * type hides the overlay and shows the list only when showList is true. The overlay is painted
     * with the sheet's page colour.
     */
    fun showOverlay(overlayData: NitroOverlayData, showList: Boolean) {
        overlayData.backgroundColor = getBackgroundColor()
        gbsOverlay.setItem(overlayData)
        when (overlayData.overlayType) {
            1, 2 -> {
                recyclerView.visibility = View.INVISIBLE
                gbsOverlay.visibility = View.VISIBLE
            }
            else -> {
                if (showList) recyclerView.visibility = View.VISIBLE
                gbsOverlay.visibility = View.GONE
            }
        }
    }

    /**
     * Dispatches a button's action by type. This sheet handles dismiss, download_and_share,
     * dismiss_page, send_back_result and mask_call itself; anything else goes to the click handler
     * registered for commonsTag, and only while the activity is alive.
     */
    open fun handleButtonClickAction(data: ActionItemData, button: View? = null, isClickable: Boolean? = false) {
        when (data.actionType) {
            "dismiss" -> {
                val dismissActionData = data.actionData as? DismissActionData
                val dismissAction: () -> Unit = {
                    dismissSheet(this, allowStateLoss = true)
                    dismissActionData?.successAction?.run {
                        handleClickAction(this, FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER, null)
                    }
                }
                // The delay is in seconds, so 2 gives a 2000 ms post. Pending dismissals are
                // cleared first, so a second delayed tap replaces the first instead of adding to
                // it.
                if (dismissActionData?.delay != null) {
                    dismissHandler.removeCallbacksAndMessages(null)
                    dismissHandler.postDelayed(
                        dismissAction,
                        dismissActionData.delay?.run { toLong() * 1000L } ?: 0L
                    )
                } else {
                    dismissAction()
                }
            }
            "download_and_share" -> {
                val downloadActionData = data.actionData as? DownloadFileAndShareActionData
                downloadActionData?.let {
                    // The loader stays until the receiver reports completion or failure through
                    // onDownloadCompleted or onDownloadFailed.
                    BottomButtonBinder.showLoader(button, true, isClickable)
                    DownloadAndShareHandler.handle(
                        context,
                        it.apply {
                            // Marks the data so completion is reported back, which is what lets
                            // the loader be cleared.
                            shouldHandleDownloadCompleted = true
                        }
                    )
                }
            }
            "dismiss_page" -> {
                // The sheet is dismissed first, then the nested action is handled: mask_call by
                // the crystal flow, open_time_slot_selector by the listener, anything else by
                // recursing into this method with the same button. A null nested action matches
                // neither name and the recursion is skipped.
                dismissSheet(this, allowStateLoss = true)
                val resultDismissData = data.actionData as? ActionItemData
                if (resultDismissData?.actionType.equals("mask_call")) {
                    val activity = activity
                    if (isAdded && activity != null && !activity.isFinishing && !activity.isDestroyed) {
                        ClickActionHandlerRegistry.getHandler(commonsTag)?.let {
                            it.resolveClickAction(
                                resultDismissData,
                                activity,
                                flowType = FLOW_TYPE.FLOW_TYPE_CRYSTAL_ACTION_ITEM_RESOLVER
                            )
                        }
                    }
                } else if (resultDismissData?.actionType.equals("open_time_slot_selector")) {
                    listener?.onActionItemClicked(resultDismissData)
                } else {
                    resultDismissData?.run { handleButtonClickAction(this, button, isClickable) }
                }
            }
            "send_back_result" -> {
                if (listener != null) {
                    val actionItemData = data.actionData as? ActionItemData
                    // Text fields contribute their text, ImageTextSnippetDataType5 entries their
                    // value, anything else an empty string; entries keep the map's insertion
                    // order.
                    val resultMap =
                        formFieldMap.mapValues {
                            when {
                                it.value is TextFieldData -> (it.value as? TextFieldData)?.text?.text
                                it.value is ImageTextSnippetDataType5 -> (it.value as? ImageTextSnippetDataType5)?.value
                                else -> ""
                            }
                        }

                    // The results reach the listener before the nested action does.
                    listener?.onResultReceived(resultMap)
                    listener?.onActionItemClicked(actionItemData)
                } else {
                    // Without a listener the form values are not sent anywhere; only the nested
                    // action is resolved.
                    val activity = activity
                    if (isAdded && activity != null && !activity.isFinishing && !activity.isDestroyed) {
                        ClickActionHandlerRegistry.getHandler(commonsTag)?.let { crystalProvider ->
                            val action = data.actionData as? ActionItemData
                            crystalProvider.resolveClickAction(
                                action,
                                activity,
                                flowType = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER
                            )
                        }
                    }
                }

                // Reached in both branches, so send_back_result always closes the sheet.
                dismissSheet(this, allowStateLoss = true)
            }
            "mask_call" -> {
                // Same as the fallback below but with the crystal resolver flow.
                val activity = activity
                if (isAdded && activity != null && !activity.isFinishing && !activity.isDestroyed) {
                    ClickActionHandlerRegistry.getHandler(commonsTag)?.let {
                        it.resolveClickAction(
                            data,
                            activity,
                            flowType = FLOW_TYPE.FLOW_TYPE_CRYSTAL_ACTION_ITEM_RESOLVER
                        )
                    }
                }
            }
            else -> {
                val activity = activity
                if (isAdded && activity != null && !activity.isFinishing && !activity.isDestroyed) {
                    ClickActionHandlerRegistry.getHandler(commonsTag)?.let {
                        it.resolveClickAction(
                            data,
                            activity,
                            flowType = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER
                        )
                    }
                }
            }
        }
    }

    /**
     * Buttons without a click action get no new listener and keep whatever they had. A click
     * records the button impression, then runs the action with the button, so download_and_share
     * can show its loader on it.
     */
    private fun bindButtonClick(data: ButtonData, bottomButton: View) {
        val clickAction = data.clickAction ?: return
        bottomButton.setOnClickListener {
            trackButtonView(data)
            handleButtonClickAction(clickAction, bottomButton)
        }
    }

    /**
     * Open so subclasses can change or drop button tracking.
     */
    open fun trackButtonView(data: ButtonData) {
        AtomicLibInit.provider?.getTrackingProvider()?.let { trackingProvider ->
            trackingProvider.trackButtonImpression(data)
        }
    }

    /**
     * Helpers here take the sheet explicitly; the observers registered in onViewCreated call them
     * on every emission.
     */
    companion object Factory {
        /** [sheet]'s [adjustSheetLayout], as a static call. */
        fun adjustSheetLayout(sheet: BaseGenericBottomSheet) = sheet.adjustSheetLayout(sheet)


        const val CALL_MASKING_TYPE = "call_masking_bottom_sheet"
        const val CUSTOMER_NUMBER_SHARING_TYPE = "customer_number_sharing"
        const val OFFER_INFO_TYPE = "offer_info"
        const val UNLOCK_PRO_PLUS_TYPE = "UNLOCK_PRO_PLUS_INTERSTITIAL"
        const val GIFT_CARD_TYPE = "gift_card"
        const val GOLD_TYPE = "gold"
        const val WALLET_AUTOPAY_CANCEL_TYPE = "wallet_autopay_cancel"
        const val DYNAMIC_TYPE = "dynamic"

        /**
         * Computed once, when the companion is first used, from the device height at that moment:
         * 30 percent, so 600 px on a 2000 px screen.
         */
        val sheetMinHeight = AtomicViewUtils.getDeviceHeight() * 30 / 100

        /**
         * Builds a plain sheet with its data under "init_model", the key onCreate reads, and the
         * tag under "KeyCommonsTag".
         */
        fun newInstance(
            genericBottomSheetData: GenericBottomSheetData,
            tag: String?
        ): BaseGenericBottomSheet {
            val fragment = BaseGenericBottomSheet()
            val args = Bundle()
            args.putSerializable("init_model", genericBottomSheetData)
            args.putSerializable("KeyCommonsTag", tag)
            fragment.arguments = args
            return fragment
        }

        /**
         * Shows the row only when both buttons have data; otherwise the whole row is hidden. The
         * left weight is p / (1 + p) for the proportionate width p, defaulting to 0.5: p = 0.5
         * gives 1/3 left and 2/3 right, p = 1 an even split.
         */
        fun bindHorizontalButtons(
            sheet: BaseGenericBottomSheet,
            horizontalBottomButtons: GenericBottomSheetData.HorizontalBottomButtons?
        ) {
            if (horizontalBottomButtons?.leftButtonData != null && horizontalBottomButtons.rightButtonData != null) {
                sheet.horizontalButtonsLinearLayout.visibility = View.VISIBLE
                val leftButtonWeight = ((horizontalBottomButtons.proportionateWidth) ?: 0.5f).let {
                    it / (1 + it)
                }
                horizontalBottomButtons.leftButtonData?.let {
                    AtomicViewUtils.setLayoutWeight(sheet.leftBottomButton, leftButtonWeight)
                    BottomButtonBinder.bind(sheet.leftBottomButton as? ViewGroup, horizontalBottomButtons.leftButtonData)
                    sheet.bindButtonClick(it, sheet.leftBottomButton)
                }
                horizontalBottomButtons.rightButtonData?.let {
                    AtomicViewUtils.setLayoutWeight(sheet.rightBottomButton, 1 - leftButtonWeight)
                    BottomButtonBinder.bind(
                        sheet.rightBottomButton as? ViewGroup,
                        horizontalBottomButtons.rightButtonData
                    )
                    sheet.bindButtonClick(it, sheet.rightBottomButton)
                }
                sheet.scheduleLayoutRefresh()
            } else {
                sheet.horizontalButtonsLinearLayout.visibility = View.GONE
            }
        }

        /**
         * Makes the list visible, pushes the new rows into the adapter and, after the next layout,
         * refreshes the sheet height and re-reports visible items. The slide-in animation runs
         * only when the adapter had no rows before this update; a null adapter counts as not
         * first.
         */
        fun onRvPayloadChanged(sheet: BaseGenericBottomSheet, list: List<UniversalRvData>) {
            sheet.recyclerView.visibility = View.VISIBLE

            val isFirstLoad = sheet.adapter?.currentItems?.size == 0

            sheet.adapter?.updateData(list)

            AtomicViewUtils.runAfterLayout(sheet.recyclerView) { sheet.scheduleLayoutRefresh() }
            if (isFirstLoad) {
                sheet.recyclerView.scheduleLayoutAnimation()
            }

            AtomicViewUtils.runAfterLayout(sheet.recyclerView) { notifyCompletelyVisibleItemEvent(sheet) }
            // When the data has a header Lottie, a full-size animation view with z 100 is added at
            // index 0 of the dialog's coordinator and started; nothing is added if the coordinator
            // is not found.
            sheet.genericBottomSheetData?.headerLottie?.let {
                val coordinator = sheet.dialog?.findViewById<CoordinatorLayout>(R.id.coordinator)
                val lottieAnimationView = sheet.dialog?.context?.let { it1 -> ZLottieAnimationView(it1) }
                if (lottieAnimationView != null) {
                    lottieAnimationView.z = 100f
                    lottieAnimationView.layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    if (coordinator != null) {
                        coordinator.addView(lottieAnimationView, 0)
                        lottieAnimationView.setAnimationData(sheet.genericBottomSheetData?.headerLottie?.animationData)
                        lottieAnimationView.playAnimation()
                    }
                }
            }
            sheet.onListUpdated(list)
        }

        /** The bottom button's data arrived, under the name the app's observers use. */
        fun onButtonClicked(sheet: BaseGenericBottomSheet, data: ButtonData?) = onBottomButtonChanged(sheet, data)

        /**
         * Binds the main bottom button, or hides it for null data. Missing type and size are
         * written into the data as solid and large. With no second button the bottom margin
         * becomes the extra spacing and a layout refresh is posted; with one, only a small text
         * button gets tighter margins. The unlock type always gets a macro top margin, and
         * onBottomButtonUpdated runs in every case.
         */
        fun onBottomButtonChanged(sheet: BaseGenericBottomSheet, k: ButtonData?) {
            if (k == null) {
                sheet.bottomButton.visibility = View.GONE
            } else {
                if (k.type == null) {
                    k.type = "solid"
                }
                if (k.size == null) {
                    k.size = "large"
                }
                sheet.bindButtonClick(k, sheet.bottomButton)
                sheet.bottomButtonData = k
                BottomButtonBinder.bind((sheet.bottomButton as? ViewGroup), k)
                if (sheet.getViewModel()?.bottomButton2Exists != true) {
                    sheet.bottomButton.post {
                        sheet.scheduleLayoutRefresh()
                    }
                    (sheet.bottomButton.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin =
                        ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
                } else {
                    if (sheet.bottomButtonData?.type == "text" && sheet.bottomButtonData?.size == "small") {
                        (sheet.bottomButton.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin =
                            ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)
                        (sheet.bottomButton.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin =
                            ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
                    }
                }
                if (sheet.genericBottomSheetData?.type == UNLOCK_PRO_PLUS_TYPE) {
                    (sheet.bottomButton.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin =
                        ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
                }
            }
            sheet.onBottomButtonUpdated()
        }

        /**
         * Only the latest request runs: an active job is cancelled before a new one starts. The
         * work runs on the default dispatcher in the fragment's lifecycle scope, so it stops when
         * the fragment is destroyed, and failures are logged instead of thrown.
         */
        fun notifyCompletelyVisibleItemEvent(sheet: BaseGenericBottomSheet) {
            val notifyJob = sheet.notifyJob
            if (notifyJob?.isActive == true) {
                notifyJob.cancel()
            }
            sheet.notifyJob = sheet.lifecycleScope.launch(
                Dispatchers.Default + CoroutineExceptionHandler { _, throwable ->
                    AtomicLibInit.logException(throwable)
                }
            ) {
                sheet.helper?.notifyCompletelyVisibleItemEvent()
            }
        }

        /**
         * Every call overwrites canDismiss, false unless given. The sheet is dismissed when it has
         * an activity that is not both finishing and destroyed; allowStateLoss true uses
         * dismissAllowingStateLoss, which still works after the state has been saved, where
         * dismiss would throw.
         */
        fun dismissSheet(sheet: BaseGenericBottomSheet, canDismiss: Boolean = false, allowStateLoss: Boolean? = false) {
            sheet.canDismiss = canDismiss
            val activity = sheet.activity
            if (activity != null && !(activity.isFinishing && activity.isDestroyed)) {
                if (allowStateLoss == true) {
                    sheet.dismissAllowingStateLoss()
                } else {
                    sheet.dismiss()
                }
            }
        }

        /**
         * Mirrors the main button: null hides it, missing type and size become solid and large,
         * and a layout refresh is scheduled after binding.
         */
        fun bindBottomButton2(sheet: BaseGenericBottomSheet, data: ButtonData?) {
            if (data == null) {
                sheet.bottomButton2.visibility = View.GONE
            } else {
                if (data.type == null) {
                    data.type = "solid"
                }
                if (data.size == null) {
                    data.size = "large"
                }
                sheet.bindButtonClick(data, sheet.bottomButton2)
                BottomButtonBinder.bind(sheet.bottomButton2 as? ViewGroup, data)
                sheet.scheduleLayoutRefresh()
            }
        }

        /** Same as [bindHorizontalButtons]. */
        fun bindHorizontalBottomButtons(
            sheet: BaseGenericBottomSheet,
            horizontalBottomButtons: GenericBottomSheetData.HorizontalBottomButtons?
        ) = bindHorizontalButtons(sheet, horizontalBottomButtons)

        /** [list] as an observer of any rows hands it on: its snippet rows are shown; no list changes nothing. */
        @JvmName("onAnyRvPayloadChanged")
        fun onRvPayloadChanged(sheet: BaseGenericBottomSheet, list: List<Any?>?) {
            // The JvmName keeps this overload from clashing on the JVM with the UniversalRvData
            // one, since both erase to List; rows of other types are dropped before forwarding.
            if (list != null) onRvPayloadChanged(sheet, list.filterIsInstance<UniversalRvData>())
        }
    }

    /** Same as [setHeaderData]. */
    fun setupHeader(header: GenericBottomSheetData.Header?) = setHeaderData(header)

    /** Closes the sheet; [canDismiss] lets it close even while it holds itself open. */
    fun dismissSheet(canDismiss: Boolean) = Factory.dismissSheet(this, canDismiss)
}
