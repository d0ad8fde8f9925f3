/*
 * Supplies per-position corner radii and background colour to a snippet decoration helper, reading
 * each position's item from the combos fragment's adapter. Top and bottom radii come from items
 * that implement RadiusProvider, and the colour from items that implement GradientColorHolder. Any
 * other case falls back to the femto spacing dimension or to white. Every other decoration hook
 * returns null, so only radii and background colour are customised.
 */
package com.library.zomato.ordering.menucart.views

import com.application.zomato.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.atom.MaxHeightRecyclerView
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.interfaces.GradientColorHolder
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.atomiclib.utils.rv.interfaces.RadiusProvider
import com.zomato.ui.atomiclib.utils.rv.interfaces.SpacingDataProvider
import com.zomato.ui.atomiclib.utils.rv.interfaces.ItemDecorationData
import com.zomato.ui.lib.organisms.snippets.helper.SnippetDecorationHelper

class ComboCornerProvider(private val fragment: MenuCombosFragment, private val recyclerView: MaxHeightRecyclerView) : SnippetDecorationHelper.DecorationProvider {
    override fun getDecorationData(p0: Int): ItemDecorationData? = null

    override fun getTopRadius(p0: Int): Float {
        // A null adapter or item list, or an item that is not a RadiusProvider, makes the cast
        // yield null, so the femto dimension is used.
        val item = ListUtils2.getItemOrNull(p0, fragment.adapter?.items) as? RadiusProvider
        return item?.getTopRadius() ?: ResourceUtils.getDimension(R.dimen.sushi_spacing_femto)
    }

    override fun shouldDrawDecoration(p0: Int): Boolean? = null

    override fun getDecorationType(p0: Int): String? = null

    override fun getStrokeColor(p0: Int): Int? = null

    override fun getSpacingData(p0: Int): SpacingDataProvider? = null

    override fun getCornerRadiusData(p0: Int): CornerRadiusData? = null

    override fun getDecorationConfig(): SnippetDecorationHelper.DecorationConfig? = null

    override fun getElevation(p0: Int): Float? = null

    override fun getBottomRadius(p0: Int): Float {
        val item = ListUtils2.getItemOrNull(p0, fragment.adapter?.items) as? RadiusProvider
        return item?.getBottomRadius() ?: ResourceUtils.getDimension(R.dimen.sushi_spacing_femto)
    }

    override fun getBgColor(p0: Int): Int {
        val item = ListUtils2.getItemOrNull(p0, fragment.adapter?.items) as? GradientColorHolder
        // A null bgColor, a null context or a failed colour lookup all fall through to the white
        // resource colour.
        return item?.let { it.bgColor?.let { it1 -> recyclerView.context?.let { context -> AtomicViewUtils.getColorFromData(context, it1) } } }
            ?: recyclerView.context.resources.getColor(R.color.sushi_white)
    }
}
