package com.zomato.ui.lib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * A tag that counts down: [startTime] is how many seconds are left when the data arrives; once
 * fewer than [endTime] seconds remain the tag shows [timerEndText] instead of the countdown.
 */
class TimerData(
    @SerializedName("start_time") @Expose val startTime: Long? = null,
    @SerializedName("end_time") @Expose val endTime: Long? = null,
    @SerializedName("timer_end_text") @Expose val timerEndText: TimerEndText? = null
) : TagData() {

    /** What the tag says near (and at) the end of the countdown. */
    data class TimerEndText(
        @SerializedName("title") @Expose val title: TextData? = null
    ) : Serializable
}
