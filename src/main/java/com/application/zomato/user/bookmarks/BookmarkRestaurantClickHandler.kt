/*
 * Opens the restaurant menu screen in the dining flow for a clicked bookmarked restaurant.
 */
package com.application.zomato.user.bookmarks

import android.os.Bundle
import com.application.zomato.newRestaurant.view.ResMenuCartActivity
import com.application.zomato.user.beenThere.adapter.BeenThereAdapter
import com.library.zomato.ordering.menucart.models.ResMenuInitModel
import com.zomato.zdatakit.restaurantModals.RestaurantCompact

class BookmarkRestaurantClickHandler(val viewModel: BookmarksViewModel) : BeenThereAdapter.ClickListener {

    override fun onRestaurantClick(data: RestaurantCompact, tabId: Int) {
        val resId = data.id
        // The cast throws ClassCastException unless the view model's actionHandler is a
        // BookmarksActionHandler, whose context both builds the intent and starts it.
        val actionHandler = viewModel.actionHandler as BookmarksActionHandler
        val bundle = Bundle()
        // The restaurant id goes both into the bundle under "res_id" and directly into
        // createIntent.
        bundle.putInt("res_id", resId)
        val context = actionHandler.context
        val menuCompanion = ResMenuCartActivity
        val intent = menuCompanion.createIntent(context, bundle, resId, ResMenuInitModel.Flow.DINING, null)
        intent.putExtra("Init", bundle)
        bundle.putString("Source", "BookMarks")
        bundle.putString("trigger_page", "bookmark_page")
        context.startActivity(intent)
    }
}
