package com.zomato.ui.lib.organisms.snippets.helper

import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.utils.rv.interfaces.ItemDecorationData
import com.zomato.ui.atomiclib.utils.rv.interfaces.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.interfaces.SpacingDataProvider
import com.zomato.ui.lib.data.BackgroundColor
import com.zomato.ui.lib.data.SnippetConfigData

/**
 * The providers a list hands the snippet decoration: each answers, per row position, how the row's
 * card is drawn (radii, colour, spacing); a null answer leaves the decoration's default.
 */
class SnippetDecorationHelper {

    /** Decoration settings of a whole list. */
    class DecorationConfig

    interface BaseProvider : RowShapeProvider {
        fun getCornerRadiusData(position: Int): CornerRadiusData?
    }

    interface DecorationDataProvider : BaseProvider {
        fun getBackgroundColorData(position: Int): BackgroundColor?
        fun shouldDecorate(position: Int): Boolean?
        fun getItemType(position: Int): String?
        fun getSpacing(position: Int): Int?
        fun getSpacingConfiguration(position: Int): SpacingConfiguration?
        fun getDecorationConfig(): DecorationConfig?
        fun getBackgroundColor(position: Int): Int?
    }

    interface DecorationProvider : BaseProvider {
        fun getDecorationData(position: Int): ItemDecorationData?
        fun shouldDrawDecoration(position: Int): Boolean?
        fun getDecorationType(position: Int): String?
        fun getStrokeColor(position: Int): Int?
        fun getSpacingData(position: Int): SpacingDataProvider?
        fun getDecorationConfig(): DecorationConfig?
        fun getBgColor(position: Int): Int?
    }

    interface DataProvider : BaseProvider {
        fun getSnippetConfigData(position: Int): SnippetConfigData?
        fun shouldSkipDecoration(position: Int): Boolean?
        fun getHighlightAlignment(position: Int): String?
        fun getHighlightColor(position: Int): Int?
        fun getItemDecorationData(position: Int): ItemDecorationData?
        fun getConfig(): DecorationConfig?
        fun getBackgroundColor(position: Int): Int?
    }
}
