/*
 * One interactive child. It is tagged by a reassignable ZiaInteractiveType and holds content, an
 * untyped action, optional buttons and an option payload that can be replaced.
 */
package com.zomato.chatsdk.chatuikit.data

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData

import java.io.Serializable

data class ZiaInteractiveChildData(
    var type: ZiaInteractiveType,
    val id: Long,
    val valueId: String,
    val content: ZiaInteractiveChildContent,
    val action: Any?,
    val buttonsData: List<ButtonData>? = null,
    var optionPayLoad: ActionItemData? = null
) : ZiaBaseUIData, Serializable {

    companion object {
        /**
         * This sentinel id pair uses -1 for both values, as a Long for id and as a String for
         * valueId.
         */
        const val DEFAULT_ID_FOR_CARD = -1L
        const val DEFAULT_VALUE_ID_FOR_CARD = "-1"
    }
}
