package com.library.zomato.ordering.dine.suborderCart.domain

import com.zomato.ui.lib.data.action.AlertActionData
import java.io.Serializable

/** The error the sub-order cart shows as a dialog ([alertData]). */
class DineSuborderCartErrorDialogData(val alertData: AlertActionData?) : Serializable
