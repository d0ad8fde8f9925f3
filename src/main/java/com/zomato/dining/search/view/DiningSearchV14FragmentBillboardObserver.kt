package com.zomato.dining.search.view

import androidx.fragment.app.Fragment
import com.application.zomato.R
import com.zomato.commons.helpers.ResourceUtils

/**
 * When the results ask for it, the search page's list ends with empty space (so its last row
 * clears the views over the bottom of the page); otherwise it ends at its last row.
 */
class DiningSearchV14FragmentBillboardObserver(private val page: Fragment) : (Boolean?) -> Unit {
    override fun invoke(value: Boolean?) {
        val list = SearchPageLookup.list(page) ?: return
        val show = value == true
        val bottom = if (show) ResourceUtils.getDimensionPixelOffset(R.dimen.size_80) else 0
        list.clipToPadding = !show
        list.setPadding(list.paddingLeft, list.paddingTop, list.paddingRight, bottom)
    }
}
