/*
 * Routes LiveData changes to screen-specific update code: each instance is bound to one receiver
 * and one caseIndex when it is built, and onChanged picks the branch for that index. The same
 * observer class can therefore be registered on many LiveData sources, one instance per screen and
 * source. Each branch casts receiver and value to the types it expects, then updates views, starts
 * navigation or forwards to a static handler on the receiver's class. A receiver or payload of the
 * wrong type makes the cast throw ClassCastException. Indexes 0 to 28 have their own branches, and
 * any other index, negative ones included, runs the final else branch.
 */
package com.application.zomato.brandreferral.view

import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import com.application.zomato.R
import com.application.zomato.feedingindia.cartPage.view.FeedingIndiaCartFragment
import com.application.zomato.gold.newgold.history.GoldHistoryActivity
import com.application.zomato.newRestaurant.view.ResMenuCartActivity
import com.application.zomato.pro.planPage.v1.data.ProPlanPageBottomContainer
import com.application.zomato.pro.planPage.v2.view.ProPlanPageV2Fragment
import com.application.zomato.user.profile.views.ProfileFragment
import com.application.zomato.zomatoPayV3.view.ZomatoPayV3CartFragment
import com.application.zomato.zpl.ZPLApiData
import com.application.zomato.zpl.ZPLFragment
import com.application.zomato.zplv2.data.ZPLMatchAPIResponseWrapper
import com.application.zomato.zplv2.viewmodel.ZPLMatchVM
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.library.zomato.ordering.crystal.tips.TipsCartBottomSheet
import com.library.zomato.ordering.data.NavigationHeader
import com.library.zomato.ordering.dine.checkoutCart.view.DineCheckoutCartFragment
import com.library.zomato.ordering.dine.tableReview.view.DineTableReviewFragment
import com.library.zomato.ordering.home.HomeListFragment
import com.library.zomato.ordering.instructions.view.InstructionsFragment
import com.library.zomato.ordering.menucart.helpers.MenuCartHelper
import com.library.zomato.ordering.menucart.rv.data.DynamicCartCategoryData
import com.library.zomato.ordering.menucart.rv.data.MenuItemPayload
import com.library.zomato.ordering.menucart.viewmodels.MenuTabViewModel
import com.library.zomato.ordering.menucart.views.AddOnRecommendationFragment
import com.library.zomato.ordering.menucart.views.MenuCustomizationFragment
import com.library.zomato.ordering.newpromos.view.PromoActivity
import com.library.zomato.ordering.newpromos.view.adapter.PromoAdapter
import com.library.zomato.ordering.newpromos.view.model.PromoVHData
import com.library.zomato.ordering.orderscheduling.OrderScheduleSelectorFragment
import com.library.zomato.ordering.searchv14.AutoSuggestionV14Activity
import com.library.zomato.ordering.searchv14.SearchV14Fragment
import com.library.zomato.ordering.searchv14.view.AutoSuggestionTabsFragment
import com.library.zomato.ordering.utils.ActionClickHelper
import com.library.zomato.ordering.watch.fullScreenVideoPlayer1.FullScreenVideoPlayer1Activity
import com.library.zomato.ordering.zomatoGiftCards.balancePage.view.GiftCardBalanceFragment
import com.zomato.android.zcommons.aerobar.AeroBarHelper
import com.zomato.android.zcommons.genericHeaderFragmentComponents.HomeListGenericHeaderFragment
import com.zomato.android.zcommons.genericbottomsheet.BaseGenericBottomSheet
import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.search.data.AeroBarVisibilityData
import com.zomato.commons.common.SingleEvent
import com.zomato.commons.events.EventData2
import com.zomato.commons.network.Resource
import com.zomato.crystal.data.CrystalResponseV2
import com.zomato.crystal.view.CrystalFragmentV2
import com.zomato.crystal.view.CrystalSupportPageFragment
import com.zomato.crystal.viewmodel.CrystalFragmentV2VMImpl
import com.zomato.dining.search.view.DiningSearchV14Fragment
import com.zomato.dining.zomatoPayV3.statusPage.ZPayDiningStatusFragment
import com.zomato.reviewsFeed.chooserestaurant.ChooseRestaurantActivity
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.snippets.V2TagRatingData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatorUtil
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.AlertActionData
import com.zomato.ui.lib.data.action.BlockerData
import com.zomato.ui.lib.data.action.BlockerType
import com.zomato.ui.lib.organisms.snippets.crystal.data.RestaurantRatingSnippetData
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.type30.ImageTextSnippetDataType30
import com.zomato.ui.lib.organisms.snippets.promo.cards.data.PromoCardData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextViewRendererType30
import com.zomato.ui.lib.utils.ActivityUtils2

