package com.application.zomato.red.webview

import com.zomato.android.zcommons.dialogs.ShowcaseViewObject
import java.io.Serializable

/** A web page to open: its [url], the page [title], the screen it is opened from and a [showcase] to show over it once. */
data class WebViewIntentModel(
    val url: String,
    val title: String? = null,
    val source: String? = null,
    val showcase: ShowcaseViewObject? = null
) : Serializable
