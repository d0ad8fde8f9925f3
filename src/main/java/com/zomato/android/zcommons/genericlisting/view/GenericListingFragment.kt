/*
 * Shows a listing page built from server data inside a fragment. Its arguments give the URL, query
 * and post-back params, post body, header and colours. From these it builds a repository and a
 * view model, then turns the view model's LiveData streams into a RecyclerView driven by a
 * UniversalAdapter with many snippet renderers. Data enters in one of two ways. A full list goes
 * through onListLoaded into adapter.setData. A diff list is patched into the adapter's own item
 * list with DiffUtil. Helper classes receive the fragment itself and read its public fields
 * (adapter, recyclerView, viewModel, interactionProvider, scrollOffset). Registrations come in
 * pairs: the refresh event and scroll listener between onViewCreated and onDestroyView, and the
 * download receiver between onResume and onPause.
 */
package com.zomato.android.zcommons.genericlisting.view

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.android.zcommons.fragment.BaseCommonsKitLazyStubFragment
import android.app.DownloadManager
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.view.doOnPreDraw
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.application.zomato.R
import com.zomato.android.zcommons.baseinterface.BaseCommonsKitFragment
import com.zomato.android.zcommons.baseinterface.BaseCommonsKitViewModel
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.genericlisting.api.GenericListingApi
import com.zomato.android.zcommons.genericlisting.repo.GenericListingRepositoryImpl
import com.zomato.android.zcommons.genericlisting.utils.GenericListingAdapterDiffListener
import com.zomato.android.zcommons.genericlisting.utils.GenericListingInteractionProvider
import com.zomato.android.zcommons.genericlisting.utils.GenericListingPageDiffUtilCallback
import com.zomato.android.zcommons.genericlisting.utils.GenericListingSpacingConfigurationProvider
import com.zomato.android.zcommons.genericlisting.utils.GenericListingStateHelper
import com.zomato.android.zcommons.genericlisting.viewmodel.GenericListingVMImpl
import com.zomato.android.zcommons.genericlisting.viewmodel.GenericListingViewModel
import com.zomato.android.zcommons.init.CommonsKitInitHelper
import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.tabbed.home.base.ZToolBarActivity
import com.zomato.android.zcommons.utils.CommonsBaseAnimControllerImpl
import com.zomato.android.zcommons.utils.DownloadCompleteReceiver
import com.zomato.android.zcommons.utils.GenericListingRefreshEvent
import com.zomato.commons.common.ObserverWrapper
import com.zomato.commons.events.EventBus
import com.zomato.commons.events.EventData2
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IdentificationDataProvider
import com.zomato.ui.atomiclib.data.action.ActionItemCallback
import com.zomato.ui.atomiclib.data.action.ApiCallActionResponse
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.snippets.dialog.Dialog2
import com.zomato.ui.atomiclib.utils.AlertPopupHelper
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.SectionsData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.atomiclib.utils.rv.helper.UniversalDiffCallback
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewRenderer
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container
import com.zomato.ui.lib.data.action.AlertActionData
import com.zomato.ui.lib.data.action.HeaderData
import com.zomato.ui.lib.data.interfaces.BaseAnimController
import com.zomato.ui.lib.organisms.snippets.crystal.data.EmptySnippetData
import com.zomato.ui.lib.organisms.snippets.helper.SnippetConfigItemDecoration
import com.zomato.ui.lib.organisms.snippets.helper.SnippetItemDecoration
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type32.V3ImageTextViewRendererType32
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type73.V3ImageTextViewRendererType73
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type12.MultiLineTextSnippetType12VR
import com.zomato.ui.lib.organisms.snippets.staggered_horizontal.StaggeredGridRvLayoutManager
import com.zomato.ui.lib.organisms.snippets.staggered_horizontal.StaggeredSpanData
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.ui.lib.utils.rv.pulltorefresh.PullToRefreshModel
import com.zomato.ui.lib.utils.rv.viewrenderer.CounterSnippetType1VR
import com.zomato.ui.lib.utils.rv.viewrenderer.EmptySnippetVR
import com.zomato.ui.lib.utils.rv.viewrenderer.ErrorType1Renderer
import com.zomato.ui.lib.utils.rv.viewrenderer.GenericSeparatorVR
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextViewRendererType13
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextViewRendererType35
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextViewRendererType40
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextViewRendererV2Type13
import com.zomato.ui.lib.utils.rv.viewrenderer.PullToRefreshSnippetType1VR
import com.zomato.ui.lib.utils.rv.viewrenderer.SnippetBlockVR
import com.zomato.ui.lib.utils.rv.viewrenderer.SnippetCardVR
import com.zomato.ui.lib.utils.rv.viewrenderer.SnippetItemVR
import com.zomato.ui.lib.utils.rv.viewrenderer.SnippetRowVR
import com.zomato.ui.lib.utils.rv.viewrenderer.TextSnippetType11VR
import com.zomato.ui.lib.utils.rv.viewrenderer.TextSnippetType3VR
import com.zomato.ui.lib.utils.rv.viewrenderer.TextSnippetType9VR
import com.zomato.ui.lib.utils.rv.viewrenderer.TitleVR
import com.zomato.ui.lib.utils.rv.viewrenderer.V2ImageTextSnippetType79VR
import com.zomato.ui.lib.utils.rv.viewrenderer.VideoSnippetType7VR
import com.zomato.ui.lib.utils.rv.viewrenderer.ZSnippetHeaderType4V2ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ZTextSnippetType14VR
import com.zomato.ui.lib.utils.rv.viewrenderer.ZtextSnippetType15VR

