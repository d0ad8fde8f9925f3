/*
 * Returns the spacing in pixels after the item at a position, judged from that item and the one
 * after it. The when branches are tried top to bottom, and the first match wins. A title followed
 * by a horizontal list gets loose spacing. A V2 type 79 or V3 type 6 item gets base spacing. A V3
 * type 8 item gets loose spacing. A type 13 item followed by a type 5 tag layout, or any item
 * followed by a button, gets extra spacing. Everything else gets femto spacing.
 */
package com.application.zomato.subscription.view

import com.application.zomato.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.zbutton.ZButtonItemRendererData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type5.TagLayoutDataType5
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type79.V2ImageTextSnippetType79Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type6.V3ImageTextSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type8.V3ImageTextSnippetType8Data
import com.zomato.ui.lib.utils.rv.data.TitleRvData
import kotlin.jvm.internal.Lambda

internal class SubscriptionSpacingLambda5(private val adapter: UniversalAdapter) :
    Lambda<Int>(1), Function1<Int, Int> {

    override fun invoke(position: Int): Int {

        val nextData = adapter.getItem(position + 1) as UniversalRvData?
        val currData = adapter.getItem(position) as UniversalRvData?

        return when {
            // Because of the order, a V3 type 6 item followed by a button gets base spacing, not
            // extra, since the earlier branch matches first.
            currData is TitleRvData && nextData is HorizontalRvData -> ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_loose)
            (currData is V2ImageTextSnippetType79Data || currData is V3ImageTextSnippetType6Data) ->
                ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
            (currData is V3ImageTextSnippetType8Data) ->
                ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_loose)
            (currData is ImageTextSnippetDataType13 && nextData is TagLayoutDataType5) ||
                nextData is ZButtonItemRendererData -> ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
            else -> ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
        }
    }
}
