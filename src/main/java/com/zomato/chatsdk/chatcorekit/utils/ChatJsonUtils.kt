package com.zomato.chatsdk.chatcorekit.utils

import com.google.gson.Gson

/** JSON text of chat values. */
object ChatJsonUtils {
    fun toJson(value: Any?): String = Gson().toJson(value)
}
