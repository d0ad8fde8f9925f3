package com.library.zomato.ordering.action

import java.io.Serializable

/**
 * The "refresh the subscription page" action: the page that receives it loads its content again.
 */
class RefreshSubscriptionPage : Serializable
