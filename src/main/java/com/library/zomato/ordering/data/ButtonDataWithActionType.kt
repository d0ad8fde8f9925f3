package com.library.zomato.ordering.data

import com.zomato.ui.atomiclib.data.button.ButtonData

/**
 * A button of a cart snippet whose own click action, when it has one, is run in place of the
 * snippet's (see the cart's `CartDeliveryClickListener`, kind 1).
 */
class ButtonDataWithActionType : ButtonData()
