/*
 * Card variant of ZiaInteractiveType: its type defaults to the card constant, and it carries the
 * layout kind and the content to draw.
 */
package com.zomato.chatsdk.chatuikit.data

import java.io.Serializable

data class ZiaCardNonInteractiveType(
    override val type: String = card,
    val cardType: String,
    val cardContent: ZiaCardItem
) : ZiaInteractiveType(type), Serializable {
    companion object {
        /**
         * These are the known values for cardType, but the field itself accepts any String.
         */
        const val CARD_TYPE_PAIR = "pair"
        const val CARD_TYPE_LABEL = "label"
    }
}
