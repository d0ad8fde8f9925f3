package com.library.zomato.ordering.menucart.views

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.library.zomato.ordering.nitro.menu.MenuButton
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/** The review step of a dish's extra value offer: the picked dishes and the checkout [menuButton]. */
class EDVReviewFragment : BottomSheetDialogFragment() {
    var menuButton: MenuButton? = null

    /** The adapter of the picked dishes' list. */
    var edvReviewAdapter: UniversalAdapter? = null

    /** The step's view model; null until the menu hands one over. */
    var viewModel: EDVReviewViewModel? = null

    /**
     * The review step's view model as its dispatch listener (kind 12) reaches it. Nothing in the tree shows what
     * the click it hands on does, so [handleClick] does nothing yet.
     */
    class EDVReviewViewModel {
        fun handleClick() = Unit
    }
}
