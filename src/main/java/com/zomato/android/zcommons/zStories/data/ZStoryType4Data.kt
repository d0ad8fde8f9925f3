package com.zomato.android.zcommons.zStories.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

/** A story of type 4: its top container, the more/share icons of its header and its bottom button. */
class ZStoryType4Data(
    @SerializedName("top_container") @Expose var topContainer: ZStoriesTopContainer? = null,
    @SerializedName("right_icons_container") @Expose var rightIconsContainer: ZStoryRightIconsContainer? = null,
    @SerializedName("bottom_container") @Expose var bottomContainer: ButtonData? = null
) : BaseTrackingData()
