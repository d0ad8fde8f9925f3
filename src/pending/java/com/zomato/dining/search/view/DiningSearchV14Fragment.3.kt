package com.zomato.dining.search.view

import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.view.ViewPropertyAnimator
import com.zomato.android.locationkit.fetcher.communicators.LocationCommunicator
import com.zomato.android.zcommons.aerobar.AeroBarHelper
import com.zomato.android.zcommons.aerobar.AeroBarUtils
import com.zomato.android.zcommons.baseinterface.FragmentInterface
import com.zomato.android.zcommons.fragment.helper.FragmentHelperListener
import com.zomato.android.zcommons.search.goldtoggle.GoldToggleView
import com.zomato.android.zcommons.sticky.StickyHeaderController
import com.zomato.android.zcommons.sticky.StickyHeaderHelper
import com.zomato.android.zcommons.tabbed.home.base.BaseAppCompactActivity
import com.zomato.dining.commons.ui.DiningLocationFragment
import com.zomato.dining.search.filters.DiningSearchStickyHeaderLogicHandler
import com.zomato.dining.search.viewmodels.DiningSearchViewModel
import com.zomato.dining.utils.BaseAnimControllerImpl
import com.zomato.ui.atomiclib.atom.AppBarStateChangeListener
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.atomiclib.utils.PendingActionHolder
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapterUpdateHelper
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container
import com.zomato.ui.lib.data.action.ActionListener
import com.zomato.ui.lib.data.action.ScrollToItemActionData
import com.zomato.ui.lib.data.action.ScrollToItemListener
import com.zomato.ui.lib.data.interfaces.ScreenInterface
import com.zomato.ui.lib.data.tab.TabHeaderData
import com.zomato.ui.lib.organisms.bottomsheet.VoiceListeningBottomsheet
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1VideoView
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type4.TabSnippetDataType4
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type5.TabSnippetType5Data
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type5.ZTabSnippetType5
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type6.TabSnippetType6Data
import com.zomato.ui.lib.snippets.ZExpandCollapseLayout
import com.zomato.ui.lib.utils.autoscroll.AutoScrollListener
import kotlinx.coroutines.d0

