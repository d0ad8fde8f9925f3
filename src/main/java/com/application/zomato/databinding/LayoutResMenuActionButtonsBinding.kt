/*
 * Wraps the action row's root LinearLayout and binds each of its five slots, button1 through
 * button5, with ItemResMenuActionButtonBinding, so each slot exposes its own badge and container
 * views.
 */
package com.application.zomato.databinding

import android.view.View
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import com.application.zomato.R

/** Binding of layout_res_menu_action_buttons, the menu page's row of up to five action buttons. */
class LayoutResMenuActionButtonsBinding private constructor(
    private val rootView: LinearLayout,
    val button1: ItemResMenuActionButtonBinding,
    val button2: ItemResMenuActionButtonBinding,
    val button3: ItemResMenuActionButtonBinding,
    val button4: ItemResMenuActionButtonBinding,
    val button5: ItemResMenuActionButtonBinding,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        /**
         * bind needs a LinearLayout root in which all five ids resolve. A different root type
         * fails the cast, and each child binding casts its slot view to FrameLayout.
         */
        @JvmStatic
        fun bind(view: View): LayoutResMenuActionButtonsBinding = LayoutResMenuActionButtonsBinding(
            view as LinearLayout,
            ItemResMenuActionButtonBinding.bind(view.findViewById(R.id.button1)),
            ItemResMenuActionButtonBinding.bind(view.findViewById(R.id.button2)),
            ItemResMenuActionButtonBinding.bind(view.findViewById(R.id.button3)),
            ItemResMenuActionButtonBinding.bind(view.findViewById(R.id.button4)),
            ItemResMenuActionButtonBinding.bind(view.findViewById(R.id.button5)),
        )
    }
}
