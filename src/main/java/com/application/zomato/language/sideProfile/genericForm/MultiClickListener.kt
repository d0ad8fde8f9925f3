/*
 * Serves as one click listener for many unrelated screens. The integer selector picks a branch,
 * and the untyped target is cast to the class that branch drives, so pairing a selector with the
 * wrong target type throws ClassCastException when the view is clicked. Most branches forward the
 * tap to the target's view model, interaction, listener or back navigation. A few do more work in
 * place: launching media selection, tracking a chosen station, submitting a promo code or
 * resetting dining filters. Any selector outside 0 to 28 falls to the last branch, which treats
 * the target as a type-14 image-text snippet.
 */
package com.application.zomato.language.sideProfile.genericForm

import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.application.zomato.photocake.cropper.ui.CropImageUiAction
import com.library.zomato.jumbo2.tables.NotificationTracking
import com.library.zomato.jumbo2.tables.OTPLoginMetrics
import com.library.zomato.ordering.utils.ActionClickHelper
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.android.zmediakit.photos.photos.model.SelectMediaSource
import com.zomato.android.zmediakit.photos.photos.view.SelectMediaActivity
import com.zomato.commons.helpers.KeyboardUtils
import com.zomato.commons.logging.CrashLogger
import com.zomato.dining.search.tracking.DiningFilterTracker
import com.zomato.ui.atomiclib.data.radiobutton.type6.ZRadioButton6Data
import com.zomato.ui.atomiclib.init.AtomicLibInit
import org.json.JSONException
import org.json.JSONObject

