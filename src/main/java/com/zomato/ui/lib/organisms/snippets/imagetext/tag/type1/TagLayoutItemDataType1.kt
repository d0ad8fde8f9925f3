package com.zomato.ui.lib.organisms.snippets.imagetext.tag.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

/** One tag of the type-1 tag layout. */
class TagLayoutItemDataType1(
    @Expose
    @SerializedName("title")
    val title: TextData? = null,
    @Expose
    @SerializedName("click_action")
    val clickAction: ActionItemData? = null
) : BaseTrackingData()
