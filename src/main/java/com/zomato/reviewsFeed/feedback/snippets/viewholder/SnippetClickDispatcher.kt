/*
 * Routes one View.OnClickListener to many snippet, holder and component types, so a single
 * listener class can serve every clickable part of these snippets. The constructor pairs a target
 * object with an integer kind. On each click, onClick switches on kind, casts target to the
 * matching type and calls that type's interaction or listener callback, usually passing its
 * current snippetData or a click action read from it. Some kinds first report the click to the
 * tracking provider, while others only change view state, such as toggling a checkbox, stopping
 * auto-scroll or paging a carousel. Nothing is stored between clicks, so each click reads the
 * target's data as it is at that moment.
 */
package com.zomato.reviewsFeed.feedback.snippets.viewholder

import android.view.View
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.init.providers.TrackingProvider
import com.zomato.ui.atomiclib.molecules.ActionButtonMolecule
import com.zomato.ui.lib.organisms.snippets.checkbox.type4.ZCheckboxType4Snippet
import com.zomato.ui.lib.organisms.snippets.crystal.type6.CrystalSnippetType6
import com.zomato.ui.lib.organisms.snippets.crystal.videosnippet.CrystalVideoSnippetType1
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType3.InteractiveSnippetType3
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ZImageTextSnippetType13
import com.zomato.ui.lib.organisms.snippets.imagetext.type33.ZImageTextSnippetType33
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type82.ZV2ImageTextSnippetType82
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type34.ZV3ImageTextSnippetType34
import com.zomato.ui.lib.organisms.snippets.ticket.type2.ZTicketSnippetType2
import com.zomato.ui.lib.snippets.GenericCartButton
import com.zomato.ui.lib.organisms.snippets.imagetext.type6.ImageTextSnippetType6Holder
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type23.V2ImageTextSnippetType23Holder
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type57.ImageTextV2Type57ViewHolder
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type70.V2ImageTextSnippetType70Holder
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type15.V3ImageTextSnippetType15Holder
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type50.V3ImageTextSnippetType50Holder
import com.zomato.ui.lib.organisms.snippets.inforail.type9.InfoRailType9Holder
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type1.MultilineTextSnippetType1Holder
import com.zomato.ui.lib.organisms.snippets.rescards.v2type15.carousel.CarouselItemView
import com.zomato.ui.lib.organisms.snippets.savings.type1.SavingSnippetType1Holder
import com.zomato.ui.lib.organisms.snippets.textbutton.type6.TextButtonSnippetType6
import java.io.Serializable

/**
 * Dispatches onClick events to concrete ViewHolder/component handlers.
 * kind selects the handler. target is the instance to invoke on.
 */
