/*
 * Declares a customisation group row holder whose listener is required, unlike the nullable
 * listeners of the other holders here.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationGroupTemplate1Data

/** A customisation group row; a tap goes to [listener]. */
class CustomisationViewHolder(itemView: View, val listener: Listener) : RecyclerView.ViewHolder(itemView) {

    interface Listener {
        /**
         * Receives the group's non-null template data.
         */
        fun onCustomisationClicked(data: MenuCustomisationGroupTemplate1Data)
    }
}
