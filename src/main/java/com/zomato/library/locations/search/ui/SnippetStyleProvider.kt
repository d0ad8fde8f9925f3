/*
 * Supplies per-position decoration data for the fragment's list by looking up the adapter item at
 * that position. Top and bottom radii come from items implementing CornerRadiusProvider, and the
 * background color from items implementing BackgroundColorProvider. Every other query returns
 * null.
 */
package com.zomato.library.locations.search.ui

import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.atomiclib.utils.rv.interfaces.CornerRadiusProvider
import com.zomato.ui.atomiclib.utils.rv.interfaces.SpacingConfiguration
import com.zomato.ui.lib.data.BackgroundColor
import com.zomato.ui.lib.organisms.snippets.helper.SnippetDecorationHelper

internal class SnippetStyleProvider(private val fragment: LocationSearchFragment) : SnippetDecorationHelper.DecorationDataProvider {
    override fun getBackgroundColorData(position: Int): BackgroundColor? {
        return null
    }

    override fun getTopRadius(position: Int): Float? {
        // Yields null when the item found is not a CornerRadiusProvider or has no top radius;
        // getBottomRadius reads the same item the same way.
        return (ListUtils2.getOrNull(position, fragment.adapter?.items) as? CornerRadiusProvider)?.topRadius
    }

    override fun shouldDecorate(position: Int): Boolean? {
        return null
    }

    override fun getItemType(position: Int): String?  = null

    override fun getSpacing(position: Int): Int? = null

    override fun getSpacingConfiguration(position: Int): SpacingConfiguration? = null

    override fun getCornerRadiusData(position: Int): CornerRadiusData? = null

    override fun getDecorationConfig(): SnippetDecorationHelper.DecorationConfig? = null

    override fun getElevation(position: Int): Float? = null

    override fun getBottomRadius(position: Int): Float? {
        return (ListUtils2.getOrNull(position, fragment.adapter?.items) as? CornerRadiusProvider)?.bottomRadius
    }

    override fun getBackgroundColor(position: Int): Int? {
        // The color data is resolved to an int against the fragment's context; a fragment with no
        // context, as when it is detached, gives null instead of a color.
        return (ListUtils2.getOrNull(position, fragment.adapter?.items) as? BackgroundColorProvider)?.bgColor?.let {
            val tempContext = fragment.getContext()
            if (tempContext != null) AtomicViewUtils.getColorFromData(tempContext, it) else null
        }
    }
}
