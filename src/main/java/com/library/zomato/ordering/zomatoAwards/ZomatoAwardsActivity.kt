package com.library.zomato.ordering.zomatoAwards

import com.zomato.android.zcommons.tabbed.home.base.BaseAppCompactActivity

/** The Zomato awards page; its close button finishes it. */
class ZomatoAwardsActivity : BaseAppCompactActivity()
