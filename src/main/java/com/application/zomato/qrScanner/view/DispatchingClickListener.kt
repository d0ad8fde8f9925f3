/*
 * Routes one click to a handler chosen by the integer action, casting target to the single type
 * tied to that action. Each branch then works only through that object. It forwards to its
 * interaction listener, dismisses it, presses back on its host activity, or changes flags it
 * holds. The listener keeps no state beyond its two fields, so each instance serves one target and
 * action pair. That pair must match when the listener is built, or the cast in onClick throws
 * ClassCastException.
 */
package com.application.zomato.qrScanner.view

import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import androidx.camera.core.DelayedScreenTaskRunnable
import androidx.camera.core.DelayedCallbackRunnable
import com.application.zomato.animations.LayoutSpringScaleAnimationListener
import com.application.zomato.animations.ScaleAnimationHelper
import com.application.zomato.tabbed.fragment.TabsFragment
import com.application.zomato.user.contactPermissions.view.ContactPermissionsFragment
import com.application.zomato.user.profile.views.profile2fa.view.Otp2FAFragment
import com.calvizo.calvizoCommonsKit.ui.popup.CalvizoDialogFragment
import com.library.zomato.ordering.dine.commons.snippets.paymentPendingSnippet.ZDinePaymentPendingSnippetView
import com.library.zomato.ordering.fab.MenuFab
import com.library.zomato.ordering.home.delightflow.DelightFlowFragment
import com.library.zomato.ordering.menucart.gold.views.GoldActionView
import com.library.zomato.ordering.menucart.rv.viewholders.MenuItemClickViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.MenuItemV3ViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.MenuPromoViewHolder
import com.library.zomato.ordering.menucart.views.preview.GenericPreviewDialogFragment
import com.library.zomato.ordering.nitro.cart.recyclerview.SpecialInstructionsBottomSheetV2
import com.library.zomato.ordering.watch.VideoV14EventsTracker
import com.library.zomato.ordering.watch.fullScreenVideoPlayer1.FullScreenVideoPlayer1Activity
import com.zomato.android.zcommons.location.CartLocationVH
import com.zomato.android.zcommons.zStories.ZStoryFragmentType2
import com.zomato.cartkit.genericOfferWall.view.GenericOfferWallFragment
import com.zomato.chatsdk.activities.AudioInputBottomSheetChatSDKFragment
import com.zomato.chatsdk.activities.fragments.ChatMainWindowFragment
import com.zomato.chatsdk.activities.fragments.ImagePreviewFragment
import com.zomato.chatsdk.chatuikit.helpers.ChatKeyboardUtils
import com.zomato.chatsdk.chatuikit.helpers.ScrollType
import com.zomato.chatsdk.utils.ChatUtils
import com.zomato.commons.logging.CrashLogger
import com.zomato.library.mediakit.photos.photo.PhotosActivity
import com.zomato.library.mediakit.reviews.writereview.WriteReviewFragment
import com.zomato.reviewsFeed.feed.snippets.viewholder.HorizontalTagsSnippetViewHolder
import com.zomato.reviewsFeed.feedback.snippets.viewholder.FeedbackPOSectionSnippetViewHolder
import com.zomato.android.zcommons.view.nitro.nitroTooltip.NitroTooltip
import com.zomato.ui.atomiclib.molecules.ZCheckableStripV2
import com.zomato.ui.atomiclib.snippets.radiobutton.type5.ZRadioButton5Snippet
import com.zomato.ui.lib.organisms.snippets.accordion.type1.AccordionSnippetViewType1
import com.zomato.ui.lib.organisms.snippets.counter.CounterSnippetViewType1
import kotlin.jvm.internal.Ref

/**
 * Click listener shared by several screens; [action] selects which handler of [target] runs.
 */
