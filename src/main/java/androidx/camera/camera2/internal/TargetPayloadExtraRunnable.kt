/*
 * Runs one of two UI tasks chosen by type. When type is 1, it stores the blocker's id and then
 * routes the click by the config type to a scratch-card intro, a click-action handler or a default
 * click. For every other type, it scrolls a horizontal list to its saved position or back to the
 * start. The target, payload and extra values are cast inside run, so callers must pass the
 * objects that match the type.
 */
package androidx.camera.camera2.internal

import androidx.recyclerview.widget.LinearLayoutManager

import com.application.zomato.R
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.crystal.util.BlockerClickHelper
import com.zomato.crystal.util.ScratchCardIntroInteraction
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.viewholder.HorizontalListViewHolder
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container
import com.zomato.ui.lib.data.action.BlockerConfigData
import com.zomato.ui.lib.data.action.BlockerItemData
import com.zomato.ui.lib.organisms.snippets.scratchcard.ScratchCardBlockerDataType1
import com.zomato.ui.lib.organisms.snippets.scratchcard.ScratchCardIntroAnimViewData

/**
 * Runnable that dispatches on type: 0 refreshes a camera use case, 1 handles a blocker click, any
 * other value restores a horizontal list's scroll position. The casts of target, payload and extra
 * must match the type, or a ClassCastException is thrown. Type 0 (CameraX internals) is in
 * TargetPayloadExtraRunnableLibraryBranches (src/pending).
 */
