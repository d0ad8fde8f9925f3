package com.application.zomato.phoneverification.view

import android.animation.AnimatorSet
import android.content.Intent
import android.text.TextUtils
import android.view.View

import androidx.camera.core.TargetTaskTypeRunnable

import com.application.zomato.user.profile.view.UserProfileHeaderView
import com.application.zomato.zomatoPayV3.view.ZomatoPayV3CartFragment
import com.daldelia.quickdelivery.ui.screens.gifting.GiftingActivity
import com.library.zomato.jumbo2.tables.MenuARMetrics
import com.library.zomato.ordering.dine.commons.snippets.gradientBanner.ZDineGradientBannerView
import com.library.zomato.ordering.fab.MenuFab
import com.library.zomato.ordering.menucart.rv.viewholders.MenuItemViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.ToggleItemViewHolder
import com.library.zomato.ordering.menucart.views.CartFragment
import com.library.zomato.ordering.menucart.gold.views.GoldFabView
import com.library.zomato.ordering.nitro.cart.recyclerview.SpecialInstructionsBottomSheet
import com.library.zomato.ordering.smartmenu.SmartMenuFragment
import com.library.zomato.ordering.smartmenu.helpers.SmartMenuArMetricsHelper
import com.zomato.android.zcommons.aerobar.MultiCardAeroBarView
import com.zomato.android.zcommons.zStories.ZStoryFragmentType5
import com.zomato.chatsdk.activities.fragments.ChatFormFragment
import com.zomato.chatsdk.chatuikit.molecules.ChatMoleculeView
import com.zomato.commons.helpers.ActivityHelper
import com.zomato.dining.trBookingFlowV2.view.TrBookingFragment
import com.zomato.library.locations.address.v2.views.SaveAddressFragment
import com.zomato.library.locations.search.ui.LocationSearchFragment
import com.zomato.library.locations.share.SaveSharedAddressActivity
import com.zomato.reviewsFeed.feed.snippets.viewholder.FeedReviewViewHolder
import com.zomato.reviewsFeed.feedback.snippets.viewholder.FeedbackCheckboxViewHolder
import com.zomato.ui.android.footer.viewmodel.HomeListFooterViewModel
import com.zomato.ui.atomiclib.molecules.VSearchBar
import com.zomato.ui.lib.organisms.snippets.crystal.type5.CrystalSnippetViewType5
import com.zomato.ui.lib.organisms.snippets.checkbox.type1.CheckboxType1View
import com.zomato.ui.lib.organisms.snippets.form.type1.FormSnippetType1View
import com.calvizo.calvizoCommonsKit.ui.snippets.typeproductcard.ProductCardView

/**
 * Shared click listener that performs one of several click actions on [target], chosen by [actionType].
 */
