package com.zomato.ui.lib.organisms.snippets.checkbox.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.textfield.FormFieldData
import java.io.Serializable

/** A check box of a form; forms key its checked state by [id]. */
data class CheckBoxModel(
    @Expose
    @SerializedName("id")
    override val id: String? = null
) : FormFieldData, Serializable
