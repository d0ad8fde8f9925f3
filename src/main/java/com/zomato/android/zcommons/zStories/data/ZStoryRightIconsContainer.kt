package com.zomato.android.zcommons.zStories.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import java.io.Serializable

/** The icons at the right of a story's header: more options and share. */
class ZStoryRightIconsContainer(
    @SerializedName("more_icon") @Expose var moreIcon: IconData? = null,
    @SerializedName("share_icon") @Expose var shareIcon: IconData? = null
) : Serializable
