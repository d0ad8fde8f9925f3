/*
 * Routes a view tap to one of sixteen host types chosen by an integer code. The listener holds an
 * untyped host and a viewType, both fixed at construction. onClick casts the host to the class
 * tied to that code and forwards the host's data or click action to its listener, its view model
 * or one of its own methods. Most branches read through safe calls, so a missing listener, data or
 * view model turns the tap into a no-op or passes null. Codes 4 and 12 report the click to the
 * tracking provider before the listener runs.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType3

import android.view.View

import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.lib.organisms.snippets.imagetext.type32.ImageTextSnippetType32
import com.zomato.ui.lib.organisms.snippets.imagetext.type48.ImageTextSnippetType48
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type40.ZV2ImageTextSnippetType40
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type68.V2ImageTextSnippetType68
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type79.ZV2ImageTextSnippetType79
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type57.ZV3ImageTextSnippetType57
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type32.ZV3ImageTextSnippetType32
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type47.ZV3ImageTextSnippetType47
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type74.V3ImageTextSnippetType74
import com.zomato.ui.lib.organisms.snippets.inforail.type7.InfoRailType7Snippet
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1VideoView
import com.zomato.ui.lib.organisms.snippets.orderhistory.type2.OrderHistoryType2Snippet
import com.zomato.ui.lib.organisms.snippets.textbutton.type3.TextButtonType3Snippet
import com.zomato.ui.lib.organisms.snippets.videoSnippets.ZVideoSelectiveControlsType1

import payments.zomato.paymentkit.tokenisation.TokenisationOptInBottomSheetFragment

/**
 * One instance serves one host. Codes 0 to 14 each pick a snippet class, and any other value,
 * negatives included, means the tokenisation bottom sheet fragment. The host must be an instance
 * of the class matched to its code, or the as cast in onClick throws ClassCastException.
 */
class SnippetClickListener(val host: Any, val viewType: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when(viewType) {
            0 -> { // InteractiveSnippetType3
                val type3 = host as InteractiveSnippetType3
                // The dropdown config comes from the snippet's own data, and the snippet itself is
                // passed as the second argument; null data gives a null config.
                type3.openRadioDropdown(type3.data?.radioDropdownObject, type3)
            }
            1 -> { // ImageTextSnippetType32
                val type32 = host as ImageTextSnippetType32
                type32.interaction?.onSnippetType32Clicked(type32.data)
            }
            2 -> {// ImageTextSnippetType48
                val type48 = host as ImageTextSnippetType48
                type48.listener?.onSnippetType48Clicked(type48.data?.clickAction, type48.data)
            }
            3 -> {// ZV2ImageTextSnippetType40
                val type40 = host as ZV2ImageTextSnippetType40
                // Only the second button of the bottom container is forwarded, as both its click
                // action and its data; a null container or button sends nulls.
                type40.listener?.onZV2ImageTextSnippetType40ButtonClicked(type40.data?.bottomContainer?.button2Data?.clickAction, type40.data?.bottomContainer?.button2Data)
            }
            4 -> {// V2ImageTextSnippetType68
                val type68 = host as V2ImageTextSnippetType68
                // The bottom-right icon is tracked before the listener is notified, so the click
                // is logged even when no listener is set.
                AtomicLibInit.provider?.getTrackingProvider()?.trackClick(type68.data?.bottomRightIcon)
                type68.listener?.onV2Type68BottomRightIconClicked(type68.data?.bottomRightIcon)
            }
            5 -> {// ZV2ImageTextSnippetType79
                val type79 = host as ZV2ImageTextSnippetType79
                type79.listener?.onV2ImageTextSnippetType79Clicked(type79.data)
            }
            6 -> {// ZV3ImageTextSnippetType57
                val type57 = host as ZV3ImageTextSnippetType57
                // Instead of a listener call, the tap is handed to the snippet's own performClick.
                type57.performClick()
            }
            7 -> {// ZV3ImageTextSnippetType32
                val type32 = host as ZV3ImageTextSnippetType32
                // A click action takes priority; without one the tap counts as a stepper increase.
                // For example, data whose clickAction is null, or null data, reaches the stepper
                // callback.
                if (type32.data?.clickAction != null) {
                    type32.listener?.onV3ImageTextSnippetType32Click(type32.data?.clickAction, type32.data)
                }
                else {
                    type32.listener?.onV3ImageTextSnippetType32StepperIncrease(type32.data)
                }
            }
            8 -> {// ZV3ImageTextSnippetType47
                val type47 = host as ZV3ImageTextSnippetType47
                type47.listener?.onV3Type47Clicked(type47.data?.clickAction)
            }
            9 -> {// V3ImageTextSnippetType74
                val type74 = host as V3ImageTextSnippetType74
                type74.listener?.onV3ImageTextSnippetType74Clicked(type74.data)
            }
            10 -> {// InfoRailType7Snippet
                val type7 = host as InfoRailType7Snippet
                type7.listener?.onInfoType7ButtonClicked(type7.data?.button)
            }
            11 -> {// MediaSnippetType1VideoView
                val type1 = host as MediaSnippetType1VideoView
                // Video taps go to the view model rather than a listener; with no view model the
                // tap does nothing.
                type1.videoVM?.onVideoViewClicked()
            }
            12 -> {// OrderHistoryType2Snippet
                val type2 = host as OrderHistoryType2Snippet
                // The listener is still called if tracking is unavailable.
                AtomicLibInit.provider?.getTrackingProvider()?.trackClick(type2.data)
                type2.listener?.onOrderHistoryType2SnippetClicked(type2.data)
            }
            13 -> {// TextButtonType3Snippet
                val type3 = host as TextButtonType3Snippet
                type3.listener?.onTextButtonType3Clicked(type3.data?.clickAction)
            }
            14 -> { // ZVideoSelectiveControlsType1
                val type1 = host as ZVideoSelectiveControlsType1
                // Same routing as code 11, but to the controls handler of this video view's model.
                type1.videoVM?.onControlsClicked()
            }
            else -> { // TokenisationOptInBottomSheetFragment
                val fragment = host as TokenisationOptInBottomSheetFragment
                // Finishes the host activity only while it is neither finishing nor destroyed, so
                // an activity that is already closing is not finished again.
                if (fragment.activity?.isFinishing == false && !(fragment.activity?.isDestroyed)!!) {
                    fragment.activity?.finish();
                }
            }
        }
    }
}
