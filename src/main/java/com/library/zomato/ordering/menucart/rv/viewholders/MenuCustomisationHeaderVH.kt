package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.data.social.SocialButtonData
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationHeaderData
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The header row of the item customisation page; its taps go to [callbacks]. */
class MenuCustomisationHeaderVH(itemView: View, val callbacks: Callbacks?) : RecyclerView.ViewHolder(itemView) {

    interface Callbacks {
        fun onShareClicked(shareData: SocialButtonData?)
        fun onHeaderClicked(headerData: MenuCustomisationHeaderData)

        /** The header's cut-short text at [itemPosition] was expanded. */
        fun onTruncateReset(itemPosition: Int)
        fun onActionClicked(restaurantCardClickAction: ActionItemData)
        fun onBookmarkClicked(itemPosition: Int, favData: SocialButtonData?)
        fun onFavouriteChanged(isFavourite: Boolean)
        fun onHelpClicked()

        /** The bookmark of the header at [itemPosition] is bound again from [favData]. */
        fun updateFavButton(itemPosition: Int, favData: SocialButtonData?)

        /** A tap that needs a signed-in user came while signed out. */
        fun onLoginRequired()
    }
}
