package com.zomato.dining.search.view

import android.content.SharedPreferences
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.SimpleItemAnimator
import com.application.zomato.R
import com.zomato.android.locationkit.fetcher.communicators.LocationFetcherCommunicator
import com.zomato.android.zcommons.baseinterface.BaseInterface
import com.zomato.android.zcommons.fragment.helper.FragmentHelperListener
import com.zomato.android.zcommons.referralScratchCard.view.ContainerTouchListener
import com.zomato.android.zcommons.search.data.AutoSuggestionStateProviderData
import com.zomato.android.zcommons.search.data.NavigationIconData
import com.zomato.android.zcommons.sticky.StickyHeaderHelper
import com.zomato.android.zcommons.utils.NavigationBarUtils
import com.zomato.android.zcommons.utils.StatusBarUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.BaseGsonParser
import com.zomato.commons.network.Resource
import com.zomato.dining.commons.ui.DiningLocationFragment
import com.zomato.dining.commons.ui.DiningSnippetFactory
import com.zomato.dining.home.ItemAnimatorTargetListener
import com.zomato.dining.home.PostLayoutRunnable
import com.zomato.dining.search.data.DiningSearchResultType
import com.zomato.dining.search.viewmodels.DiningSearchViewModel
import com.zomato.dining.utils.BaseAnimControllerImpl
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.data.interfaces.PositionedData
import com.zomato.ui.atomiclib.data.interfaces.ScreenSizedData
import com.zomato.ui.atomiclib.molecules.VSearchBar
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalListRvData
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.itemAnimator.ScaleWithSlideItemAnimator
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container
import com.zomato.ui.lib.data.action.ActionDataListener
import com.zomato.ui.lib.data.action.RVItemAnimatorType
import com.zomato.ui.lib.data.action.SearchRefreshData
import com.zomato.ui.lib.data.action.UpdateActionListener
import com.zomato.ui.lib.data.action.UpdateSnippetActionData
import com.zomato.ui.lib.data.interfaces.ScrollOffsetProvider
import com.zomato.ui.lib.organisms.bottomsheet.VoiceListeningBottomsheet
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.V2ImageTextSnippetDataType17
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type29.ImageTextV3ItemData
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1VideoView
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type6.ZTabSnippetType6
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.ui.lib.utils.CurrentStatusBar
import com.zomato.ui.lib.utils.SwipeRefreshLayout
import com.zomato.ui.lib.utils.autoscroll.AutoScrollListener
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType4DataV2
import kotlinx.coroutines.CoroutineScope
import java.util.ArrayList
import java.util.HashMap

