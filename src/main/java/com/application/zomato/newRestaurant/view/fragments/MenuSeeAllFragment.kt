package com.application.zomato.newRestaurant.view.fragments

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.viewModels
import com.application.zomato.R
import com.library.zomato.ordering.utils.OrderingListingFragment
import com.library.zomato.ordering.utils.OrderingListingViewModel

/** The restaurant menu page MenuActivity shows (MenuSeeMoreActivity.createMenuFragment). */
typealias MenuFragment = MenuSeeAllFragment

/**
 * The menu of the restaurant its arguments name (RESTAURANT_ID of BUNDLE_FOR_MENU_GALLERY), as the
 * rows the server lists for it; a pull loads it again.
 */
open class MenuSeeAllFragment : OrderingListingFragment() {

    /** The page's loader and error views. */
    class ViewHolder(view: View) {
        val loaderView: View? = view.findViewById(R.id.gift_card_list_progress)
        val errorTextView: TextView? = view.findViewById(R.id.gift_card_list_error)
        val errorContainer: View? = errorTextView
    }

    var viewHolder: ViewHolder? = null

    private val menuViewModel: MenuSeeAllViewModel by viewModels {
        val resId = arguments?.getBundle(BUNDLE_FOR_MENU_GALLERY)?.getInt(RESTAURANT_ID) ?: 0
        OrderingListingViewModel.Factory(MenuSeeAllViewModel.PAGE_URL, "res_id=$resId", create = ::MenuSeeAllViewModel)
    }

    override fun listingViewModel() = menuViewModel

    override fun refresh(firstLoad: Boolean) = menuViewModel.load(showLoader = firstLoad)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewHolder = ViewHolder(view)
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroyView() {
        viewHolder = null
        super.onDestroyView()
    }

    companion object {
        const val BUNDLE_FOR_MENU_GALLERY = "BUNDLE_FOR_MENU_GALLERY"
        const val RESTAURANT_ID = "RESTAURANT_ID"
    }
}
