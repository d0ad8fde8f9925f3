package com.zomato.ui.lib.organisms.snippets.accordion.type12

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/** Data of the type-12 accordion snippet; each [AccordionSnippetDataType12Item] opens its [AccordionSnippetDataType12Item.clickAction] on a tap. */
class AccordionSnippetDataType12 {

    data class AccordionSnippetDataType12Item(
        @Expose
        @SerializedName("click_action")
        val clickAction: ActionItemData? = null
    ) : Serializable
}
