package com.daldelia.quickdelivery.databinding

/** The order-cancel sheet's binding under the name its cancel handler uses. */
typealias FragmentOrderCancelBinding = OrderCancelBottomSheetBinding
