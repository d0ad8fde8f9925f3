package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import java.io.Serializable

/** Action data that shows or hides a section of a page, named by its id. */
data class UpdateSectionVisibilityAction(
    @Expose
    @SerializedName("section_id")
    val sectionId: String? = null,
    @Expose
    @SerializedName("is_visible")
    val isVisible: Boolean? = null
) : ActionData, Serializable
