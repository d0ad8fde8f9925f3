package com.library.zomato.jumbo2.tables

/** Jumbo's table of an order's payment steps. */
class AppOrderTransactionMetrics : TrackingTable {

    enum class EventName {
        EVENT_COMPLETE_PAYMENT_FLOW,
    }

    enum class PaymentFlowType {
        PAYMENT_FLOW_TYPE_NATIVE_OTP,
    }
}
