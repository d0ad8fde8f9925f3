/*
 * On attach it gets the EDVCustomisationViewModel from the parent fragment's store, or from the
 * activity's when there is no parent, so sibling pages read one instance. onCreateView builds a
 * plain RecyclerView and fills a new adapter once with the view model's items for this page's tab.
 * The rows are set only when the view is created.
 */
package com.library.zomato.ordering.menucart.views

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.menucart.viewmodels.EDVCustomisationViewModel
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/**
 * One page of an extra value offer (EDV) sheet: the customisation rows of the page at
 * "position" of its arguments (see EDVCustomisationPagerAdapter), read from the view model the
 * sheet shares with its pages.
 */
class EDVCustomisationFragment : Fragment() {

    var adapter: UniversalAdapter? = null
        private set
    var customisationViewModel: EDVCustomisationViewModel? = null
        private set

    /**
     * Missing arguments give 0, the first page.
     */
    val pageIndex: Int
        get() = arguments?.getInt("position") ?: 0

    val tabPosition: Int
        get() = pageIndex

    val selectedIndex: Int
        get() = customisationViewModel?.selectedIndex ?: 0

    val customisationAdapter: UniversalAdapter?
        get() = adapter

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment is preferred, so the pages share the view model the parent holds.
        val owner = parentFragment ?: requireActivity()
        customisationViewModel = ViewModelProvider(owner).get(EDVCustomisationViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val recyclerView = RecyclerView(inflater.context)
        recyclerView.layoutManager = LinearLayoutManager(inflater.context)
        adapter = UniversalAdapter(ArrayList()).also {
            recyclerView.adapter = it
            // Without a view model, or with no items for the tab, the list starts empty.
            it.setItems(customisationViewModel?.getItemsForTab(tabPosition).orEmpty())
        }
        return recyclerView
    }
}
