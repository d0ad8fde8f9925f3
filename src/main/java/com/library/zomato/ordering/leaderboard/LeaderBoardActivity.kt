package com.library.zomato.ordering.leaderboard

import com.zomato.android.zcommons.tabbed.home.base.BaseAppCompactActivity

/** The leaderboard page; its close button finishes it. */
class LeaderBoardActivity : BaseAppCompactActivity()
