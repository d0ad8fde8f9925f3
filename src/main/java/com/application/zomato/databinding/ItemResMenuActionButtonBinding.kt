package com.application.zomato.databinding

import android.view.View
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.application.zomato.R

/**
 * Binding of item_res_menu_action_button, one button of the menu page's action row; its container is
 * the anchor a button's tooltip points at.
 */
class ItemResMenuActionButtonBinding private constructor(
    private val rootView: FrameLayout,
    val badge: View,
    val container: FrameLayout,
) : ViewBinding {
    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        fun bind(view: View): ItemResMenuActionButtonBinding =
            ItemResMenuActionButtonBinding(view as FrameLayout, view.findViewById(R.id.badge), view.findViewById(R.id.container))
    }
}
