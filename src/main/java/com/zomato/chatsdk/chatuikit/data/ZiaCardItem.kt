/*
 * Describes a card with an optional margin, a list of key–value rows and a text body, and any of
 * these may be null.
 */
package com.zomato.chatsdk.chatuikit.data

import com.zomato.ui.atomiclib.data.text.TextData

import java.io.Serializable

data class ZiaCardItem(
    val margin: String?,
    val items: List<ZiaCardItemContent>?,
    val content: TextData?
) : Serializable {
    companion object {
        const val MARGIN_SMALL = "small"
        const val MARGIN_MEDIUM = "medium"
    }
}
