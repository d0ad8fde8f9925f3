/*
 * Routes one view click to one of fifteen handlers, chosen by the integer type fixed at
 * construction, so one listener class can serve many unrelated snippets and dialogs. Each branch
 * casts first and second to the pair of types it expects. It then passes the click to a listener,
 * view holder or renderer reached through those objects. Nothing is stored besides the three
 * constructor values, so whoever builds the listener must pair each type with matching objects.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.orderrefund

import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.room.DeferredActionRunnable
import com.application.zomato.R
import com.application.zomato.user.profile.viewModel.ProfileViewModel
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartTip.CartTipSnippet
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartTip.data.CartTipSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typefooter.FooterSnippet
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.library.zomato.ordering.deprecated.billInfo.BillInfoSnippet
import com.library.zomato.ordering.deprecated.billInfo.BillItemData
import com.library.zomato.ordering.menucart.rv.data.BaseExpandableHeaderData
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationGroupTemplate1Data
import com.library.zomato.ordering.menucart.rv.viewholders.CustomisationViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.ExpandableHeaderViewHolder
import com.library.zomato.ordering.newpromos.view.model.PromoVHData
import com.library.zomato.ordering.newpromos.view.viewrender.PromoViewRenderer
import com.library.zomato.ordering.order.ordersummary.OrderSummaryListener
import com.zomato.library.mediakit.reviews.views.ReviewTextSnippetForList
import com.zomato.restaurantkit.newRestaurant.v14respage.models.ResTabsHeaderData
import com.zomato.restaurantkit.newRestaurant.v14respage.vh.TabsHeaderViewHolder
import com.zomato.ui.android.animations.AnimationHelper
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.lib.organisms.snippets.accordion.type1.FooterContainer
import com.zomato.ui.lib.organisms.snippets.crystal.type4.CrystalSnippetDataType4
import com.zomato.ui.lib.organisms.snippets.crystal.type4.CrystalSnippetType4Renderer
import com.zomato.ui.lib.organisms.snippets.imagetext.type28.ImageTextType28Snippet
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type37.ImageTextType37Snippet
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type37.V2ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.rescards.v2type6.ImageTitleWithGradientData
import com.zomato.ui.lib.organisms.snippets.rescards.v2type6.RestaurantCardType7Snippet
import com.zomato.ui.lib.organisms.snippets.rescards.v2type6.V2RestaurantCardDataType7
import com.zomato.zdatakit.interfaces.ReviewActionListener
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentMethodOptionAdapter
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOption

/**
 * Click listener shared by several snippets: [type] selects the handler,
 * [first] and [second] are the values that handler works on.
 */