class SnippetClickDispatcher(
    val target: Any,
    val kind: Int
) : View.OnClickListener {
    /**
     * Every branch uses an unchecked cast, so the kind given at construction must match the
     * target's type. A mismatch throws ClassCastException on the first click, not when the
     * dispatcher is built. A null interaction or listener turns most branches into a no-op, while
     * nullable data is mostly passed on as null.
     */
    override fun onClick(v: View?) {
        // Any kind outside 0 to 21, including negative values, falls to the else branch and is
        // treated as a cart button listener.
        when (kind) {
            0 -> {
                val holder = target as FeedbackMediaViewHolder
                val data = holder.snippetData
                // Kind 0 acts only when snippetData is present. The haptic feedback fires even
                // when no interaction is attached, and the selected photos are copied into a new
                // ArrayList before being handed on.
                if (data != null) {
                    holder.container.performHapticFeedback(1)
                    holder.interaction?.let {
                        val extraData = data.extraData
                        // Falls back to "-1" when the extra data cannot be passed on as Serializable
                        it.onAddPhotosClicked(
                            ArrayList(data.selectedPhotoList),
                            (extraData as? Serializable) ?: "-1",
                            data.addPhotosBtnData
                        )
                    }
                }
            }

            1 -> {
                val molecule = target as ActionButtonMolecule
                molecule.interaction?.onButtonClicked(molecule.buttonData?.clickAction)
            }

            // Kind 2 only flips the checkbox state; any reaction to the change is left to whatever
            // observes that checkbox.
            2 -> (target as ZCheckboxType4Snippet).checkbox.toggle()
            3 -> {
                val snippet = target as CrystalSnippetType6
                snippet.interaction?.onBottomMessageContainerClicked(
                    snippet.snippetData?.bottomMessageContainer?.clickAction
                )
            }

            // Kind 4 delegates to a function on CrystalVideoSnippetType1, passing the snippet as
            // the argument, instead of calling an interaction here.
            4 -> CrystalVideoSnippetType1.onSnippetClicked(target as CrystalVideoSnippetType1)
            5 -> (target as InteractiveSnippetType3).let {
                it.interaction?.onInteractiveSnippetType3Clicked(it.data)
            }

            6 -> {
                val holder = target as ZImageTextSnippetType13.ViewHolder
                holder.interaction?.OnImageTextSnippet13RightIconClicked(
                    holder.snippetData?.topRightIcon?.clickAction
                )
            }

            7 -> {
                val snippet = target as ZImageTextSnippetType33
                val data = snippet.snippetData
                // Unlike most branches, kind 7 skips the callback when snippetData is null, so the
                // cross-button handler only ever receives non-null data.
                if (data != null) {
                    snippet.interaction?.onImageTextSnippetType33CrossButtonClicked(data)
                }
            }

            8 -> (target as ImageTextSnippetType6Holder).let {
                it.listener?.onImageTextType6Click(it.snippetData)
            }

            9 -> {
                val holder = target as V2ImageTextSnippetType23Holder
                // Kind 9 reports the click before invoking the interaction, so tracking happens
                // even when no interaction is set. The interaction always receives false as its
                // second argument from this dispatcher.
                AtomicLibInit.provider?.getTrackingProvider()?.let {
                    TrackingProvider.TrackingHelper.trackClick(it, holder.snippetData, null, 14)
                }
                holder.interaction?.onV2ImageTextSnippetType23Clicked(holder.snippetData, false)
            }

            10 -> {
                val holder = target as ImageTextV2Type57ViewHolder
                // Kind 10 clears both flags in the data before paging; if snippetData is null,
                // both assignments are skipped.
                holder.snippetData?.enableScrolling = false
                holder.snippetData?.carouselData?.shouldAutoScroll = false
                // A missing selected page counts as 0, so the carousel moves to item 1; with
                // currentSelectedPage 2 it moves to item 3. If binding or its carousel is null,
                // the page does not change, but the flags above stay cleared.
                val currentPage = holder.snippetData?.currentSelectedPage ?: 0
                holder.binding?.carousel?.viewPager?.setCurrentItem(currentPage + 1)
            }

            11 -> (target as V2ImageTextSnippetType70Holder).let {
                it.listener?.onV2ImageTextSnippetType70Clicked(it.snippetData)
            }

            12 -> (target as ZV2ImageTextSnippetType82).let {
                it.interaction?.onV2ImageTextSnippetType82Click(it.snippetData)
            }

            13 -> (target as V3ImageTextSnippetType15Holder).let {
                it.listener?.onV3ImageTextSnippetType15Click(it.snippetData)
            }

            14 -> (target as ZV3ImageTextSnippetType34).let {
                it.interaction?.onV3ImageTextSnippetType34Clicked(it.snippetData)
            }

            15 -> (target as V3ImageTextSnippetType50Holder).let {
                it.listener?.onV3Type50Clicked(it.snippetData)
            }

            16 -> {
                val holder = target as InfoRailType9Holder
                // Both tracking and the callback receive the bottom button, not the whole snippet
                // data, and either gets null when the data or the button is missing.
                AtomicLibInit.provider?.getTrackingProvider()?.let {
                    TrackingProvider.TrackingHelper.trackClick(it, holder.snippetData?.bottomButton, null, 14)
                }
                holder.listener?.onInfoRailType9ButtonClick(holder.snippetData?.bottomButton)
            }

            17 -> (target as MultilineTextSnippetType1Holder).let {
                it.interaction?.onMultilineTextSnippet1Clicked(it.snippetData)
            }

            // Kind 18 only disables auto-scroll on the carousel item and calls no listener.
            18 -> (target as CarouselItemView).setAutoScroll(false)
            19 -> {
                val holder = target as SavingSnippetType1Holder
                // The handler receives both the bottom button's click action and the full snippet
                // data, so it has the whole snippet alongside the action.
                holder.listener?.onSavingsSnippetBottomContainerClicked(
                    holder.snippetData?.bottomContainer?.button?.clickAction,
                    holder.snippetData
                )
            }

            20 -> {
                val snippet = target as TextButtonSnippetType6
                // Kind 20 tracks the title's suffix icon itself, then forwards only that icon's
                // click action.
                AtomicLibInit.initProvider?.getTrackingProvider()?.let {
                    TrackingProvider.TrackingHelper.trackClick(it, snippet.snippetData?.titleData?.suffixIcon, null, 14)
                }
                snippet.interaction?.onZTextButtonSnippetType6TitleClicked(
                    snippet.snippetData?.titleData?.suffixIcon?.clickAction
                )
            }

            21 -> {
                val snippet = target as ZTicketSnippetType2
                // Only the second button of the bottom container is dispatched here, and its click
                // action goes through as null if any link in the chain is missing.
                snippet.interaction?.onZTicketSnippetType2BottomButton2Clicked(
                    snippet.snippetData?.bottomContainer?.button2Data?.clickAction
                )
            }

            else -> (target as GenericCartButton.GenericCartButtonListener).onCartButtonClicked()
        }
    }
}