class DispatchingClickListener(
    @JvmField val target: Any,
    @JvmField val action: Int
) : View.OnClickListener {

    /**
     * Only actions 8 and 19 use the clicked view v; every other branch ignores it.
     */
    override fun onClick(v: View?) {
        when (action) {
            0 -> run {
                val activity = target as QrCaptureActivity

                // Clears any upward shift that KeyboardOffsetPreDrawListener applied to the
                // overlay, so the overlay is back at its resting place whether or not the code is
                // accepted.
                activity.contentOverlay?.translationY = 0f

                val pin = activity.getEnteredCode()
                // Only an entry of exactly requiredLength characters is submitted; with
                // requiredLength 6, an entry of "1234" has length 4 and goes to the animation
                // branch instead.
                if (pin.length == activity.requiredLength) {
                    activity.onCodeEntered()
                    activity.viewContract?.showMessage(pin, false)
                } else {
                    val popScale = ScaleAnimationHelper(null)
                    val button = activity.animationTarget
                    try {
                        // Shrinks the animation target to 70% on both axes around its own centre
                        // (pivots 0.5 relative to self) over 100 ms, with the helper and the view
                        // handed to the listener.
                        val springAnim = ScaleAnimation(
                            1f, 0.7f,
                            1f, 0.7f,
                            Animation.RELATIVE_TO_SELF, .5f,
                            Animation.RELATIVE_TO_SELF, .5f
                        )
                        springAnim.duration = 100

                        springAnim.setAnimationListener(
                            LayoutSpringScaleAnimationListener(popScale, button)
                        )

                        button.startAnimation(springAnim)
                    } catch (e: Exception) {
                        // Any exception while building or starting the animation is only logged,
                        // so the click then has no visible effect.
                        CrashLogger.logException(e)
                    }
                }
            }

            1 -> {
                val fragment = target as TabsFragment
                fragment.launchSearch(null)
            }

            2 -> {
                val fragment = target as ContactPermissionsFragment
                // Closes through the host activity's back press; a detached fragment has no
                // activity and the click does nothing.
                fragment.activity?.onBackPressed()
            }

            3 -> {
                val fragment = target as Otp2FAFragment
                Otp2FAFragment.handleClick(fragment)
            }

            4 -> {
                val dialogFragment = target as CalvizoDialogFragment
                // A null dialog makes this a no-op.
                dialogFragment.dialog?.dismiss()
            }

            5 -> {
                val viewHolder = target as ZDinePaymentPendingSnippetView
                val interaction = viewHolder.interaction
                // The click is dropped without an interaction, but a null click action is still
                // forwarded when an interaction exists.
                if (interaction != null) {
                    interaction.onButtonClicked(viewHolder.data?.buttonData?.clickAction)
                }
            }

            6 -> {
                val vh = target as MenuFab.MenuFabViewHolder
                vh.handleClick(null)
            }

            7 -> {
                val fragment = target as DelightFlowFragment
                fragment.clickTarget?.callOnClick()
            }

            8 -> {
                val viewHolder = target as GoldActionView
                // The callback is not run now but posted on the clicked view after clickDelay
                // milliseconds; with a null view nothing is scheduled.
                v?.postDelayed(DelayedCallbackRunnable(viewHolder, 11), viewHolder.clickDelay)
            }

            9 -> {
                val vh = target as MenuItemClickViewHolder
                vh.interaction.onItemClicked(vh.itemData)
            }

            10 -> {
                val vh = target as MenuPromoViewHolder
                // Nothing is forwarded while promoData is null.
                if (vh.promoData != null) {
                    vh.interaction?.onPromoClicked(vh.promoData!!)
                }
            }

            11 -> {
                val vh = target as MenuItemV3ViewHolder

                val itemData = vh.itemState.menuItemData
                if (itemData != null) {
                    val interaction = vh.interaction
                    if (interaction != null) {
                        // The adapter position is used unless the item came from a recommendation
                        // with a non-null index. For example, adapter position 7 with
                        // recommendation index 2 reports 2.
                        var position = vh.adapterPosition
                        val selected = itemData.imageExpanded
                        if (vh.recommendedItemData != null) {
                            vh.recommendedItemData?.positionInRecommendationList?.let { position = it }
                        }
                        interaction.onMenuItemImageV3Clicked(
                            itemData,
                            position,
                            selected,
                            true,
                            vh.recommendedItemData?.parentMenuItemData?.id,
                            1,
                            "CARD"
                        )
                    }
                    // Runs whenever itemData is present, even when no interaction was there to be
                    // told.
                    vh.onImageClickHandled()
                }
            }
            12 -> {
                val dialog = target as GenericPreviewDialogFragment
                dialog.dismiss()
            }
            13 -> {
                val fragment = target as SpecialInstructionsBottomSheetV2
                fragment.onActionClicked()
            }
            14 -> {
                val activity = target as FullScreenVideoPlayer1Activity

                // Tracking runs before closePlayer, so it reads the page view model while the
                // player is still open; any null link in the chain passes null.
                VideoV14EventsTracker.trackClick(
                    activity.pageViewModel?.videoViewModel?.seekbarListener,
                    activity.pageViewModel?.getTrackingData()?.trackingDataList,
                    activity.pageViewModel?.getTrackingData()?.cleverTapTrackingDataList,
                )
                activity.closePlayer()
            }

            15 -> {
                val holder = target as CartLocationVH

                val data = holder.locationData
                // When the bottom checkbox carries a click action and a listener exists, the
                // listener is called and return leaves onClick, so the local toggle below never
                // runs; otherwise control falls through to the toggle.
                holder.locationData?.bottomCheckboxContainer?.let { checkBox ->
                    if (checkBox.clickAction != null) {
                        holder.interaction?.let { listener ->
                            listener.onBottomCheckboxClicked(holder.checkboxView.isChecked.let { !it }
                                .let { data?.bottomCheckboxContainer })
                            return
                        }
                    }
                }

                // Without a listener for the checkbox action, toggle the button locally
                val checkBox = holder.checkboxButton
                checkBox.setChecked(!checkBox.isChecked)
            }

            16 -> {
                val fragment = target as ZStoryFragmentType2
                // A finished story is handed to the controller. Otherwise the tap pauses playback
                // by setting both flags and cancelling the progress animator.
                if (fragment.isCompleted) {
                    fragment.storyController?.onStoryCompleted(fragment.storyData)
                } else {
                    fragment.isPausedByUser = true
                    fragment.isPlaying = false
                    fragment.progressAnimator?.cancel()
                }
            }
            17 ->  run {
                val fragment = target as GenericOfferWallFragment
                // Back goes to the interaction when one is set. Otherwise onBackPressed is called
                // on the host activity only if the fragment is added and the activity is neither
                // finishing nor destroyed. A null at any step ends the chain with no call.
                fragment.interaction?.onBackClicked() ?: run {
                    if (fragment.isAdded) fragment else null
                }?.let {
                    it.activity
                }?.let {
                    if (!it.isFinishing && !it.isDestroyed) it else null
                }?.onBackPressed()
            }
            18 -> {
                val fragment = target as AudioInputBottomSheetChatSDKFragment
                fragment.interaction?.onDismissClicked()
            }
            19 -> {
                val fragment = target as ChatMainWindowFragment
                // The clicked view hides itself once the scroll to the bottom is requested.
                fragment.chatWindow.scrollToBottom(ScrollType.BETTER_SMOOTH)
                v!!.visibility = View.GONE
            }
            20 -> {
                val fragment = target as ImagePreviewFragment
                val context = fragment.context
                // The keyboard is hidden before dismissal only while the fragment still has an
                // activity; the dismiss runs either way.
                fragment.activity?.let { ChatKeyboardUtils.hideKeyboard(it, context) }
                ChatUtils.dismissFragment(fragment)
            }
            21 -> {
                val activity = target as PhotosActivity
                // Back is not pressed again while the activity is already finishing.
                if (!activity.isFinishing) {
                    activity.onBackPressed()
                }
            }
            22 -> {
                val fragment = target as WriteReviewFragment
                // The task is posted to the fragment's handler instead of running inline; a null
                // handler means nothing happens.
                fragment.handler?.post(DelayedScreenTaskRunnable(fragment, 14))
            }
            23 -> run {
                val viewHolder = target as HorizontalTagsSnippetViewHolder
                viewHolder.snippetData?.let { data ->
                    viewHolder.interaction?.onHorizontalTagsSnippetLayoutClicked(data, data.getFeedPostTrackingDataList())
                }
            }
            24 -> {
                // The target is a Ref.ObjectRef, and the tooltip is read from element at click
                // time. So a tooltip stored after this listener was made is still dismissed, and a
                // null element is a no-op.
                val tooltipRef = target as Ref.ObjectRef<*>
                (tooltipRef.element as NitroTooltip?)?.dismiss()
            }
            25 -> {
                val viewHolder = target as FeedbackPOSectionSnippetViewHolder
                viewHolder.snippetData?.let { data ->
                    viewHolder.interaction?.onPOSectionClicked(data)
                }
            }


            26 -> {
                val checkableStripV2 = target as ZCheckableStripV2
                // Delegates to the check button's own click handling, so the strip reacts as if
                // the button itself was tapped.
                checkableStripV2.checkButton?.performClick()
            }
            27 ->  {
                val viewHolder = target as ZRadioButton5Snippet
                // Delegates to the radio button's own click handling.
                viewHolder.radioButton.performClick()
            }
            28 -> {
                val viewHolder = target as AccordionSnippetViewType1
                // Nothing is forwarded while accordionData is null.
                viewHolder.accordionData?.let { data ->
                    viewHolder.interaction.onAccordionSnippetType1ExpandClicked(data)
                }
            }
            else -> run {
                // Any action outside 0 to 28 lands here, so target must then be a
                // CounterSnippetViewType1 or the cast throws ClassCastException.
                val viewHolder = target as CounterSnippetViewType1
                viewHolder.interaction?.onCounterSnippetType1ButtonClicked(viewHolder.counterData?.btnSubmitData)
            }
        }
    }
}
