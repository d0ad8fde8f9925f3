package com.application.zomato.subscription.repo

import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import java.io.Serializable

/**
 * How the subscriptions page is opened: [flowType] "tab" when it is a home sub tab, and the api call
 * that loads it ([initAction]); without one the page loads from [SubscriptionRepository.DEFAULT_URL].
 */
data class SubscriptionsInitModel(
    val flowType: String? = null,
    val initAction: ApiCallActionData? = null
) : Serializable
