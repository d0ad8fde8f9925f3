/*
 * A spacing function that returns the page-side spacing in pixels for every position. It reads the
 * dimension through ResourceUtils on each call, so the size follows the current resources and is
 * not cached here.
 */
package com.application.zomato.subscription.view

import com.application.zomato.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import kotlin.jvm.internal.Lambda

internal class SubscriptionHeaderSnippetSpacingLambda5(private val adapter: UniversalAdapter) :
    Lambda<Int>(1), Function1<Int, Int> {

    override fun invoke(position: Int): Int {

        val nextData = adapter.getItem(position + 1) as UniversalRvData?
        val currData = adapter.getItem(position) as UniversalRvData?

        return when {
            else -> ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
        }
    }
}
