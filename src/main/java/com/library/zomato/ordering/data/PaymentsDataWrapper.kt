package com.library.zomato.ordering.data

import com.zomato.ui.atomiclib.data.action.ActionData
import java.io.Serializable

/** Action data of a cart payment button; a tap on the button hands it to the payment flow. */
class PaymentsDataWrapper : ActionData, Serializable
