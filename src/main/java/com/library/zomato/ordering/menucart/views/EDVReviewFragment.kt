package com.library.zomato.ordering.menucart.views

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.library.zomato.ordering.nitro.menu.MenuButton
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/** The review step of a dish's extra value offer: the picked dishes and the checkout [menuButton]. */
class EDVReviewFragment : BottomSheetDialogFragment() {
    var menuButton: MenuButton? = null

    /** The adapter of the picked dishes' list. */
    var edvReviewAdapter: UniversalAdapter? = null
}
