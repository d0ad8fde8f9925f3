package com.zomato.android.zcommons.zStories.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

/** A story of type 5: a snippet story whose button runs its action. */
class ZStoryType5Data(
    @SerializedName("button") @Expose var buttonData: ButtonData? = null
) : BaseTrackingData()
