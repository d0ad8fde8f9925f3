package com.zomato.ui.lib.organisms.snippets.imagetext.type5

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.textfield.FormFieldData
import java.io.Serializable

/** Image-text snippet type 5 as a form field: a form sends its [value] under its [id]. */
data class ImageTextSnippetDataType5(
    @Expose
    @SerializedName("id")
    override val id: String? = null,
    @Expose
    @SerializedName("value")
    val value: String? = null
) : FormFieldData, Serializable
