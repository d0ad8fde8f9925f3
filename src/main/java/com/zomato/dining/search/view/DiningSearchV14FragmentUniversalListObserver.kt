package com.zomato.dining.search.view

import androidx.fragment.app.Fragment
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A whole new list of rows for the search page replaces its results. */
class DiningSearchV14FragmentUniversalListObserver(private val page: Fragment) : (List<UniversalRvData>?) -> Unit {
    override fun invoke(value: List<UniversalRvData>?) {
        if (value == null) return
        SearchPageLookup.adapter(page)?.setData(value)
    }
}
