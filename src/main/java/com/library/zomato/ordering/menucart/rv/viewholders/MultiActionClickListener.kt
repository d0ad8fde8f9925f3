/*
 * Routes clicks from many unrelated screens through one View.OnClickListener. An integer type
 * chooses how target and payload are cast and which callback, fragment method or view-model call
 * receives the click. Each branch casts its arguments with as, so a listener built with the wrong
 * pair for its type throws ClassCastException on click, not at construction. Several branches send
 * a click event to the tracking provider before acting. Some branches end quietly when a click
 * action, interaction or host is missing.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.net.Uri
import android.os.StrictMode
import android.view.View
import com.google.android.gms.maps.CameraUpdateFactory
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CarIconTextSectionVH
import com.library.zomato.ordering.menucart.views.BaseCartFragment
import com.library.zomato.ordering.orderscheduling.OrderScheduleSelectorFragment
import com.pinelabs.pineperks.model.PLKYCResponse
import com.pinelabs.pineperks.screens.activities.SelfieValidationView
import com.pinelabs.pineperks.utils.ResponseCodes
import com.pinelabs.pineperks.utils.ResponseMessage
import com.pinelabs.pineperks.utils.SDKErrors
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.android.zcommons.fragment.BaseCommonsKitLazyStubFragment
import com.zomato.android.zcommons.genericHeaderFragmentComponents.HomeListGenericHeaderFragment
import com.zomato.android.zcommons.genericlisting.view.GenericListingFragment
import com.zomato.android.zcommons.genericsnippetslist.BottomStickySnippetData
import com.zomato.commons.helpers.CollectionUtils
import com.zomato.library.locations.address.v2.views.LocationMapFragment
import com.zomato.library.locations.fragment.LocationCorrectionPromptFragment
import com.zomato.restaurantkit.newRestaurant.v14respage.vm.ParagraphItemVM
import com.zomato.restaurantkit.newRestaurant.v14respage.vr.ParagraphInteraction
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.init.providers.TrackingProvider
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.data.ZTrailingBlockData
import com.zomato.ui.lib.data.action.HeaderData
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvDataItem
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.CarouselGalleryViewHolder
import com.zomato.ui.lib.organisms.snippets.inforail.type14.ZInfoRailType14
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type4.MultilineTextSnippetType4
import com.zomato.ui.lib.organisms.snippets.rescards.v2type4.ZV2RestaurantCardType4
import com.zomato.ui.lib.snippets.ZCheckBoxType3Snippet
import java.io.IOException

/**
 * Click listener shared by several views: [type] selects the handler,
 * [target] and [payload] carry the values that handler works on.
 */
class MultiActionClickListener(val type: Int, val target: Any?, val payload: Any?) : View.OnClickListener {

