package com.zomato.ui.lib.organisms.snippets.imagetext.tag.type5

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** Tag layout type 5: a selectable tag, with [rvItemData] the list row it belongs to. */
class TagLayoutDataType5(
    @Expose @SerializedName("tag") val tagData: TagData? = null,
    @Expose @SerializedName("is_selected") val isSelected: Boolean = false
) : BaseSnippetData() {
    @Transient
    var rvItemData: UniversalRvData? = null
}
