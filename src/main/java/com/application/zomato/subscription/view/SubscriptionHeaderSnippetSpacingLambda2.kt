/*
 * A per-position predicate that answers true for every position. The item at that position is
 * fetched, but no branch changes the answer.
 */
package com.application.zomato.subscription.view

import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import kotlin.jvm.internal.Lambda

internal class SubscriptionHeaderSnippetSpacingLambda2(
    private val adapter: UniversalAdapter
) : Lambda<Boolean>(1), Function1<Int, Boolean> {
    override fun invoke(position: Int): Boolean {
        val data = adapter.getItem(position) as UniversalRvData?
        return when {
            else -> true
        }
    }
}
