/*
 * Acts as one View.OnClickListener for many unrelated screens: actionType picks a branch, and that
 * branch casts target and payload to the types it expects before forwarding the click. The three
 * constructor values are fixed, so an instance handles the same kind of click every time. An
 * unexpected type in target or payload fails its cast when the view is clicked, not when the
 * listener is built. Any actionType outside 0 to 9, negative values included, falls into the
 * payment-option branch.
 */
package com.application.zomato.user.drawer

import android.view.View
import androidx.fragment.app.Fragment
import com.application.zomato.tabbed.data.TopContainer
import com.application.zomato.zfe.MealPlanInfoBottomViewData
import com.application.zomato.zfe.ZFEOnboardingFragment
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartItemViewHolder
import com.library.zomato.ordering.newpromos.view.model.PromoVHData
import com.library.zomato.ordering.newpromos.view.viewrender.PromoViewRenderer
import com.daldelia.quickdelivery.ui.screens.pdpGallery.PdpGalleryAdapter
import com.zomato.android.zcommons.aerobar.AeroBarData
import com.zomato.android.zcommons.aerobar.AeroBarListener
import com.zomato.android.zcommons.aerobar.AeroBarTrackingHelper
import com.zomato.android.zcommons.zStories.ZStoryFragmentType4
import com.zomato.android.zcommons.zStories.data.ZStoriesTopContainer
import com.zomato.commons.common.SingleEvent
import com.zomato.restaurantkit.newRestaurant.v14respage.models.ResTabsHeaderData
import com.zomato.restaurantkit.newRestaurant.v14respage.vh.TabsHeaderViewHolder
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.init.providers.UiLibProvider
import com.zomato.ui.lib.organisms.snippets.inforail.type3.InfoRailType3
import com.zomato.ui.lib.organisms.snippets.inforail.type3.InfoRailType3Renderer
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.TextItemViewHolder
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentMethodOptionAdapter
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOption

/**
 * Shared click listener; [actionType] selects how [target] and [payload] are handled.
 */
class OnClickDispatcher(
    val actionType: Int,
    val target: Any?,
    val payload: Any?
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (actionType) {
            // The click action comes from the view model's current header data, not from payload.
            // Payload is used only for click tracking, and tracking still runs when the view model
            // is null.
            0 -> {
                val fragment = target as DrawerFragment
                val container = payload as TopContainer
                val viewModel = fragment.viewModel
                if (viewModel != null) {
                    viewModel.actionClickEvent.postValue(
                        SingleEvent(viewModel.headerData.value?.headerData?.topContainer?.clickAction)
                    )
                }
                AtomicLibInit.provider?.getTrackingProvider()?.trackClickEvent(container)
            }
            1 -> {
                (target as ZFEOnboardingFragment).showMealPlanInfo(payload as MealPlanInfoBottomViewData)
            }
            2 -> {
                val adapter = (target as PdpGalleryAdapter)
                val holder = (payload as PdpGalleryAdapter.Holder)
                // The listener learns the new position before selectedPosition changes.
                // updateSelection is then called on the old position and then on the new one, so
                // both rows redraw.
                adapter.listener.onImageSelected(holder.bindingAdapterPosition)
                adapter.updateSelection(adapter.selectedPosition) // Unselect selected image
                adapter.selectedPosition = holder.bindingAdapterPosition // Update selected position
                adapter.updateSelection(adapter.selectedPosition) // Update selection in Gallery
            }
            // When the view holder has no listener, the call is skipped and payload is never cast
            // or read.
            3 -> {
                (target as CartItemViewHolder).listener?.onBottomRightButtonClicked(
                    (payload as ButtonData).clickAction
                )
            }
            4 -> {
                (target as PromoViewRenderer).bindPromo(payload as PromoVHData)
            }
            // Payload may be null. The listener call and both tracking events happen only when the
            // whole aero bar is tappable and a listener exists, so without a listener the tap is
            // neither handled nor tracked.
            5 -> {
                val data = target as AeroBarData
                val listener = payload as AeroBarListener?
                if (data.getIsCompleteAeroBarTappable() && listener != null) {
                    listener.onAeroBarClicked(data)
                    AeroBarTrackingHelper.trackAeroBarTap(data, "Body")
                    AeroBarTrackingHelper.trackAeroBarClick(data)
                }
            }
            6 -> {
                val fragment = target as ZStoryFragmentType4
                val container = payload as ZStoriesTopContainer
                // The click action runs only while the fragment is added and its activity is
                // neither finishing nor destroyed, but the two tracking calls below run on every
                // tap.
                val addedFragment: Fragment? = if (fragment.isAdded) fragment else null
                if (addedFragment != null) {
                    val activity = addedFragment.activity
                    if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                        val uiLibProvider: UiLibProvider? = AtomicLibInit.provider
                        uiLibProvider?.handleClickAction(activity, container.clickAction)
                    }
                }
                AtomicLibInit.provider?.getTrackingProvider()?.trackEvents(
                    BaseTrackingData.getTrackingList(fragment.storyData?.trackingDataList),
                    "tap",
                    null
                )
                AtomicLibInit.provider?.getTrackingProvider()?.trackClickEvent(fragment.storyData?.bottomContainer)
            }
            7 -> {
                val viewHolder = target as TabsHeaderViewHolder
                val headerData = payload as ResTabsHeaderData
                // A header with no right button passes a null click action to the listener.
                viewHolder.actionListener.onActionItemClicked(headerData.rightButton?.clickAction)
            }
            8 -> {
                val data = target as InfoRailType3
                val renderer = payload as InfoRailType3Renderer
                // Tracking fires before the renderer's interaction is told, and it still fires
                // when the interaction is null.
                AtomicLibInit.provider?.getTrackingProvider()?.trackClickEvent(data)
                renderer.interaction?.onInfoRailType3Clicked(data.clickAction, data)
            }
            9 -> {
                val viewHolder = target as TextItemViewHolder
                val textView = payload as ZTextView
                // The view holder's currently bound data is sent along with the tapped text view.
                viewHolder.interaction?.onTextClicked(textView, viewHolder.data)
            }
            else -> {
                // Target may be null, which skips the callback. Payload is still cast to a
                // non-null PaymentOption first, so a null or differently typed payload throws even
                // then.
                val listener = target as PaymentMethodOptionAdapter.PaymentOptionClickListener?
                val option = payload as PaymentOption
                listener?.onOptionClicked(option)
            }
        }
    }

}
