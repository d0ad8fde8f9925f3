package com.application.zomato.databinding

import android.view.View
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding

/**
 * Binding of layout_res_menu_placeholder, the empty container the menu page includes where a section
 * is filled or shown later (actions container, checkout placeholder, open restaurant header).
 */
class LayoutResMenuPlaceholderBinding private constructor(private val rootView: FrameLayout) : ViewBinding {
    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        fun bind(view: View): LayoutResMenuPlaceholderBinding = LayoutResMenuPlaceholderBinding(view as FrameLayout)
    }
}
