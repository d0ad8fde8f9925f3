/*
 * Routes one click to one of many snippet views, view holders, an OTP activity or an alert
 * fragment, chosen by an integer code fixed when the listener is built. Each branch casts the
 * stored target to the type that code expects, so a target paired with the wrong code throws
 * ClassCastException only when the click happens. Most branches read the target's current data,
 * pick a nested click action or item, and hand it to the target's listener or interaction, doing
 * nothing when that callback is null. A few branches instead change local state first, such as
 * audio playback or a timeline item's expanded flag, and then redraw.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type11

import android.view.View

import com.zomato.ui.lib.organisms.snippets.imagetext.type19.CarouselGalleryView
import com.zomato.ui.lib.organisms.snippets.imagetext.type42.ImageTextSnippetType42
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type20.V2ImageTextSnippetType20
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type52.V2ImageTextSnippetType52
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type65.V2ImageTextSnippetType65
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type78.V2ImageTextSnippetType78
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type30.V3ImageTextSnippetType30
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type43.ZV3ImageTextSnippetType43
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type67.V3ImageTextSnippetType67
import com.zomato.ui.lib.organisms.snippets.inforail.type4.InfoRailType4View
import com.zomato.ui.lib.organisms.snippets.instructions.v4.AudioInstructionSnippetV4
import com.zomato.ui.lib.organisms.snippets.instructions.v2.view.AudioInstructionView
import com.zomato.ui.lib.organisms.snippets.orderhistory.type1.OrderHistorySnippetType1
import com.zomato.ui.lib.organisms.snippets.ratingSnippet.type1.RatingSnippetType1
import com.zomato.ui.lib.organisms.snippets.rescards.v2type13.ZV2ResCardType13
import com.zomato.ui.lib.organisms.snippets.textbox.TextBoxSnippet
import com.zomato.ui.lib.organisms.snippets.textsnippet.type5.ZTextSnippetType5
import com.zomato.ui.lib.organisms.snippets.timeline.TimelineHelper
import com.zomato.ui.lib.organisms.snippets.timeline.type2.TimelineType2VH
import com.zomato.ui.lib.organisms.snippets.videoSnippets.ZVideoAllControlsView1
import com.zomato.ui.lib.utils.rv.viewrenderer.TextTagItemViewRenderer

import payments.zomato.paymentkit.nativeotp.view.NativeOTPActivity
import payments.zomato.paymentkit.ui.molecules.alertboxtype2.AlertBoxType2Fragment

/**
 * Shared click listener: [clickType] selects which click handling runs on [target].
 */
