/*
 * Dispatches taps for several snippet types through one listener class. The kind value picks the
 * branch, and that branch casts the three untyped arguments to its own types, so a mismatched
 * construction fails with a ClassCastException on the first click. Most branches first update the
 * snippet or notify its listener or interaction, and then report the click to the tracking
 * provider unless the clicked data disables tracking. Kind 1 routes an auto-suggest tap and
 * records CTA state. Kind 2 dispatches a location search action, and kind 4 updates pill
 * selection.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.type2

import android.animation.AnimatorSet
import android.view.View
import androidx.compose.ui.CommunicatorRegistry
import androidx.core.view.get
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.android.zcommons.init.CommunicatorHolder
import com.zomato.android.zcommons.search.renderers.AutoSuggestionGenericRenderer
import com.zomato.android.zcommons.search.viewholders.AutoSuggestGenericViewHolder
import com.zomato.android.zcommons.utils.BaseAutoSuggestionsManager
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.library.locations.search.recyclerview.LocationAdapter
import com.zomato.library.locations.search.recyclerview.viewmodel.TopSnippetVMV2
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.lib.data.action.AddAddressActionData
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.crystal.type6.CrystalSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.crystal.type6.CrystalSnippetType6
import com.zomato.ui.lib.organisms.snippets.crystal.type6.IconDataWithHighlight
import com.zomato.ui.lib.organisms.snippets.pill.type2.PillSnippetType2
import com.zomato.ui.lib.organisms.snippets.pill.type2.PillSnippetType2Tag
import com.zomato.ui.lib.organisms.snippets.timer.type2.TimerSnippetType2
import com.zomato.ui.lib.utils.ActivityUtils2

/**
 * Shared click listener; [kind] selects which snippet's click handling runs.
 */
