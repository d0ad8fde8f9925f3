/*
 * Keeps a shared mutable base path and builds endpoint addresses by joining it with fixed relative
 * paths. When the base is empty, the relative path is used unchanged.
 */
package com.zomato.chatsdk.chatcorekit.network.service

import com.zomato.chatsdk.chatcorekit.utils.isTrue

object ServiceUrls {
    /**
     * Global and mutable; every default helper reads it at call time, so set it before those
     * calls.
     */
    var baseUrl: String = ""

    // Joins prefix and url with "/" unless the prefix is empty
    fun addIfMissing(url: String, prefix: String): String =
        if (prefix == "") url else arrayOf(prefix, url).joinToString("/")

    /**
     * Branches are checked in order, and the first match wins.
     */
    fun getOrCreateUrl(): String = when {
        baseUrl.isTrue() -> addIfMissing("user/users/getOrCreateIssue", baseUrl)
        // For example, "messaging" yields "messaging/user/users/getOrCreateMessagingConversation".
        baseUrl == "messaging" -> addIfMissing("user/users/getOrCreateMessagingConversation", baseUrl)
        else -> addIfMissing("user/users/getOrCreateSession", baseUrl)
    }

}
