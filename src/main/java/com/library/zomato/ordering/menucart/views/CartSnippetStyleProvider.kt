/*
 * Supplies per-position styling for the cart sheet's snippet decorations. Each method looks up the
 * adapter item at that position and reads whichever styling interface the item implements. Every
 * lookup goes through ListUtils.safeGet and a safe cast, so a position outside the list, or an
 * item without that interface, yields null. Colours are resolved against the RecyclerView's
 * context.
 */
package com.library.zomato.ordering.menucart.views

import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.utils.ListUtils
import com.zomato.ui.atomiclib.utils.resolveColor
import com.zomato.ui.atomiclib.utils.rv.interfaces.CornerRadiusProvider
import com.zomato.ui.atomiclib.utils.rv.interfaces.HighlightDataProvider
import com.zomato.ui.atomiclib.utils.rv.interfaces.ItemDecorationData
import com.zomato.ui.lib.data.SnippetConfigData
import com.zomato.ui.lib.organisms.snippets.helper.SnippetDecorationHelper

class CartSnippetStyleProvider(sheet: CartActionBottomSheet, val recyclerView: RecyclerView) : SnippetDecorationHelper.DataProvider {
    val sheet: CartActionBottomSheet = sheet

    override fun getSnippetConfigData(position: Int): SnippetConfigData? {
        // Items are read from the adapter on every call, so results follow the adapter's current
        // list rather than a snapshot.
        return ListUtils.safeGet(position, sheet.getCartAdapter().items) as? SnippetConfigData
    }

    override fun getTopRadius(position: Int): Float? {
        val data = ListUtils.safeGet(position, sheet.getCartAdapter().items)
        return (data as? CornerRadiusProvider)?.getTopRadius()
    }

    /**
     * Null is returned for every position, so this provider never gives a skip decision; the
     * corner-radius data, config and elevation overrides below behave the same way.
     */
    override fun shouldSkipDecoration(position: Int): Boolean? = null

    override fun getHighlightAlignment(position: Int): String? {
        val data = ListUtils.safeGet(position, sheet.getCartAdapter().items)
        return (data as? HighlightDataProvider)?.getHighlightData()?.getHighlightAlignment()
    }

    override fun getHighlightColor(position: Int): Int? {
        val data = ListUtils.safeGet(position, sheet.getCartAdapter().items)
        // The highlight colour data is resolved to an Int through the RecyclerView's context. A
        // null context or missing data gives null.
        return (data as? HighlightDataProvider)?.getHighlightData()?.getHighlightColor()?.let {
            recyclerView.context?.resolveColor(it)
        }
    }

    override fun getItemDecorationData(position: Int): ItemDecorationData? {
        val data = ListUtils.safeGet(position, sheet.getCartAdapter().items)
        return data as? ItemDecorationData
    }

    override fun getCornerRadiusData(position: Int): CornerRadiusData? = null

    override fun getConfig(): SnippetDecorationHelper.DecorationConfig? = null

    override fun getElevation(position: Int): Float? = null

    override fun getBottomRadius(position: Int): Float? {
        val data = ListUtils.safeGet(position, sheet.getCartAdapter().items)
        return (data as? CornerRadiusProvider)?.getBottomRadius()
    }

    override fun getBackgroundColor(position: Int): Int? {
        val data = ListUtils.safeGet(position, sheet.getCartAdapter().items)
        // As with the highlight colour, bgColor is resolved through the context, so a missing
        // context or bgColor gives null.
        return (data as? BackgroundColorProvider)?.bgColor?.let {
            recyclerView.context?.resolveColor(it)
        }
    }
}
