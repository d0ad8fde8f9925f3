package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

/** The cart's "on time or free" row. */
class OnTimeOrFree : Serializable {

    /** The row's bottom strip; a tap on it (or its right button) is tracked with the strip's or the button's tracking data. */
    class BottomContainer(
        @SerializedName("right_button") @Expose val rightButton: ButtonData? = null
    ) : BaseTrackingData()
}