open class DiningSearchV14Fragment : DiningLocationFragment(),
    DiningSearchViewModel.Communicator, FragmentInterface,
    LocationCommunicator,
    ActionListener,
    SharedPreferences.OnSharedPreferenceChangeListener,
    FragmentHelperListener,
    ScreenInterface,
    d0, StickyHeaderHelper.Listener,
    VoiceListeningBottomsheet.Listener,
    ScrollToItemListener,
    AutoScrollListener {

    var pendingIndex: Int = 0
    var secondTabSnippetType5: ZTabSnippetType5? = null
    var stickyController: StickyHeaderController? = null

    override fun getPageName(): String = ""
    var aeroBarAnimator: ViewPropertyAnimator? = null
    var tabSnippetType5: ZTabSnippetType5? = null

    override fun handleScrollToItemData(actionData: ScrollToItemActionData) {
        // The fragment must be attached and its activity not finishing or destroyed, or the scroll
        // request is dropped.
        val fragment = takeIf { isAdded }
        val activity = fragment?.activity?.takeUnless { it.isFinishing || it.isDestroyed } ?: return
        videoContainer?.let { container ->
            AtomicViewUtils.runOnView(container) { _ ->
                val activeFragment = takeIf { isAdded }
                // The same check is repeated because runOnView may run the block later, by which
                // time the fragment can be detached.
                val activeActivity = activeFragment?.activity?.takeUnless { it.isFinishing || it.isDestroyed } ?: return@runOnView
                val currentList = getAdapter().items
                val targetPos = actionData.id?.let { id ->
                    currentList?.indexOfFirst { (it as? IdentifiableData)?.id == id }
                }

                // A null id or null item list gives null, and no matching item gives -1 from
                // indexOfFirst. Only a real position goes on to fetch a view holder.
                if (targetPos != null && targetPos != Int.MIN_VALUE && targetPos != -1) {
                    val holder = videoContainer?.L(targetPos)
                    if (holder != null) {
                        // The scroll is posted to the item's view, so it runs after the current
                        // pass instead of straight away. If no holder is bound at that position,
                        // nothing happens.
                        holder.itemView?.post(ScrollToItemRunnable(holder, actionData, this@DiningSearchV14Fragment, targetPos))
                    }
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(model: DiningSearchV14Activity.InitModel): DiningSearchV14Fragment {
            // Only a pageType of exactly "v18" picks the subclass. A null pageConfig or any other
            // value gives this class.
            val toReturn = if (model.pageConfig?.pageType == "v18") DiningSearchV18Fragment() else DiningSearchV14Fragment()
            val bundle = Bundle()
            // Whatever reads the arguments must use this same key. The model has to be
            // Serializable for putSerializable.
            bundle.putSerializable("KEY_SEARCH_INITMODEL", model)
            toReturn.arguments = bundle
            return toReturn
        }

        // Bit 1 of flags means "use defaultTabIndex instead of indexToUse".
        @JvmStatic
        fun DiningSearchV14Fragment.updateStickyVisibility(indexToUse: Int, flags: Int) {
            // For example, flags 3 uses defaultTabIndex and flags 2 uses indexToUse.
            val effectiveIndex = if ((flags and 1) != 0) defaultTabIndex else indexToUse
            val tab6Index = findTabSnippetIndex()
            var shouldShow = true

            // The branch conditions are indices found at runtime, so the first match wins when two
            // of them are equal. If none matches, shouldShow stays true.
            when (effectiveIndex) {
                tab6Index -> {
                    // In every matched branch the header shows only when the index is 0 and the
                    // handler allows the sticky tab.
                    shouldShow = effectiveIndex == 0 && stickyHeaderHandler.shouldShowStickyTab(getTabSnippetType6Data())
                }
                getTabSnippetType4Index() -> {
                    shouldShow = effectiveIndex == 0 && stickyHeaderHandler.shouldShowStickyTab(
                        getAdapter().getItem(getTabSnippetType4Index()) as? TabSnippetDataType4
                    )
                }
                getTabSnippetType5Index() -> {
                    shouldShow = effectiveIndex == 0 && stickyHeaderHandler.shouldShowStickyTab(ListUtils2.safeGet(
                        getTabSnippetType5Index(),
                        getAdapter().items
                    ) as? TabSnippetType5Data)
                }
            }

            if (shouldShow) {
                expandCollapseLayout?.visibility = View.VISIBLE
                refreshStickyHeaders(effectiveIndex, false)
            } else {
                expandCollapseLayout?.visibility = View.GONE
            }
        }

        @JvmStatic
        fun DiningSearchV14Fragment.onItemUpdateEvent(payload: Any?) {
            val adapter = getAdapter()
            // A null payload throws here.
            UniversalAdapterUpdateHelper.handleItemUpdateEvent(adapter, payload!!, getSearchViewModel()::onItemUpdated)
        }

        @JvmStatic
        fun DiningSearchV14Fragment.hideStickyHeaderIfNeeded(state: Int) {
            val tabSnippetData = getTabSnippetType6Data()
            val type6 = tabSnippetData as? TabSnippetType6Data
            val type5 = tabSnippetData as? TabSnippetType5Data
            val type4 = tabSnippetData as? TabSnippetDataType4

            // Checks run in the order type6, type5, type4. When there is no tab data, the header
            // counts as not sticky.
            val isHeaderNotSticky = when {
                type6 != null -> !stickyHeaderHandler.shouldShowStickyTab(type6)
                type5 != null -> !stickyHeaderHandler.shouldShowStickyTab(type5)
                type4 != null -> !stickyHeaderHandler.shouldShowStickyTab(type4)
                else -> true
            }

            // A null currentFilterInfo or a null reloadDataBelowFilterRail is treated like false,
            // so the header can still be hidden.
            if (state > 0 && isHeaderNotSticky && getSearchViewModel().currentFilterInfo?.reloadDataBelowFilterRail != true) {
                stickyController?.let {
                    it.isStickyVisible = false
                    it.stickyView.visibility = View.INVISIBLE
                }
                // This is skipped when loaderHelper is null.
                loaderHelper?.pendingAction = DiningSearchPendingAction(this)
            }
        }
    }

    var scrollOffset2: Float? = null
    var videoView: MediaSnippetType1VideoView? = null
    var titleText: ZTextView? = null
    var goldToggle: GoldToggleView? = null
    var loaderHelper: PendingActionHolder? = null
    var roundedImageView: ZRoundedImageView? = null

    val animatorListener: AeroBarAnimatorListener = AeroBarAnimatorListener()

    fun pauseVideoPlayback(updateStyle: Boolean) {
        // The result is null when there is no video view. Only a visible view whose player reports
        // playing gets paused.
        val isVideoPlaying = videoView?.let { it.visibility == View.VISIBLE && it.videoVM?.player?.isPlaying() == true }
        if (isVideoPlaying == true) {
            videoView?.videoVM?.pauseVideo()
        }
        if (updateStyle) updateLeftActionStyle(false)
    }

    fun playVideoPlayback() {
        if (videoView?.visibility == View.VISIBLE) {
            // The video resumes only while the app bar is expanded. The left action style is
            // updated whenever the view is visible, even if playback does not start.
            if (videoView?.videoVM?.player?.isPlaying() == false && tabData?.appBarState == AppBarStateChangeListener.State.EXPANDED) {
                videoView?.videoVM?.playVideo()
            }
            updateLeftActionStyle(true)
        }
    }

    fun animateAeroBar(color : Boolean) {
        // While aeroBarLocked is true, the bar keeps its current position.
        if (!AeroBarUtils.isAeroBarEnabled() || aeroBarLocked) return
        val baseActivity = activity as? BaseAppCompactActivity
        val layout = AeroBarHelper.getAeroBarContainer(baseActivity) ?: return
        val aeroBar = AeroBarHelper.getAeroBarView(baseActivity, layout) ?: return
        if (color) {
            // The flag stops the show animation from restarting when the bar is already shown.
            if (!isAeroBarShown) {
                isAeroBarShown = true
                aeroBarAnimator = aeroBar?.animate()?.translationY(0f)?.setDuration(100L)?.setListener(
                    animatorListener
                )
                aeroBarAnimator?.start()
            }
        } else {
            if (isAeroBarShown) {
                val height = aeroBar?.height ?: return
                isAeroBarShown = false
                // The bar slides down by its own height, so a height of 120 gives a translationY
                // of 120.0.
                aeroBarAnimator = aeroBar?.animate()?.translationY(height.toFloat())?.setDuration(100L)
                    ?.setListener(animatorListener)
                aeroBarAnimator?.start()
            }
        }
    }

    var bgColor: Int = 0
    var defaultBgColor: Int = 0
    var isAeroBarShown = false
    var pageIndex: Int = 0
    var aeroBarLocked : Boolean = false
    var expandCollapseLayout: ZExpandCollapseLayout? = null
    var videoContainer: Container?  = null
    var tabData: TabHeaderData? = null
    /**
     * -1 means no default tab index has been set.
     */
    var defaultTabIndex: Int = -1

    val animController = BaseAnimControllerImpl()

    val viewModelLazy: Lazy<DiningSearchViewModel> = viewModel()


    val stickyHeaderHandler = DiningSearchStickyHeaderLogicHandler()

    open fun onSlideOffset(value: Float) {
        // No-op by default; subclasses may override.
    }
}
