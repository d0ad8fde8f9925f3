package com.zomato.ui.lib.data.dropdown

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.data.textfield.FormFieldData
import java.io.Serializable

/**
 * A dropdown field of a form: its [title], the [options] to pick from and the one picked
 * ([selectedId]). The form sets its paddings ([layoutConfigData]) when it lays the fields out.
 */
data class ZDropdownLayoutData(
    @Expose @SerializedName("id") override val id: String? = null,
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("options") val options: List<Option>? = null,
    @Expose @SerializedName("selected_id") var selectedId: String? = null,
    @Transient var layoutConfigData: LayoutConfigData? = null
) : FormFieldData, Serializable {

    data class Option(
        @Expose @SerializedName("id") val id: String? = null,
        @Expose @SerializedName("title") val title: TextData? = null
    ) : Serializable
}
