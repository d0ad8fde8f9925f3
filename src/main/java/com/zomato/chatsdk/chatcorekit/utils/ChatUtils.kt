package com.zomato.chatsdk.chatcorekit.utils

import com.zomato.chatsdk.chatcorekit.network.response.ChatBaseAction

object ChatUtils {

    /** What a tracked tap on [action] records: the action's type. */
    @JvmStatic
    fun getTrackingValue(action: ChatBaseAction?): String? = action?.type
}
