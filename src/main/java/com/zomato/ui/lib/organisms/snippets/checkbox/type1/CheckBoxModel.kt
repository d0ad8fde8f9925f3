package com.zomato.ui.lib.organisms.snippets.checkbox.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.data.textfield.FormFieldData
import java.io.Serializable

/** A check box of a form, with its [title] and whether it starts [isChecked]; forms key its checked state by [id]. */
data class CheckBoxModel(
    @Expose
    @SerializedName("id")
    override val id: String? = null,
    @Expose
    @SerializedName("is_checked")
    val isChecked: Boolean? = null,
    @Expose
    @SerializedName("title")
    val title: TextData? = null
) : FormFieldData, Serializable
