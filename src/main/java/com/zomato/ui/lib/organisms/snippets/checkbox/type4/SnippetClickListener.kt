/*
 * Routes a single view click to the handler for one snippet kind. The integer clickType, fixed at
 * construction, picks a branch that casts target to the matching snippet, view holder or listener
 * type. The branch then reads that target's current data at click time and passes it to the
 * target's interaction callback, the global tracking provider, or a direct view action. No state
 * is kept between clicks. The caller must pair each clickType with the right target type, because
 * a mismatched cast throws ClassCastException only when the view is clicked.
 */
package com.zomato.ui.lib.organisms.snippets.checkbox.type4

import android.view.View

import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.lib.organisms.snippets.crystal.type6.CrystalSnippetType6
import com.zomato.ui.lib.organisms.snippets.crystal.videosnippet.CrystalVideoSnippetType1
import com.zomato.ui.lib.organisms.snippets.giftcard.GiftCardSnippet
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType3.InteractiveSnippetType3
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ZImageTextSnippetType13
import com.zomato.ui.lib.organisms.snippets.imagetext.type5.ImageTextSnippetType5
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type9.V2ImageTextSnippetType9
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type57.ImageTextV2Type57ViewHolder
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type69.V2ImageTextSnippetType69
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type82.ZV2ImageTextSnippetType82
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type1.V3ImageTextSnippetType1
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type34.ZV3ImageTextSnippetType34
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type49.V3ImageTextSnippetType49
import com.zomato.ui.lib.organisms.snippets.pill.PillSnippetType1
import com.zomato.ui.lib.organisms.snippets.rescards.v2type15.ResCardSnippetType15
import com.zomato.ui.lib.organisms.snippets.textbutton.type6.TextButtonSnippetType6
import com.zomato.ui.lib.organisms.snippets.ticket.type2.ZTicketSnippetType2
import com.zomato.ui.lib.organisms.snippets.video.customViews.ZVideoTextSnippetType2
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoSnippetType4
import com.zomato.ui.lib.snippets.GenericCartButton

/**
 * Shared click listener for several snippets; [clickType] selects which kind of [target] is handled.
 */
