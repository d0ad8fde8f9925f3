package com.application.zomato.red.webview

import java.io.Serializable

/** A web page to open: its [url], the page [title] and the screen it is opened from. */
data class WebViewIntentModel(
    val url: String,
    val title: String? = null,
    val source: String? = null
) : Serializable
