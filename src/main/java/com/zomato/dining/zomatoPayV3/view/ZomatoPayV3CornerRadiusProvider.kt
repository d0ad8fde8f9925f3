/*
 * Supplies per-row corner radii and background colours to a SnippetBackgroundDecoration for the
 * cart list. Each row is read from the fragment's adapter at the given position. Radii come from
 * rows that implement CornerRadiusHolder. Colours come from rows that implement
 * BackgroundColorHolder and are resolved against the RecyclerView's context. Every other hook of
 * the provider returns null.
 */
package com.zomato.dining.zomatoPayV3.view

import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorHolder
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.interfaces.CornerRadiusHolder
import com.zomato.ui.atomiclib.utils.rv.interfaces.DecorationData
import com.zomato.ui.lib.data.BackgroundData
import com.zomato.ui.lib.organisms.snippets.helper.SnippetBackgroundDecoration

class ZomatoPayV3CornerRadiusProvider(
    val view: RecyclerView,
    val fragment: ZomatoPayV3CartFragment,
) : SnippetBackgroundDecoration.Provider {
    override fun getBackgroundData(position: Int): BackgroundData? = null

    /**
     * A row that is not a CornerRadiusHolder yields null, and so does a holder whose topRadius is
     * null.
     */
    override fun getTopCornerRadius(position: Int): Float? {
        val data = fragment.adapter.getItem(position)
        val item = data as? CornerRadiusHolder
        return item?.topRadius
    }

    override fun shouldApplyDecoration(position: Int): Boolean? = null

    override fun getGroupKey(position: Int): String? = null

    override fun getBorderColor(position: Int): Int? = null

    override fun getDecorationData(position: Int): DecorationData? = null

    override fun getCornerRadiusData(position: Int): CornerRadiusData? = null

    override fun getConfig(): SnippetBackgroundDecoration.Config? = null

    override fun getBorderWidth(position: Int): Float? = null

    /**
     * Mirrors getTopCornerRadius but reads bottomRadius, so one row can round only its top, only
     * its bottom, or both.
     */
    override fun getBottomCornerRadius(position: Int): Float? {
        val data = fragment.adapter.getItem(position)
        val item = data as? CornerRadiusHolder
        return item?.bottomRadius
    }

    /**
     * Gives null when the row is not a BackgroundColorHolder, has no bgColor, or the view has no
     * context. Otherwise the colour data is turned into a colour int through
     * AtomicViewUtils.resolveColor.
     */
    override fun getBackgroundColor(position: Int): Int? {
        return (fragment.adapter.getItem(position) as? BackgroundColorHolder)?.bgColor?.let { bgColor ->
            view.context?.let { AtomicViewUtils.resolveColor(it, bgColor) }
        }
    }
}
