package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A confirmation popup the server sends: its title, the confirm button and the cancel button. */
data class PopupObject(
    @SerializedName("title")
    @Expose
    val title: String? = null,
    @SerializedName("button_label")
    @Expose
    val btnLabel: String? = null,
    @SerializedName("cancel_button_label")
    @Expose
    val cancelBtnLabel: String? = null
) : Serializable
