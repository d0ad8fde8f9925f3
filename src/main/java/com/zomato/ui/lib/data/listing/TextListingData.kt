package com.zomato.ui.lib.data.listing

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A plain list row: a title; a tap on it runs [actionItemData]. */
data class TextListingData(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("click_action") val actionItemData: ActionItemData? = null
) : BaseTrackingData(), UniversalRvData
