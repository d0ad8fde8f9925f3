package com.zomato.chatsdk.chatuikit.helpers

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Day and time texts of chat timestamps (milliseconds). */
object ChatDateUtils {

    /** e.g. "12 Dec". */
    @JvmStatic
    fun formatDay(timestamp: Long): String = SimpleDateFormat("d MMM", Locale.getDefault()).format(Date(timestamp))

    /** e.g. "3:05 pm". */
    @JvmStatic
    fun formatTime(timestamp: Long): String = SimpleDateFormat("h:mm a", Locale.getDefault()).format(Date(timestamp))
}
