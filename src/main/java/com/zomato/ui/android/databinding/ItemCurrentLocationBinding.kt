package com.zomato.ui.android.databinding

import android.view.View
import android.view.View.OnClickListener
import com.zomato.ui.android.nitro.itemcurrentlocation.CurrentLocationItemVM

/** The item_current_location row: the "use my current location" text; a tap goes to the model's listener. */
class ItemCurrentLocationBinding(root: View) : TitleRowBinding<CurrentLocationItemVM>(root) {
    override fun titleOf(viewModel: CurrentLocationItemVM): String? = viewModel.title

    override fun clickListenerOf(viewModel: CurrentLocationItemVM): OnClickListener = viewModel.clickListener

    companion object {
        @JvmStatic
        fun bind(view: View) = ItemCurrentLocationBinding(view)
    }
}
