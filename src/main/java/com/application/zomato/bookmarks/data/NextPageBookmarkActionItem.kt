package com.application.zomato.bookmarks.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData

/** An action row of the bookmark collection page: its title, icon and what a tap does. */
class NextPageBookmarkActionItem(
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("image") @Expose val imageData: ImageData? = null,
    @SerializedName("click_action") @Expose val actionItemData: ActionItemData? = null
) : NextPageBookmarkItem()