class SnippetClickListener(
    val firstArg: Any?,
    val kind: Int,
    val secondArg: Any?,
    val thirdArg: Any?,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            // Crystal type 2 button: the interaction is notified even when tracking is disabled,
            // and nothing is tracked when no provider is set.
            0 -> {
                val snippet: CrystalSnippetView = firstArg as CrystalSnippetView
                val it: CrystalSnippetDataType2? = secondArg as CrystalSnippetDataType2?
                val buttonData: BaseTrackingData = thirdArg as ButtonData
                val interaction = snippet.interaction
                interaction?.onCrystalSnippetType2FirstButtonClicked(it)
                if (buttonData.disableClickTracking()) return
                AtomicLibInit.provider?.getTrackingProvider()?.trackClick(buttonData)
            }
            1 -> {
                val actionItemData: ActionItemData? = firstArg as ActionItemData?
                val holder: AutoSuggestGenericViewHolder = secondArg as AutoSuggestGenericViewHolder
                val item: AutoSuggestionGenericRenderer.Data = thirdArg as AutoSuggestionGenericRenderer.Data
                // Kind 1 picks one route. A non-empty deeplink url with a listener opens the
                // deeplink together with the item's secondary click actions and postback params.
                // Otherwise a non-null actionItemData is sent to onActionClicked. With no
                // actionItemData at all, the right button's click action is used instead.
                val data = actionItemData?.actionData as? DeeplinkActionData
                // An empty deeplink url falls back to the regular click action
                val url = data?.url?.takeIf { it.isNotEmpty() }
                var deeplinkHandled = false
                if (url != null) {
                    val actionsListener = holder.actionsListener
                    if (actionsListener != null) {
                        item.data.recentSearchData
                        val clickactions = item.data.secondaryClickActions
                        val data3 = actionItemData?.actionData as? DeeplinkActionData
                        val ks = data3?.postbackParams
                        actionsListener.openDeeplink(url, clickactions, ks)
                        deeplinkHandled = true
                    }
                }
                // If a url exists but the holder has no listener, this falls through. It then
                // finds the same null listener, so nothing is dispatched.
                if (!deeplinkHandled) {
                    if (actionItemData != null) {
                        val actionsListener2 = holder.actionsListener
                        if (actionsListener2 != null) {
                            actionsListener2.onActionClicked(actionItemData)
                        }
                    } else {
                        val multiItemRightButtonData = item.data.rightButton
                        if (multiItemRightButtonData != null) {
                            val actionData2 = multiItemRightButtonData.clickAction
                            if (actionData2 != null) {
                                val actionsListener3 = holder.actionsListener
                                if (actionsListener3 != null) {
                                    actionsListener3.onActionClicked(actionData2)
                                }
                            }
                        }
                    }
                }
                // These steps run whichever route was taken, or if none was. They store the
                // current time under the CTA key and mark the CTA as clicked.
                BasePreferencesManager.putLong(System.currentTimeMillis(), "as_page_cta")
                BaseAutoSuggestionsManager.markCtaClicked("as_page_cta")
                // Any running glow animation is cancelled on every tap.
                val animatorSet: AnimatorSet? = holder.glowAnimator
                animatorSet?.cancel()
                val end: Long = holder.glowStartTime
                // A zero start time skips glow tracking. Otherwise GlowTap is logged only while
                // the manager still reports the glow as active for that start time, along with the
                // first impression offsets.
                if (end != 0.toLong() && BaseAutoSuggestionsManager.isGlowActive(end)) {
                    val subText = item.data.subText
                    BaseAutoSuggestionsManager.trackGlowEvent(
                        "GlowTap",
                        "as_page_cta",
                        subText?.text,
                        BaseAutoSuggestionsManager.firstImpressionGlobalOffset.toString(),
                        BaseAutoSuggestionsManager.firstImpressionRailOffset.toString()
                    )
                }
            }
            2 -> {
                val data = firstArg as TopSnippetVMV2
                val adapter = secondArg as LocationAdapter
                val it = thirdArg as View
                val clickAction = data.topSearchSnippet?.clickAction
                val actionType = clickAction?.actionType
                // Current location only tells the adapter's listener that the address text was
                // clicked with source "search". It does not go through the click action handler.
                if (actionType == "use_current_location") {
                    adapter.listener?.onAddressTextClicked("search")
                } else if (actionType == "add_address") {
                    // For add address, the action data gets the form source from the listener and
                    // a fixed request code before dispatch. Non-matching action data is passed on
                    // unchanged.
                    val callbackActionData = clickAction?.actionData as? AddAddressActionData
                    if (callbackActionData != null) {
                        callbackActionData.source = adapter.listener?.getAddressFormSource()?.source
                        callbackActionData.activityRequestCode = 12312
                    }
                    // The click action handlers need the communicator to be set up first
                    if (CommunicatorRegistry.communicatorOrNull == null) {
                        // A missing communicator fails with the same exception type as reading an
                        // uninitialized lateinit property.
                        throw UninitializedPropertyAccessException("lateinit property communicator has not been initialized")
                    }
                    // The same clickAction goes to the handler registered under this key, with the
                    // activity taken from the clicked view's context. Nothing happens when no
                    // handler is registered.
                    val handler = CommunicatorHolder.getClickActionHandler("Zomato")
                    handler?.handleClickAction(
                        data.topSearchSnippet?.clickAction,
                        AtomicViewUtils.getActivity(it.context),
                        null,
                        null
                    )
                } else {
                    if (CommunicatorRegistry.communicatorOrNull == null) {
                        throw UninitializedPropertyAccessException("lateinit property communicator has not been initialized")
                    }
                    val handler2 = CommunicatorHolder.getClickActionHandler("Zomato")
                    handler2?.handleClickAction(
                        data.topSearchSnippet?.clickAction,
                        AtomicViewUtils.getActivity(it.context),
                        null,
                        null
                    )
                }
            }
            3 -> {
                val highlight = firstArg as IconDataWithHighlight
                val snippet = secondArg as CrystalSnippetType6
                val data = thirdArg as CrystalSnippetDataType6?
                val highlightConfigData = highlight.highlightConfigData
                if (highlightConfigData != null) {
                    highlightConfigData.shouldHide = true
                }
                snippet.highlightView.visibility = View.GONE
                val interaction = snippet.interaction
                interaction?.onIconClicked(highlight.iconData?.clickAction, data)
                // Tracking is skipped only when iconData exists and disables click tracking.
                if (highlight.iconData?.disableClickTracking() == true) return
                AtomicLibInit.provider?.getTrackingProvider()?.trackClick(highlight.iconData)
            }
            4 -> {
                val it = firstArg as PillSnippetType2Tag
                val pillSnippet = secondArg as PillSnippetType2
                val context = thirdArg as StaticTextView
                // A null isSelected counts as unselected. Tapping a pill that is already selected
                // returns here, so the listener is not called again.
                val isSelected = it.isSelected ?: false
                if (isSelected) return
                // Every tag is rewritten: only tags whose id matches the tapped one are selected.
                // Each one is redrawn through the flexbox child at the same index, so children
                // must follow the order of the tags list.
                pillSnippet.data?.tags?.forEachIndexed { index, item ->
                    if (item.id == it.id) {
                        item.isSelected = true
                        pillSnippet.updateTag(pillSnippet.flexbox[index], item)
                    } else {
                        item.isSelected = false
                        pillSnippet.updateTag(pillSnippet.flexbox[index], item)
                    }
                }
                // The third argument is only used as the view whose context and window close the
                // keyboard.
                ActivityUtils2.hideKeyboard(context.context, context)
                // Switching pills clears any typed text. The field is shown only when the new pill
                // asks for it, and null counts as no.
                with(pillSnippet.inputField) {
                    editText.setText("")
                    visibility = if (it.shouldShowInputField == true) View.VISIBLE else View.GONE
                }
                // The stored state is updated before the listener runs, so it sees the new
                // selection and the empty input.
                pillSnippet.data?.selectedPillId = it.id
                pillSnippet.data?.inputText = ""
                pillSnippet.listener?.onPillSnippetType2Clicked(pillSnippet.data, it)
            }
            else -> {
                // The timer button passes the snippet's payload to the listener along with the
                // action.
                val timerSnippet = firstArg as TimerSnippetType2
                val data = secondArg as ActionItemData
                val buttonData = thirdArg as ButtonData
                timerSnippet.listener?.onButtonClicked(data, timerSnippet.payload)
                // As in the other branches, the timer button is not tracked when its click
                // tracking is disabled.
                if (buttonData.disableClickTracking()) return
                AtomicLibInit.provider?.getTrackingProvider()?.trackClick(buttonData)
            }
        }
    }
}