class SnippetClickListener(val target: Any, val clickType: Int) :
    View.OnClickListener {
    /**
     * Each branch reads fields from target on every click, so it always uses the data bound at
     * that moment. Null interactions are skipped through safe calls, and most branches then do
     * nothing.
     */
    override fun onClick(view: View) {
        when (clickType) {
            // Only flips the checkbox state and calls no interaction callback.
            0 -> {
                (target as ZCheckboxType4Snippet).checkbox.toggle()
            }
            1 -> {
                val snippet = target as CrystalSnippetType6
                snippet.interaction?.onCrystalSnippetType6BottomButtonClicked(
                    snippet.currentData?.bottomButton?.clickAction
                )
            }
            2 -> {
                // The click handling here is delegated entirely to a function on
                // CrystalVideoSnippetType1 that receives the snippet.
                CrystalVideoSnippetType1.performImageClick(target as CrystalVideoSnippetType1)
            }
            3 -> {
                val snippet = target as GiftCardSnippet
                snippet.interaction?.onGiftCardsTransactionClicked(snippet.data)
            }
            4 -> {
                val snippet = target as InteractiveSnippetType3
                // The haptic feedback runs before the null check on interaction, so the view still
                // gives feedback when no callback is attached.
                view.performHapticFeedback(3)
                snippet.interaction?.onStepperIncrementIconClicked(snippet.data)
            }
            5 -> {
                val holder = target as ZImageTextSnippetType13.ViewHolder
                val data = holder.data
                // The callback takes non-null data, so a holder with nothing bound ignores the
                // click.
                if (data != null) {
                    holder.interaction?.OnImageTextSnippetClicked13(data)
                }
            }
            6 -> {
                val snippet = target as ImageTextSnippetType5
                snippet.interaction?.onImageTextType5Click(snippet.data)
            }
            7 -> {
                val snippet = target as V2ImageTextSnippetType9
                val currentData = snippet.currentData
                // Ignore clicks while a loader is already showing
                if (currentData != null && !currentData.showLoader) {
                    // The loader flag is set before the callback, so any later click sees
                    // showLoader as true and is dropped until something clears it.
                    snippet.currentData?.showLoader = true
                    val bottomButton = snippet.currentData?.bottomButton
                    // An enabled view gives actionDisabled 1, and a disabled view gives 0.
                    // refreshBottomButton then redraws the button from this updated data.
                    bottomButton?.actionDisabled = if (view.isEnabled) 1 else 0
                    snippet.refreshBottomButton()
                    snippet.interaction?.onImageTextType9V2Click(snippet.currentData)
                }
            }
            8 -> {
                val holder = target as ImageTextV2Type57ViewHolder
                // Free scrolling and auto-scroll are turned off first, so the carousel does not
                // move away from the page chosen below.
                holder.currentData?.enableScrolling = false
                holder.currentData?.carouselData?.shouldAutoScroll = false
                val currentPage = holder.currentData?.currentSelectedPage ?: 0
                // Scrolls one page back from the selected page. For example, a selected page of 3
                // targets page 2. With no data, the page defaults to 0 and the target becomes -1.
                holder.binding?.carouselGalleryView?.viewPager?.scrollToPage(currentPage - 1)
            }
            9 -> {
                val snippet = target as V2ImageTextSnippetType69
                // This interaction is called without a safe call, so the snippet must expose a
                // non-null interaction here.
                snippet.interaction.handleV2ImageTextSnippetType69Interaction(snippet.currentData)
            }
            10 -> {
                val snippet = target as ZV2ImageTextSnippetType82
                snippet.interaction?.onV2ImageTextSnippetType82ButtonClick(snippet.currentData)
            }
            11 -> {
                val snippet = target as V3ImageTextSnippetType1
                // Only a click event is tracked; no interaction callback runs. If initProvider is
                // null, the click does nothing.
                AtomicLibInit.initProvider?.getTrackingProvider()
                    ?.trackClick(snippet.snippetView.currentData)
            }
            12 -> {
                val snippet = target as ZV3ImageTextSnippetType34
                snippet.interaction?.onV3ImageTextSnippetType34RightIconClicked(snippet.currentData)
            }
            13 -> {
                val snippet = target as V3ImageTextSnippetType49
                snippet.interaction?.onV3ImageTextSnippetType49Clicked(snippet.currentData, false)
            }
            14 -> {
                val snippet = target as PillSnippetType1
                snippet.interaction?.onPillSnippetType1Clicked(snippet.currentData)
            }
            15 -> {
                val snippet = target as ResCardSnippetType15
                val interaction = snippet.interaction
                // The callback runs only when an interaction exists. The data itself may be null,
                // and then the secondary click action passed along is null too.
                if (interaction != null) {
                    val data = snippet.currentData
                    interaction.onRestaurantClick(data, null, data?.secondaryClickAction)
                }
            }
            16 -> {
                val snippet = target as TextButtonSnippetType6
                // Tracking runs before the callback, and both use the same left button data from
                // the bottom container.
                AtomicLibInit.initProvider?.getTrackingProvider()
                    ?.trackClick(snippet.currentData?.bottomContainer?.leftButtonData)
                snippet.interaction?.onZTextButtonSnippetType6LeftButtonClicked(
                    snippet.currentData?.bottomContainer?.leftButtonData?.clickAction
                )
            }
            17 -> {
                val snippet = target as ZTicketSnippetType2
                snippet.interaction?.onZTicketSnippetType2BottomButtonClicked(snippet.currentData)
            }
            18 -> {
                val snippet = target as ZVideoTextSnippetType2
                // The seekbar listener is null when the snippet has no view model, and it is
                // forwarded that way.
                snippet.interaction?.onVideoTextSnippetType2Clicked(
                    snippet.currentData,
                    snippet.viewModel?.seekbarListener
                )
            }
            19 -> {
                val snippet = target as VideoSnippetType4
                // The click action and id both come from the same current data, so both are null
                // when nothing is bound.
                snippet.interaction?.onVideoSnippetType4Clicked(
                    snippet.currentData?.clickAction,
                    snippet.currentData?.id
                )
            }
            else -> {
                (target as GenericCartButton.GenericCartButtonListener).onCartButtonClicked()
            }
        }
    }
}
