package com.zomato.ui.android.nitro.itemcurrentlocation

import android.view.View
import androidx.databinding.Bindable
import com.zomato.ui.atomiclib.utils.rv.ItemViewModel

/** Binds a [CurrentLocationItem]: its text; a tap on the row goes to [clickListener]. */
class CurrentLocationItemVM(@get:Bindable val clickListener: View.OnClickListener) : ItemViewModel() {

    @get:Bindable
    var title: String? = null
        private set

    override fun setItem(item: Any?) {
        title = (item as? CurrentLocationItem)?.title
        notifyChange()
    }
}
