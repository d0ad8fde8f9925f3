package com.zomato.android.zcommons.zStories.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

/** A story of type 2: its bottom button (a "screenshot" action shares the story as an image). */
class ZStoryType2Data(
    @SerializedName("bottom_container") @Expose var bottomContainer: ButtonData? = null
) : BaseTrackingData()