class TargetPayloadExtraRunnable(
    @JvmField val target: Any?,
    @JvmField val type: Int,
    @JvmField val payload: Any?,
    @JvmField val extra: Any?
) : Runnable {

    override fun run() {
        when (type) {
            1 -> {
                val blockerConfigData = target as BlockerConfigData
                val blockerClickHelper = payload as BlockerClickHelper
                val blockerItemData = extra as BlockerItemData
                
                // A null id and an empty id both become null here, so nothing is stored for a
                // blocker without an id.
                val id = blockerConfigData.id.orEmpty()
                val blockerId = id.ifEmpty { null }
                
                blockerId?.let {
                    // The id is written through the preferences manager before the click is
                    // routed, on every branch below.
                    BasePreferencesManager.putInt(1, it)
                }
                
                when (blockerConfigData.type) {
                    "scratch_card_type_1" -> {
                        val scratchCardItemHelper = blockerClickHelper.scratchCardItemHelper
                        // The safe cast leaves blockerData null when the item holds another data
                        // type. The image sizes below then fall back to defaults, and the snippet
                        // update gets null values.
                        scratchCardItemHelper.blockerData = blockerItemData.blockerData as? ScratchCardBlockerDataType1
                        scratchCardItemHelper.blockerConfig = blockerItemData.blockerConfig
                        
                        val clickHost = scratchCardItemHelper.helperItemHost
                        // The intro view has to come from the host before the check below, because
                        // a null view sends the click to the fallback path.
                        scratchCardItemHelper.introAnimView = clickHost.getIntroAnimView()
                        
                        val hvr = scratchCardItemHelper.getImageTextSnippetData()
                        
                        // Plays the intro animation only when the host reports state 4
                        if (hvr != null && scratchCardItemHelper.introAnimView != null &&
                            clickHost.getAnimationState() == 4
                        ) {
                            scratchCardItemHelper.introAnimView?.setInteraction(
                                ScratchCardIntroInteraction(scratchCardItemHelper)
                            )
                            val context = ResourceUtils.getContext()
                            val blockerDataType1 = scratchCardItemHelper.blockerData
                            val image = blockerDataType1?.image
                            // With no image, the aspect ratio is 0.83 and the width is half the
                            // screen. On a 1080 px screen the width is 540, and the height is 540
                            // / 0.83 = 650.6, truncated to 650. An image that has a width but no
                            // height still takes its height from the width and ratio.
                            val aspectRatio = image?.aspectRatio ?: 0.83f
                            val width = image?.width?.let { AtomicViewUtils.dpToPx(it) }
                                ?: (AtomicViewUtils.getScreenWidth() * 0.5).toInt()
                            val height = image?.height?.let { AtomicViewUtils.dpToPx(it) }
                                ?: (width / aspectRatio).toInt()
                            val translation = context.resources.getDimension(R.dimen.size_100)
                            // The animation starts at a third of its final size, so 540 by 650
                            // starts at 180 by 216. The translation is applied with both signs.
                            val introAnimViewData = ScratchCardIntroAnimViewData(
                                image,
                                blockerDataType1?.bgAnimationData?.url,
                                (width / 3.0f).toInt(),
                                (height / 3.0f).toInt(),
                                width,
                                height,
                                1000L,
                                800L,
                                500L,
                                translation,
                                -translation,
                                0.33333334f
                            )
                            scratchCardItemHelper.introAnimView?.setData(introAnimViewData)
                            AtomicLibInit.initProvider?.getTrackingProvider()
                                ?.trackImpression(scratchCardItemHelper.blockerData)
                            // Returning here keeps the intro view visible and skips the snippet
                            // update below.
                            return
                        }

                        val snippetResponseData = scratchCardItemHelper.blockerData?.snippetResponseData
                        // This is the fallback when there is no snippet data, no intro view or
                        // another animation state. The intro view is hidden, and if snippet data
                        // exists, full opacity is restored and the host receives the blocker's
                        // snippet.
                        scratchCardItemHelper.hideIntroAnimView()
                        if (hvr != null) {
                            hvr.imageAlpha = 1f
                            clickHost.updateSnippetData(
                                snippetResponseData,
                                scratchCardItemHelper.blockerData?.snippetId,
                                false
                            )
                        }
                    }
                    "click_action" -> {
                        // A non-ActionItemData payload reaches the handler as null.
                        blockerClickHelper.clickActionHandler.handleClickAction(blockerItemData.blockerData as? ActionItemData)
                    }
                    else -> blockerClickHelper.handleDefaultClick()
                }
            }
            else -> {
                val horizontalData = target as HorizontalRvData
                val holder = payload as HorizontalListViewHolder
                val container = extra as Container
                
                val scrollData = horizontalData.scrollData
                // When a reset is pending, the stored position is ignored and the branch after the
                // let block runs instead.
                val posToScrollTo = scrollData.scrollToPos?.toInt()
                
                // A pending scroll reset takes precedence over scrolling to a position
                val scrollToPos = if (scrollData.shouldResetScroll) null else posToScrollTo

                // The let block runs only for a non-null position, and negative positions are
                // skipped. The run block after it runs only when there is no position.
                scrollToPos?.let { targetPos ->
                    if (targetPos > -1 && targetPos != Int.MIN_VALUE) {
                        try {
                            val layoutManager = container.getLayoutManager()
                            val linearLayoutManager = if (layoutManager is LinearLayoutManager) layoutManager else null
                            
                            // Without a LinearLayoutManager both bounds are 0, so only target 0
                            // avoids a scroll. With items 2 to 5 visible, target 3 stays put and
                            // target 7 scrolls smoothly.
                            val firstVisibleItemPosition = linearLayoutManager?.findFirstVisibleItemPosition() ?: 0
                            val lastVisibleItemPosition = linearLayoutManager?.findLastVisibleItemPosition() ?: 0
                            
                            if (targetPos < firstVisibleItemPosition || targetPos > lastVisibleItemPosition) {
                                // Any exception from the layout manager or the scroll is
                                // swallowed, so a failed scroll leaves the list where it is.
                                container.smoothScrollToPosition(targetPos)
                            }
                        } catch (e: Exception) {
                            // Scroll failures are ignored
                        }
                    }
                } ?: run {
                    // Scrolls back to the start if a reset is pending
                    if (scrollData.shouldResetScroll) {
                        // The list jumps without animation, and the flag is cleared so the reset
                        // happens only once.
                        holder.recyclerView.scrollToPosition(0)
                        scrollData.shouldResetScroll = false
                    }
                }
            }
        }
    }
}
