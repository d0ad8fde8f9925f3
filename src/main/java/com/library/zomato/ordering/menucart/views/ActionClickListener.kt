package com.library.zomato.ordering.menucart.views

import android.view.View
import com.zomato.crystal.view.CrystalFragmentV2
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.init.AtomicLibInit

/** Shared click listener of action buttons; [type] selects what a click on [target] does with [data] and [action]. */
class ActionClickListener(
    @JvmField val data: Any?,
    @JvmField val target: Any,
    @JvmField val action: ActionItemData?,
    @JvmField val type: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            1 -> {
                // The tracking page's action button: the tap is tracked and its action runs on the page.
                AtomicLibInit.provider?.getTrackingProvider()?.trackClick(data as ButtonData?)
                (target as CrystalFragmentV2).viewModel.handleActionItem(action)
            }
        }
    }
}
