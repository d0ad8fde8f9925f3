package com.library.zomato.ordering.orderscheduling.data

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** One day (tab) of the scheduling sheet: its slots as rows. */
data class SchedulingTimeTabData(
    val tab: ScheduleData,
    val list: List<UniversalRvData>?
) : Serializable

/** A time slot row of a day. */
data class SchedulingTimeSlotData(val slot: ScheduleData) : UniversalRvData, Serializable
