package com.library.zomato.ordering.menucart.rv.data.cart

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * A savings row of the cart: its own tap action, an optional right button and bottom button;
 * [loaderSourceId] names the row to the loader shown while a tapped action runs.
 */
class SavingsDataItem(
    var clickActionData: ActionItemData? = null,
    var rightButtonData: ButtonData? = null,
    var bottomButtonData: ButtonData? = null,
    var loaderSourceId: String? = null
) : UniversalRvData
