package com.library.zomato.ordering.menucart.views

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

/**
 * One tab of a restaurant's menu: its dish list ([recyclerView]) under a sticky header
 * ([stickyHeaderContainer]); a dish scrolled to stops [headerOffsetRatio] header heights below the top.
 */
class MenuTabFragment : Fragment() {

    /** The screen hosting the menu's tabs. */
    interface MenuTabFragmentListener

    lateinit var recyclerView: RecyclerView
    lateinit var stickyHeaderContainer: View
    var headerOffsetRatio = 1f
}