/**
 * Shared LiveData observer; [caseIndex] selects which screen handles the change for [receiver].
 */
class LiveDataObserverDispatcher(
    val receiver: Any,
    val caseIndex: Int,
) : Observer<Any?> {

    /**
     * Generic casts such as Pair<Boolean, List<UniversalRvData>?> cannot be checked at runtime
     * because of type erasure. Only the outer type is verified, so a wrong element type fails
     * later, where the element is used, and not at the cast.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        // caseIndex never changes for an instance, so every emission this observer receives runs
        // the same branch.
        when (caseIndex) {
            0 -> {
                // Case 0 resets the overlay first, then either hides the list or fills it. The
                // filling happens after a delay or at once, depending on the pair's Boolean.
                val fragment = receiver as BrandReferralFragment
                val pair = value as Pair<Boolean, List<UniversalRvData>?>?
                val baseNitroOverlay = fragment.nitroOverlay as? NitroOverlay<NitroOverlayData>
                if (baseNitroOverlay != null) {
                    val nitroOverlayData = NitroOverlayData()
                    // Every emission gets a fresh NitroOverlayData with overlayType 0, set before
                    // the payload is looked at, so the overlay is reset even when no items arrive.
                    nitroOverlayData.overlayType = 0
                    baseNitroOverlay.setItem(nitroOverlayData)
                }

                val data = pair?.second
                // A null pair and a pair with a null list are handled the same way: the adapter is
                // emptied and the container is hidden.
                if (data == null) {
                    fragment.adapter?.clearItems()
                    fragment.containerView?.visibility = View.GONE
                } else {
                    fragment.containerView?.visibility = View.VISIBLE
                    val refreshData = pair.first
                    // With the refresh flag set, showItems runs 1000 ms later through the
                    // fragment's handler. Several quick emissions each post their own call, so
                    // showItems can run more than once, in posting order.
                    if (refreshData) {
                        fragment.handler.postDelayed({
                            fragment.showItems(data)
                        }, 1000)
                    } else {
                        // The height is the device height minus heightOffset. For example, a 2000
                        // px device with a 300 px offset gives 1700 px to all three views. Only
                        // contentView gets requestLayout, and the other layoutParams changes take
                        // effect on the next layout pass.
                        val newHeight = ViewUtils.getDeviceHeight() - fragment.heightOffset
                        fragment.fullHeightView?.layoutParams?.height = newHeight
                        fragment.backgroundView?.layoutParams?.height = newHeight
                        fragment.contentView?.layoutParams?.height = newHeight
                        fragment.contentView?.requestLayout()

                        // Items are set and onItemsUpdated runs at once. onLayoutUpdated is posted
                        // to the container so it runs after the new heights have been laid out.
                        fragment.adapter?.setItems(data)
                        fragment.onItemsUpdated()
                        fragment.containerView?.post { fragment.onLayoutUpdated() }
                    }
                }
            }
            1 -> {
                // Case 1 launches the Intent with the paired request code. This happens only when
                // the fragment is added and its activity is neither finishing nor destroyed;
                // otherwise the event is dropped, not queued.
                val fragment = receiver as FeedingIndiaCartFragment
                val pair = value as Pair<Intent, Int>?
                if (pair != null && fragment.isAdded) {
                    fragment.activity?.let { activity ->
                        if (!activity.isFinishing && !activity.isDestroyed) {
                            fragment.startActivityForResult(
                                pair.first,
                                pair.second
                            )
                        }
                    }
                }
            }
            2 -> {
                // Case 2 ignores the value, so any emission, null included, triggers a refresh.
                val activity = receiver as GoldHistoryActivity
                activity.viewmodel.refresh()
            }
            3 -> {
                // Case 3 copies the header's expanded title into the toolbar. A null header, a
                // null title or a missing binding leaves the toolbar unchanged.
                val activity = receiver as ResMenuCartActivity
                (value as NavigationHeader?)?.expandedTitle?.text?.let { title: String ->
                    activity.binding?.toolbarTitle?.let { titleView ->
                        titleView.text = title
                        // Alpha is forced to 1 so a title that was faded out earlier shows fully.
                        titleView.alpha = 1.0f
                        titleView.visibility = View.VISIBLE
                    }
                }
            }
            4 -> {
                // Case 4 builds the bottom ribbon label and one ZButton per ButtonData.
                val fragment = receiver as ProPlanPageV2Fragment
                val container = value as ProPlanPageBottomContainer?
                val bottomContainer = fragment.llBottomContainer
                if (container != null) {
                    val ribbonData = container.ribbonData
                    val label = fragment.label
                    // The ribbon title is drawn with blue text colour. A null ribbonData passes a
                    // null title through.
                    AtomicViewUtils.setTextData(label, ZTextData.create(21, ribbonData?.title, textColorResId = R.color.sushi_blue_500))
                    // Gravity comes from the title's alignment string. It falls back to centre
                    // when the ribbon, title or alignment is missing.
                    fragment.label.gravity = ribbonData?.title?.alignment?.let { textAlignment: String -> AtomicViewUtils.getGravity(textAlignment) } ?: Gravity.CENTER
                    // If the ribbon background colour cannot be resolved, the background is
                    // cleared so no earlier colour stays on the label.
                    AtomicViewUtils.getColorFromData(label.context, ribbonData?.bgColor)?.toInt()?.let { bgColor: Int -> label.setBackgroundColor(bgColor) }
                        ?: run { label.background = null }
                    container.buttons?.let { buttonData: List<ButtonData> ->
                        val context: Context? = fragment.llBottomContainer.context
                        // With no context the buttons are skipped, but the label has already been
                        // updated.
                        if (context != null) {
                            for ((index, item) in buttonData.withIndex()) {
                                val button = ZButton(context)
                                button.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                                button.setButtonData(item, R.dimen.dimen_0)
                                // The start and end margins are padding_side. The top margin is
                                // sushi_spacing_macro for "text" buttons and padding_side for
                                // others. Only the last button gets sushi_spacing_extra at the
                                // bottom; with three buttons, only index 2 does.
                                AtomicViewUtils.setMargins(
                                    button,
                                    AtomicViewUtils.getDimensionPixelOffset(R.dimen.padding_side, button.context),
                                    AtomicViewUtils.getDimensionPixelOffset(if (item.type == "text") R.dimen.sushi_spacing_macro else R.dimen.padding_side, button.context),
                                    AtomicViewUtils.getDimensionPixelOffset(R.dimen.padding_side, button.context),
                                    AtomicViewUtils.getDimensionPixelOffset(if (index == buttonData.size - 1) R.dimen.sushi_spacing_extra else R.dimen.dimen_0, button.context)
                                )
                                // Each listener captures its own item, so a click reports the
                                // ButtonData of that button.
                                button.setOnClickListener { fragment.onButtonClicked(item) }
                                fragment.llBottomContainer.addView(button)
                            }
                        }
                    }
                }
                // Visibility is set last. A null container hides the bottom area without touching
                // the label or the buttons.
                bottomContainer.visibility = if (container != null) View.VISIBLE else View.GONE
            }
            5 -> {
                val fragment = receiver as ProfileFragment
                // Case 5 ignores the value and opens the restaurant chooser for photos, but only
                // while the fragment has an activity.
                fragment.activity?.let { ChooseRestaurantActivity.start(it, ChooseRestaurantActivity.Target.TARGET_PHOTOS) }
            }
            // Cases 6, 7 and 10 to 13 pass the typed value to a static handler on the receiver's
            // class.
            6 -> ZomatoPayV3CartFragment.onActionItemChanged(receiver as ZomatoPayV3CartFragment, value as ActionItemData?)
            7 -> ZPLFragment.onApiDataChanged(receiver as ZPLFragment, value as ZPLApiData?)
            8 -> {
                val viewModel = receiver as ZPLMatchVM
                // Case 8 casts to a non-null Resource, so a null emission throws.
                val resource = value as Resource<ZPLMatchAPIResponseWrapper?>
                // Only SUCCESS updates the match. LOADING and ERROR are ignored, and a null
                // response is still passed on with the flag set to true.
                if (resource.status == Resource.Status.SUCCESS) {
                    viewModel.setMatchResponse(resource.data?.response, true)
                }
            }
            9 -> {
                // Case 9 uses the same attached and activity-alive guard as case 1 before
                // launching the Intent.
                val fragment = receiver as TipsCartBottomSheet
                val pair = value as Pair<Intent, Int>?
                if (pair != null && fragment.isAdded) {
                    fragment.activity?.let { activity ->
                        if (!activity.isFinishing && !activity.isDestroyed) {
                            fragment.startActivityForResult(
                                pair.first,
                                pair.second
                            )
                        }
                    }
                }
            }
            10 -> DineCheckoutCartFragment.onAlertAction(receiver as DineCheckoutCartFragment, value as AlertActionData?)
            11 -> DineTableReviewFragment.onAlertAction(receiver as DineTableReviewFragment, value as AlertActionData?)
            12 -> HomeListFragment.onTabSnippetChanged(receiver as HomeListFragment, value as BaseTabSnippet?)
            13 -> InstructionsFragment.onLoadingStateChanged(receiver as InstructionsFragment, value as Boolean?)
            14 -> {
                val fragment = receiver as AddOnRecommendationFragment
                // In this pair, the first element is the button text and the second is its
                // ButtonData.
                val pair = value as Pair<CharSequence?, ButtonData?>
                pair.second?.apply {
                    // A missing size defaults to "large". This changes the ButtonData object
                    // itself, so the default also stays in whatever else holds that object.
                    size = size ?: "large"
                }
                fragment.actionButton?.updateButtonData(pair.second)
                fragment.actionButton?.setText(pair.first)
                // Null or empty text hides the action button.
                if (pair.first.isNullOrEmpty()) {
                    fragment.actionButton?.visibility = View.GONE
                } else {
                    fragment.actionButton?.visibility = View.VISIBLE
                }
                // In inline mode the bottom container is INVISIBLE, keeping its space, whatever
                // the text. Outside inline mode it follows whether text exists.
                if (fragment.isInlineMode()) {
                    fragment.bottomContainer?.visibility = View.INVISIBLE
                } else {
                    if (pair.first.isNullOrEmpty()) {
                        fragment.bottomContainer?.visibility = View.GONE
                    } else {
                        fragment.bottomContainer?.visibility = View.VISIBLE
                    }
                }
                if (fragment.isInlineMode()) {
                    // A null viewModel or selectedItems counts as zero selected items.
                    if (fragment.viewModel?.selectedItems?.count()?.let { itemCount -> itemCount > 0 } == true) {
                        fragment.showBottomButton()
                    } else {
                        fragment.hideBottomButton()
                    }
                }
                val buttonData = pair.second
                // In inline mode the button stays hidden until an item is selected, as the block
                // above set it; otherwise it follows its type.
                if (fragment.isInlineMode() && fragment.viewModel?.selectedItems?.count()?.let { itemCount -> itemCount > 0 } != true) {
                    fragment.hideBottomButton()
                } else if (buttonData?.type in ZButton.BUTTON_TYPES) {
                    fragment.showBottomButton()
                } else {
                    fragment.hideBottomButton()
                }
            }
            15 -> {
                val fragment = receiver as MenuCustomizationFragment
                // Case 15 casts to a non-null MenuItemPayload and scans every adapter item. A null
                // items list does nothing.
                val payload = value as MenuItemPayload
                fragment.getMenuAdapter().items?.forEachIndexed { index, zUniversalAdapterRvData ->
                    if (MenuCartHelper.isMenuItemData(zUniversalAdapterRvData)) {
                        // Every menu item whose id matches gets the new quantity, not just the
                        // first one.
                        if (MenuCartHelper.getMenuItemData(zUniversalAdapterRvData)?.id == payload.id) {
                            MenuCartHelper.getMenuItemData(zUniversalAdapterRvData)?.count = payload.qty
                            // Passing the payload to notifyItemChanged allows a partial rebind of
                            // that row instead of a full one.
                            fragment.getMenuAdapter().notifyItemChanged(index, payload)
                        }
                    }
                }
            }
            16 -> {
                val viewModel = receiver as MenuTabViewModel
                // Case 16 casts to non-null, so a null emission throws.
                viewModel.updateDynamicCartCategory(value as DynamicCartCategoryData)
            }
            17 -> {
                val activity = receiver as PromoActivity
                val cardData = value as PromoCardData?
                if (cardData != null && cardData.voucher != null) {
                    val uView = cardData as PromoVHData
                    if (activity.recyclerView.adapter is PromoAdapter) {
                        // indexOf looks up the card by equality. A card that is not found (-1) is
                        // skipped, and a found one is rebound with the card as payload.
                        val index = (activity.recyclerView.adapter as PromoAdapter).getItems().indexOf(uView)
                        if (index != -1) {
                            activity.recyclerView.adapter?.notifyItemChanged(index, uView)
                        }
                    }
                }
            }
            18 -> {
                val fragment = receiver as OrderScheduleSelectorFragment
                (value as Boolean?)?.let { expand ->
                    val shimmerView = fragment.shimmerView
                    // Case 18: true shows and starts the shimmer, and false stops and hides it.
                    // Null is ignored.
                    if (expand) {
                        shimmerView.visibility = View.VISIBLE
                        shimmerView.startShimmer()
                    } else {
                        shimmerView.visibility = View.GONE
                        shimmerView.stopShimmer()
                    }
                }
            }
            19 -> {
                val fragment = receiver as SearchV14Fragment
                // Case 19 ignores the value and refreshes the view model on every emission.
                fragment.viewModel.refresh()
            }
            20 -> {
                // Case 20 acts only when the host activity is AutoSuggestionV14Activity. It keeps
                // four things in step: the fragment's flag, the activity's isAeroBarVisible, the
                // spacer's visibility and the aero bar itself.
                val fragment = receiver as AutoSuggestionTabsFragment
                (value as AeroBarVisibilityData?)?.let {
                    (fragment.activity as? AutoSuggestionV14Activity)?.let { activity ->
                        val isAeroBarVisible = activity.isAeroBarVisible
                        if (it.isVisible) {
                            fragment.isAeroBarShown = true
                            isAeroBarVisible?.set(true)
                            fragment.aeroBarSpace?.visibility = View.VISIBLE
                            AeroBarHelper.showAeroBar(activity, it.aeroBarData, false)
                        } else {
                            fragment.isAeroBarShown = false
                            isAeroBarVisible?.set(false)
                            fragment.aeroBarSpace?.visibility = View.GONE
                            AeroBarHelper.hideAeroBar(activity)
                        }
                    }
                }
            }
            21 -> {
                val activity = receiver as FullScreenVideoPlayer1Activity
                // Case 21 ignores the value and sets the player's resize mode to a fixed constant
                // on every emission.
                activity.playerView?.resizeMode = 4
            }
            22 -> {
                val fragment = receiver as GiftCardBalanceFragment
                // Case 22 runs the blocker's click action only for BUTTON blockers, and only while
                // the fragment has an activity.
                val data = value as BlockerData?
                if (data != null && data.type == BlockerType.BUTTON) fragment.activity?.let { activity ->
                    ActionClickHelper.handleClickAction(data.clickAction, activity)
                }
            }
            23 -> {
                val fragment = receiver as HomeListGenericHeaderFragment
                val resource = value as Resource<*>
                // Case 23 maps status to screen state and passes the whole resource to
                // showContent. Any other status does nothing.
                when (resource.status) {
                    Resource.Status.SUCCESS -> fragment.showContent(resource)
                    Resource.Status.ERROR -> fragment.showError()
                    Resource.Status.LOADING -> fragment.showLoader()
                    else -> {}
                }
            }
            24 -> {
                val fragment = receiver as BaseGenericBottomSheet
                // Case 24 dismisses the bottom sheet on any emission.
                fragment.dismiss()
            }
            25 -> {
                val fragment = receiver as CrystalFragmentV2
                (value as Boolean?)?.let {
                    // Case 25: true expands the container to expandedHeight and false collapses it
                    // to collapsedHeight. Null is ignored.
                    when (it) {
                        true -> {
                            val headerData = fragment.viewModel?.getHeaderData()
                            // The impression of switchOrderData is tracked on every true emission,
                            // unless the header turns impression tracking off.
                            if (headerData != null && !headerData.disableImpressionTracking()) {
                                AtomicLibInit.provider?.getTrackingProvider()?.let { trackingProvider ->
                                    trackingProvider.trackImpression(fragment.viewModel?.getHeaderData()?.switchOrderData)
                                }
                            }

                            fragment.containerLayout?.let { crystalRootContainer: LinearLayout -> AnimatorUtil.getExpandAnimator(crystalRootContainer, fragment.expandedHeight).start() }
                        }
                        false -> {
                            fragment.containerLayout?.let { crystalRootContainer: LinearLayout -> AnimatorUtil.getCollapseAnimator(crystalRootContainer, fragment.collapsedHeight, true).start() }
                        }
                    }
                }
            }
            26 -> {
                val fragment = receiver as CrystalSupportPageFragment
                // Case 26 applies the same dimension to the start and end margins. A null value is
                // passed through unchanged.
                val dimen = value as Int?
                AtomicViewUtils.setMarginsDimen(fragment.supportContainer, startDimen = dimen, endDimen = dimen)
            }
            27 -> {
                val viewModel = receiver as CrystalFragmentV2VMImpl
                val event = value as EventData2<*>
                // Case 27 uses the payload only if it is an Int; any other payload becomes null.
                // It then walks the items of the current response.
                val rating = event.payload as? Int
                (viewModel.responseLiveData.value as CrystalResponseV2?)?.items?.forEach { data: SnippetResponseData ->
                    val snippetUpdateLiveData = viewModel.snippetUpdateLiveData
                    // A null or non-zero rating updates only the snippet matching
                    // crystalSnippetIdentifier. For example, rating 4 gives the title "4" and a
                    // background colour from getRatingColor(4).
                    if (rating == null || rating != 0) {
                        if (data.snippetConfig?.identifier == viewModel.crystalSnippetIdentifier) {
                            (data.snippetData as? CrystalSnippetDataType2)?.let { snippetData ->
                                val tagRatingData = V2TagRatingData()
                                // When the rating is null, the colour is computed for 0 and the
                                // title text is null.
                                tagRatingData.bgColor = ActivityUtils2.getRatingColor(rating ?: 0)
                                tagRatingData.titleData = TextData(rating?.toString())
                                tagRatingData.iconData = IconData("e905", colorData = ColorData("white", "500"))
                                snippetData.ratingSnippet = RatingSnippetItemData("tag_v2", tagRatingData)
                                // The update goes out as a SingleEvent so its observer handles it
                                // only once.
                                snippetUpdateLiveData.value = SingleEvent(snippetData)
                            }
                            // return@forEach works like continue and moves on to the next item.
                            return@forEach
                        }
                    }
                    // Restaurant rating snippets are only updated when the rating is reset to 0
                    if (rating == null || rating != 0) {
                        // Non-zero ratings stop here, so only a rating of exactly 0 reaches the
                        // rating snippet update below.
                        return@forEach
                    }

                    // Both the primary and the secondary rating snippet identifiers get the value
                    // 0.
                    if (data.snippetConfig?.identifier == viewModel.ratingSnippetIdentifier || data.snippetConfig?.identifier == viewModel.secondaryRatingSnippetIdentifier) {
                        (data.snippetData as? RestaurantRatingSnippetData)?.let { ratingSnippetData ->
                            ratingSnippetData.rating?.value = rating
                            snippetUpdateLiveData.value = SingleEvent(ratingSnippetData)
                        }
                    }
                }
            }
            28 -> {
                val fragment = receiver as DiningSearchV14Fragment
                val data = value as UniversalRvData?
                fragment.headerContainer?.removeAllViews()
                if (data is ImageTextSnippetDataType30) {
                    // A new renderer and view holder are made for each emission. The view is added
                    // to the container, which gets three positional margin dimensions, and then
                    // the data is bound.
                    val renderer = ImageTextViewRendererType30(fragment.getSnippetInteraction())
                    fragment.headerContainer?.let { container ->
                        val viewHolder = renderer.createViewHolder(container)
                        AtomicViewUtils.setMarginsDimen(
                            container,
                            R.dimen.size_30,
                            R.dimen.sushi_spacing_macro,
                            R.dimen.size_30
                        )
                        container.addView(viewHolder.itemView)
                        viewHolder.bindData(data)
                    }
                }
            }
            else -> {
                val fragment = receiver as ZPayDiningStatusFragment
                // Any other index treats the receiver as a status fragment and hands the overlay
                // data to its overlay with a fixed size type.
                val data = value as NitroOverlayData?
                (fragment.nitroOverlay as BaseNitroOverlay<NitroOverlayData>).setItem(data)
                fragment.nitroOverlay?.setSizeType(5)
                val overlayType = data!!.overlayType
                // Content shows only when overlayType is 0. Type 1 also empties the adapter, and
                // other types hide the content but keep its items.
                fragment.contentView?.visibility = if (overlayType == 0) View.VISIBLE else View.GONE
                if (data.overlayType == 1) {
                    fragment.adapter.clearItems()
                }
            }
        }
    }
}
