package com.library.zomato.ordering.data

import com.library.zomato.ordering.menucart.models.CustomizationType
import java.io.Serializable

/**
 * What the item customisation sheet is opened with: the dish, why it was opened and how the sheet
 * looks. Passed in the sheet's arguments.
 */
data class CustomizationHelperData(
    var itemId: String = "",
    var uuid: String? = null,
    var customizationType: CustomizationType = CustomizationType.Menu,
    var customisationPageOpenActionType: CustomisationPageOpenActionType? = null,
    var uniqueSelectionRequestId: String? = null,
    var entryByStepper: Boolean = false,
    var imageCarouselPosition: Int = 0,
    var customisationConfig: CustomisationConfig? = null,
    var customisationBottomSheetColorConfig: CustomisationBottomSheetColorConfig? = null
) : Serializable
