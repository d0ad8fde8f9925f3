/*
 * Routes every value emitted by an observed LiveData to one of many screens. Which screen is
 * chosen by the integer kind given at construction. Each branch casts target to the screen class
 * for its kind and casts the emitted value to that branch's payload type. It then binds the
 * payload to the screen's views, adapter or view model, or forwards it to a method of that screen.
 * Any kind outside 0 to 28 falls into the last branch, which expects a ZWalletCartFragment. A
 * target whose class does not match its kind fails at that branch's cast with a
 * ClassCastException.
 */
package com.application.zomato.feedingindia.cartPage.view

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.compose.ui.CommunicatorRegistry
import androidx.lifecycle.Observer
import com.application.zomato.R
import com.application.zomato.bookmarks.views.actionsheets.ActionClickListener as ActionSheetClickDispatcher
import com.application.zomato.faq.views.ActionClickListener as FaqClickDispatcher
import com.application.zomato.language.sideProfile.genericForm.GenericFormActivity
import com.application.zomato.language.sideProfile.genericForm.MultiCheckedChangeListener
import com.application.zomato.language.sideProfile.genericForm.ClickDispatcher2
import com.application.zomato.language.sideProfile.genericForm.GenericFormResponse
import com.application.zomato.newRestaurant.view.ResMenuCartActivity
import com.application.zomato.npsreview.view.ReviewTouchListener
import com.application.zomato.pro.common.snippets.activationCodeBottomSheet.ProClickDispatcher
import com.application.zomato.pro.planPage.v1.data.ProPlanPageHeaderData
import com.application.zomato.pro.planPage.v2.view.ProPlanPageV2Fragment
import com.application.zomato.user.cover.view.CoverPhotoFragment
import com.application.zomato.user.profile.views.ProfileFragment
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.EventTable
import com.library.zomato.ordering.crystal.tips.TipsCartBottomSheet
import com.library.zomato.ordering.dine.checkoutCart.view.DineCheckoutCartFragment
import com.library.zomato.ordering.dine.commons.snippets.popup.ZDinePopupData
import com.library.zomato.ordering.dine.commons.snippets.popup.ZDinePopupView
import com.library.zomato.ordering.dine.tableReview.view.DineTableReviewFragment
import com.library.zomato.ordering.home.HomeListFragment
import com.library.zomato.ordering.home.HomeListRunnable
import com.library.zomato.ordering.menucart.rv.data.FavoriteCategoryData
import com.library.zomato.ordering.menucart.rv.data.MenuItemMaxQuantityAllowedPayload
import com.library.zomato.ordering.menucart.rv.data.MenuItemPayload
import com.library.zomato.ordering.menucart.viewmodels.MenuTabViewModel
import com.library.zomato.ordering.menucart.views.AddOnRecommendationFragment
import com.library.zomato.ordering.menucart.views.ChooseSidesFragment
import com.library.zomato.ordering.menucart.views.MenuSearchFragment
import com.library.zomato.ordering.newpromos.view.PromoActivity
import com.library.zomato.ordering.nitro.menu.MenuButton
import com.library.zomato.ordering.orderscheduling.OrderScheduleSelectorFragment
import com.library.zomato.ordering.orderscheduling.data.ResponseData
import com.library.zomato.ordering.searchv14.AutoSuggestionV14Fragment
import com.library.zomato.ordering.searchv14.source.curators.SnippetCurator
import com.library.zomato.ordering.searchv14.view.AutoSuggestionTabsFragment
import com.library.zomato.ordering.utils.ActionHandler
import com.library.zomato.ordering.watch.fullScreenVideoPlayer1.FullScreenVideoPlayer1Activity
import com.library.zomato.ordering.zomatoGiftCards.balancePage.data.HeaderData
import com.library.zomato.ordering.zomatoGiftCards.balancePage.view.GiftCardBalanceFragment
import com.zomato.android.zcommons.genericlisting.view.GenericListingFragment
import com.zomato.android.zcommons.legacyViews.utils.ViewUtils
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.referralScratchCard.ReferralScratchCardData
import com.zomato.android.zcommons.referralScratchCard.ReferralScratchCardFragment
import com.zomato.commons.common.EventWrapper
import com.zomato.commons.events.AppEvent
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.helpers.safeGet
import com.zomato.crystal.view.CrystalFragmentV2
import com.zomato.crystal.viewmodel.CrystalFragmentV2VMImpl
import com.zomato.dining.search.view.DiningSearchV14Fragment
import com.zomato.dining.zomatoPayV3.view.ZomatoPayV3CartFragment
import com.zomato.gamification.GamificationUtils
import com.zomato.library.locations.address.v2.views.SaveAddressFragment
import com.zomato.reviewsFeed.chooserestaurant.ChooseRestaurantActivity
import com.zomato.reviewsFeed.feedback.FeedbackFragment
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZButtonWithLoader
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.SearchBarData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.AtomicUiInit
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.snippets.V2TagRatingData
import com.zomato.ui.atomiclib.utils.bindImageData
import com.zomato.ui.atomiclib.utils.bindTextData
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.getAtIndexOrNull
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.data.getItemsPerPage
import com.zomato.ui.atomiclib.utils.rv.interfaces.BorderDataHolder
import com.zomato.ui.atomiclib.utils.rv.interfaces.CornerRadiusHolder
import com.zomato.ui.atomiclib.utils.rv.interfaces.HighlightDataHolder
import com.zomato.ui.lib.data.dropdown.ZDropdownLayoutData
import com.zomato.ui.lib.data.formfieldtype2.FormFieldDataType2
import com.zomato.ui.lib.data.textfield.TextFieldData
import com.zomato.ui.lib.organisms.snippets.crystal.data.EmptySnippetData
import com.zomato.ui.lib.organisms.snippets.crystal.data.OpenGalleryActionData
import com.zomato.ui.lib.organisms.snippets.crystal.data.RestaurantRatingSnippetData
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ImageTextSnippetDataType19
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.IndicatorPosition
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvDataItem
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type69.ItemMaxQuantityPayload
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type69.ItemQuantityPayload
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import com.zomato.ui.lib.organisms.snippets.timeline.type1.TimelineDataType1
import com.zomato.ui.lib.snippets.GenericCartButton
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.ui.lib.utils.ActivityUtils2
import kotlin.Pair
import payments.zomato.paymentkit.basePaymentHelper.PaymentFailureData
import payments.zomato.paymentkit.promoforward.views.MultipleEligibleFragment
import payments.zomato.wallet.ZWalletCartFragment
import java.util.Collections

