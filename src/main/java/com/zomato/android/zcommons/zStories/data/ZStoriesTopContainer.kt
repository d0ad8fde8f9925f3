package com.zomato.android.zcommons.zStories.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

/** The tappable container at the top of a story and the action a tap on it runs. */
class ZStoriesTopContainer(
    @SerializedName("click_action") @Expose var clickAction: ActionItemData? = null
) : BaseTrackingData()