class ImageTextClickListener(val target: Any, val clickType: Int) : View.OnClickListener {
    /**
     * The clicked view v is not read; all behaviour comes from the target and clickType captured
     * in the constructor, so each target needs its own instance with the matching code.
     */
    override fun onClick(v: View) {
        // Codes 0 through 21 have their own branches; any other value, negative or larger, falls
        // through to the final dismiss branch.
        when (clickType) {
            0 -> {
                val viewHolder = target as ImageTextSnippetType11
                viewHolder.listener?.onImageTextSnippetType11Click(viewHolder.item)
            }
            // The target is passed as an argument to a function reached through the
            // CarouselGalleryView class rather than called on the instance.
            1 -> CarouselGalleryView.onViewClicked(target as CarouselGalleryView)
            2 -> {
                val viewHolder = target as ImageTextSnippetType42
                viewHolder.listener?.onImageTextType42Click(viewHolder.item)
            }
            3 -> {
                val viewHolder = target as V2ImageTextSnippetType20
                viewHolder.listener?.onZV2ImageTextSnippetType20CopyIconClicked(viewHolder.item)
            }
            // Code 4 hands the click back to the target's own callOnClick.
            4 -> (target as V2ImageTextSnippetType52).callOnClick()
            5 -> {
                val viewHolder = target as V2ImageTextSnippetType65
                // If any link in the chain from data to button is null, the interaction is still
                // called, with a null action; the second argument is always null here.
                viewHolder.interaction?.onV2ImageTextSnippetType65ButtonClicked(viewHolder.data?.topContainer?.button?.clickAction, null)
            }
            // After the cast, target is smart-cast, so currentData is read with no second cast.
            6 -> (target as V2ImageTextSnippetType78).interaction?.onMetadataInterfaceStepperIncrementClicked(target.currentData)
            7 -> {
                val viewHolder = target as V3ImageTextSnippetType30
                // Code 7 does nothing when there is no current data, and otherwise passes true as
                // the second argument.
                viewHolder.currentData?.let { data ->
                    viewHolder.listener?.onV3ImageTextSnippetType30Clicked(data, true)
                }
            }
            8 -> {
                val viewHolder = target as ZV3ImageTextSnippetType43
                viewHolder.listener?.let { listener ->
                    listener.onZV3ImageTextSnippetType43TitleClicked(viewHolder.currentData?.titleData?.suffixIcon?.clickAction)
                }
            }
            9 -> {
                val viewHolder = target as V3ImageTextSnippetType67
                viewHolder.listener?.let { listener ->
                    listener.onV3ImageTextSnippetType67Click(viewHolder.currentData?.clickAction)
                }
            }
            10 -> {
                val viewHolder = target as InfoRailType4View
                // The right icon's click action is forwarded even when it resolves to null.
                viewHolder.listener.onInfoRailType4RightIconClicked(viewHolder.currentData?.rightIcon?.clickAction)
            }
            11 -> {
                val viewHolder = target as AudioInstructionView
                // Playback is toggled before the play/pause state is refreshed, so the refresh
                // sees the new playback state.
                viewHolder.togglePlayback()
                viewHolder.updatePlayPauseState()
            }
            12 -> (target as AudioInstructionSnippetV4).onPlayPauseClicked()
            13 -> {
                val viewHolder = target as OrderHistorySnippetType1
                viewHolder.listener?.onOrderHistoryType1SnippetClicked(viewHolder.currentData)
            }
            14 -> {
                val viewHolder = target as RatingSnippetType1
                viewHolder.listener?.let { listener ->
                    listener.onTopRightIconClicked(viewHolder.snippetData?.id, viewHolder.snippetData?.topRightIcon?.clickAction)
                }
            }
            15 -> {
                val viewHolder = target as ZV2ResCardType13
                // The interaction runs whenever data exists, even when the nested click action
                // is null.
                viewHolder.data?.let {
                    viewHolder.interaction?.onZV2ResType13RightButtonClicked(it.ratingContainerData?.rightButton?.clickAction)
                }
            }
            16 -> {
                val viewHolder = target as TextBoxSnippet
                // Unlike code 15, nothing is called unless a non-null click action exists on the
                // icon.
                viewHolder.textFieldData?.iconData?.clickAction?.let { action ->
                    viewHolder.interaction?.handleClickAction(action)
                }
            }
            17 -> {
                val viewHolder = target as ZTextSnippetType5
                val action = viewHolder.currentData?.clickAction
                // The null check on the action comes before the forced reads of the same chain, so
                // the listener only ever receives a non-null action.
                if (action != null) viewHolder.listener?.onTextSnippetType5Clicked(viewHolder.currentData!!.clickAction!!)
            }
            18 -> {
                val viewHolder = target as TimelineType2VH
                // An item that is not collapsible ignores the click entirely, including tracking.
                if (viewHolder.currentData?.isCollapsible == true) {
                    viewHolder.currentData?.let { data ->
                        val expanded = data.isExpanded
                        // A null isExpanded becomes true, so the first click on an item with no
                        // state expands it.
                        data.isExpanded = if (expanded != null) !expanded else true
                    }
                    // The indicator, header, content and container all read isExpanded after the
                    // toggle; for example, an item that was false now shows its expanded container
                    // as VISIBLE.
                    TimelineHelper.applyExpandState(viewHolder.expandIndicator, viewHolder.currentData?.isExpanded == true)
                    viewHolder.bindHeaderState()
                    viewHolder.bindContentState()
                    viewHolder.expandedContainer.visibility = if (viewHolder.currentData?.isExpanded == true) View.VISIBLE else View.GONE
                    val rightIcon = viewHolder.currentData?.header?.rightIcon

                    if (rightIcon != null) {
                        // Tracking is skipped when the header has no right icon or when that icon
                        // reports disableClickTracking, and otherwise receives the new expanded
                        // state.
                        if (!rightIcon.disableClickTracking()) {
                            viewHolder.interaction.trackRightIconClick(rightIcon, viewHolder.currentData?.isExpanded == true)
                        }
                    }
                }
            }
            19 -> {
                val viewHolder = target as ZVideoAllControlsView1
                viewHolder.viewModel?.onVideoClicked()
            }
            20 -> {
                val viewHolder = target as TextTagItemViewRenderer.TextTagItemViewHolder
                val clickAction = viewHolder.currentData?.bottomContainerData?.rightIcon?.clickAction
                // With no action, the right icon and its container are hidden, yet the listener is
                // still notified, with a null action and the bottom container id.
                if (clickAction == null) {
                    viewHolder.rightIconView?.visibility = View.GONE
                    viewHolder.rightIconContainer?.visibility = View.GONE
                }
                viewHolder.listener?.onBottomContainerRightIconClicked(clickAction, viewHolder.currentData?.bottomContainerData?.id)
            }
            21 -> {
                val nativeOTPActivity = target as NativeOTPActivity
                // When otpInputLayout is null, the comparison is false, so the fallback
                // otpEditText branch runs; an empty text is still submitted as an empty string.
                if (nativeOTPActivity.otpInputLayout?.visibility == View.VISIBLE) {
                    nativeOTPActivity.otpInputLayout?.editText?.text?.let { editable ->
                        nativeOTPActivity.submitOtp(editable.toString())
                    }
                } else {
                    // Nothing is submitted when the fallback field or its text is null.
                    nativeOTPActivity.otpEditText?.let { editText ->
                        editText.text?.let { editable -> nativeOTPActivity.submitOtp(editable.toString()) }
                    }
                }
            }
            else -> (target as AlertBoxType2Fragment).dismiss()
        }
    }
}