open class DiningSearchV14Fragment : 
    DiningLocationFragment(),
    DiningSearchViewModel.ViewModelCallback,
    BaseInterface,
    LocationFetcherCommunicator,
    UpdateActionListener,
    SharedPreferences.OnSharedPreferenceChangeListener,
    FragmentHelperListener,
    ScrollOffsetProvider,
    CoroutineScope,
    StickyHeaderHelper.StickyListener,
    VoiceListeningBottomsheet.BottomsheetListener,
    ActionDataListener,
    AutoScrollListener {

    val viewModelLazy: Lazy<DiningSearchViewModel>

    var initModel: DiningSearchV14Activity.InitModel? = null

    var animationView: ZLottieAnimationView? = null

    var videoView: MediaSnippetType1VideoView? = null
    var videoContainer: Container? = null

    var contentView: View? = null
    var swipeRefreshLayout: SwipeRefreshLayout? = null

    val animController = BaseAnimControllerImpl()

    var tabSnippetType6: ZTabSnippetType6? = null

    var contentFrame: FrameLayout? = null
    var fallbackSearchBar: VSearchBar? = null

    var snippetData: SnippetResponseData? = null

    var roundedImageView : ZRoundedImageView? = null
    var titleText : ZTextView? = null
    var imageTextData : V2ImageTextSnippetDataType17? = null
    var actionContainer : LinearLayout? = null
    var firstActionColor = 0
    var backgroundColor = 0

    var scrollOffset2: Float? = null

    companion object {
        @JvmStatic
        fun newInstance(model: DiningSearchV14Activity.InitModel): DiningSearchV14Fragment {
            // A "v18" page type returns the V18 subclass. Both variants read the same init model
            // argument.
            val fragment = if (model.pageConfig?.pageType == "v18") {
                DiningSearchV18Fragment()
            } else {
                DiningSearchV14Fragment()
            }
            val args = Bundle()
            // Read back from the arguments under this key, so the key must match on the reading
            // side.
            args.putSerializable("KEY_SEARCH_INITMODEL", model)
            fragment.arguments = args
            return fragment
        }
    }

    override fun updateSnippet(updateSnippetActionData: UpdateSnippetActionData) {
        val videoContainer = videoContainer
        val adapter = getUniversalAdapter()

        if (updateSnippetActionData.updateAnimation?.type != null) {
            if (videoContainer != null) {
                val snippet = updateSnippetActionData.data
                val items: ArrayList<UniversalRvData>? = if (snippet != null) {
                    DiningSnippetFactory.curateItems(listOf(snippet))
                } else {
                    updateSnippetActionData.rvItemData?.let { arrayListOf(it) }
                }

                // The target is matched by the explicit id, or by the snippet's layout id when no
                // id is set. Items that aren't IdentifiableData never match, and indexOfFirst
                // returns -1 when nothing matches.
                val index = adapter.items.indexOfFirst { item ->
                    when (item) {
                        is IdentifiableData -> item.getId() == (updateSnippetActionData.id ?: updateSnippetActionData.data?.layoutData?.id)
                        else -> false
                    }
                }
                // A -1 index, meaning no matching item, skips the whole animated replace and
                // leaves the adapter unchanged.
                if (index >= 0 && index < adapter.items.size) {
                    val updateAnimation = updateSnippetActionData.updateAnimation
                    val animator: SimpleItemAnimator = if (updateAnimation != null) {
                        val animatedDecoration = Rect()
                        // A fractional card count is the default when the header or screen-sized
                        // item supplies none. It feeds both the TargetView and the width
                        // calculation below.
                        var animatedCardCount = 2.1F
                        when (updateAnimation.type) {
                            RVItemAnimatorType.REPLACE_BOTTOM_ANIMATION -> {
                                val header = items?.filterIsInstance<SnippetHeaderType4DataV2>()?.firstOrNull()
                                if (header != null) {
                                    // A header height of zero or less falls back to the size18
                                    // dimension. The decoration top then equals the size_32 offset
                                    // plus that height.
                                    val headerHeight = header.height.takeIf { it > 0 }
                                        ?: AtomicViewUtils.getDimensionPixelOffset(R.dimen.size18, videoContainer.context)
                                    animatedDecoration.top = AtomicViewUtils.getDimensionPixelOffset(R.dimen.size_32, videoContainer.context) + headerHeight
                                    header.visibleCards?.let { cardCount ->
                                        animatedCardCount = cardCount.toFloat()
                                    }
                                }
                                // The bottom edge is the top plus the first HorizontalRvData
                                // height. When there is no such item or its height isn't positive,
                                // the bottom equals the top.
                                animatedDecoration.bottom = animatedDecoration.top + (items?.filterIsInstance<HorizontalRvData>()?.firstOrNull()?.height?.takeIf { height ->
                                    height > 0
                                } ?: 0)
                            }

                            RVItemAnimatorType.REPLACE_TOP_ANIMATION -> {
                                animatedDecoration.top = 0
                                // The replaced item's own height and items-per-screen define the
                                // area. If it isn't ScreenSizedData, bottom stays 0 and the card
                                // count keeps its default.
                                val screenSizedData = ListUtils2.getItemSafely(index, adapter.items) as? ScreenSizedData
                                screenSizedData?.let {
                                    animatedDecoration.bottom = it.getHeight()
                                    it.getNoOfItemsPerScreen()?.let { slide ->
                                        animatedCardCount = slide.toFloat()
                                    }
                                }
                            }

                            else -> {
                                // Any other animation type marks top and bottom as -1 instead of
                                // computing an area.
                                animatedDecoration.top = -1
                                animatedDecoration.bottom = -1
                            }
                        }
                        // Item width comes from the card count. A smaller count gives each card a
                        // wider slot for the animation.
                        val itemWidth = AtomicViewUtils.getItemWidth(videoContainer.context, 2, animatedCardCount, ResourceUtils.getDimensionPixelOffset(R.dimen.dimen_12))
                        animatedDecoration.left = 0
                        animatedDecoration.right = itemWidth
                        videoContainer.setOnTouchListener(ContainerTouchListener(videoContainer, 1))
                        ScaleWithSlideItemAnimator(300L, ScaleWithSlideItemAnimator.TargetView(animatedDecoration, animatedCardCount), ItemAnimatorTargetListener(adapter, videoContainer, itemWidth))
                    } else {
                        DefaultItemAnimator()
                    }
                    videoContainer.itemAnimator = animator
                    items?.let {
                        items.forEach { item ->
                            if (item is ImageTextV3ItemData) {
                                // Each new ImageTextV3ItemData is given the adapter item it is
                                // about to replace, which is read before the insert shifts
                                // positions.
                                item.setRvItemData(ListUtils2.getItemSafely(index, adapter.items))
                            }
                        }
                        // Insert the new items at the matched position, then drop the item they replace
                        adapter.insertItems(index, items)
                        // After insertItems the item being replaced has shifted right by
                        // items.size, so it is removed at items.size + index. For example, with
                        // index 3 and two new items, the old item moves from 3 to 5, and removing
                        // 5 leaves the new items at 3 and 4.
                        adapter.removeItem(items.size + index)
                    }
                }
            }
        } else {
            // Plain updates switch back to DefaultItemAnimator, so a ScaleWithSlideItemAnimator
            // left over from an earlier animated update isn't reused.
            if (videoContainer?.itemAnimator !is DefaultItemAnimator && videoContainer != null) {
                videoContainer.itemAnimator = DefaultItemAnimator()
            }
            val snippet = updateSnippetActionData.data
            val items: List<UniversalRvData>? = if (snippet != null) {
                DiningSnippetFactory.curateItems(arrayListOf(snippet))
            } else {
                updateSnippetActionData.rvItemData?.let { arrayListOf(it) }
            }
            items?.forEach { item ->
                val id = (item as? IdentifiableData)?.getId()
                // Each curated item replaces the adapter entry with the same id. Items whose id
                // isn't found are skipped.
                val index = adapter.items.indexOfFirst { it2 -> (it2 as? IdentifiableData)?.getId() == id }
                if (index >= 0 && index < adapter.items.size) {
                    (item as? PositionedData)?.setPosition(index)
                    if (item is ImageTextV3ItemData) {
                        item.setRvItemData(ListUtils2.getItemSafely(index, adapter.items))
                    }
                    if (videoContainer != null) {
                        // The update is posted to the container's queue, so it runs after this
                        // call returns rather than in the middle of the current pass.
                        videoContainer.post(PostLayoutRunnable(
                            this,
                            index,
                            adapter,
                            item,
                            videoContainer
                        ))
                    }
                }
            }
        }
        // Runs on every path, including when no item matched and nothing changed.
        onSnippetsUpdated()
    }

    override fun getStickyHeaderContainer(): FrameLayout? {
        return contentFrame
    }

    fun handleResource(snippetsDataResource: Resource<out List<UniversalRvData>?>) {
        when (snippetsDataResource.status) {
            Resource.Status.LOADING -> {
                showLoading()
            }
            Resource.Status.SUCCESS -> {
                // A SUCCESS resource must carry non-null data; a null here throws.
                val items : List<UniversalRvData> = snippetsDataResource.data!!

                showData(items)

                // The refresh indicator stops on both SUCCESS and ERROR. LOADING leaves it
                // running.
                swipeRefreshLayout?.isRefreshing = false
            }
            Resource.Status.ERROR -> {
                showError(snippetsDataResource.message)
                swipeRefreshLayout?.isRefreshing = false
            }
            else -> {
            }
        }
    }

    fun updateNavigationIcon(isLocationVisible: Boolean, iconData: NavigationIconData?) {
        locationSnippet?.let { snippet ->
            snippet.setFirstActionIcon(iconData?.code ?: ResourceUtils.getString(R.string.icon_font_search))
            snippet.setFirstActionBackground(iconData?.bgColor, iconData?.border)
            // Colors are stored only when they resolve. Otherwise the previous backgroundColor and
            // firstActionColor stay as they were.
            AtomicViewUtils.getColorFromData(snippet.context, iconData?.bgColor)?.let {
                backgroundColor = it.toInt()
            }
            AtomicViewUtils.getColorFromData(snippet.context, iconData?.color)?.let {
                firstActionColor = it.toInt()
                snippet.setFirstActionColor(firstActionColor)
            }
            snippet.setFirstActionVisibility(isLocationVisible)
        }
    }

    fun resetItemAnimator() {
        if (videoContainer?.itemAnimator !is DefaultItemAnimator) {
            videoContainer?.setItemAnimator(DefaultItemAnimator())
        }
    }

    fun getMixedPillsIndex() : Int {
        // Returns -1 when no mixed-pills list is present.
        return getUniversalAdapter().items.indexOfFirst { item -> item is HorizontalListRvData && item.getListType() == "MIXED_PILLS" }
    }

    open fun updateStatusBarStyle(statusBar: CurrentStatusBar) {
        // Window styling is skipped once the activity is finishing or destroyed.
        this.activity?.takeIf { !it.isFinishing and !it.isDestroyed }?.let {
            if(statusBar == CurrentStatusBar.LIGHT) {
                // Only the EVENTS search type also recolours the navigation bar to match the
                // status bar style.
                if(initModel?.searchType == DiningSearchResultType.EVENTS) {
                    NavigationBarUtils.setNavigationBarColor(this.activity, ResourceUtils.getColor(
                        R.color.sushi_white))
                }
                StatusBarUtils.setLightStatusBar(it)
            } else {
                if(initModel?.searchType == DiningSearchResultType.EVENTS) {
                    NavigationBarUtils.setNavigationBarColor(this.activity, ResourceUtils.getColor(
                        R.color.sushi_black))
                }
                StatusBarUtils.setDarkStatusBar(it)
            }
        }
    }

    fun applySearchRefresh(info: SearchRefreshData) {
        // The post body is parsed into a map and passed on to the view model as custom query
        // params.
        val customParams = BaseGsonParser.fromJson(info.postBody, HashMap<String, Any>().javaClass, "DiningSdk")
        viewModel.setCustomQueryParams(customParams)
    }

    override fun scrollToItem(data: UniversalRvData) {
        // indexOf uses equality and gives -1 when the data isn't in the adapter. That value is
        // passed on unchanged.
        val itemIndex = getUniversalAdapter().items.indexOf(data)
        videoContainer?.z0(itemIndex)
    }

    fun updateLeftActionStyle(isChanged: Boolean) {
        val leftAction = locationSnippet?.findViewById<View>(R.id.left_action)
        leftAction?.let {
            // The changed style adds a rounded background and micro padding. The other branch
            // removes both so the icon returns to its bare state.
            if(isChanged) {
                AtomicViewUtils.setRoundedBackground(it, ResourceUtils.getColor(R.color.color_black_trans_fifty), null, null)
                val padding = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
                it.setPadding(padding, padding, padding, padding)
            } else {
                it.background = null
                it.setPadding(0, 0, 0, 0)
            }
        }
    }

    override fun getChildVisibility(child: View): Float = animController.getChildVisibility(child)

    fun updateActionColors(updatedColor: Int) {
        locationSnippet?.let { snippet ->
            val headerData = viewModel.headerDataLD.value as? AutoSuggestionStateProviderData
            // Index 1 of the right icons corresponds to the second action. Only that icon's flag
            // decides whether its color follows scroll.
            val iconData = ListUtils2.getItemSafely(1, headerData?.rightIcons) as? NavigationIconData
            if (iconData?.shouldChangeColorOnScroll == true) {
                snippet.setSecondActionColor(updatedColor)
            }
            snippet.setTitleColor(updatedColor)
            snippet.setUnderlineColor(updatedColor)
            snippet.setThirdActionColor(updatedColor)
        }
    }

    override fun onLifecycleStateChanged(type: Lifecycle.State, adapter: UniversalAdapter?, recyclerView: Container, view: View?, excludeArea: (View) -> Boolean?, minVisibilityRange: (View) -> Int?) {
        animController.onLifecycleStateChanged(type, adapter, recyclerView, view, excludeArea, minVisibilityRange)
    }

}
