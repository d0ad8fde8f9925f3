package com.zomato.chatsdk.chatuikit.data

import java.io.Serializable

/** A text label of an interactive (Zia) message child. */
data class ZiaLabelText(
    val text: String?
) : Serializable
