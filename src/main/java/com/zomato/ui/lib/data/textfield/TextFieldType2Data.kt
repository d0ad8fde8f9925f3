package com.zomato.ui.lib.data.textfield

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** A text field row (second style) of a form; the form keys what is typed in it by [id]. */
data class TextFieldType2Data(
    @Expose @SerializedName("id") override val id: String? = null
) : FormFieldData, UniversalRvData, Serializable
