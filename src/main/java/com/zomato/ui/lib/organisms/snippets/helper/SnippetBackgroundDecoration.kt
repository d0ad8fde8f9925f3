package com.zomato.ui.lib.organisms.snippets.helper

import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.utils.rv.interfaces.DecorationData
import com.zomato.ui.lib.data.BackgroundData

/** The row backgrounds of a list, as its provider answers them per position; null leaves the default. */
class SnippetBackgroundDecoration {

    /** Background settings of a whole list. */
    class Config

    interface Provider {
        fun getBackgroundData(position: Int): BackgroundData?
        fun getTopCornerRadius(position: Int): Float?
        fun getBottomCornerRadius(position: Int): Float?
        fun shouldApplyDecoration(position: Int): Boolean?
        fun getGroupKey(position: Int): String?
        fun getBorderColor(position: Int): Int?
        fun getBorderWidth(position: Int): Float?
        fun getDecorationData(position: Int): DecorationData?
        fun getCornerRadiusData(position: Int): CornerRadiusData?
        fun getConfig(): Config?
        fun getBackgroundColor(position: Int): Int?
    }
}
