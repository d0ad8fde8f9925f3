package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One button of an alert dialog: its label and the action type it reports when tapped.
 */
data class DialogActionItem(
    @Expose
    @SerializedName("text")
    val text: String? = null,
    @Expose
    @SerializedName("type")
    val type: String? = null
) : Serializable {

    /** A "default" button only dismisses the dialog. */
    fun isDefaultAction(): Boolean = type == null || type == TYPE_DEFAULT

    @JvmName("typeOf")
    fun getType(): String? = type

    companion object {
        const val TYPE_DEFAULT = "default"
    }
}
