package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.AnimationData

/**
 * The data of a "play animation" action: the full-screen Lottie to play, whether it plays only once
 * a session, and the action to run [actionDelayTime] ms after it starts.
 */
class TriggerAnimationActionData(
    @SerializedName("id") @Expose val identifier: String? = null,
    @SerializedName("lottie") @Expose val lottie: AnimationData? = null,
    @SerializedName("should_show_once_in_session") @Expose val shouldShowOnceInSession: Boolean? = null,
    @SerializedName("success_action") @Expose val successAction: ActionItemData? = null,
    @SerializedName("action_delay_time") @Expose val actionDelayTime: Long? = null
) : ActionData