class ClickDispatchListener(val target: Any, val actionType: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (actionType) {
            0 -> {
                val activity = target as OTPVerificationActivity
                ActivityHelper.beforeFinish(activity)
                val intent = Intent()
                intent.putExtra("skip_login", true)
                activity.setResult(0, intent)
                activity.finish()
            }
            1 -> {
                val viewModel = (target as UserProfileHeaderView).viewModel
                if (viewModel != null) {
                    val listener = viewModel.headerClickListener
                    if (listener != null && !TextUtils.isEmpty(viewModel.clickData)) {
                        listener.onHeaderClicked(viewModel.clickData)
                    }
                }
            }
            2 -> (target as ZomatoPayV3CartFragment).resetPaymentProviderAndState()
            3 -> {
                val productCard = target as ProductCardView
                productCard.interactionListener?.onTypeBaseProductCardItemClicked(productCard.productData)
            }
            5 -> (target as GiftingActivity).finish()
            6 -> {
                val bannerView = target as ZDineGradientBannerView
                bannerView.interaction?.onButtonClicked(bannerView.data?.buttonData?.clickAction)
            }
            7 -> (target as MenuFab).onFABIconClicked(true)
            8 -> {
                val fabView = target as GoldFabView
                view?.postDelayed(TargetTaskTypeRunnable(fabView, 8), fabView.expandDelay)
            }
            9 -> {
                val toggleButton = (target as ToggleItemViewHolder).toggleButton
                toggleButton.isChecked = !toggleButton.isChecked
            }
            10 -> {
                val holder = target as MenuItemViewHolder
                holder.interaction?.onItemClicked(holder.itemData)
            }
            11 -> (target as CartFragment).activity?.onBackPressed()
            12 -> SpecialInstructionsBottomSheet.onButtonClick(target as SpecialInstructionsBottomSheet)
            13 -> {
                val fragment = target as SmartMenuFragment
                SmartMenuArMetricsHelper.trackArEvent(
                    MenuARMetrics.EventName.EVENT_AR_BACK_BUTTON_PRESS,
                    fragment.repo?.resId
                )
                fragment.activity?.onBackPressed()
            }
            14 -> {
                val aeroBar = target as MultiCardAeroBarView
                aeroBar.prepareClearAll()
                if (!aeroBar.isClearing) {
                    aeroBar.updateClearAllState(true)
                    aeroBar.multiCardData?.items?.forEach { item ->
                        aeroBar.tracker.trackDismiss(item, "clear_all")
                    }
                    val resIds = aeroBar.multiCardData?.items?.map { item -> item.resID ?: "" }
                    aeroBar.multiCardData?.aeroBarClickListener?.onClearAll(
                        resIds,
                        aeroBar.multiCardData?.items?.size ?: 0,
                        MultiCardAeroBarView.ClearAllCallback(aeroBar)
                    )
                }
            }
            15 -> (target as ZStoryFragmentType5).handleSnippetClick()
            16 -> {
                val fragment = target as ChatFormFragment
                val viewModel = fragment.viewModel
                viewModel?.onSubmitClicked(viewModel.formData, fragment.formValues)
            }
            17 -> {
                val moleculeView = target as ChatMoleculeView
                val media = moleculeView.mediaData
                if (media != null) {
                    moleculeView.interaction?.onMediaClicked(
                        media.mediaType,
                        media.path,
                        media.path,
                        moleculeView.imageView,
                        media.key
                    )
                }
            }
            18 -> {
                val fragment = target as TrBookingFragment
                val handler = fragment.backPressHandler
                if (handler != null) {
                    handler.handleBackPress()
                } else {
                    val addedFragment = if (fragment.isAdded) fragment else null
                    val activity = addedFragment?.activity
                    if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                        activity.onBackPressed()
                    }
                }
            }
            19 -> (target as AnimatorSet).start()
            20 -> (target as SaveAddressFragment).communicator.onSaveBtnClicked()
            21 -> {
                val fragment = target as LocationSearchFragment
                fragment.viewContractRef?.get()?.onSearchTextClicked(fragment.binding.searchEditText.text)
            }
            22 -> (target as SaveSharedAddressActivity).viewModel.onSaveAddrButtonClicked()
            23 -> {
                val holder = target as FeedReviewViewHolder
                val clickAction = holder.viewModel?.data?.imageData?.clickAction
                val interaction = if (clickAction != null) holder.interaction else null
                if (clickAction != null && interaction != null) {
                    interaction.onFeedSnippetType3PersonDetailsClicked(clickAction, null)
                } else {
                    holder.handleDefaultClick()
                }
            }
            24 -> {
                val holder = target as FeedbackCheckboxViewHolder
                val clickAction = holder.data?.suffixIcon?.clickAction
                if (clickAction != null) {
                    val iconView = holder.suffixIconView
                    iconView.performHapticFeedback(1)
                    holder.interaction?.onSuffixIconClicked(iconView, clickAction, holder.data?.suffixIcon)
                }
            }
            25 -> {
                val footerViewModel = target as HomeListFooterViewModel
                footerViewModel.interaction?.onFooterCtaContainerClicked(footerViewModel.data?.ctaData)
            }
            26 -> (target as VSearchBar).searchBarListener?.onTextClicked()
            27 -> {
                val checkbox = (target as CheckboxType1View).checkbox
                checkbox.isChecked = !checkbox.isChecked
            }
            28 -> {
                val snippetView = target as CrystalSnippetViewType5
                snippetView.data?.expanded = false
                snippetView.refreshExpansion()
                snippetView.listener?.onExpandStateChanged(snippetView.data, false)
            }
            else -> (target as FormSnippetType1View).onButtonClick()
        }
    }
}
