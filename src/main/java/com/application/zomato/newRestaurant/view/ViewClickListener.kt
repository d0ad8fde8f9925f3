/*
 * Routes a click to one of many unrelated screens and views. The constructor fixes a target object
 * and an integer action code, and onClick uses the code to cast the target to one concrete type
 * and run that type's click behaviour on it. No state is kept between clicks beyond those two
 * values, so an instance always takes the same branch. The code and the target's type must agree,
 * because every branch casts without a check and a mismatch throws ClassCastException at click
 * time. Codes 0 to 27 have their own branches, and any other value falls through to the
 * horizontal-buttons case.
 */
package com.application.zomato.newRestaurant.view

import android.app.Activity
import android.content.Intent
import android.view.View

import com.application.zomato.R
import com.application.zomato.app.CommonLib
import com.application.zomato.qrScanner.view.QrCaptureActivity
import com.application.zomato.tabbed.fragment.TabsFragment
import com.application.zomato.user.profile.views.ProfileFragment
import com.calvizo.calvizoCommonsKit.models.product.Product
import com.calvizo.calvizoCommonsKit.ui.snippets.typepromisetime.ImageTextSnippetTypePromiseTime
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.daldelia.blinkitanalytics.AnalyticsManager
import com.daldelia.blinkitanalytics.base.init.AnalyticsInitHolder
import com.daldelia.blinkitanalytics.events.core.CoreAnalyticsEvent
import com.daldelia.blinkitanalytics.screen.entrysource.EntrySourceTracker
import com.daldelia.quickdelivery.base.tracking.AnalyticsEvent
import com.daldelia.quickdelivery.service.database.cart.CartActionItem
import com.daldelia.quickdelivery.ui.screens.print.PrintCartManager
import com.daldelia.quickdelivery.ui.screens.print.views.CalvizoPrintPreviewFragment
import com.library.zomato.ordering.dine.commons.snippets.paymentHeader.PaymentHeaderSnippet
import com.library.zomato.ordering.dine.paymentStatus.view.DinePaymentStatusFragment
import com.library.zomato.ordering.fab.MenuFab.MenuFabViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.CustomisationSectionViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.MenuPromoV6View
import com.library.zomato.ordering.menucart.rv.viewholders.RecommendedItemViewHolder
import com.library.zomato.ordering.nitro.cart.recyclerview.SpecialInstructionsBottomSheetV2
import com.library.zomato.ordering.postordercart.view.POCFragment
import com.library.zomato.ordering.watch.fullScreenVideoPlayer1.FullScreenVideoPlayer1Activity
import com.zomato.android.zcommons.filters.bottomsheet.FilterSortingType
import com.zomato.android.zcommons.filters.bottomsheet.FiltersBottomSheet
import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.android.zcommons.filters.pills.vr.PillRenderer
import com.zomato.android.zcommons.genericForm.BaseGenericFormActivity
import com.zomato.android.zcommons.location.CartLocationVH
import com.zomato.android.zcommons.utils.BottomButtonBinder
import com.zomato.android.zcommons.utils.ui.CommonsSnippetInteractionProvider
import com.zomato.android.zcommons.zStories.ZStoryFragmentType6
import com.zomato.android.zmediakit.photos.photos.model.SelectMediaSource
import com.zomato.android.zmediakit.photos.photos.view.SelectMediaActivity
import com.zomato.cartkit.genericcartV2.GenericCartFragment
import com.zomato.chatsdk.activities.AudioInputBottomSheetChatSDKFragment
import com.zomato.chatsdk.activities.FeedbackActivity
import com.zomato.chatsdk.activities.fragments.ChatMainWindowFragment
import com.zomato.chatsdk.chatuikit.helpers.ChatKeyboardUtils
import com.zomato.chatsdk.chatuikit.helpers.ScrollType
import com.zomato.chatsdk.chatuikit.rv.viewholders.AudioItemVH
import com.zomato.commons.helpers.KeyboardUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.gamification.trivia.views.TriviaToolbar
import com.zomato.library.locations.address.snippets.locationheadertype1.LocationHeaderType1ViewHolder
import com.zomato.library.mediakit.reviews.writereview.WriteReviewActivity
import com.zomato.library.mediakit.reviews.writereview.WriteReviewFragment
import com.zomato.reviewsFeed.chooserestaurant.ChooseRestaurantActivity
import com.zomato.reviewsFeed.chooserestaurant.ChooseRestaurantContext
import com.zomato.reviewsFeed.chooserestaurant.ChooseRestaurantInteraction
import com.zomato.reviewsFeed.chooserestaurant.ChooseRestaurantViewModel.ChooseRestaurantPickerListener
import com.zomato.reviewsFeed.feed.snippets.viewholder.HorizontalButtonsViewHolder
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData

