package com.application.zomato.databinding

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/** Binding of layout_res_menu_bottom_container, the menu page's bottom bar with the menu button (bt_menu). */
class LayoutResMenuBottomContainerBinding private constructor(private val rootView: ConstraintLayout) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        @JvmStatic
        fun bind(view: View): LayoutResMenuBottomContainerBinding = LayoutResMenuBottomContainerBinding(view as ConstraintLayout)
    }
}
