/*
 * A predicate that answers true for any position and ignores its argument.
 */
package com.application.zomato.subscription.view

import kotlin.jvm.internal.Lambda

internal object SubscriptionHeaderSnippetSpacingLambda3: Lambda<Boolean>(1), Function1<Int, Boolean> {

    override fun invoke(p1: Int): Boolean {
        return true
    }
}