import java.io.Serializable

/**
 * Click listener shared by several screens; [actionType] selects which handler runs on [target].
 */
class ViewClickListener(val target: Any, val actionType: Int) : View.OnClickListener {

    /**
     * Only codes 22 and 24 read the clicked view. Every other branch acts only on the target, so
     * it behaves the same whichever view carries this listener.
     */
    override fun onClick(view: View?) {
        when (actionType) {
            // Code 0 reports the click to the activity as coming from the toolbar.
            0 -> (target as ResMenuCartActivity).handleClickFrom("toolbar")
            1 -> {
                val that = target as QrCaptureActivity
                // Toggles between exactly two flash modes: "off" becomes "torch" and "torch"
                // becomes "off", and each change sets the matching torch icon glyph. Any other
                // mode, or a null camera controller, matches neither branch, and the click does
                // nothing.
                if (that.cameraController?.flashMode == "off") {
                    that.cameraController?.setFlashMode("torch")
                    that.torchIcon?.text = ResourceUtils.getString(R.string.icon_font_flash_on)
                } else if (that.cameraController?.flashMode == "torch") {
                    that.cameraController?.setFlashMode("off")
                    that.torchIcon?.text = ResourceUtils.getString(R.string.icon_font_flash_off)
                }
            }
            2 -> (target as TabsFragment).handleHeaderClick(null)
            3 -> (target as ProfileFragment).handleToolbarClick()
            // Forwards the snippet's own data to its interaction callback. If no interaction is
            // set, the safe call makes the click a no-op.
            4 -> (target as ImageTextSnippetTypePromiseTime).apply {
                this.interaction?.onTypePromiseTimeClicked(this.data)
            }
            5 -> {
                val fragment = target as CalvizoPrintPreviewFragment
                val printId = fragment.getPrintViewModel().printId

                // Builds the cart item from the print preview state, with a null current price
                // counted as 0. mrp uses integer division by copies, while price divides the price
                // as a Double by copies times pages. For a price of 120 with 3 copies of 4 pages,
                // mrp is 40, price is 10.0, unit is "3" and qty is 12. Copies must be non-zero, or
                // the mrp division throws.
                val cartActionItem = CartActionItem(
                    Product(
                        id = fragment.getPrintViewModel().productId,
                        templates = emptyList(),
                        imageUrl = fragment.getPrintViewModel().previewImageUrl.value as String?,
                        mrp = (fragment.getPrintViewModel().currentPrice ?: 0) / fragment.getPrintViewModel().copies,
                        price = (fragment.getPrintViewModel().currentPrice ?: 0).toDouble() / (fragment.getPrintViewModel().copies * fragment.getPrintViewModel().pages),
                        unit = fragment.getPrintViewModel().copies.toString(),
                        qty = fragment.getPrintViewModel().pages * fragment.getPrintViewModel().copies
                    )
                )

                // The print id and the copies, orientation, colour and side selections go as
                // separate arguments. The cart item itself carries only id, image, prices, unit
                // and quantity.
                PrintCartManager.addToCart(cartActionItem,
                    printId,
                    fragment.getPrintViewModel().copies,
                    fragment.getPrintViewModel().orientationSelection,
                    fragment.getPrintViewModel().colorSelection,
                    fragment.getPrintViewModel().sideSelection)
                // The added-to-cart flag is set right after the add call and before tracking. An
                // exception in the tracking block below therefore leaves the cart add and the flag
                // in place.
                fragment.getPrintViewModel().setAddedToCart(true)
                // The same map supplies the event name and is passed as the event's properties, so
                // the name also appears inside the payload.
                val eventMap = hashMapOf("event_name" to AnalyticsEvent.CartFooterStripClicked.event)
                // Entry-source resolution and tracking are wrapped so that any exception is logged
                // through the analytics logger instead of escaping the click handler.
                try {
                    EntrySourceTracker.entrySource = EntrySourceTracker.resolveEntrySource()
                    eventMap["event_name"]?.let {
                        AnalyticsManager.track(CoreAnalyticsEvent(it, eventMap))
                    }
                } catch (e: Exception) {
                    AnalyticsInitHolder.logger?.logAndPrintException(e)
                }
            }
            6 -> target as PaymentHeaderSnippet
            // Delegates by programmatically clicking the fragment's title container, so that
            // view's own click listener runs.
            7 -> (target as DinePaymentStatusFragment).pageTitleContainer.performClick()
            8 -> {
                // Puts the floating menu into its expanded state. It hides any tooltip, routes fab
                // and overlay clicks to the holder's listener, fills or hides the list header,
                // switches the drawer text to its close label and animates the list.
                val that = target as MenuFabViewHolder
                that.isExpanded = true
                that.fabView.isClickable = true
                // onTooltipHidden is reported only when the tooltip was visible, so a hidden or
                // absent tooltip gives no hide callback. The tooltip is then set to GONE
                // unconditionally.
                if (that.tooltipView?.visibility == View.VISIBLE) {
                    that.onTooltipHidden(that.buttonData?.tooltipConfig)
                }
                that.tooltipView?.visibility = View.GONE
                that.fabView.setOnClickListener(that.clickListener)
                // The header is shown only when list config exists and its title or subtitle has
                // non-empty text. Otherwise it is GONE and takes no layout space.
                if (that.buttonData?.fabListConfigData != null && (!that.buttonData?.fabListConfigData?.title?.text.isNullOrEmpty() || !that.buttonData?.fabListConfigData?.subtitle1Data?.text.isNullOrEmpty())) {
                    that.listHeader.visibility = View.VISIBLE
                    AtomicViewUtils.setTextData(that.listTitle, ZTextData.create(57, that.buttonData?.fabListConfigData?.title, null, null, null, null, null, 0, R.color.sushi_black))
                    AtomicViewUtils.setTextData(that.listSubtitle, ZTextData.create(14, that.buttonData?.fabListConfigData?.subtitle1Data, null, null, null, null, null, 0, R.color.sushi_grey_800))
                    // Missing alignments default to left for the subtitle and center for the
                    // title.
                    that.listSubtitle.gravity = AtomicViewUtils.getGravity(that.buttonData?.fabListConfigData?.subtitle1Data?.alignment ?: "left")
                    that.listTitle.gravity = AtomicViewUtils.getGravity(that.buttonData?.fabListConfigData?.title?.alignment ?: "center")
                } else {
                    that.listHeader.visibility = View.GONE
                }
                that.backgroundOverlay.setOnClickListener(that.clickListener)
                that.drawerText.text = ResourceUtils.getString(R.string.drawer_close)
                that.updateIcon(false)
                that.animateList(true, null)
            }
            9 -> (target as CustomisationSectionViewHolder).apply {
                // Passes the section's menu group, or null when no section data is bound.
                this.listener?.onMenuGroupClicked(this.sectionData?.let { it.menuGroup })
            }
            10 -> (target as MenuPromoV6View).apply {
                // The promo listener and the action handler run only when promo data is bound, and
                // each is skipped on its own if null.
                promoData?.let {
                    (listener)?.onPromoClicked(it)
                    (actionHandler)?.handleClick()
                }
            }
            11 -> (target as RecommendedItemViewHolder).apply {
                // The item's own position in the recommendation list is forwarded with it. Nothing
                // happens without bound item data.
                itemData?.let {
                    this.listener.onMenuItemImageClicked(it, it.positionInRecommendationList, false)
                }
            }
            12 -> {
                val sheet = target as SpecialInstructionsBottomSheetV2
                // Closes through the host activity's back press rather than dismissing the sheet
                // directly, so the activity's back handling decides what closes. With no attached
                // activity the click is ignored.
                sheet.activity?.onBackPressed()
            }
            13 -> {
                val fragment = target as POCFragment
                // Same back-press route as the sheet above; a fragment without an activity ignores
                // the click.
                fragment.activity?.onBackPressed()
            }
            // The activity is handed to a static handler on its class rather than a member call.
            14 -> FullScreenVideoPlayer1Activity.onPlayerClicked(target as FullScreenVideoPlayer1Activity)
            15 -> {
                val sheet = target as FiltersBottomSheet
                // Everything inside needs the adapter. With no adapter nothing is applied or
                // tracked, but the sheet is still dismissed below.
                sheet.adapter?.apply {
                    val items = this.items
                    // The apply callback runs only when a filter listener is set. It receives the
                    // selected keys, the selected items, the sorting type and the source, with
                    // "source_not_found" used for a null source.
                    sheet.filterListener?.also { listener ->
                        val selectedOptions = sheet.getViewModel().getSelectedFilterKeys(items)
                        val filterOptions = sheet.getViewModel().getSelectedFilterItems(items)
                        // The applied option of the "sort_by" row decides the sorting type
                        val sort = if (items != null) {
                            // The sort row is located by its list type. When there is none,
                            // sortData stays null and the loop below has nothing to scan, leaving
                            // NONE.
                            val sortIndex = items.indexOfFirst { it is HorizontalRvData && it.listType == "sort_by" }
                            val sortData = if (sortIndex == -1) null else ListUtils2.getItemAt(sortIndex, items) as? HorizontalRvData
                            var sortingType = FilterSortingType.NONE
                            for (listItem in sortData?.horizontalListItems.orEmpty()) {
                                // Scanning stops at the first pill that is not a filter item, so
                                // later pills are never checked; otherwise the first applied
                                // option wins. For pills A unapplied, B applied and C applied, the
                                // type comes from B's id.
                                val filterItem = ((listItem as? PillRenderer.PillData)?.data as? FilterObject.FilterItem) ?: break
                                if (filterItem.isApplied) {
                                    sortingType = FilterSortingType.fromId(filterItem.filterID)
                                    break
                                }
                            }
                            sortingType
                        } else {
                            FilterSortingType.NONE
                        }
                        val source = sheet.getViewModel().source
                        listener.onFilterBottomSheetApplied(selectedOptions, filterOptions, sort, source ?: "source_not_found")
                    }
                    // Tracking is built independently of the apply callback. It reports the view
                    // model's applied filters (empty when null) together with the ids of the
                    // currently selected items.
                    val preAppliedFilters = sheet.getViewModel().appliedFilters
                    val viewModel = sheet.getViewModel()
                    val selectedOptions = sheet.getViewModel().getSelectedFilterItems(items)
                    val globalFilters = viewModel.getFilterIds(selectedOptions)
                    val analytics = sheet.filterListener
                    if (analytics != null) {
                        val eventName = sheet.getViewModel().trackingId
                        val appliedFilters = preAppliedFilters ?: emptyList()
                        val source = sheet.getViewModel().source
                        analytics.trackBottomSheetFilterApplyEvent(eventName, appliedFilters, globalFilters, source ?: "source_not_found")
                    }
                    // The filter container's second action button, when present, is reported as
                    // the clicked bottom button.
                    val button = sheet.getViewModel().filterContainer?.actionButton2
                    button?.let {
                        sheet.filterListener?.trackBottomButtonClicked(it)
                    }
                }

                // Dismissal happens in every case, including when the adapter or listener is
                // missing.
                sheet.dismiss()
            }
            16 -> (target as BaseGenericFormActivity).apply {
                this.checkBox?.apply {
                    // Flips the form's checkbox. A missing checkbox leaves the click without
                    // effect.
                    isChecked = !isChecked
                }
            }
            17 -> (target as CartLocationVH).apply {
                // Flips the toggle button, the same inversion as the form checkbox.
                this.toggleButton.apply {
                    isChecked = !isChecked
                }
            }
            18 -> {
                val that = target as ZStoryFragmentType6
                val activity = that.activity
                // Tracking and the click action run only while the host activity exists and is
                // neither finishing nor destroyed. This check also guards requireActivity below,
                // which throws for a detached fragment.
                if (activity?.isFinishing == false && !activity.isDestroyed == true) {
                    AtomicLibInit.provider?.getTrackingProvider()?.let {
                        // The button tap is tracked with type "button_tap" before the click
                        // action, and only when a tracking provider is configured.
                        it.sendTracking(that.storyData?.buttonData, mapOf("type" to "button_tap"))
                    }
                    // Hands the story button's click action, or null without button data, to an
                    // interaction provider built with this story's source and a story interaction
                    // key.
                    CommonsSnippetInteractionProvider(that.source, that.requireActivity(), "key_interaction_source_story_type_6")
                        .handleClickActionEvent(that.storyData?.buttonData?.let { it.clickAction })
                }
            }
            // Back handling for the cart fragment is delegated to a shared binder utility.
            19 -> BottomButtonBinder.handleBackClick(target as GenericCartFragment)
            20 -> {
                val that = target as AudioInputBottomSheetChatSDKFragment
                // The recorded audio is submitted before the sheet is dismissed, while the
                // fragment is still attached.
                that.interaction?.onAudioSubmitted(that.audioData, null, null, null)
                val activity = that.activity

                // The keyboard is hidden only for a live activity, but dismissal follows
                // regardless.
                if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                    ChatKeyboardUtils.hideKeyboard(activity, that.requireView())
                }

                that.dismiss()
            }
            21 -> (target as FeedbackActivity).onBackPressed()

            22 -> {
                val that = target as ChatMainWindowFragment
                that.chatWindow.scrollToBottom(ScrollType.BETTER_SMOOTH)
                // The clicked view itself is hidden after scrolling, which is the only branch that
                // changes the view passed to onClick.
                view?.visibility = View.GONE
            }

            23 -> {
                val that = target as AudioItemVH
                // Playback toggles only when audio data is bound. A null player view model also
                // makes the click a no-op.
                that.audioData?.let {
                    that.audioPlayerViewModel?.togglePlayback()
                }
            }
            24 -> {
                val that = target as TriviaToolbar
                // Passes the clicked view and the first right icon, or null when the icon array is
                // null or empty. The view is asserted non-null here, so a null view throws.
                that.interaction?.onRightIconClicked(view!!, if (that.toolbarData?.rightIconArray?.isNotEmpty() == true) that.toolbarData?.rightIconArray?.get(0) else null)
            }
            // Forwards the holder's bound data to its listener; with no listener nothing happens.
            25 -> (target as LocationHeaderType1ViewHolder).listener?.onLocationHeaderType1Clicked((target as LocationHeaderType1ViewHolder).data)
            // This click only turns the loader off through the view model's callbacks.
            26 -> (target as WriteReviewFragment).viewModel?.callbacks?.showLoader(false)
            27 -> {
                // Opens the next step for the picked restaurant according to the parent view
                // model's "target" argument: the photo picker, the review editor, or returning the
                // restaurant as a result. Nothing happens without a listener, arguments or
                // navigator, or for any other target.
                val itemViewModel = (target as ChooseRestaurantInteraction).itemViewModel
                val listener = itemViewModel.listener
                if (listener != null) {
                    val restaurant = itemViewModel.item.restaurant
                    // The listener is cast to a picker listener, so any other listener type throws
                    // here.
                    val that = (listener as ChooseRestaurantPickerListener).parentViewModel
                    val arguments = that.arguments
                    if (arguments != null && that.navigator != null) {
                        val pickTarget = arguments.get("target") as ChooseRestaurantActivity.Target?
                        if (pickTarget == ChooseRestaurantActivity.Target.TARGET_PHOTOS) {
                            val context = that.navigator as ChooseRestaurantContext
                            KeyboardUtils.hideKeyboard(context.activity)
                            val activity = context.activity
                            val intent = Intent(activity, SelectMediaActivity::class.java)
                            // The photo picker receives the restaurant id and name plus the
                            // photo-upload source.
                            intent.putExtra("res_id", restaurant.id)
                            intent.putExtra("res_name", restaurant.name)
                            intent.putExtra("source", SelectMediaSource.PHOTO_UPLOAD)
                            activity.startActivity(intent)
                        } else if (pickTarget == ChooseRestaurantActivity.Target.TARGET_REVIEW) {
                            val context = that.navigator as ChooseRestaurantContext
                            KeyboardUtils.hideKeyboard(context.activity)
                            val activity = context.activity
                            // Writing a review requires login. A logged-out user gets the login
                            // prompt instead, and no screen opens.
                            if (CommonLib.isLoggedIn()) {
                                val rating = restaurant.rating_user.toFloat().toDouble()
                                val intent = Intent(activity, WriteReviewActivity::class.java)
                                intent.putExtra("res_id", restaurant.id)
                                // No existing review object is passed; the explicit Serializable
                                // type picks the Serializable putExtra overload for the null
                                // value.
                                intent.putExtra("user_review", null as Serializable?)
                                intent.putExtra("user_rating", rating)
                                intent.putExtra("user_review_id", restaurant.myReviewId)
                                intent.putExtra("trigger_page", "restaurant_list_page")
                                activity.startActivity(intent)
                            } else {
                                CommonLib.showLoginPrompt(false, activity, "ReviewPage", null)
                            }
                        } else if (pickTarget == ChooseRestaurantActivity.Target.TARGET_PHOTOS_RESULT) {
                            // For the result target, the restaurant id and name go back to the
                            // caller with RESULT_OK, and this activity finishes instead of opening
                            // another screen.
                            val context = that.navigator as ChooseRestaurantContext
                            KeyboardUtils.hideKeyboard(context.activity)
                            val intent = Intent()
                            intent.putExtra("res_id", restaurant.id)
                            intent.putExtra("res_name", restaurant.name)
                            val activity = context.activity
                            activity.setResult(Activity.RESULT_OK, intent)
                            activity.finish()
                        }
                    }
                }
            }
            else -> {
                // Fallback for every code outside 0 to 27, treating the target as a horizontal
                // buttons holder. When data is bound, the listener gets it along with its
                // feed-post tracking list.
                val that = target as HorizontalButtonsViewHolder
                that.viewModel?.data?.let { data ->
                    that.listener?.onHorizontalButtonLayoutClicked(data, data.feedPostTrackingDataList)
                }
            }
        }
    }
}
