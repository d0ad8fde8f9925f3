package com.library.zomato.ordering.menucart.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.application.zomato.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.library.zomato.ordering.menucart.viewmodels.MenuSearchViewModelImpl
import com.zomato.commons.helpers.KeyboardUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/**
 * The menu's dish search: its results ([adapter]) for searches from [searchSource]; once the menu
 * changes under it, [menuStateProvider] is asked to refresh.
 */
class MenuSearchFragment : BottomSheetDialogFragment() {

    companion object {
        /** Closes the keyboard over [fragment]'s page; with [clearFocus] the search view also gives up its focus. */
        @JvmStatic
        fun hideKeyboard(fragment: MenuSearchFragment, clearFocus: Boolean, flags: Int) {
            if (clearFocus) fragment.view?.clearFocus()
            KeyboardUtils.hideKeyboard(fragment.activity)
        }
    }

    /** The menu under the search, whose state the search shows. */
    interface MenuStateProvider {
        fun refreshState()
    }

    var adapter: UniversalAdapter? = null
    var searchSource: String? = null
    var menuStateProvider: MenuStateProvider? = null

    /** The view model of the search's results. */
    var viewModel: MenuSearchViewModelImpl? = null

    /** A cart change ([payload]) reaches the result rows of the dish it is about. */
    fun onSearchPayload(payload: Any) {
        val helper = viewModel?.getPayloadHelper() ?: return
        adapter?.items?.forEachIndexed { index, item ->
            if (helper.shouldUpdateItem(item, payload)) {
                adapter?.updateItem(index, payload)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_menu_search, container, false)

    /** The search field, once the sheet has its view. */
    val searchBar: EditText
        get() = requireView().findViewById(R.id.menu_search_bar)

    /** The handler of the sheet's view; null while it has no view. */
    val handler: android.os.Handler?
        get() = view?.handler
}