@Suppress("DEPRECATION")
class MultiTypeClickListener(
    val type: Int,
    val first: Any?,
    val second: Any?
) : View.OnClickListener {

    /**
     * The view argument is used only by branch 4, which posts work on it, and by the else branch,
     * which passes it on with !! and so throws when it is null. All other branches ignore it.
     */
    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                // Non-null casts here and in later branches throw when the value is null or of
                // another type, so type 0 needs exactly a TimelineType2VH and a FooterContainer. A
                // footer without a right icon sends a null click action to the listener.
                val timelineType2VH = first as TimelineType2VH
                val footer = second as FooterContainer
                timelineType2VH.listener?.onTimelineFooterRightIconClicked(footer.rightIcon?.clickAction)
            }
            1 -> {
                val cartTipSnippetData = first as CartTipSnippetData
                val cartTipSnippet = second as CartTipSnippet
                // The total is set to NaN before bindTip, so the snippet is redrawn from the
                // changed data. onResetClick then receives that same object with its total already
                // NaN.
                cartTipSnippetData.total = Double.NaN
                cartTipSnippet.bindTip(cartTipSnippetData)
                cartTipSnippet.listener?.onResetClick(cartTipSnippetData)
            }
            2 -> {
                // With a nullable cast, a null listener makes this branch do nothing, but the
                // second value must still be a FooterSnippet.
                val footerClickListener = first as FooterSnippet.FooterClickListener?
                val footerSnippet = second as FooterSnippet
                footerClickListener?.onFooterClicked(footerSnippet.data)
            }
            3 -> {
                val billInfoSnippet = first as BillInfoSnippet
                val billItemData = second as BillItemData
                val billInfoSnippetListener = billInfoSnippet.listener
                // Nothing happens without a listener. When one is present it must implement
                // OrderSummaryListener, because the cast throws otherwise.
                if (billInfoSnippetListener != null) {
                    val billItemType = billItemData.billItemType
                    (billInfoSnippetListener as OrderSummaryListener).onBillItemClicked(billItemType)
                }
            }
            4 -> {
                val okListener = first as View.OnClickListener?
                val dialog = second as AlertDialog
                if (view != null) {
                    // The ok listener is not called directly here. A DeferredActionRunnable built
                    // from it, the code 4, the view and the dialog is posted to run after 200 ms.
                    // With a null view nothing is scheduled.
                    view.postDelayed(DeferredActionRunnable(okListener, 4, view, dialog), 200L)
                }
            }
            5 -> {
                val expandableHeaderViewHolder = first as ExpandableHeaderViewHolder
                val headerData = second as BaseExpandableHeaderData
                expandableHeaderViewHolder.onHeaderClicked(headerData)
            }
            6 -> {
                val customisationViewHolder = first as CustomisationViewHolder
                val customisationData = second as MenuCustomisationGroupTemplate1Data
                customisationViewHolder.listener.onCustomisationClicked(customisationData)
            }
            7 -> {
                val promoViewRenderer = first as PromoViewRenderer
                val promoData = second as PromoVHData
                promoViewRenderer.onPromoClicked(promoData)
            }
            8 -> {
                val reviewTextSnippetForList = first as ReviewTextSnippetForList
                val reviewActionListener = second as ReviewActionListener?
                if (reviewActionListener != null) {
                    // This runs only when a review listener is present. The like icon is toggled
                    // first and the photo model second.
                    val context = reviewTextSnippetForList.context
                    val likeIcon = reviewTextSnippetForList.likeIcon
                    val color = context.resources.getColor(R.color.color_white)
                    if (likeIcon != null) {
                        val string = context.resources.getString(R.string.thumb_up_filled)
                        val string2 = context.resources.getString(R.string.thumb_up_empty)
                        AnimationHelper.instance().animateView(likeIcon, 300L)
                        // The toggle compares the icon text with the filled-thumb string. Filled
                        // becomes empty in white, and anything else becomes filled in red, so an
                        // icon showing neither string is treated as not yet liked.
                        if (likeIcon.text == string) {
                            likeIcon.setText(string2)
                            likeIcon.setTextColor(color)
                        } else {
                            likeIcon.setText(string)
                            likeIcon.setTextColor(context.resources.getColor(R.color.color_iconfont_red))
                        }
                    }
                    // The review listener must be a ProfileViewModel.LikeListener, or this cast
                    // throws.
                    val likeListener = reviewActionListener as ProfileViewModel.LikeListener
                    val profileViewModel = likeListener.viewModel
                    val selectedPhotoDetails = profileViewModel.selectedPhotoDetails()
                    if (selectedPhotoDetails != null) {
                        // The flag flips even when likeIcon was null. For example, false becomes
                        // true, and onPhotoUpdated then receives photoItem with true. With no
                        // selected photo details, nothing is changed or reported.
                        selectedPhotoDetails.isLikedByUser = !selectedPhotoDetails.isLikedByUser
                        likeListener.photoListener?.onPhotoUpdated(profileViewModel.photoItem, selectedPhotoDetails.isLikedByUser)
                    }
                }
            }
            9 -> {
                val tabsHeaderViewHolder = first as TabsHeaderViewHolder
                val resTabsHeaderData = second as ResTabsHeaderData
                val actionItemListener = tabsHeaderViewHolder.listener
                // A header whose rightIcon is null passes a null click action to onActionClicked.
                actionItemListener.onActionClicked(resTabsHeaderData.rightIcon?.clickAction)
            }
            10 -> {
                val crystalSnippetType4Renderer = first as CrystalSnippetType4Renderer
                val crystalData = second as CrystalSnippetDataType4
                crystalSnippetType4Renderer.listener.onCrystalItemClicked(crystalData)
            }
            11 -> {
                val type28ItemListener = first as ImageTextType28Snippet.Type28ItemListener?
                val imageTextType28Snippet = second as ImageTextType28Snippet
                type28ItemListener?.onType28ItemClicked(imageTextType28Snippet.data)
            }
            12 -> {
                val v2ImageTextSnippetDataType37 = first as V2ImageTextSnippetDataType37
                val imageTextType37Snippet = second as ImageTextType37Snippet
                val rightButton = v2ImageTextSnippetDataType37.rightButton
                if (rightButton != null) {
                    // Tracking is skipped when the button disables it, or when
                    // AtomicLibInit.provider or its tracking provider is null. The click is
                    // forwarded in either case, and nothing happens at all without a right button.
                    if (!rightButton.disableClickTracking()) {
                        AtomicLibInit.provider?.trackingProvider()?.trackButton(rightButton)
                    }
                    imageTextType37Snippet.listener?.onV2ImageTextSnippetType37RightButtonClicked(rightButton.clickAction)
                }
            }
            13 -> {
                val restaurantCardType7Snippet = first as RestaurantCardType7Snippet
                val cardData = second as V2RestaurantCardDataType7
                val restaurantCardType7SnippetListener = restaurantCardType7Snippet.listener
                if (restaurantCardType7SnippetListener != null) {
                    // Only the item ListUtils2.getItemAt returns for index 0 of bottomItems is
                    // used. A null result still calls the listener, with a null click action.
                    val bottomItem = ListUtils2.getItemAt(0, cardData.bottomItems) as ImageTitleWithGradientData?
                    restaurantCardType7SnippetListener.onResV2Type7BottomItemClicked(bottomItem?.clickAction)
                }
            }
            else -> {
                // Every type outside 0 to 13 ends up here. An unexpected type is therefore handled
                // as a payment option click, and it fails in these casts if the values are not of
                // the payment types.
                val paymentOptionClickListener = first as PaymentMethodOptionAdapter.PaymentOptionClickListener?
                val paymentOption = second as PaymentOption
                paymentOptionClickListener?.onPaymentOptionClicked(view!!, paymentOption)
            }
        }
    }
}
