package com.zomato.chatsdk.curator

import com.application.zomato.R
import com.zomato.chatsdk.chatuikit.helpers.ChatDateUtils
import com.zomato.chatsdk.init.ChatSdk
import com.zomato.ui.atomiclib.data.text.TextData
import java.util.Calendar

/** The "last seen" line of an offline participant. */
object LastSeenCurator {

    /** "Last seen today at 3:05 pm" for a time of today, "Last seen 12 Dec at 3:05 pm" otherwise. */
    @JvmStatic
    fun getLastSeenText(lastSeenTime: Long, now: Long = System.currentTimeMillis()): TextData {
        val time = ChatDateUtils.formatTime(lastSeenTime)
        val context = ChatSdk.getContext()
        return TextData(
            if (sameDay(lastSeenTime, now)) context.getString(R.string.chat_sdk_last_seen_today, time)
            else context.getString(R.string.chat_sdk_last_seen, ChatDateUtils.formatDay(lastSeenTime), time)
        )
    }

    private fun sameDay(first: Long, second: Long): Boolean {
        val a = Calendar.getInstance().apply { timeInMillis = first }
        val b = Calendar.getInstance().apply { timeInMillis = second }
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR)
    }
}
