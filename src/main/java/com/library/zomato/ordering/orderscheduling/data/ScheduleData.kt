/*
 * Describes one schedulable slot or group that Gson deserializes, with an id, slot info, title
 * texts and a selection flag. Its items field holds nested ScheduleData, so a response can form a
 * tree of slots.
 */
package com.library.zomato.ordering.orderscheduling.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

open class ScheduleData : Serializable {
    @Expose @SerializedName("order_scheduling_slot_id") val slotId: String? = null
    @Expose @SerializedName("slot_info") val slotInfoParams: String? = null
    /**
     * The false initializer stays when the key is absent, but an explicit null in the payload
     * yields null, so the getter is nullable.
     */
    @Expose @SerializedName("is_selected") private val isSelected: Boolean? = false
    @Expose @SerializedName("title") val title: TextData? = null
    @Expose @SerializedName("subtitle") val subTitle: TextData? = null
    @Expose @SerializedName("bottom_info_item") val bottomInfoItem: TextData? = null
    @Expose @SerializedName("items") val data: ArrayList<ScheduleData>? = null

    fun isSelected(): Boolean? {
        return isSelected
    }
}
