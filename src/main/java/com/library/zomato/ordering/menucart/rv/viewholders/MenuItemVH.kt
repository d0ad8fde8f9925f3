package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.menucart.rv.data.MenuItemData

/**
 * A dish row ([helper] holds its dish) with the dish image in [imageContainer]; a tap on the image
 * goes to [clickMenuItemListener] and the container then takes the size the dish asks for.
 */
class MenuItemVH(
    itemView: View,
    val imageContainer: View,
    val clickMenuItemListener: MenuItemImageClickListener?
) : RecyclerView.ViewHolder(itemView) {

    interface MenuItemImageClickListener {
        fun onMenuItemImageClicked(item: MenuItemData, position: Int, isImageExpanded: Boolean)
    }

    /** The dish the row shows. */
    class Helper {
        var data: MenuItemData? = null
    }

    val helper = Helper()

    /** A large image while the dish's image is expanded, else the small one. */
    fun updateImageContainer() {
        val size = itemView.resources.getDimensionPixelSize(
            if (helper.data?.imageExpanded == true) R.dimen.size_200 else R.dimen.size_100
        )
        imageContainer.layoutParams = imageContainer.layoutParams.apply { height = size }
    }
}
