package com.zomato.dining.search.view

import android.view.View
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** The search page's banner header shows while the results bring one. */
class DiningSearchV14FragmentBannerObserver(private val page: DiningSearchV14Fragment) : (UniversalRvData?) -> Unit {
    override fun invoke(value: UniversalRvData?) {
        page.bannerHeaderSnippet?.visibility = if (value != null) View.VISIBLE else View.GONE
    }
}
