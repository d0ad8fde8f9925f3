package com.library.zomato.ordering.deprecated.billInfo

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData

/** A charge or total of an order's bill ([type] is the order item's type, e.g. "grand_total"). */
class BillInfo {
    var itemName: String? = null
    var type: String? = null
    var displayCost: String? = null
    var cost: Double = 0.0
    var displayCostColor: ColorData? = null
    var itemNameColor: ColorData? = null
    var bgColor: ColorData? = null
    var borderColor: ColorData? = null
    var prefixImageData: ImageData? = null
    var subtitle1: TextData? = null
    var subtitle2: TextData? = null
    /** Whether a tap opens the charge's details. */
    private var clickable = false

    fun isClickable(): Boolean = clickable

    fun setIsClickable(clickable: Boolean) {
        this.clickable = clickable
    }
}
