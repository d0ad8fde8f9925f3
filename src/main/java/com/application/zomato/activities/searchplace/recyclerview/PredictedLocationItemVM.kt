package com.application.zomato.activities.searchplace.recyclerview

import android.view.View
import androidx.databinding.Bindable
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.ui.atomiclib.utils.rv.ItemViewModel

/**
 * Row of a predicted place: its title and subtitle for the binding, and the row's click listener.
 */
class PredictedLocationItemVM : ItemViewModel() {

    var location: ZomatoLocation? = null
        private set

    @JvmField
    var clickListener: View.OnClickListener? = null

    @get:Bindable
    val title: String?
        get() = location?.entityTitle ?: location?.displayTitle

    @get:Bindable
    val subtitle: String?
        get() = location?.entitySubtitle ?: location?.displaySubtitle

    override fun setItem(item: Any?) {
        location = (item as? PredictedLocationItem)?.location
        notifyChange()
    }
}
