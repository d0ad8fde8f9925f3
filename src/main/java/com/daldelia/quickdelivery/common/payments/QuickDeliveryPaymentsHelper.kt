package com.daldelia.quickdelivery.common.payments

/** The quick delivery pages' payments helper. */
object QuickDeliveryPaymentsHelper
