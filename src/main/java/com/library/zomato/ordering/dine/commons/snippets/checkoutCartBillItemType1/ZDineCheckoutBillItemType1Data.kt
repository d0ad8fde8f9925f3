package com.library.zomato.ordering.dine.commons.snippets.checkoutCartBillItemType1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/** A dine checkout bill row; [buttonOneData] and [buttonTwoData] are its first and second buttons. */
class ZDineCheckoutBillItemType1Data(
    @Expose @SerializedName("button1") val buttonOneData: ButtonData = ButtonData(),
    @Expose @SerializedName("button2") val buttonTwoData: ButtonData? = null
) : Serializable
