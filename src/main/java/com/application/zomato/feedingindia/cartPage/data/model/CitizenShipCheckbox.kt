package com.application.zomato.feedingindia.cartPage.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The donor's confirmation of Indian citizenship that a donation needs; the user ticks it. */
class CitizenShipCheckbox(
    @Expose @SerializedName("title") val titleData: TextData? = null,
    @Expose @SerializedName("is_selected") private var selected: Boolean? = null
) : UniversalRvData, Serializable {

    val isSelected: Boolean? get() = selected

    fun setSelected(value: Boolean) {
        selected = value
    }
}
