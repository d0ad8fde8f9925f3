package com.zomato.dining.search.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.dining.search.viewmodels.DiningSearchViewModel
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/**
 * The parts of a dining search page its listeners reach: the page's view model (the one the page
 * created in its store) and the adapter of its result list.
 */
internal object SearchPageLookup {

    fun viewModel(page: Fragment): DiningSearchViewModel = ViewModelProvider(page)[DiningSearchViewModel::class.java]

    fun list(page: Fragment): RecyclerView? = page.view?.findViewById(R.id.search_recyclerview)

    fun adapter(page: Fragment): UniversalAdapter? = list(page)?.adapter as? UniversalAdapter
}
