package com.library.zomato.ordering.dine.history.orderDetails.view

import com.zomato.android.zcommons.tabbed.home.base.BaseAppCompactActivity

/** The details of a past dine-in order; its buttons run their click actions, back goes back. */
class DineHistoryOrderActivity : BaseAppCompactActivity()
