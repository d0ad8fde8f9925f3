/*
 * Returns the spacing in pixels after the item at a position. A V2ImageTextSnippetType79Data or
 * V3ImageTextSnippetType6Data item gets the base spacing, and everything else gets the femto
 * spacing. For example, a Type6 item yields sushi_spacing_base, while a null item fails both type
 * checks and yields sushi_spacing_femto. The item at position + 1 is read, but no branch uses it.
 */
package com.application.zomato.subscription.view

import com.application.zomato.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type79.V2ImageTextSnippetType79Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type6.V3ImageTextSnippetType6Data
import kotlin.jvm.internal.Lambda

internal class SubscriptionHeaderSnippetSpacingLambda6(private val adapter: UniversalAdapter) :
    Lambda<Int>(1), Function1<Int, Int> {

    override fun invoke(position: Int): Int {

        val nextData = adapter.getItem(position + 1) as UniversalRvData?
        val currData = adapter.getItem(position) as UniversalRvData?

        return when {
            (currData is V2ImageTextSnippetType79Data || currData is V3ImageTextSnippetType6Data) ->
                ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
            else -> ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
        }
    }
}
