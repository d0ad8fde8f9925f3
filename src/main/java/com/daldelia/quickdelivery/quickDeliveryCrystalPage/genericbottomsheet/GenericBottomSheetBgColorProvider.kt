/*
 * Supplies per-position background colors for the sheet's list by reading its adapter items; every
 * other background setting returns null. An item carrying a gradient bgColor gets that color
 * resolved against the sheet's context, and anything else gets the white resource color.
 */
package com.daldelia.quickdelivery.quickDeliveryCrystalPage.genericbottomsheet

import com.application.zomato.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.interfaces.GradientColorHolder
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.ListUtils
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.lib.data.SnippetStyleData
import com.zomato.ui.lib.organisms.snippets.helper.SnippetBackgroundHelper

class GenericBottomSheetBgColorProvider(val sheet: GenericBottomSheet) : SnippetBackgroundHelper.ConfigProvider {

    /**
     * This and the other nullable hooks ignore position and always return null, so only getBgColor
     * contributes a value.
     */
    override fun getSnippetStyle(position: Int): SnippetStyleData? = null

    override fun getElevation(position: Int): Float? = null

    override fun shouldShowBackground(position: Int): Boolean? = null

    override fun getBgColorHex(position: Int): String? = null

    override fun getBorderColor(position: Int): Int? = null

    override fun getSpacingConfiguration(position: Int): SpacingConfiguration? = null

    override fun getCornerRadius(position: Int): CornerRadiusData? = null

    override fun getDefaultConfig(): SnippetBackgroundHelper.DefaultConfig? = null

    override fun getHorizontalPadding(position: Int): Float? = null

    override fun getVerticalPadding(position: Int): Float? = null

    override fun getBgColor(position: Int): Int {
        // An item counts only if it is a GradientColorHolder with a non-null bgColor; a missing
        // item, null adapter or other type falls to white. Example: a holder with bgColor set at
        // position 3 yields that color, and a plain item there yields sushi_white.
        val data = sheet.adapter?.items?.let { ListUtils.getItemSafely(position, it) }
        return if ((data as? GradientColorHolder)?.bgColor != null) {
            val colorItem = sheet.adapter?.items?.let { ListUtils.getItemSafely(position, it) }
            val bgColor = (colorItem as? GradientColorHolder)?.bgColor
            val color = sheet.context?.let { AtomicViewUtils.getColorFromData(it, bgColor) }
            color!!
        } else {
            ResourceUtils.getColor(R.color.sushi_white)
        }
    }
}
