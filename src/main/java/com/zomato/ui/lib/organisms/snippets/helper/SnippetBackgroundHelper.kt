package com.zomato.ui.lib.organisms.snippets.helper

import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.lib.data.SnippetStyleData

/** The background of each snippet row of a list, as the list's [ConfigProvider] gives it; a null leaves that setting to the default. */
class SnippetBackgroundHelper {

    class DefaultConfig

    interface ConfigProvider {
        fun getSnippetStyle(position: Int): SnippetStyleData?
        fun getElevation(position: Int): Float?
        fun shouldShowBackground(position: Int): Boolean?
        fun getBgColorHex(position: Int): String?
        fun getBorderColor(position: Int): Int?
        fun getSpacingConfiguration(position: Int): SpacingConfiguration?
        fun getCornerRadius(position: Int): CornerRadiusData?
        fun getDefaultConfig(): DefaultConfig?
        fun getHorizontalPadding(position: Int): Float?
        fun getVerticalPadding(position: Int): Float?
        fun getBgColor(position: Int): Int?
    }
}
