package com.zomato.ui.atomiclib.data.stepper

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

/**
 * The stepper (- count +) of a snippet: its [count], what a change runs ([clickAction]) and the
 * actions that run after every change ([secondaryClickActions]).
 */
data class SnippetStepperData(
    @Expose @SerializedName("count") var count: Int? = null,
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null,
    @Expose @SerializedName("secondary_click_actions") val secondaryClickActions: List<ActionItemData>? = null
) : BaseTrackingData()
