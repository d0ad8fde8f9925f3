package com.application.zomato.bookmarks.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData

/**
 * A collection the bookmark can be saved to: its title, subtitle and image, the params sent back
 * when it is picked, and whether it is picked already ([isSelected] 1).
 */
class NextPageBookmarkCollectionSelectionItem(
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("subtitle") @Expose val subtitle: TextData? = null,
    @SerializedName("image") @Expose val imageData: ImageData? = null,
    @SerializedName("postback_params") @Expose val postbackParams: String? = null,
    @SerializedName("is_selected") @Expose val isSelected: Int? = null
) : NextPageBookmarkItem()
