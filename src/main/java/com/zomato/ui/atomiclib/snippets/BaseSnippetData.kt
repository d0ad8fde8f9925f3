package com.zomato.ui.atomiclib.snippets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.data.IdentificationDataProvider
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * The base of server snippet data, each a list row: its tracking, the server id pages find it by, and the extra
 * click actions a tap runs after the main one.
 */
abstract class BaseSnippetData : BaseTrackingData(), IdentificationDataProvider, UniversalRvData {

    @SerializedName("identification_data")
    @Expose
    override var identificationData: IdentificationData? = null

    open val secondaryClickActions: List<ActionItemData>?
        get() = null
}
