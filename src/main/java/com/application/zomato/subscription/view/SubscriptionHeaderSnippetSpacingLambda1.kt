/*
 * Maps an adapter position to a spacing in pixels. Items that ask for their offset to be removed
 * get the negative base spacing, V3ImageTextSnippetType8Data items get the extra spacing, and
 * every other item, including a null one, gets betweenSpacing.
 */
package com.application.zomato.subscription.view

import com.application.zomato.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.interfaces.RemoveOffsetProvider
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type8.V3ImageTextSnippetType8Data
import kotlin.jvm.internal.Lambda

internal class SubscriptionHeaderSnippetSpacingLambda1(
    private val adapter: UniversalAdapter,
    private val betweenSpacing: Int
) : Lambda<Int>(1), Function1<Int, Int> {
    override fun invoke(position: Int): Int {
        val data = adapter.getItem(position) as UniversalRvData?
        return when {
            (data is RemoveOffsetProvider && data.shouldRemoveOffset == true) -> ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base_negative)
            (data is V3ImageTextSnippetType8Data) -> ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
            else -> betweenSpacing
        }
    }
}
