package com.library.zomato.ordering.menucart.rv.data

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A delivery menu header row and what a tap on its button does. */
class DeliveryMenuHeaderItemData(val clickAction: ActionItemData? = null) : BaseTrackingData(), UniversalRvData
