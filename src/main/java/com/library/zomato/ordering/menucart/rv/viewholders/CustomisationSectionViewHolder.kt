package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.data.ZMenuGroup
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationSectionData

/** A section row of the customisation page ([sectionData]); a tap on it goes to [listener]. */
class CustomisationSectionViewHolder(itemView: View, val listener: Listener?) : RecyclerView.ViewHolder(itemView) {

    interface Listener {
        fun onMenuGroupClicked(menuGroup: ZMenuGroup?)
    }

    var sectionData: MenuCustomisationSectionData? = null
}