/**
 * One instance serves one screen. target and kind must be created as a matching pair, because kind
 * alone decides the cast that target gets in onChanged.
 */
class ObserverDispatcher4(
    @JvmField val target: Any,
    @JvmField val kind: Int
) : Observer<Any?> {

    /**
     * Runs once per emission and keeps no state between calls. Every call reads target and kind
     * again, and the generic payload casts are unchecked, hence the suppression.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        // Kinds 0 to 28 each have a branch. Every other value, negative ones included, goes to the
        // else branch.
        when (kind) {
            // Kind 0 drives the payment-failure panel of a FeedingIndiaCartFragment. The panel is
            // shown for a non-null PaymentFailureData and hidden for null.
            0 -> {
                val `this` = target as FeedingIndiaCartFragment
                // The visibility assigned below uses the platform constants: 8 is View.GONE and 0
                // is View.VISIBLE. A null emission hides the panel, yet the title, subtitle and
                // button texts below are still set, to null.
                val data = value as PaymentFailureData?
                `this`.pgFailure.visibility = if (data == null) 8 else 0
                // A new touch listener replaces the previous one on every emission, so only one is
                // ever attached.
                `this`.pgFailure.setOnTouchListener(FailureTouchListener(0))
                `this`.pgFailure.findViewById<ZTextView>(R.id.tv_fail_title).text = data?.title
                `this`.pgFailure.findViewById<ZTextView>(R.id.tv_fail_subtitle).text = data?.message
                val zButton = `this`.pgFailure.findViewById<ZButton>(R.id.btn_retry)
                // Both buttons are null-checked. A layout without btn_retry or btn_change just
                // skips binding that button's text and click handler.
                if (zButton != null) {
                    zButton.text = data?.buttonText
                    zButton.setOnClickListener(ActionClickListener(`this`, 0))
                }
                val zButton2 = `this`.pgFailure.findViewById<ZButton>(R.id.btn_change)
                if (zButton2 != null) {
                    zButton2.text = data?.tryAgainText
                    zButton2.setOnClickListener(ClickDispatcher(`this`, 0))
                }
            }

            // Kind 1 rebuilds a whole GenericFormActivity from a GenericFormResponse. The steps
            // run in this order: page action, impressions, form values, adapter list, header,
            // checkbox, bottom button. formValues is cleared before the header image and checkbox
            // values are put into it, so moving the clear later would erase those values.
            1 -> {
                val activity = target as GenericFormActivity
                val response = value as GenericFormResponse?

                val vm = activity.getFormViewModel()
                if (vm != null) {
                    val pageLoadAction = response?.pageLoadAction
                    // Nothing is posted when the response carries no pageLoadAction. Because
                    // postValue is used, observers of dismissPage and pageAction receive the
                    // values later on the main thread, not during this call.
                    if (pageLoadAction != null) {
                        // A "dismiss_page" action sets dismissPage to true and is then still
                        // posted to pageAction like every other action type.
                        if (pageLoadAction.actionType == "dismiss_page") {
                            vm.dismissPage.postValue(true)
                        }
                        vm.pageAction.postValue(pageLoadAction)
                    }
                }
                val data = response?.response
                val trackingProvider = AtomicUiInit.provider?.getImpressionTracker()
                // Impressions are tracked for the whole response data only when the atomic UI
                // provider supplies a tracker.
                if (trackingProvider != null) {
                    trackingProvider.trackImpressions(data)
                }

                val formViewModel = activity.getFormViewModel()
                val list = data?.items
                // Values from the previous emission are dropped here. Each emission starts the
                // form state from empty and refills it from the new items.
                formViewModel.formValues.clear()
                if (list != null) {
                    val size = list.size
                    for (i2 in 0 until size) {
                        // safeGet gives the element at the index or null. A null element makes
                        // addSnippetData receive null.
                        val data2 = safeGet(i2, list)
                        formViewModel.addSnippetData(data2?.snippetData)
                    }
                }

                val helperAdapter = activity.formAdapter
                // The adapter list is rebuilt only when the activity already has formAdapter.
                // Without it, the snippet styling and the curation below are skipped entirely.
                if (helperAdapter != null) {
                    val list2 = data?.items
                    val filterInfo = data?.filterInfo
                    val arrayList = ArrayList<UniversalRvData>()
                    if (list2 != null) {
                        for (data3 in list2) {
                            val snippets = ArrayList<SnippetResponseData>()
                            // Each response item is wrapped in a one-element list so it can go
                            // through the same local handling and curator fallback as any list of
                            // snippets.
                            snippets.add(data3)
                            // Config-driven styling applies only to snippet data that is not a
                            // SnippetItemListResponse. List snippets keep whatever styling their
                            // own items carry.
                            if (data3.snippetData !is SnippetItemListResponse<*>) {
                                val tRadius = data3.snippetData as? CornerRadiusHolder
                                if (tRadius != null) {
                                    val topRadius = data3.snippetConfig?.topRadius
                                    // A configured topRadius of 8 becomes dpToPx(8) as a float. A
                                    // missing value writes null and clears any radius the snippet
                                    // already had. bottomradius below follows the same rule.
                                    tRadius.topRadius = if (topRadius != null) dpToPx(topRadius).toFloat() else null
                                }
                                val bRadius = data3.snippetData as? CornerRadiusHolder
                                if (bRadius != null) {
                                    val bottomradius = data3.snippetConfig?.bottomradius
                                    bRadius.bottomRadius = if (bottomradius != null) dpToPx(bottomradius).toFloat() else null
                                }
                                val hlData = data3.snippetData as? HighlightDataHolder
                                if (hlData != null) {
                                    // highlightData is overwritten on every pass, with null when
                                    // the config has none.
                                    hlData.highlightData = data3.snippetConfig?.highlightData
                                }
                                val bData = data3.snippetData as? BorderDataHolder
                                if (bData != null) {
                                    // The snippet's own border wins over the one from its config
                                    val borderHolder = data3.snippetData as? BorderDataHolder
                                    // borderHolder is the same object as bData. A border already
                                    // on the snippet is written back unchanged, and only a null
                                    // border is filled from snippetConfig.
                                    var border = borderHolder?.border
                                    if (borderHolder == null || border == null) {
                                        border = data3.snippetConfig?.border
                                    }
                                    bData.border = border
                                }
                            }
                            // Collects what this activity builds itself for the current item. An
                            // empty result sends the item to SnippetCurator instead.
                            val filteredSnippets = ArrayList<UniversalRvData>()
                            for (d in snippets) {
                                val item = d.snippetData
                                if (item is SnippetItemListResponse<*>) {
                                    // Only a list snippet laid out as "carousel" with snippet type
                                    // "image_text_snippet_type_19" becomes a gallery. Any other
                                    // list snippet adds nothing here and therefore falls through
                                    // to the curator.
                                    if (d.layoutData?.layoutType == "carousel" &&
                                        d.layoutData?.snippetType == "image_text_snippet_type_19"
                                    ) {
                                        val dataList = ArrayList<ZCarouselGalleryRvDataItem>()
                                        val itemList = item.itemList
                                        val areSnippetsWithImages =
                                            (if (itemList != null) safeGet(0, itemList) else null) is ImageTextSnippetDataType13
                                        val pagingConfig = d.layoutData?.pagingConfig
                                        // Without a paging config the page size is 0.
                                        val pageSize = if (pagingConfig != null) getItemsPerPage(pagingConfig) else 0
                                        val shouldAutoScroll = d.layoutData?.shouldAutoScroll == true
                                        // Holds the image data of every type-19 element in list
                                        // order, with null images dropped. It is shared by all
                                        // gallery actions of this carousel.
                                        val images = item.itemList
                                            ?.filterIsInstance<ImageTextSnippetDataType19>()
                                            ?.mapNotNull { it.imageData }
                                        val itemList3 = item.itemList
                                        if (itemList3 != null) {
                                            for (item2 in itemList3) {
                                                val isType19 = item2 is ImageTextSnippetDataType19
                                                val string = if (isType19) "type_19" else null
                                                // Elements that are not type 19 get no string and
                                                // are left out of dataList entirely.
                                                if (string != null) {
                                                    var type19: ImageTextSnippetDataType19? = null
                                                    if (item2 is ImageTextSnippetDataType19) {
                                                        type19 = item2
                                                        val clickAction = item2.clickAction
                                                        // Gallery actions without data get the full image list of the carousel
                                                        val needsGalleryData =
                                                            clickAction?.actionType == "open_gallery" &&
                                                                item2.clickAction?.actionData == null
                                                        // Only click actions of type "open_gallery" with no
                                                        // action data are rewritten. Any other action is
                                                        // kept as is.
                                                        if (needsGalleryData) {
                                                            val imagesUneditable =
                                                                if (images != null) Collections.unmodifiableList(images) else null
                                                            // The index is the item's position in images.
                                                            // Example: three type-19 items with images A, B and
                                                            // C give the second item the list [A, B, C] and
                                                            // index 1. An item whose image was dropped as null
                                                            // gets -1 from indexOf.
                                                            val index = if (images != null) images.indexOf(item2.imageData) else null
                                                            val actionData = OpenGalleryActionData(imagesUneditable, index)
                                                            // The gallery action goes onto a copy, so the
                                                            // element in the response list keeps its original
                                                            // click action, and only the copy is added to
                                                            // dataList.
                                                            val copyData = item2.copy(
                                                                clickAction = ActionItemData("open_gallery", actionData)
                                                            )
                                                            copyData.extractAndSaveBaseTrackingData(item2)
                                                            type19 = copyData
                                                        }
                                                    }
                                                    dataList.add(ZCarouselGalleryRvDataItem(string, type19))
                                                }
                                            }
                                        }
                                        // Uses areSnippetsWithImages, computed above from the
                                        // first element only.
                                        val indicatorPosition =
                                            if (areSnippetsWithImages) IndicatorPosition.outside else IndicatorPosition.inside

                                        // filteredSnippets is fresh for each response item and
                                        // receives nothing before this carousel, so itemPosition
                                        // is 0 here.
                                        val itemPosition = filteredSnippets.size
                                        val pagingConfig2 = d.layoutData?.pagingConfig
                                        val bottomRightTag = item.bottomRightTag
                                        val retainedPositionId = item.retainedPositionId
                                        val autoScrollDuration = d.layoutData?.autoScrollDuration
                                        // Both durations are converted to Long for the carousel. A
                                        // missing value stays null.
                                        val scrollAutoDuration = autoScrollDuration?.toLong()
                                        val initialAutoScrollDelay = d.layoutData?.initialAutoScrollDelay
                                        val initialAutoScrollDelay2 = initialAutoScrollDelay?.toLong()
                                        val bgColor = item.bgColor
                                        // A single carousel entry holds all type-19 elements of
                                        // the list snippet. Snapping is always on and item spacing
                                        // is always sushi_spacing_loose.
                                        filteredSnippets.add(
                                            ZCarouselGalleryRvData(
                                                dataList,
                                                shouldAutoScroll,
                                                pageSize,
                                                indicatorPosition,
                                                retainedPositionId,
                                                bgColor,
                                                pagingConfig = pagingConfig2,
                                                itemPosition = itemPosition,
                                                bottomRightTag = bottomRightTag,
                                                itemSpacingRes = R.dimen.sushi_spacing_loose,
                                                initialAutoScrollDelay = initialAutoScrollDelay2,
                                                autoScrollDuration = scrollAutoDuration,
                                                enableSnapping = true
                                            )
                                        )
                                    }
                                } else if (item is EmptySnippetData) {
                                    // Empty snippets are passed through unchanged and never reach
                                    // the curator.
                                    filteredSnippets.add(item)
                                } else if (item is FormFieldDataType2) {
                                    // Each input field gets a LayoutConfigData from its position.
                                    // The first field takes sushi_spacing_base as the first
                                    // argument and later fields take sushi_spacing_loose. The last
                                    // field takes sushi_spacing_mini as the second argument and
                                    // the others take sushi_spacing_femto. Three fields give
                                    // (base, femto), (loose, femto), (loose, mini). A single field
                                    // gives (base, mini).
                                    val inputFields = item.inputFields
                                    if (inputFields != null) {
                                        inputFields.forEachIndexed { i6, field ->
                                            val paddingBottom =
                                                if (i6 == 0) R.dimen.sushi_spacing_base else R.dimen.sushi_spacing_loose
                                            val inputFields2 = item.inputFields
                                            val paddingTop =
                                                if (inputFields2 != null && i6 == inputFields2.lastIndex) {
                                                    R.dimen.sushi_spacing_mini
                                                } else {
                                                    R.dimen.sushi_spacing_femto
                                                }
                                            val formFieldData = field.formFieldData
                                            // Only text fields and dropdowns receive the config.
                                            // Any other field type is left as it was.
                                            if (formFieldData is TextFieldData) {
                                                (field.formFieldData as? TextFieldData)?.layoutConfigData =
                                                    LayoutConfigData(paddingBottom, paddingTop)
                                            } else if (formFieldData is ZDropdownLayoutData) {
                                                (field.formFieldData as? ZDropdownLayoutData)?.layoutConfigData =
                                                    LayoutConfigData(paddingBottom, paddingTop)
                                            }
                                        }
                                    }
                                    // The form field snippet is added even when it has no
                                    // inputFields.
                                    filteredSnippets.add(item)
                                }
                            }
                            // The curator runs only when local handling produced nothing. Its
                            // result, after applyGamification with null for both other arguments,
                            // is appended only when non-empty, so an item can vanish from the
                            // list.
                            if (!filteredSnippets.isEmpty()) {
                                arrayList.addAll(filteredSnippets)
                            } else {
                                val enrichedSnippets = SnippetCurator.curateSnippets(snippets, filterInfo)
                                GamificationUtils.applyGamification(enrichedSnippets, null, null)
                                if (!enrichedSnippets.isEmpty()) {
                                    arrayList.addAll(enrichedSnippets)
                                }
                            }
                        }
                    }
                    // Replaces the adapter's contents with the full rebuilt list, even an empty
                    // one.
                    helperAdapter.setItems(arrayList)
                }

                if (data != null) {
                    val header = data.header
                    if (header != null) {
                        val textView = activity.titleView
                        if (textView != null) {
                            val text = header.title?.text
                            // An empty or missing header title text falls back to
                            // GenericFormActivity.defaultPageTitle. The header view is bound only
                            // when both the header and titleView exist.
                            val titleData =
                                if (text.isNullOrEmpty()) TextData(GenericFormActivity.defaultPageTitle) else header.title
                            textView.bindTextData(
                                ZTextData.create(35, titleData, textColorRes = R.color.sushi_black)
                            )
                        }
                        val image = header.image
                        if (image != null) {
                            // Stored after the clear above, so the header image URL stays in
                            // formValues for this form.
                            activity.getFormViewModel().formValues.put(GenericFormActivity.formImageKey, image.url)
                        }
                    }
                }

                // let returns the result of its last call, setOnCheckedChangeListener. That result
                // is non-null, so checkboxBound is null only when checkboxData is missing, and the
                // container is then hidden.
                val checkboxBound = data?.checkboxData?.let { checkboxData ->
                    activity.checkboxContainer?.visibility = 0
                    activity.checkbox?.isChecked = checkboxData.isChecked == true
                    // The checkbox value is stored under the checkbox id as the string form of
                    // isChecked.
                    activity.getFormViewModel().formValues.put(checkboxData.id, checkboxData.isChecked.toString())
                    val title = checkboxData.title
                    if (title != null) {
                        val checkboxTitleView = activity.checkboxTitleView
                        if (checkboxTitleView != null) {
                            checkboxTitleView.bindTextData(ZTextData.create(16, title))
                            // The title gets a click listener only when the response has a title
                            // and the activity has a title view.
                            checkboxTitleView.setOnClickListener(ClickDispatcher2(activity, 0))
                        }
                    }
                    activity.checkbox?.setOnCheckedChangeListener(
                        MultiCheckedChangeListener(0, activity, checkboxData)
                    )
                }
                if (checkboxBound == null) {
                    activity.checkboxContainer?.visibility = 8
                }

                // The container is hidden when there is no bottomButton. Because the let returns
                // whatever setupBottomButton returns, a null result from that call also hides the
                // container.
                val bottomButtonShown = data?.bottomButton?.let { bottomButton ->
                    activity.bottomButtonContainer?.visibility = 0
                    activity.setupBottomButton(bottomButton.buttonData, false)
                }
                if (bottomButtonShown == null) {
                    activity.bottomButtonContainer?.visibility = 8
                }
            }

            // Kind 2 ignores the emitted value. Each emission sends one "InvalidCacheUsedEvent" to
            // Jumbo, carrying the activity's canonical class name as its value.
            2 -> {
                val `this` = target as ResMenuCartActivity
                val currentActivityClassName = `this`.javaClass.canonicalName
                val eventBuilder = EventTable.builder()
                eventBuilder.eventName = "InvalidCacheUsedEvent"
                eventBuilder.eventValue = currentActivityClassName
                Jumbo.track(eventBuilder.build())
            }

            3 -> {
                // Kind 3 binds both header images of a ProPlanPageV2Fragment from the top
                // container. Null data passes null to bindImageData for both images.
                val `this` = target as ProPlanPageV2Fragment
                val proPlanPageHeaderData = value as ProPlanPageHeaderData?
                bindImageData(`this`.headerImageView, proPlanPageHeaderData?.topContainer?.image1, null)
                bindImageData(`this`.headerBgImageView, proPlanPageHeaderData?.topContainer?.bgImage, null)
            }

            4 -> {
                // Kind 4 hands the overlay data, null included, straight to the cover photo
                // overlay.
                val `this` = target as CoverPhotoFragment
                val data = value as NitroOverlayData?
                `this`.binding.overlay.setItem(data)
            }

            5 -> {
                // Kind 5 ignores the value and opens ChooseRestaurantActivity with the review
                // target. It does so only while the fragment has an activity.
                val `this` = target as ProfileFragment
                val activity = `this`.activity
                if (activity != null) {
                    ChooseRestaurantActivity.start(activity, ChooseRestaurantActivity.Target.TARGET_REVIEW)
                }
            }

            // Kind 6 drives the same failure panel as kind 0, here for a TipsCartBottomSheet. The
            // listeners differ: ReviewTouchListener(2) for touch, the faq ActionClickListener for
            // retry and the bookmarks ActionClickListener for change, both built with 9.
            6 -> {
                val `this` = target as TipsCartBottomSheet
                val data = value as PaymentFailureData?
                `this`.pgFailure.visibility = if (data != null) 0 else 8
                `this`.pgFailure.setOnTouchListener(ReviewTouchListener(2))
                `this`.pgFailure.findViewById<ZTextView>(R.id.tv_fail_title).text = data?.title
                `this`.pgFailure.findViewById<ZTextView>(R.id.tv_fail_subtitle).text = data?.message
                val zButton = `this`.pgFailure.findViewById<ZButton>(R.id.btn_retry)
                if (zButton != null) {
                    zButton.text = data?.buttonText
                    zButton.setOnClickListener(FaqClickDispatcher(`this`, 9))
                }
                val zButton2 = `this`.pgFailure.findViewById<ZButton>(R.id.btn_change)
                if (zButton2 != null) {
                    zButton2.text = data?.tryAgainText
                    zButton2.setOnClickListener(ActionSheetClickDispatcher(`this`, 9))
                }
            }

            7 -> {
                // Kind 7 shows the dine popup only when the data is non-null, the fragment is
                // added and its activity is neither finishing nor destroyed. In any other case the
                // emission is dropped.
                val `this` = target as DineCheckoutCartFragment
                val data = value as ZDinePopupData?
                if (data != null) {
                    val addedFragment = if (`this`.isAdded) `this` else null
                    if (addedFragment != null) {
                        val activity = addedFragment.activity
                        if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                            ZDinePopupView.Companion.show(activity, data)
                        }
                    }
                }
            }

            8 -> {
                val `this` = target as DineTableReviewFragment
                // Kind 8 forwards the two header texts. When a listener is set the pair must be
                // non-null, since the !! below throws on a null pair. Either element may still be
                // null.
                val data = value as Pair<*, *>?

                val listener = `this`.listener
                if (listener != null) {
                    val part1 = data!!.first as ZTextData?
                    val part2 = data.second as ZTextData?

                    listener.onHeaderDataUpdated(part1, part2)
                }
            }

            9 -> {
                // Kind 9 expects a non-null item list. The order is: end loading, mark load-more
                // FINISHED, make the list invisible (4 is View.INVISIBLE), hide the placeholder (8
                // is View.GONE), set the items, toggle list state, then reset the overlay's
                // translation and type.
                val `this` = target as HomeListFragment
                val items = (value as List<UniversalRvData>?)!!
                `this`.onLoadingFinished()
                `this`.getAdapter().setLoadMoreRequestState(UniversalAdapter.LoadMoreRequestState.FINISHED)
                `this`.recyclerView?.visibility = 4
                `this`.placeholderView?.visibility = 8
                `this`.getAdapter().setItems(items)
                `this`.toggleListState(true)
                `this`.nitroOverlay?.translationY = 0.0f
                `this`.nitroOverlay?.setOverlayType(3)

                // When the flag is false the saved scroll state is not restored, and the flag is
                // set to true so the next emission does restore it. The saved state is read from
                // the view model's preFetchedResultCurrentState.
                if (`this`.shouldRestoreScrollState) {
                    `this`.recyclerView?.layoutManager
                        ?.onRestoreInstanceState(`this`.getViewModel().preFetchedResultCurrentState)
                } else {
                    `this`.shouldRestoreScrollState = true
                }

                // Posted through the list view, so it runs only if recyclerView exists. It runs
                // 500 ms after the items are set.
                `this`.recyclerView?.postDelayed(HomeListRunnable(`this`, 1), 500L)
            }

            10 -> {
                // Kind 10 fills or closes the add-on recommendation sheet. The emission is ignored
                // while there is no activity or the activity is finishing.
                val `this` = target as AddOnRecommendationFragment
                val suggestedItems = value as List<UniversalRvData>?

                if (`this`.activity == null) {
                    return
                }

                val activity = `this`.activity
                if (activity == null || activity.isFinishing) {
                    return
                }

                // A null or empty list goes straight to the dismissal at the end.
                if (!suggestedItems.isNullOrEmpty()) {
                    val viewModel = `this`.recommendationViewModel
                    // Items are shown unless fewer than the required minimum came back
                    val showItems = if (viewModel != null) {
                        val suggestedItemsCount = suggestedItems.size
                        val model = viewModel.recommendationModel
                        if (model != null && model.minimumRequiredItemCount != null &&
                            model.minimumRequiredItemCount != null
                        ) {
                            // Example: a minimum of 3 shows 3 or more items and dismisses for 2.
                            // With no model or no minimum, any non-empty list is shown.
                            model.minimumRequiredItemCount!! <= suggestedItemsCount
                        } else {
                            true
                        }
                    } else {
                        true
                    }
                    if (showItems) {
                        `this`.recommendationAdapter?.setItems(suggestedItems)
                        return
                    }
                }
                // onDismissed is invoked after the dismissal request, whenever the items were not
                // shown.
                `this`.dismissAllowingStateLoss()
                `this`.onDismissed?.invoke()
            }

            11 -> {
                // Kind 11 applies a cart payload to every row of the sides list. A null payload is
                // ignored completely, and the menu button label is also left unchanged.
                val `this` = target as ChooseSidesFragment
                if (value != null) {
                    val helperAdapter = `this`.sidesAdapter
                    if (helperAdapter != null) {
                        val localList = helperAdapter.items
                        if (localList != null) {
                            // Items are visited from last to first over a snapshot of the adapter's
                            // list, so a removal does not shift positions still to be visited.
                            localList.withIndex().reversed().forEach { (counter, data) ->
                                val helper = `this`.sidesViewModel?.getPayloadHelper()
                                // Removal is checked first. A row that is removed is never also
                                // updated.
                                if (helper != null && helper.shouldRemoveItem(data, value)) {
                                    `this`.sidesAdapter?.removeItem(counter)
                                } else {
                                    val helper2 = `this`.sidesViewModel?.getPayloadHelper()
                                    if (helper2 != null && helper2.shouldUpdateItem(data, value)) {
                                        // Horizontal rows get a nested payload keyed by item id. A
                                        // quantity payload becomes ItemQuantityPayload(id, qty)
                                        // and a max-quantity payload becomes
                                        // ItemMaxQuantityPayload(id, maxQuantity). Any other
                                        // payload type leaves a horizontal row untouched.
                                        if (data is HorizontalRvData) {
                                            if (value is MenuItemPayload) {
                                                `this`.updateHorizontalRvItem(
                                                    data, value.id,
                                                    ItemQuantityPayload(value.id, value.qty), counter
                                                )
                                            } else if (value is MenuItemMaxQuantityAllowedPayload) {
                                                `this`.updateHorizontalRvItem(
                                                    data, value.id,
                                                    ItemMaxQuantityPayload(value.id, value.maxQuantity), counter
                                                )
                                            }
                                        } else {
                                            // Other rows get a partial rebind at their position,
                                            // with the raw payload as the change payload.
                                            `this`.sidesAdapter?.notifyItemChanged(counter, value)
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // The label is chosen after all rows are processed, so it reflects the list
                    // after removals. The button is found through the ordering initializer's menu
                    // view, and if any step of that lookup gives null the label stays as it was.
                    if (`this`.hasSelectedItems()) {
                        // set menu button text to "next"
                        val btnMenu = CommunicatorRegistry.orderingInitializer?.getMenuView(`this`.activity)?.findViewById<MenuButton>(R.id.bt_menu)
                        if (btnMenu != null) {
                            btnMenu.setNextMessage(btnMenu.resources.getString(R.string.next))
                        }
                    } else {
                        // set menu button text to "skip"
                        val btnMenu = CommunicatorRegistry.orderingInitializer?.getMenuView(`this`.activity)?.findViewById<MenuButton>(R.id.bt_menu)
                        if (btnMenu != null) {
                            btnMenu.setNextMessage(btnMenu.resources.getString(R.string.skip))
                        }
                    }
                }
            }

            12 -> {
                val `this` = target as MenuSearchFragment
                // Kind 12 forwards only non-null payloads to the search fragment.
                if (value != null)
                    `this`.onSearchPayload(value)
            }

            13 -> {
                // Kind 13 targets a view model, not a screen. The value must be a non-null
                // FavoriteCategoryData, since the non-null cast throws on null.
                val `this` = target as MenuTabViewModel
                val it = value as FavoriteCategoryData
                `this`.onFavoriteCategoryChanged(it.count, it.catId, it.isAdded)
            }

            14 -> {
                val `this` = target as PromoActivity
                // Kind 14 needs a non-null Boolean. true hides the error layout and shows loading,
                // while false hides loading and shows content.
                val it = value as Boolean
                if (it) {
                    `this`.stateContainer.binding.errorLayout.visibility = View.GONE
                    `this`.stateContainer.showLoading()
                } else {
                    `this`.stateContainer.hideLoading()
                    `this`.stateContainer.showContent()
                }
            }

            15 -> {
                // Kind 15 passes the schedule response, null included, to the fragment's
                // onScheduleResponse.
                val it = value as ResponseData?
                OrderScheduleSelectorFragment.onScheduleResponse(target as OrderScheduleSelectorFragment, it)
            }

            16 -> {
                // Kind 16 forwards the tab snippet, null included, only while shouldUpdateTabs is
                // set.
                val `this` = target as AutoSuggestionV14Fragment
                val it = value as BaseTabSnippet?
                if (`this`.shouldUpdateTabs) {
                    `this`.tabListener?.onTabSnippetUpdated(it)
                }
            }

            17 -> {
                // Kind 17 ignores the value. Tabs are loaded only while the view model holds no
                // tab snippet, or when there is no view model at all, so later emissions do not
                // reload tabs that already exist.
                val `this` = target as AutoSuggestionTabsFragment
                if (`this`.tabsViewModel?.tabSnippet?.value == null) {
                    `this`.loadTabs()
                }
            }

            18 -> {
                // Kind 18 ignores the value and runs the threshold success action, with the
                // activity passed through ActivityUtils2.getValidActivity.
                val `this` = target as FullScreenVideoPlayer1Activity
                ActionHandler.handleAction(
                    `this`.videoPageViewModel?.thresholdAction?.successAction,
                    ActivityUtils2.getValidActivity(`this`)
                )
            }

            19 -> {
                // Kind 19 sets up a button only from the first entry of buttonList. The title is
                // set on every emission, even to null.
                val `this` = target as GiftCardBalanceFragment
                val it = value as HeaderData?
                val buttonData = getAtIndexOrNull(0, it?.buttonList) as ButtonData?
                if (buttonData != null) {
                    `this`.interaction?.setupButton(buttonData)
                }
                `this`.interaction?.setupTitle(it?.titleData)
            }

            20 -> {
                // Kind 20 passes the listing items, null included, to
                // GenericListingFragment.onListingItems.
                val `this` = target as GenericListingFragment
                val it = value as List<UniversalRvData>?
                GenericListingFragment.onListingItems(`this`, it)
            }

            21 -> {
                // Kind 21 passes the scratch card data, null included, to
                // ReferralScratchCardFragment.onScratchCardData.
                val `this` = target as ReferralScratchCardFragment
                val it = value as ReferralScratchCardData?
                ReferralScratchCardFragment.onScratchCardData(`this`, it)
            }

            22 -> {
                val `this` = target as CrystalFragmentV2
                // Kind 22 refreshes only adapter position 0, with the timeline data as a
                // partial-change payload. Null data is ignored.
                val data = value as TimelineDataType1?

                val notifyRecycler = `this`.crystalAdapter
                if (data != null) notifyRecycler?.notifyItemChanged(0, data)
            }

            23 -> {
                // Kind 23 reacts to a rating AppEvent whose data is read as an Int. Each response
                // item matching one of the two identifiers is updated in place and emitted through
                // updatedSnippet as a new EventWrapper. A rating of 0 touches only the restaurant
                // rating snippet, while any other rating, or none, touches only the rating tag
                // snippet.
                val `this` = target as CrystalFragmentV2VMImpl
                val data = value as AppEvent<*>
                val ratingValue = data.data as? Int
                val response = `this`.crystalResponse.value
                val items = response?.items
                if (items != null) {
                    for (item in items) {
                        val mutableSnippets = `this`.updatedSnippet
                        // Example: a rating of 0 sets the restaurant rating snippet's value to 0.
                        // The continue then keeps that item from also reaching the tag check
                        // below.
                        if (ratingValue != null && ratingValue == 0 &&
                            item.snippetConfig?.identifier == `this`.restaurantRatingIdentifier
                        ) {
                            val ratingSnippet = item.snippetData as? RestaurantRatingSnippetData
                            if (ratingSnippet != null) {
                                ratingSnippet.rating?.value = ratingValue
                                mutableSnippets.value = EventWrapper(ratingSnippet)
                            }
                            continue
                        }
                        // Example: a rating of 4 gives a tag_v2 rating with title "4" and
                        // background getRatingColor(4). A missing rating gives a null title and
                        // the color for 0.
                        if ((ratingValue == null || ratingValue != 0) &&
                            item.snippetConfig?.identifier == `this`.ratingTagIdentifier
                        ) {
                            val ratingTagSnippet = item.snippetData as? CrystalSnippetDataType2
                            if (ratingTagSnippet != null) {
                                val v2Data = V2TagRatingData()
                                v2Data.bgColor = ActivityUtils2.getRatingColor(ratingValue ?: 0)
                                v2Data.titleData = TextData(ratingValue?.toString())
                                v2Data.iconData = IconData("e905", colorData = ColorData("white", "500"))
                                ratingTagSnippet.ratingSnippet = RatingSnippetItemData("tag_v2", v2Data)
                                mutableSnippets.value = EventWrapper(ratingTagSnippet)
                            }
                        }
                    }
                }
            }

            24 -> {
                val `this` = target as DiningSearchV14Fragment
                // Kind 24 forwards the search bar data, null included.
                val it = value as SearchBarData?
                `this`.updateSearchBar(it)
            }

            25 -> {
                // Kind 25 binds the pay button. The hide comes after binding, so it is the last
                // visibility set here when the view model says no pay button should show.
                val `this` = target as ZomatoPayV3CartFragment
                val zButton = value as ButtonData?
                ZButtonWithLoader.bindButtonData(`this`.binding.buttonWithLoader, zButton)
                if (!`this`.getCartViewModel().shouldShowPayButton()) {
                    `this`.binding.buttonWithLoader.visibility = 8
                }
                // The click listener is attached even when the button is hidden, and it carries
                // the same ButtonData that was bound.
                `this`.binding.buttonWithLoader.setOnClickListener(ProClickDispatcher(12, `this`, zButton))
            }

            26 -> {
                // Kind 26: TextUtils.isEmpty is true for both null and "", so such titles change
                // nothing. A non-empty title is written to the header and the title view and hides
                // the separator. A later empty emission does not bring the separator back.
                val `this` = target as SaveAddressFragment
                val it = value as String?
                if (!TextUtils.isEmpty(it)) {
                    val sfBinding = `this`.binding
                    sfBinding.headerTitle.text = it
                    val title: TextView = `this`.title
                    title.text = it
                    val seperator: View = `this`.locationHeaderSeperator
                    seperator.visibility = View.GONE
                }
            }

            27 -> {
                // Kind 27 hands the action item, null included, to the feedback fragment.
                val `this` = target as FeedbackFragment
                val actionItemData = value as ActionItemData?
                `this`.handleActionItem(actionItemData)
            }

            28 -> {
                // Kind 28 sets the title text on every emission, null included.
                val `this` = target as MultipleEligibleFragment
                val it = value as String?
                val tv: TextView = `this`.title
                tv.text = it
            }

            else -> {
                // Every unlisted kind lands here and treats target as a ZWalletCartFragment.
                // Nothing changes when either the cart button or its layout is missing.
                val `this` = target as ZWalletCartFragment
                val genericCartButton = value as GenericCartButton.GenericCartButtonData?
                val customCartBtnView = `this`.cartButton
                val btnLayout = `this`.cartButtonLayout
                if (customCartBtnView != null && btnLayout != null) {
                    // Null data hides the whole button layout. Non-null data shows it and binds
                    // the data to the cart button.
                    if (genericCartButton != null) {
                        btnLayout.visibility = View.VISIBLE
                        customCartBtnView.setCartButtonData(genericCartButton)
                        val spacingHorizontal =
                            if (genericCartButton.bottomTextData?.text.isNullOrEmpty().not()) {
                                R.dimen.size_100
                            } else {
                                R.dimen.size_80
                            }
                        ViewUtils.setViewHeight(
                            btnLayout.findViewById(R.id.cart_button_container),
                            ResourceUtils.getDimensionPixelSize(spacingHorizontal)
                        )
                    } else {
                        btnLayout.visibility = View.GONE
                    }
                }
            }
        }
    }

}
