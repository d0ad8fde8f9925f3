package com.zomato.ui.lib.organisms.snippets.helper

import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.utils.rv.interfaces.ItemDecorationData
import com.zomato.ui.lib.data.SnippetShapeData

/** The style a list hands its snippet cards, row by row; a null answer leaves the default. */
class SnippetHelper {

    /** Style settings of a whole list. */
    class StyleConfig

    interface StyleProvider : RowShapeProvider {
        fun shouldShowBorder(position: Int): Boolean?
        fun getStyleConfig(): StyleConfig?
        fun getBackgroundColor(position: Int): Int?
        fun getBorderColor(position: Int): Int?
        fun getShapeData(position: Int): SnippetShapeData?
        fun getBackgroundImageUrl(position: Int): String?
        fun getItemDecorationData(position: Int): ItemDecorationData?
        fun getCornerRadius(position: Int): CornerRadiusData?
    }
}
