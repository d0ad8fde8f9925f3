package com.library.zomato.ordering.databinding

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

/** Binding of shimmer_menu_section_item_new, one placeholder menu section of the menu shimmers. */
class ShimmerMenuSectionItemNewBinding private constructor(rootView: ConstraintLayout) :
    IncludedLayoutBinding<ConstraintLayout>(rootView) {

    companion object {
        @JvmStatic
        fun bind(rootView: View) = ShimmerMenuSectionItemNewBinding(rootView as ConstraintLayout)
    }
}
