package com.zomato.ui.lib.data.dates

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/** A row of a form that picks a date; [data] holds the dates it offers. */
class DatePickerHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    var data: DatePickerData? = null
}

/** The dates a date picker offers. */
data class DatePickerData(
    @Expose @SerializedName("dates") val dateInfoData: List<DateInfoData>? = null
) : Serializable

/** One date of a date picker: the button that picks it. */
data class DateInfoData(
    @Expose @SerializedName("button") val dateButton: ButtonData? = null
) : Serializable
