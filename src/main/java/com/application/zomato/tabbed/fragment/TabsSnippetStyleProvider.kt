/*
 * A snippet style provider that only customises the background colour; every other style query
 * returns null. The colour comes from the fragment's adapter2 item at the given position, when
 * that item is a GradientColorHolder with a bgColor, and is resolved through the fragment's
 * context.
 */
package com.application.zomato.tabbed.fragment

import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.interfaces.GradientColorHolder
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.atomiclib.utils.rv.interfaces.ItemDecorationData
import com.zomato.ui.lib.data.SnippetShapeData
import com.zomato.ui.lib.organisms.snippets.helper.SnippetHelper

class TabsSnippetStyleProvider(
    val fragment: TabsFragment
) : SnippetHelper.StyleProvider {
    
    override fun shouldShowBorder(position: Int): Boolean? = null
    
    override fun getStyleConfig(): SnippetHelper.StyleConfig? = null
    
    /**
     * An item that is not a GradientColorHolder, a null bgColor or a null context each give null
     * instead of a colour.
     */
    override fun getBackgroundColor(position: Int) = 
        (ListUtils2.getSafely(position, fragment.adapter2?.items) as? GradientColorHolder)?.bgColor?.let {fragment.context?.let { it2 -> AtomicViewUtils.getColorFromData(it2, it) }}
    
    override fun getBottomRadius(position: Int): Float? = null
    
    override fun getBorderColor(position: Int): Int? = null
    
    override fun getShapeData(position: Int): SnippetShapeData? = null
    
    override fun getTopRadius(position: Int): Float? = null
    
    override fun getBackgroundImageUrl(position: Int): String? = null
    
    override fun getItemDecorationData(position: Int): ItemDecorationData? = null
    
    override fun getElevation(position: Int): Float? = null
    
    override fun getCornerRadius(position: Int): CornerRadiusData? = null
}
