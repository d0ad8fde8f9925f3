package com.zomato.chatsdk.chatcorekit.utils

/** True when the string says "true" (any case). */
fun String?.isTrue(): Boolean = this.equals("true", ignoreCase = true)
