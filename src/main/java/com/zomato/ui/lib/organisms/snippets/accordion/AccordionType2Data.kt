/*
 * Gson fields of a type 2 accordion row; isExpanded is a var so the row's open state can change
 * after parsing.
 */
package com.zomato.ui.lib.organisms.snippets.accordion

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData

/** Accordion type 2: a title row that opens and closes the text under it. */
data class AccordionType2Data(
    @Expose @SerializedName("title") val titleData: TextData? = null,
    @Expose @SerializedName("subtitle") val subtitleData: TextData? = null,
    @Expose @SerializedName("is_expanded") var isExpanded: Boolean? = null,
    @Expose @SerializedName("is_collapsible") val collapsible: Boolean? = null
) : BaseSnippetData() {
    /**
     * A null collapsible counts as false.
     */
    fun isCollapsible(): Boolean = collapsible == true
}
