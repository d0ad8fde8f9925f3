/*
 * Decides for each position whether the item gets the treatment this predicate controls. A
 * V2ImageTextSnippetType79Data item answers true only when it has no snippetBGColor. Any other
 * item answers false if it is a button, V3 type 6, V2 type 53 or text-button type 3 item, and true
 * otherwise.
 */
package com.application.zomato.subscription.view

import com.zomato.ui.atomiclib.data.zbutton.ZButtonItemRendererData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type53.V2ImageTextSnippetDataType53
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type79.V2ImageTextSnippetType79Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type6.V3ImageTextSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.textbutton.type3.TextButtonSnippetDataType3
import kotlin.jvm.internal.Lambda

internal class SubscriptionSpacingLambda2(
    private val adapter: UniversalAdapter
) : Lambda<Boolean>(1), Function1<Int, Boolean> {
    override fun invoke(position: Int): Boolean {
        val data = adapter.getItem(position) as UniversalRvData?
        return when {
            data is V2ImageTextSnippetType79Data -> data.snippetBGColor == null
            else ->
                data !is ZButtonItemRendererData &&
                    data !is V3ImageTextSnippetType6Data &&
                    data !is V2ImageTextSnippetDataType53 &&
                    data !is TextButtonSnippetDataType3
        }
    }
}
