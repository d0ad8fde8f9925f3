/*
 * Holds one cart line for a list: the OrderItem itself plus mutable display settings filled in
 * after construction. Their defaults make a fresh row show its stepper and total price and hide
 * its image, offer text and gold branding. Two singleton objects serve as partial-update payloads
 * that switch the stepper off and back on without rebinding the whole row.
 */
package com.library.zomato.ordering.menucart.rv.data.cart

import com.library.zomato.ordering.data.OrderItem
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.molecules.ZStepperV2
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * A dish row of the cart: the [orderItem] and how the row shows it (image, stepper, prices, gold
 * text, tags). Built by the cart from the cart response.
 */
class CartOrderItemData(
    var orderItem: OrderItem,
    var currency: String? = null,
    var currencySuffix: Boolean = false,
    var savedCartId: String? = null
) : UniversalRvData {

    /**
     * The nullable Boolean settings here keep null apart from false, so a setting left unset can
     * be told from one turned off.
     */
    var isEmulatingRailItem: Boolean? = null
    var atleastOneOrderItemHasIcon: Boolean = false
    var shouldShowTopDietaryImage: Boolean? = null
    var showImage: Boolean = false
    var useExpandedImage: Boolean = false
    var placeholderImageData: ImageData? = null
    var tags: List<TagData>? = null
    var runtimeTags: List<TagData>? = null
    var additionalTags: List<TagData>? = null
    var secondaryInfoDataList: List<TagData>? = null
    var titleFontSize: Int? = null
    var shouldExpandDesc: Boolean = false
    var shouldShowCustomized: Boolean = false
    var shouldShowEditButton: Boolean? = null
    var shouldShowChangeDishButton: Boolean = false
    var shouldOpenRepeatCustomisationSheetOnCart: Boolean? = null
    var shouldShowStepper: Boolean = true
    var stepperState: ZStepperV2.StepperActiveState? = null
    var isDisableStepper: Boolean? = null
    /**
     * Two separate total-price flags, both starting true; setting one to false leaves the other
     * unchanged.
     */
    var shouldShowTotalPrice: Boolean = true
    var showTotalPrice: Boolean = true
    var hidePriceItem: Boolean? = null
    var showOfferText: Boolean = false
    var goldApplied: Boolean = false
    var goldBrandingText: String? = null
    var goldOfferText: TextData? = null
    /**
     * Separate from orderItem, so the row can hold a second OrderItem alongside the one it shows.
     */
    var inventoryChangedOrderItem: OrderItem? = null
    var isSuperAdOnAndQuantityZero: Boolean? = null
    var subtitle1: TextData? = null
    var shouldShowSeperator: Boolean = false
    var endImage: ImageData? = null
    var shouldPlaySubtitle1Lottie: Boolean = false

    /** Partial-update payloads: every cart row's stepper is turned off, or back on, together. */
    object DisableStepperTapPayload

    object EnableStepperTapPayload
}
