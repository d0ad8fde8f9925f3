package com.zomato.ui.lib.organisms.snippets.accordion

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData

/** Accordion snippet type 6: a title and its tag (the tag changes, e.g. after a vote, with a SnippetPayload.TagDataChanged). */
class AccordionSnippetType6Data(
    @Expose @SerializedName("title") val titleData: TextData? = null,
    @Expose @SerializedName("tag") var tagData: TagData? = null
) : BaseSnippetData()
