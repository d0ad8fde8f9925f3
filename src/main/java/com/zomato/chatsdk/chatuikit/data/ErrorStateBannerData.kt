package com.zomato.chatsdk.chatuikit.data

import java.io.Serializable

/** What the chat window's error banner says. */
data class ErrorStateBannerData(
    val title: String?
) : Serializable
