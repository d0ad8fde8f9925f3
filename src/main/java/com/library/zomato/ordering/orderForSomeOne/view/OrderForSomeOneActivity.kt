package com.library.zomato.ordering.orderForSomeOne.view

import com.zomato.android.zcommons.tabbed.home.base.BaseAppCompactActivity

/** The page where the user orders for someone else; its back button goes back. */
class OrderForSomeOneActivity : BaseAppCompactActivity()
