package com.zomato.android.zcommons.utils

/** Event bus key: a payment has completed. */
object PaymentCompletedEvent
