package com.zomato.ui.atomiclib.data.timelineprogressstepper

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** The steps of a timeline stepper and how many of them are done. */
data class ZTimelineProgressStepperData(
    @SerializedName("steps") @Expose val steps: List<TextData>? = null,
    @SerializedName("current_step") @Expose val currentStep: Int? = null,
) : Serializable