    /**
     * Nullable casts (as X?) accept a null argument and plain casts throw on null, so which
     * arguments may be null differs from branch to branch.
     */
    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                val vh = (target as OrderItemHeaderViewHolder)
                (payload as ImageData).let { imageData ->
                    vh.headerInteraction.orderItemHeaderImageClicked(imageData.clickAction)
                }
            }
            1 -> {
                val vh = (target as CarIconTextSectionVH)
                val helper = (payload as CarIconTextSectionVH.SectionClickListener)
                // The helper runs only when the section has a click action. Otherwise takeIf
                // yields null and the safe call skips it.
                helper.takeIf { vh.sectionData?.clickAction != null }
                    ?.onSectionClicked(vh.sectionData)
            }
            2 -> {
                val fragment = (target as BaseCartFragment)
                val filterSnippetData = (payload as BottomStickySnippetData.FilterRadioSnippetData?)
                var selectedItem:FilterObject.FilterItem? = null
                val items = filterSnippetData?.items

                // With no snippet data, no items, or every item already applied, selectedItem
                // stays null and the click does nothing.
                if (filterSnippetData != null && items != null) {
                    // the first item that is not applied yet becomes the new selection
                    selectedItem = items.find { !it.isApplied }
                }

                fragment.apply {
                    if (selectedItem != null) {
                        val tracker = AtomicLibInit.commonsProvider?.getTrackingProvider()
                        if (tracker != null) {
                            TrackingProvider.TrackingHelper.trackClick(tracker, selectedItem, null, 14)
                        }

                        // The chosen item is marked applied and selected before the view model
                        // handles its click action.
                        selectedItem.isApplied = true
                        selectedItem.isSelected = true

                        getViewModel()?.handleClickAction(selectedItem.clickAction, null)


                        // Syncs the header toggle so only the selected item stays applied. For
                        // toggle items [A applied, B not], B is selected, so B ends up true and A
                        // false. The same toggle object is then posted to toggleButtonLiveData.
                        getViewModel()?.apply {
                            val oldToggle = resHeaderLiveData.value?.toggleButton
                            oldToggle?.items?.forEach {
                                if (selectedItem == it) {
                                    it.isApplied = selectedItem.isApplied
                                } else
                                    it.isApplied = false
                            }
                            toggleButtonLiveData.postValue(oldToggle)
                        }

                        // Reports the change as a one-item filter under the selected item's
                        // parentId, with true as the second argument.
                        getViewModel()?.onFilterToggled(BottomStickySnippetData.FilterRadioSnippetData(parentId = selectedItem.parentId, items = listOf(selectedItem)), true)

                    }
                }
            }
            3 -> {
                val fragment = (target as OrderScheduleSelectorFragment)
                val buttonData = (payload as ButtonData?)
                fragment.onButtonClicked(buttonData)
            }

            4 -> {

                val vh = (target as SelfieValidationView.SelfieValidationClickHandler)

                val imageUri = (payload as Uri?)

                // If validateSelfie throws IOException, the catch sends an error response through
                // sendKycResponse instead. That response carries the selfie-validation error code
                // and message and the exception's stack trace. Other exception types propagate out
                // of onClick.
                vh.view.let { selfieValidationView ->
                    try {
                        val policy =
                            StrictMode.ThreadPolicy.Builder().permitAll().build()
                        StrictMode.setThreadPolicy(policy)

                        SelfieValidationView.validateSelfie(
                            selfieValidationView,
                            imageUri
                        )
                    } catch (e: IOException) {
                        e.toString()
                        val sdkErrors = SDKErrors()
                        sdkErrors.setErrorStackTrace(e.stackTrace)

                        val plkycResponse = PLKYCResponse()
                        plkycResponse.setResponseCode(ResponseCodes.SELFIE_VALIDATION_ERROR.value)
                        plkycResponse.setResponseMessage(ResponseMessage.SELFIE_VALIDATION_ERROR.toString())

                        plkycResponse.setSdkError(sdkErrors)

                        SelfieValidationView.sendKycResponse(
                            selfieValidationView,
                            plkycResponse
                        )
                    }
                }

            }

            5 -> {
                val buttonData = (target as ButtonData)
                val fragment = (payload as HomeListGenericHeaderFragment)
                // Tracking runs whenever a provider exists, even if the fragment is no longer
                // attached.
                AtomicLibInit.provider?.getTrackingProvider()?.let { tracker ->
                    TrackingProvider.TrackingHelper.trackClick(tracker, buttonData, null, 14)
                }
                // The click action is resolved only when the fragment is added and its activity is
                // neither finishing nor destroyed. Otherwise only the tracking above takes effect.
                val activity = fragment.takeIf { it.isAdded }?.activity
                if (activity != null && (!activity.isFinishing and !activity.isDestroyed)) {
                    buttonData.clickAction?.let {
                        BaseCommonsKitLazyStubFragment.resolveClickAction(
                            fragment,
                            it,
                            FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER
                        )
                    }
                }
            }

            6 -> {
                val fragment = (target as GenericListingFragment)
                val headerData = (payload as HeaderData)
                // Only the first button's click action is used. A missing or empty buttonList
                // leaves it null and nothing happens.
                var actionItemData = headerData.buttonList?.let { CollectionUtils.getItemOrNull(0, it) }?.clickAction

                fragment.apply {
                    actionItemData?.let { item -> handleActionItem(item, FLOW_TYPE.FLOW_TYPE_CRYSTAL_ACTION_ITEM_RESOLVER, null) }
                }
            }

            7 -> {
                val vh = (target as LocationMapFragment.LocationPin)
                val fragment = (payload as LocationMapFragment)
                val pickUpLocation = vh.pinData?.latLng
                pickUpLocation?.let {
                    // Animates the map camera to the pin's coordinates over 300 milliseconds. A
                    // pin without data or coordinates does nothing.
                    fragment.map.animateCamera(CameraUpdateFactory.newLatLng(pickUpLocation.toLatLng()), 300, null)
                }
            }

            8 -> {
                val fragment = (target as LocationCorrectionPromptFragment)
                val data = (payload as LocationCorrectionPromptFragment.LocationCorrectionPromptInitModel?)

                fragment.apply {
                    val buttonData = data?.primaryButton
                    // The primary button is passed on even when data is null, in which case
                    // onPrimaryButtonClicked receives null.
                    onPrimaryButtonClicked(buttonData)
                }
            }

            9 -> {
                val vh = (target as ParagraphItemVM)
                val rvHelper = (payload as ParagraphInteraction?)

                val clickAction = vh.paragraphData?.clickAction
                // The callback runs only when both the paragraph's click action and the
                // interaction are non-null.
                clickAction?.let { rvHelper?.onParagraphClickAction(it) }
            }

            11 -> {
                val viewHolder = (target as CarouselGalleryViewHolder)
                val data = (payload as ZCarouselGalleryRvDataItem)
                // The clicked item from payload goes to the view holder's interaction, if one is
                // set.
                viewHolder.interaction?.onCarouselGalleryItemClicked(data)

            }

            12 -> {
                val viewHolder = (target as ZInfoRailType14.InfoRailInteraction?)
                val actionItemData = (payload as ZInfoRailType14)

                // A null interaction drops the click. Otherwise it receives the rail's currentData
                // as it stands at click time.
                viewHolder?.onZInfoRailType14BottomContainerClicked(actionItemData.currentData)

            }

            13 -> {
                val viewHolder = (target as MultilineTextSnippetType4)
                val actionData = (payload as ButtonData)

                // The button's click action is forwarded even when it is null, provided the
                // snippet has an interaction.
                viewHolder.interaction?.handleMultilineTextSnippetType4ClickAction(actionData.clickAction)
            }

            14 -> {
                val actionData = (target as ZTrailingBlockData?)
                val vh = (payload as ZV2RestaurantCardType4)

                AtomicLibInit.provider?.getTrackingProvider()?.let { tracker ->
                    TrackingProvider.TrackingHelper.trackClick(tracker, actionData, null, 14)
                }

                // When target is null or has no click action, only the tracking call above runs.
                actionData?.clickAction?.let { vh.cardInteraction?.onTrailingBlockClicked(it) }
            }

            else -> {
                // Every type without a branch of its own, including 10, ends up here and must
                // carry a ZCheckBoxType3Snippet as target.
                val snippet = (target as ZCheckBoxType3Snippet)
                val clickData = (payload as ActionItemData?)

                // Tracking data comes from the snippet's own tracking list, not from payload.
                AtomicLibInit.provider?.getTrackingProvider()?.let { tracker ->
                    TrackingProvider.TrackingHelper.trackClick(tracker, BaseTrackingData.Companion.fromTrackingDataList(snippet.snippetData?.trackingDataList), null, 14)
                }

                // without a click action of its own, a check box with one only toggles
                if (snippet.snippetData?.clickAction == null && snippet.snippetData?.checkBoxData?.clickActionData != null) {
                    snippet.checkBox.toggle()
                    return
                }
                // In all other cases the payload click data goes to the snippet's interaction, if
                // one is set.
                snippet.checkBoxInteraction?.onZCheckBoxType3SnippetClicked(clickData)
            }
        }
    }
}
