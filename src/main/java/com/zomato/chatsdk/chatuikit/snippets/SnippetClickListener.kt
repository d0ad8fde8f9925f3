/*
 * Routes one click to one of many screens or snippet views, picking the branch from the integer
 * actionType fixed at construction. Each branch casts target to the type that code expects, so a
 * listener is only valid when target matches its actionType; a mismatch throws ClassCastException
 * on click. Most branches read the target's current data and listener at click time and pass the
 * data to that listener, so the listener sees whatever state the target holds at that moment.
 */
package com.zomato.chatsdk.chatuikit.snippets

import android.view.HapticFeedbackConstants
import android.view.View
import com.zomato.library.locations.search.recyclerview.data.PinnedInnerLocationItemView
import com.zomato.reviewsFeed.ReviewActivity
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.lib.data.tooltipsnippet.type2.TooltipSnippetType2
import com.zomato.ui.lib.organisms.snippets.crystal.v2.type2.CrystalSnippetType2View
import com.zomato.ui.lib.organisms.snippets.headers.SnippetHeaderType4View
import com.zomato.ui.lib.organisms.snippets.imagetext.type26.ImageTextType26View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type18.ImageTextV2Type18View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type48.ImageTextV2Type48View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type76.ZV2ImageTextSnippetType76
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type29.ImageTextV3Type29View
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type25.ImageTextV3Type25View
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type42.ZV3ImageTextSnippetType42
import com.zomato.ui.lib.organisms.snippets.inforail.type16.InfoRailType16View
import com.zomato.ui.lib.organisms.snippets.textsnippet.type20.TextSnippetType20View
import com.zomato.ui.lib.organisms.snippets.tips.type3.TipsSnippetType3
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsActivity

/**
 * Shared click listener that dispatches a click to [target] depending on [actionType].
 */
class SnippetClickListener(val target: Any, val actionType: Int): View.OnClickListener {

    override fun onClick(v: View?) {
        when (actionType) {
            0 -> {
                val viewHolder = target as ViewHolderOwner
                // The first argument is always null here; only the owner's item is passed on.
                viewHolder.itemClickListener?.onItemClicked(null, viewHolder.item)
            }
            1 -> {
                val view = target as PinnedInnerLocationItemView
                // With no location data the click does nothing; when data exists, v must be
                // non-null or the !! throws.
                view.locationItemData?.let {
                    view.onItemClick(v!!, it)
                }
            }
            2 -> {
                val activity = target as ReviewActivity
                // Skips the back press once the activity is already finishing, so a late click
                // does not act on a closing screen.
                activity.takeIf { !activity.isFinishing }
                    ?.let {
                        activity.onBackPressed()
                    }
            }
            3 -> {
                val ss2 = target as TooltipSnippetType2
                ss2.listener?.onTooltipSnippetType2Clicked(ss2.data)
            }
            4 -> {
                val ss4 = target as CrystalSnippetType2View
                // Nothing fires while data is null; when data exists, the left button's click
                // action is passed even if it is null.
                ss4.data?.let {
                    ss4.interaction?.onCrystalSnippetV2Type2Clicked(it.leftButton?.clickAction)
                }
            }
            5 -> {
                val ss5 = target as SnippetHeaderType4View
                ss5.listener?.onHeaderType4Clicked(ss5.currentData)
            }
            6 -> {
                val ss6 = target as ImageTextType26View
                ss6.listener?.onImageTextType26ItemClicked(ss6.data)
            }
            7 -> {
                val ss7 = target as ImageTextV2Type18View
                ss7.listener?.onZV2ImageTextSnippetType18Clicked(ss7.data)
                // Tracking runs after the listener call and runs even when no listener is set.
                AtomicLibInit.provider?.getTrackingProvider()?.track(ss7.data)
            }
            8 -> {
                val ss8type48 = target as ImageTextV2Type48View
                ss8type48.listener?.onBottomButtonClicked(ss8type48.data?.bottomButton?.clickAction)
            }
            9 -> {
                val ss9type76 = target as ZV2ImageTextSnippetType76
                ss9type76.listener?.onV2ImageTextSnippetType76Clicked(ss9type76.data)
                // The listener is still called with null data, but tracking needs non-null data
                // whose disableClickTracking() returns false.
                ss9type76.data?.let {
                    if (!it.disableClickTracking()) {
                        AtomicLibInit.provider?.getTrackingProvider()?.track(ss9type76.data)
                    }
                }
            }
            10 -> {
                with(target as ImageTextV3Type29View) {
                    // Order here is handle the icon's click action, then track the icon, then
                    // notify the listener; all three use the same rightIcon.
                    handleRightIconClick(data?.rightIcon?.clickAction)
                    AtomicLibInit.provider?.getTrackingProvider()?.track(
                        data?.rightIcon
                    )
                    listener?.onV3ImageTextSnippetType29IconClicked(data?.rightIcon)
                }
            }
            11 -> {
                val ss11 = target as ImageTextV3Type25View
                // The click view must be non-null; haptic feedback is given before the listener is
                // notified.
                v!!.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
                ss11.listener?.onZV3ImageTextSnippetType25Clicked(ss11.data)
            }
            12 -> {
                val ss12 = target as ZV3ImageTextSnippetType42
                v!!.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
                ss12.listener?.onZV3ImageTextSnippetType42Clicked(ss12.data)
            }
            13 -> {
                val ss13 = target as InfoRailType16View
                val selectedFilter = ss13.selectedFilter
                // A "dropdown" filter only opens its radio dropdown at the anchor, aligned
                // "right"; every other filter type, including a null filter, takes the selection
                // path.
                if (selectedFilter?.filterType == "dropdown") {
                    ss13.showRadioDropdown(
                        ss13.selectedFilter?.radioDropdownObject,
                        ss13.dropdownAnchor,
                        "right"
                    )
                } else {
                    // The selection flags are set after resetFilters, so they are the values left
                    // once the reset has run.
                    ss13.resetFilters()
                    ss13.selectedFilter?.selected = true
                    ss13.previousFilter?.selected = false
                    ss13.listener?.onInfoRailType16FilterItemClicked(
                        ss13.selectedFilter?.clickAction,
                        ss13.infoRailData?.allAdditionalSnippets
                    )
                }
            }
            14 -> {
                val ss14 = target as TextSnippetType20View
                ss14.listener?.onTextSnippetType20Clicked(ss14.data)
            }
            15 -> {
                val ss15 = target as TipsSnippetType3
                val checkBox = ss15.checkBox
                // Each click flips the checkbox, so two clicks return it to its first state.
                checkBox.isChecked = !checkBox.isChecked
            }
            16 -> {
                // The cast is unchecked for the return type, and any value the function returns is
                // ignored.
                val clickAction = target as Function0<*>
                clickAction.invoke()
            }
            else -> {
                // Every actionType outside 0 to 16, negatives included, lands here and asks the
                // payment options view model to fetch data.
                val activity = target as PaymentOptionsActivity
                activity.viewModel.fetchData()
            }
        }
    }
}
