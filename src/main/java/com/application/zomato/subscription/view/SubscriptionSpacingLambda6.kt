/*
 * Returns the spacing in pixels after the item at a position. A title directly followed by a
 * V3ImageTextSnippetType8Data gets loose spacing. A V2 type 79 or V3 type 6 item gets base
 * spacing, and a Type8 item gets loose spacing. All other items get femto spacing.
 */
package com.application.zomato.subscription.view

import com.application.zomato.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type79.V2ImageTextSnippetType79Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type6.V3ImageTextSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type8.V3ImageTextSnippetType8Data
import com.zomato.ui.lib.utils.rv.data.TitleRvData
import kotlin.jvm.internal.Lambda

internal class SubscriptionSpacingLambda6(private val adapter: UniversalAdapter) :
    Lambda<Int>(1), Function1<Int, Int> {

    override fun invoke(position: Int): Int {

        val nextData = adapter.getItem(position + 1) as UniversalRvData?
        val currData = adapter.getItem(position) as UniversalRvData?

        return when {
            // This is the only branch that uses the next item. For example, a title before a Type8
            // gives sushi_spacing_loose, while the same title before any other item gives
            // sushi_spacing_femto.
            currData is TitleRvData && nextData is V3ImageTextSnippetType8Data -> ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_loose)
            (currData is V2ImageTextSnippetType79Data || currData is V3ImageTextSnippetType6Data) ->
                ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
            (currData is V3ImageTextSnippetType8Data) ->
                ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_loose)
            else -> ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
        }
    }
}