class MultiClickListener(val target: Any, val selector: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (selector) {
            0 -> {
                val activity = target as com.application.zomato.language.sideProfile.genericForm.GenericFormActivity
                // Opens the media picker with the edit-profile source; its result comes back to
                // the activity's result callback under request code 850.
                val intent = Intent(activity, SelectMediaActivity::class.java)
                intent.putExtra("source", SelectMediaSource.EDIT_PROFILE)
                activity.startActivityForResult(intent, 850)
                // Runs after the picker is started, so the media options are already hidden when
                // the user returns.
                activity.showMediaOptions(false)
            }
            1 -> {
                val fragment = target as com.application.zomato.newRestaurant.view.fragments.MediaShowCaseFragment
                // Does nothing when the cook data, its bottom container or its click action is
                // null.
                fragment.everydayCookData?.bottomContainer?.clickAction?.let { clickAction ->
                    ActionClickHelper.handleActionItem(
                        clickAction,
                        context = fragment.requireContext(),
                        flowType = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER,
                    )
                }
            }
            // Reports the tap to the view model as a text-format button on the OTP page type.
            2 -> (target as com.application.zomato.phoneverification.view.OTPVerificationFragment).requireViewModel()
                .onOtpPageButtonClicked(
                    OTPLoginMetrics.PageType.PAGE_TYPE_OTP_PAGE,
                    OTPLoginMetrics.ButtonFormat.BUTTON_FORMAT_TEXT,
                )
            // postValue hands the action to the main thread later, and observers see only the
            // latest value if several are posted before delivery.
            3 -> (target as com.application.zomato.photocake.cropper.ui.CropImageFragment).viewModel
                ?.uiAction?.postValue(CropImageUiAction.ButtonClicked)
            // Treats the tap as declining notifications: the prompt is marked shown, a denied
            // result is reported and tracked for the full-screen source, and then the screen
            // closes.
            4 -> {
                val fragment = target as com.application.zomato.tabbed.home.NotificationPermissionsFragment
                fragment.markPromptShown(true)
                fragment.notifyPermissionResult(false)
                fragment.tracker?.trackPermissionResponse(
                    false,
                    NotificationTracking.NotificationEventSourceType.NOTIFICATION_PERMISSION_FULL_SCREEN,
                )
                fragment.closeScreen()
            }
            5 -> {
                val fragment = target as com.application.zomato.trainOrdering.chooseStationPage.ChooseStationFragment
                // the first selected radio button carries the chosen station code
                val selectedItem = fragment.adapter?.items?.firstOrNull {
                    // Items that are not radio buttons, and radios that are not selected, are
                    // skipped; if nothing matches, the id is null and no tracking is sent.
                    it is ZRadioButton6Data && it.isSelected
                }
                val id = (selectedItem as ZRadioButton6Data?)?.id
                val currentData = fragment.buttonWithLoader?.button?.currentData
                // A null, empty or whitespace-only id skips only the tracking; the button's click
                // action below still runs.
                if (id != null && !id.isBlank()) {
                    // Any JSONException raised while building the payload is logged, so the tap
                    // still reaches the button's click action.
                    try {
                        val jsonObject = JSONObject()
                        jsonObject.put("code", id)
                        // For example, id "ABC" is sent as "station" -> {"code":"ABC"}, together
                        // with the button's current data.
                        AtomicLibInit.initProvider?.trackingProvider()
                            ?.trackButtonClick(currentData, mapOf("station" to jsonObject))
                    } catch (e: JSONException) {
                        CrashLogger.logException(e)
                    }
                }
                // The loader is shown only when a click action exists, just before the fragment
                // handles it; without an action the tap only tracks.
                fragment.buttonWithLoader?.button?.currentData?.clickAction?.let { clickAction ->
                    fragment.buttonWithLoader?.showLoader(true)
                    fragment.handleClickAction(clickAction)
                }
            }
            6 -> (target as com.application.zomato.user.drawer.DrawerFragment).viewModel?.postHeaderImageClick()
            7 -> {
                val snippet = target as com.library.zomato.ordering.dine.commons.snippets.suborderDish.SuborderDishSnippet
                val interaction = snippet.interaction
                // The click is dropped when no interaction is attached.
                if (interaction != null) {
                    snippet.currentData?.button?.clickAction
                    interaction.onButtonClicked()
                }
            }
            8 -> (target as com.library.zomato.ordering.dine.tableReview.view.DineTableReviewActivity).onBackPressed()
            9 -> (target as com.library.zomato.ordering.gifting.GiftingFragment).activity?.onBackPressed()
            10 -> {
                val viewHolder = target as com.library.zomato.ordering.menucart.rv.viewholders.MenuInterstitialItemVH
                val data = viewHolder.interstitialData
                if (data != null) {
                    // adapterPosition is passed through unchanged, including -1 (NO_POSITION) when
                    // the holder has no current position.
                    viewHolder.listener?.onMenuItemClicked(data, viewHolder.adapterPosition)
                }
            }
            11 -> {
                val viewHolder = target as com.library.zomato.ordering.menucart.rv.viewholders.MenuSearchExploreItemVH
                viewHolder.listener?.onMenuSearchExploreItemClicked(viewHolder.data)
            }
            12 -> {
                val viewHolder = target as com.library.zomato.ordering.menucart.rv.viewholders.MenuRecommendedItemVH
                val data = viewHolder.recommendedItemData
                if (data != null) {
                    // Unlike the interstitial branch, the position comes from the item's place in
                    // the recommendation list, not from the adapter.
                    val position = data.positionInRecommendationList
                    viewHolder.listener.onMenuItemClicked(data, position)
                }
            }
            13 -> (target as com.library.zomato.ordering.menucart.rv.viewholders.cart.CartActionItemVH).interaction
                ?.onClicked()
            14 -> {
                val fragment = target as com.library.zomato.ordering.menucart.views.AddOnRecommendationFragment
                // Dismissal starts first, and the optional callback runs afterwards during the
                // same click.
                fragment.dismiss()
                fragment.onDismissCallback?.invoke()
            }
            15 -> (target as com.library.zomato.ordering.menucart.views.BaseMenuCustomizationFragment).closeCustomization()
            16 -> {
                val fragment = target as com.library.zomato.ordering.offerwall.view.PromoFragmentV2
                // The code is submitted only when the view model allows applying and the field
                // holds text; TextUtils.isEmpty counts null text as empty, so a missing field does
                // nothing.
                if (fragment.promoViewModel().isPromoApplyAllowed()) {
                    if (!TextUtils.isEmpty(fragment.promoCodeEditText?.text)) {
                        KeyboardUtils.hideKeyboard(fragment.activity)
                        val model = fragment.promoViewModel()
                        val text = fragment.promoCodeEditText?.text
                        // The empty-string fallback only matters if the text reads as null here
                        // after passing the check above.
                        model.onPromoCodeEntered(text ?: "")
                    }
                }
            }
            // The target is expected to be a no-argument lambda returning Unit; the cast is
            // unchecked because of generic erasure, so any Function0 passes it.
            17 -> (target as kotlin.jvm.functions.Function0<kotlin.Unit>).invoke()
            18 -> {
                val viewHolder = target as com.zomato.android.zcommons.location.CartLocationVH
                val interaction = viewHolder.interaction
                if (interaction != null) {
                    interaction.onInfoContainerClicked(viewHolder.currentData?.infoContainerV2?.clickAction)
                }
            }
            // GONE hides the tooltip and also removes it from layout, so it takes no space.
            19 -> (target as com.zomato.android.zcommons.view.nitro.nitroTooltip.NitroTooltipHolder).tooltipView.setVisibility(
                View.GONE,
            )
            20 -> (target as com.zomato.chatsdk.chatuikit.snippets.MessageInputSnippet).interaction?.onActionButtonClicked()
            21 -> {
                val fragment = target as com.zomato.dining.search.filters.DiningFilterFragment
                fragment.trackFilterAction(DiningFilterTracker.FilterAction.ClearAll)
                // The list stays null unless a reset is allowed and a filter provider exists, and
                // the callback then receives null.
                var list: List<FilterObject.FilterItem>? = null
                if (fragment.isResetAllowed()) {
                    val provider = fragment.filterProvider
                    if (provider != null) {
                        // The container's model ID takes precedence; the fragment's own modelId is
                        // used when the container or its ID is null.
                        val modelId = fragment.filterContainer?.modelID ?: fragment.modelId
                        list = provider.getResetFilters(modelId)
                    }
                }
                fragment.filterCallback?.onFilterDialogClearAllClicked(list)
                // Lets the dialog close even after the host's state was saved, at the cost of that
                // dismissal not being restored.
                fragment.dismissAllowingStateLoss()
            }
            22 -> {
                val snippet = target as com.zomato.library.locations.address.snippets.locationsnippetinputtype2.LocationSnippetInputType2View
                snippet.handleClickAction(snippet.currentData?.rightButtonData?.clickAction)
            }
            // If the reference returns null, or its search model is null, the map click is
            // dropped.
            23 -> (target as com.zomato.library.locations.address.v2.views.LocationMapFragment).communicatorRef
                ?.get()?.searchModel()?.handleMapClick()
            24 -> (target as com.zomato.library.locations.search.recyclerview.LocationAdapter).listener?.onItemClicked()
            25 -> with(target as com.zomato.restaurantkit.newRestaurant.view.ZMenuGallery) {
                // Opens the menu page at whichever gallery position is currently selected.
                openMenuPage(selectedPosition)
            }
            26 -> (target as com.zomato.reviewsFeed.feed.snippets.viewholder.FeedSnippetViewHolder).onActionClicked(1)
            27 -> target as com.zomato.ui.android.nitro.snippets.restaurant.NitroRestaurantSnippet
            // toggleExpansion is called on the class, with the snippet passed in as its argument.
            28 -> com.zomato.ui.lib.organisms.snippets.accordion.type11.AccordionSnippetType11.toggleExpansion(
                target as com.zomato.ui.lib.organisms.snippets.accordion.type11.AccordionSnippetType11,
            )
            else -> {
                // currentData is forwarded as it is, even when null; nothing happens if no
                // interaction is attached.
                with(target as com.zomato.ui.lib.organisms.snippets.imagetext.type14.ZImageTextSnippetType14) {
                    interaction?.onType14ItemClicked(currentData)
                }
            }
        }
    }
}