import okhttp3.Request

/**
 * Acts as an ActionItemCallback and a DownloadCompleteReceiver.Listener, but only startIntent does
 * anything. Every BaseAnimController method is forwarded to the private animController.
 */
class GenericListingFragment : BaseCommonsKitFragment(),
    ActionItemCallback,
    DownloadCompleteReceiver.Listener, BaseAnimController {
    /**
     * Created in onViewCreated and null before it. Every observer, the interaction provider and
     * the span and decoration helpers read it.
     */
    var viewModel: GenericListingViewModel? = null
    /**
     * Assigned only after all observers and the header are set up. Each click lambda reads this
     * field when the click happens, not when the lambda is built, so early clicks see the value
     * set later.
     */
    var interactionProvider : GenericListingInteractionProvider? = null
    /**
     * Assigned after the observers are registered. LiveData only delivers once the view lifecycle
     * reaches STARTED, so it is set by the time any observer runs.
     */
    var adapter: UniversalAdapter? = null
    /**
     * Default path, replaced by the GENERIC_URL argument when one is present.
     */
    var genericUrl : String = "v2/generic-listing-page"
    /**
     * Keeps its current value when GENERIC_QUERY_PARAMS is absent. postBackParams and postBody, by
     * contrast, are overwritten with null.
     */
    var queryParams : String? = null
    var postBackParams : String? = null
    var postBody : String? = null
    var headerData : HeaderData? = null
    var ptrViewContainer : FrameLayout? = null
    var frameLayout : FrameLayout? = null
    /**
     * Reset to 0 only when a new scroll listener is created, which happens once per view.
     */
    var scrollOffset = 0
    /**
     * Removed and set to null in onDestroyView, so each new view gets a fresh listener and a zero
     * offset.
     */
    var scrollListener: GenericListingScrollListener? = null
    var bottomButton : ZButton? = null
    var overlay : BaseNitroOverlay<NitroOverlayData>? = null
    var recyclerView: RecyclerView? = null
    var stateHelper: GenericListingStateHelper? = null
    /**
     * Read from BG_COLOR_DATA. It colours the page, is the toolbar colour when the header has
     * none, and is exposed as overlayBackgroundColor.
     */
    private var bgColor : ColorData? = null
    /**
     * Only the value true selects base spacing for the list padding. Null and false both give
     * femto spacing.
     */
    private var isV18: Boolean? = null

    /** Where the page was opened from ([GenericListingActivity.KEY_SOURCE]). */
    val source: String?
        get() = arguments?.getString(GenericListingActivity.KEY_SOURCE)

    /**
     * Forwarded unchanged to animController, as are the two overrides below.
     */
    override suspend fun playVisibleAnimations(
        rv: RecyclerView,
        uAdapter: UniversalAdapter,
        container: View?,
        minVisibilityRange: Function1<*, *>,
        maxVisibilityRange: Function1<*, *>,
        scrollStartIndex: Function1<*, *>,
        scrollEndIndex: Function1<*, *>?
    ): Unit {
        return animController.playVisibleAnimations(rv, uAdapter, container, minVisibilityRange, maxVisibilityRange, scrollStartIndex, scrollEndIndex)
    }

    override fun handleLifecycleAnimations(
        type: Lifecycle.State,
        adapter: UniversalAdapter?,
        recyclerView: Container,
        view: View?,
        excludeArea: Function1<*, *>,
        minVisibilityRange: Function1<*, *>
    ) = animController.handleLifecycleAnimations(type, adapter, recyclerView, view, excludeArea, minVisibilityRange)

    override fun getChildVisibleFraction(view: View): Float = animController.getChildVisibleFraction(view)

    /** Runs [actionItemData] for this page in [flowType] ([extra]: no caller passes one). */
    fun handleActionItem(actionItemData: ActionItemData, flowType: FLOW_TYPE, extra: Any?) =
        BaseCommonsKitLazyStubFragment.handleClickAction(this, actionItemData, flowType)
    /**
     * These callbacks are required by the interfaces but have no effect on this page.
     */
    override fun onDownloadFailed() {}
    override fun onStarted() {}
    override fun onSuccess(response: ApiCallActionResponse?) {}
    override fun onFailure(response: ApiCallActionResponse?, request: Request?) {}
    /**
     * Starts the intent only while the fragment is attached and its activity is neither finishing
     * nor destroyed. In any other state the intent is dropped without notice. The intent event
     * observer calls this.
     */
    override fun startIntent(intent: Intent) {
        if (isAdded && activity != null && !activity!!.isFinishing && !activity!!.isDestroyed) {
            activity?.startActivity(intent)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Every id looked up in onViewCreated must exist in this layout, or findViewById returns
        // null and that widget is skipped.
        return inflater.inflate(R.layout.fragment_id_proof, container, false)
    }

    /**
     * Undoes the registrations made in onViewCreated so that refresh events and scroll callbacks
     * stop reaching a view that no longer exists.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.unregister(GenericListingRefreshEvent, itemRefreshObserver)
        scrollListener?.let {
            // itemRefreshObserver is lazy, so this is the same instance that was registered. The
            // unregister call depends on that identity.
            recyclerView?.removeOnScrollListener(it)
        }
        // Cleared so the null check in onViewCreated builds a new listener and resets scrollOffset
        // for the next view.
        scrollListener = null
    }

    companion object {
        const val DEFAULT_INT = 0

        /** Shows the listing's [list] on [fragment], as a loaded list is shown. */
        fun onListingItems(fragment: GenericListingFragment, list: List<UniversalRvData>?) =
            onListLoaded(fragment, list?.toMutableList())

        // Switches the list to a staggered grid when the page asks for it, then shows the items
        private fun onListLoaded(
            fragment: GenericListingFragment,
            list: MutableList<UniversalRvData>?
        ) {
            // Without a staggered layout the list keeps the grid manager from onViewCreated and
            // only the data is replaced.
            if (fragment.viewModel?.isStaggeredLayout() == true) {
                // The span count is the largest sectionCount among all snippets, with a missing
                // count treated as 1 and an empty or null list giving 1. For example, counts 2 and
                // 3 give 3 columns.
                val maxSectionCount: Int = fragment.viewModel?.getSnippetResponseList()?.maxOfOrNull {
                    it.layoutData?.sectionCount ?: 1
                } ?: 1
                val staggeredLayoutList: MutableList<SectionsData> = ArrayList()
                // Only snippets whose layoutType is "staggered_horizontal" contribute section
                // sizes to the lookup.
                val staggeredLayoutSnippetsList: List<SnippetResponseData>? =
                    fragment.viewModel?.getSnippetResponseList()?.filter {
                        it.layoutData?.layoutType == "staggered_horizontal"
                    }
                staggeredLayoutSnippetsList?.let { snippetList ->
                    snippetList.forEach { universalRvData ->
                        universalRvData.layoutData?.sectionsData?.let { sectionsDataList ->
                            sectionsDataList.forEach { sectionsData ->
                                sectionsData.totalSectionCount =
                                    universalRvData.layoutData?.sectionCount ?: 1
                            }
                            staggeredLayoutList.addAll(sectionsDataList)
                        }
                    }
                }
                val staggeredLayoutManager = StaggeredGridRvLayoutManager(
                    StaggeredGridRvLayoutManager.Orientation.VERTICAL,
                    maxSectionCount
                )
                staggeredLayoutManager.recycleChildrenOnDetach = true
                staggeredLayoutManager.bias = AtomicViewUtils.getLayoutBias()
                // For each adapter position, the lookup finds the first collected section whose id
                // equals the item's identification id. Items with duplicate ids all take the first
                // match's size. Items without an id get no section.
                staggeredLayoutManager.spanSizeLookup = StaggeredGridRvLayoutManager.SpanSizeLookup { position ->
                    val vrModel = fragment.adapter?.getItem(position) as? UniversalRvData
                    vrModel?.let {
                        val snippetId = when(it) {
                            is IdentificationDataProvider -> it.identificationData?.id
                            else -> null
                        }
                        var sectionData = staggeredLayoutList.firstOrNull {id->
                            snippetId != null && id.id == snippetId
                        }
                        when(vrModel){
                            is EmptySnippetData -> {
                                // An empty snippet is as wide as its parent's section count (1 if
                                // it has no section) and as tall as twice the column count. With 3
                                // columns, that height is 6.
                                StaggeredSpanData(
                                    sectionData?.totalSectionCount ?: 1,
                                    maxSectionCount.times(2))
                            }
                            else -> {
                                // Width is scaled by integer division. With 4 columns, a section
                                // in a 2-section parent with width 1 spans 4/2*1 = 2. In a
                                // 3-section parent it spans 4/3*1 = 1. A missing section or width
                                // gives 1.
                                val span = sectionData?.width?.let {
                                    (maxSectionCount/ (sectionData?.totalSectionCount ?: 1)).times(
                                        it
                                    )
                                }?: 1
                                // Height uses the same scale factor. With 4 columns, 2 sections
                                // and height 3, it is 2*3 = 6, or 1 when unknown.
                                val height = (sectionData?.height?.let {
                                    (maxSectionCount/ (sectionData?.totalSectionCount ?: 1)).times(
                                        it
                                    )
                                } ?:1)

                                StaggeredSpanData(span, height)
                            }
                        }
                    }?:StaggeredSpanData(maxSectionCount, 1)
                }
                // Called after the lookup is assigned, so the configuration is built with it.
                staggeredLayoutManager.applyConfig()

                // The list fills its parent's height while it shows a staggered layout.
                fragment.recyclerView?.layoutParams?.height =
                    ViewGroup.LayoutParams.MATCH_PARENT
                fragment.recyclerView?.layoutManager = staggeredLayoutManager
                fragment.recyclerView?.let {
                    AtomicViewUtils.updateSpacing(
                        it,
                        start = fragment.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini),
                        end = fragment.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)
                    )
                }
                // The bottom padding becomes size190Px, replacing the size100Px set in
                // onViewCreated. Only the staggered case changes it.
                fragment.recyclerView?.let {
                    it.setPadding(
                        it.paddingLeft, it.paddingTop, it.paddingRight,
                        fragment.size190Px
                    )
                }
            }
            // Runs in both branches. A null list clears the adapter by setting an empty list.
            fragment.adapter?.setData(list ?: ArrayList())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bottomButton = view.findViewById(R.id.bottom_button)
        overlay = view.findViewById(R.id.overlay)
        recyclerView = view.findViewById(R.id.recycler_view)
        frameLayout = view.findViewById(R.id.frame_layout)
        ptrViewContainer = view.findViewById(R.id.fl_ptr_view)
        // The keys are read from the fragment arguments. If there are no arguments, every field
        // keeps its default, except the post-back params and post body, which become null.
        headerData = arguments?.getSerializable("HEADER_DATA") as HeaderData?
        genericUrl = arguments?.getString("GENERIC_URL") ?: genericUrl
        queryParams = arguments?.getString("GENERIC_QUERY_PARAMS") ?: queryParams
        postBackParams = arguments?.getString("GENERIC_POST_BACK_PARAMS")
        postBody = arguments?.getString("GENERIC_POST_BODY")
        bgColor = arguments?.getSerializable("BG_COLOR_DATA") as ColorData?
        isV18 = arguments?.getSerializable("IS_V18") as? Boolean
        // Runs before interactionProvider is assigned. The toolbar's button reaches it only when
        // clicked.
        setupHeader(headerData)
        // Uses the resolved page colour, or sushi_white when there is no colour or no context.
        frameLayout?.setBackgroundColor(bgColor?.let { color -> context?.let { AtomicViewUtils.getColorFromData(it, color) } } ?: resources.getColor(R.color.sushi_white))
        // The same key picks the repository's base URL and the Retrofit service's base URL.
        val baseUrl = networkConfigKey
        var repository = GenericListingRepositoryImpl(baseUrl, genericUrl, queryParams, postBackParams, postBody, RetrofitHelper.createService(
            GenericListingApi::class.java,
            CommonsKitInitHelper.getBaseUrl(baseUrl)))
        // The fragment is the owner, so the view model outlives a recreated view. The factory, and
        // the repository built just above, are only used when no view model exists yet.
        viewModel = ViewModelProvider(
            this,
            GenericListingVMImpl.GenericListingViewModelFactory(
                repository
            )
        )[GenericListingVMImpl::class.java]
        viewModel?.getLoadingLiveData()?.observe(
            viewLifecycleOwner,
            ProgressBarObserver(this)
        )
        viewModel?.getNetworkErrorLiveData()?.observe(
            viewLifecycleOwner,
            Observer<Any?> { }
        )
        // Guarded like startIntent, so updates that arrive while the activity is closing are
        // ignored.
        viewModel?.getDiffListLiveData()?.observe(
            viewLifecycleOwner,
            Observer {
                if (it != null && isAdded && activity != null && !activity!!.isFinishing && !activity!!.isDestroyed) {
                    val diffCallback: UniversalDiffCallback<UniversalRvData> =
                        GenericListingPageDiffUtilCallback()
                    val diffCalculateListener =
                        GenericListingAdapterDiffListener(adapter)
                    val oldList = adapter?.items
                    // The diff must be calculated before the old list is overwritten, because
                    // DiffUtil reads both lists. Updates are dispatched after clear and addAll, so
                    // the notifications describe items that are already in place. If the adapter
                    // or its item list is null, the update is lost.
                    oldList?.let { old ->
                        diffCallback.updateLists(old, it)
                        val diffResult = DiffUtil.calculateDiff(diffCallback)
                        old.clear()
                        old.addAll(it)
                        diffResult.dispatchUpdatesTo(diffCalculateListener)
                    }
                }
            }
        )

        // Page colour updates recolour both the frame and the list. If the colour cannot be
        // resolved, both stay as they are.
        viewModel?.getBgColorLiveData()?.observe(viewLifecycleOwner) { pageColor ->
            context?.let { context ->
                var c = AtomicViewUtils.getColorFromData(context, pageColor)
                c?.let { color ->
                    frameLayout?.setBackgroundColor(color)
                    recyclerView?.setBackgroundColor(color)
                }
            }
        }

        viewModel?.getOverlayLiveData()?.observe(
            viewLifecycleOwner,
            Observer {data->
                overlay?.setupOverlay(data, true, true) { }
            })

        // Full list updates replace all adapter data through onListLoaded, unlike the diff route
        // above.
        viewModel?.getRvLiveData()?.observe(
            viewLifecycleOwner,
            Observer {
                onListLoaded(this, it)
            }
        )

        viewModel?.getBottomButtonLiveData()?.observe(
            viewLifecycleOwner,
            _getString@{
                it?.let {
                    // A button click passes the button data's clickAction to the interaction
                    // provider.
                    bottomButton?.setupUi(it) {
                        interactionProvider?.handleClickAction(it.clickAction)
                    }
                }
            }
        )

        // Scrolls to the first IdentifiableData whose id matches the requested item's id. Then it
        // always tells the view model the scroll is finished, even if no item matched.
        viewModel?.getScrollLiveData()?.observe(viewLifecycleOwner) {
            it?.let {
                var scrollToPos = -1
                adapter?.items?.firstOrNull { vrdata ->
                    when (vrdata) {
                        is IdentifiableData -> {
                            vrdata.id == it.getItemId()
                        }
                        else -> false
                    }
                }?.let { data ->
                    adapter?.items?.indexOf(data)
                }?.let { position ->
                    scrollToPos = position
                }
                // Scrolls only when an index was found and the layout manager is a
                // LinearLayoutManager. Otherwise nothing moves.
                scrollToPos.takeIf {
                    it != -1
                }?.let { pos ->
                    recyclerView?.let {
                        (it.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(pos, -0)
                    }
                }
                viewModel?.onListFinishScroll()
            }
        }

        viewModel?.getIntentEvent()?.observe(viewLifecycleOwner) {
            it?.let { intent ->
                startIntent(intent)
            }
        }

        // Builds a native dialog from the alert data. Only the positive button has an action,
        // which is handled by GenericListingAlertDialogListener with this fragment and the data.
        viewModel?.getNativeAlertDialogEventLiveData()?.observe(viewLifecycleOwner,
            ObserverWrapper<AlertActionData> {
                val dialogWindow = Dialog2.DialogBuilder(context).apply {
                    title = it?.title
                    message = it?.message
                    posButtonText = it?.postivedialogActionItem?.text
                    negButtonText = it?.negativedialogActionItem?.text
                    posButtonAction = GenericListingAlertDialogListener(this@GenericListingFragment, it)
                }.show()
            }
        )
        viewModel?.getAlertLiveData()?.observe(viewLifecycleOwner,
            ObserverWrapper<AlertData> {
                // Each alert button's clickAction goes through the same interaction provider as
                // list clicks.
                AlertPopupHelper.showAlert(it, context, { button ->
                    interactionProvider?.handleClickAction(button?.clickAction)
                })
            }
        )
        // The Boolean value is ignored. Only a host activity that implements GenericListingHost is
        // told about the event.
        viewModel?.getHostEvent()?.observe(viewLifecycleOwner,
            ObserverWrapper<Boolean> {
                (activity as? GenericListingHost)?.onListingEvent()
            }
        )
        viewModel?.getToastLiveData()?.observe(viewLifecycleOwner, ObserverWrapper<String> { message ->
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
        })

        viewModel?.getUiEventLiveData()?.observe(
            viewLifecycleOwner,
            Observer<Any?> { }
        )

        viewModel?.getPullToRefreshLiveData()?.observe(viewLifecycleOwner,
            Observer<PullToRefreshModel> {
                // Every emission clears the pull-to-refresh container first. A null model, or
                // snippet data that is not UniversalRvData, leaves it empty.
                ptrViewContainer?.let { container ->
                    container.removeAllViews()
                    (it?.getSnippetData() as? UniversalRvData)?.let { ptrData ->
                        adapter?.let { adapter ->
                            val holderType = adapter.getRendererFactory().getViewType(ptrData::class.java)
                            val renderer =
                                adapter.getRendererFactory().getRenderer(
                                    holderType
                                )
                            renderer?.let {
                                val vh = it.createViewHolder(container)
                                it.bindView(ptrData, vh)
                                val view = vh.itemView
                                view.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                                )
                                container.addView(view)
                                // The animation runs after layout, just before the first draw, so
                                // the new view's size is known.
                                container.doOnPreDraw { androidx.room.ListingAnimationRunnable(container, 1, this@GenericListingFragment, ptrData).run() }
                            }
                        }
                    }
                }
            })

        // Polling requests data only while no pull-to-refresh model is held, so the two never run
        // together.
        viewModel?.getPollingLiveData()?.observe(viewLifecycleOwner, Observer {
            it?.let {
                val pullToRefreshModel = viewModel?.getPullToRefreshLiveData()?.value
                if (pullToRefreshModel == null) {
                    viewModel?.pollData()
                }
            }
        })

        // Each pair is an item id and the action to resolve for that item.
        viewModel?.getActionItemLiveData()?.observe(viewLifecycleOwner, Observer {
            it?.let { pair ->
                val itemId = pair.first
                val actionItemData = pair.second
                var scrollToPos = -1

                if (isAdded && activity != null && !activity!!.isFinishing && !activity!!.isDestroyed) {
                    adapter?.items?.firstOrNull { vrdata ->
                        when (vrdata) {
                            is IdentifiableData -> {
                                // A null id never matches, even if itemId is also null.
                                vrdata.id != null && vrdata.id == itemId
                            }
                            else -> false
                        }
                    }?.let { data ->
                        adapter?.items?.indexOf(data)
                    }?.let { position ->
                        scrollToPos = position
                    }
                    // The action is resolved only for an item present in the adapter. The callback
                    // receives that item's position so it can update it.
                    if (scrollToPos != -1 && actionItemData != null) {
                        resolveActionItem(actionItemData, FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER, ItemActionResolvedCallback(this, scrollToPos))
                    }
                }
            }
        })

        // Both this provider and the view model are passed to the renderers below and used by
        // every click on the page.
        val itemClickListener = GenericListingInteractionProvider(getActivity(), viewModel as GenericListingVMImpl)
        interactionProvider = itemClickListener
        // Only item types covered by these renderers can be shown. The pull-to-refresh snippet is
        // also drawn through this list.
        val rendererList = arrayListOf<ViewRenderer<*, *>>(
            SnippetItemVR(itemClickListener),
            ImageTextViewRendererType13(itemClickListener),
            ImageTextViewRendererType40(itemClickListener),
            ImageTextViewRendererType35(itemClickListener),
            ZTextSnippetType14VR(),
            ErrorType1Renderer(),
            TitleVR(itemClickListener),
            TextSnippetType9VR(itemClickListener),
            PullToRefreshSnippetType1VR(),
            VideoSnippetType7VR(itemClickListener, this),
            CounterSnippetType1VR(itemClickListener),
            SnippetCardVR(itemClickListener),
            SnippetRowVR(itemClickListener),
            V2ImageTextSnippetType79VR(null),
            ZtextSnippetType15VR(itemClickListener),
            ZSnippetHeaderType4V2ViewRenderer(interaction = itemClickListener),
            ImageTextViewRendererV2Type13(itemClickListener),
            V3ImageTextViewRendererType32(itemClickListener),
            GenericSeparatorVR(),
            TextSnippetType11VR(itemClickListener),
            EmptySnippetVR(),
            V3ImageTextViewRendererType73(itemClickListener),
            SnippetBlockVR(itemClickListener),
            TextSnippetType3VR(),
            MultiLineTextSnippetType12VR()
        )
        adapter = UniversalAdapter(rendererList)

        // The arguments are left, top, right, bottom. When isV18 is true, left, top and right use
        // base spacing; otherwise they use femto spacing. The bottom is always size100Px until a
        // staggered layout changes it.
        recyclerView?.setPadding(if(isV18 == true) baseSpacingPx else femtoSpacingPx,
            if(isV18 == true) baseSpacingPx else femtoSpacingPx,
            if(isV18 != true) femtoSpacingPx else baseSpacingPx,
            size100Px)

        adapter?.let { adapter ->
            recyclerView?.addItemDecoration(
                SpacingItemDecoration(
                    GenericListingSpacingConfigurationProvider(
                        ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base), adapter
                    )
                )
            )
        }
        // The default grid manager. Its span lookup is configured by
        // GenericListingSpanLookupConfig, which reads this fragment. onListLoaded replaces it when
        // the page is staggered.
        val layoutManager = SpanLayoutConfigGridLayoutManager(context, spanLayoutSpanLookupConfig = GenericListingSpanLookupConfig(this))
        layoutManager.recycleChildrenOnDetach = true
        recyclerView?.setLayoutManager(layoutManager)
        // RecyclerView adds up the offsets from every decoration, so the spacing here stacks with
        // the spacing decoration added above.
        recyclerView?.addItemDecoration(SpacingItemDecoration(GenericListingSpacingConfig(this)))
        recyclerView?.addItemDecoration(SnippetItemDecoration(GenericListingItemDecorationProvider(this)))
        recyclerView?.addItemDecoration(SnippetConfigItemDecoration(GenericListingDecorationConfigProvider(this)))

        // The adapter is attached before fetchData, so the first results land in a list that is
        // ready to show them.
        recyclerView?.adapter = adapter
        viewModel?.fetchData()
        // Registered only after the list is ready, and removed again in onDestroyView.
        EventBus.register(GenericListingRefreshEvent, itemRefreshObserver)

        stateHelper = GenericListingStateHelper(GenericListingStateListener(this))
        // The listener is created, and the offset reset, only when none exists. onDestroyView
        // ensures that is true for each new view.
        if(scrollListener == null) {
            scrollOffset = 0
            scrollListener = GenericListingScrollListener(this)
        }
        scrollListener?.let {
            recyclerView?.addOnScrollListener(it)
        }
    }

    override fun getCommonsKitViewModel(): BaseCommonsKitViewModel? {
        return viewModel
    }

    /**
     * These pixel sizes are field initializers, so each is resolved once when the fragment is
     * constructed and is already available in onListLoaded.
     */
    val baseSpacingPx = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
    val femtoSpacingPx = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
    val size100Px = ResourceUtils.getDimensionPixelOffset(R.dimen.size_100)
    val size190Px = ResourceUtils.getDimensionPixelOffset(R.dimen.size_190)

    /**
     * Does nothing when headerData is null. The toolbar is set up only when the activity is a
     * ZToolBarActivity.
     */
    fun setupHeader(headerData: HeaderData?) {
        headerData?.let {
            val atomicToolbarActivity = activity as? ZToolBarActivity
            atomicToolbarActivity?.let {
                val title = headerData?.title?.text?:""
                // The right-hand title is the text of the first button, and only if that button is
                // ButtonData. Otherwise it is empty.
                val rightButtonTitle = (headerData?.buttonList?.getOrNull(0) as? ButtonData)?.text?:""
                val clickListener = View.OnClickListener {
                    interactionProvider?.handleClickAction(headerData.buttonList?.getOrNull(0)?.clickAction)
                }
                val centerTitle = headerData?.title?.alignment?.equals("center", true) ?: false
                val backButtonClickListener = View.OnClickListener { activity?.onBackPressed() }
                // The alignment check gives true for "center", and its negation is passed on. The
                // toolbar colour is the header's own colour, or the page colour when the header
                // has none.
                it.setupToolbar(title, rightButtonTitle, clickListener, centerTitle.not(), backButtonClickListener, headerData.bgColor?:bgColor)
            }
            // The status bar takes the header's colour only when that colour resolves. Otherwise
            // it is left unchanged.
            context?.let { context ->
                AtomicViewUtils.getColorFromData(context, headerData.bgColor)?.let { color ->
                    activity?.window?.statusBarColor = color
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Matches the registration in onResume, so the receiver is only active while the fragment
        // is resumed.
        context?.unregisterReceiver(downloadReceiver)
        recyclerView?.let {
            AtomicViewUtils.runWhenReady(it
            ) {
                // Tells the animation controller the page has dropped to STARTED once the list is
                // ready.
                animController.onLifecycleStateChanged(adapter, Lifecycle.State.STARTED)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        context?.let {
            // Listens for the system's download-complete broadcast. The receiver is registered as
            // exported.
            ContextCompat.registerReceiver(
                it,
                downloadReceiver,
                IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE), ContextCompat.RECEIVER_EXPORTED
            )
        }
        recyclerView?.let {
            AtomicViewUtils.runWhenReady(it
            ) {
                animController.onLifecycleStateChanged(adapter, Lifecycle.State.RESUMED)
            }
        }
    }

    /**
     * Every animation method above and both lifecycle hooks share this one controller.
     */
    private val animController = CommonsBaseAnimControllerImpl()
    /**
     * Created on first use in onResume. onPause unregisters that same instance.
     */
    private val downloadReceiver: DownloadCompleteReceiver by lazy { DownloadCompleteReceiver(this) }
    /**
     * Lazy, so registration and unregistration use one observer instance.
     */
    private val itemRefreshObserver: Observer<EventData2<*>> by lazy { GenericListingRefreshObserver(this) }

    /** Same as [overlay]. */
    val nitroOverlay: BaseNitroOverlay<NitroOverlayData>?
        get() = overlay

    /** The page's background colour, which the overlay takes while it shows. */
    val overlayBackgroundColor: ColorData?
        get() = bgColor

    /** Shows [data] as the page's header (the toolbar's title and button). */
    @JvmName("updateHeaderData")
    fun setHeaderData(data: HeaderData?) {
        // Stored first so that later reads of headerData see the new header, then the toolbar is
        // redrawn from it.
        headerData = data
        setupHeader(data)
    }
}
