package com.zomato.android.zcommons.zStories.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import java.io.Serializable

/** A story of type 3: its share icon and its top container, whose action a tap on it runs. */
class ZStoryType3Data(
    @SerializedName("share_icon") @Expose val shareIcon: IconData? = null,
    @SerializedName("top_container") @Expose val topContainer: ZStoriesTopContainer = ZStoriesTopContainer()
) : Serializable
