package com.library.zomato.ordering.menucart.views.rvdialog

import com.library.zomato.ordering.data.GenericPopupData
import java.io.Serializable

/** What the cart's popup dialog shows. */
data class RvDialogInputData(val popupData: GenericPopupData) : Serializable
