package com.zomato.ui.lib.organisms.snippets.accordion.type7

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData

/** Accordion snippet type 7: a title with an arrow icon; [expanded] tells whether its content shows. */
data class AccordionSnippetType7Data(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("arrow_icon") val arrowIcon: IconData? = null,
    @Expose @SerializedName("expanded") var expanded: Boolean = false
) : BaseSnippetData()
