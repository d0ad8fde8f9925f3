package com.application.zomato.bookmarks.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

/** The data of an action that opens the sheet saving a bookmark to a collection: its title and button. */
class SaveBookmarkCollectionModalData(
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("button") @Expose val button: ButtonData? = null,
    @SerializedName("success_action") @Expose val successAction: ActionItemData? = null
) : BaseTrackingData()
