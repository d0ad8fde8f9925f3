/*
 * Reacts to a BookmarkSearchManager's search events by toggling the view model's adapter loader
 * and its loading flag. On success it wraps only the manager's items from offset onward as
 * RestaurantItemRVData and appends them to the adapter.
 */
package com.application.zomato.user.bookmarks

import com.application.zomato.newRestaurant.models.RestaurantItemRVData
import com.zomato.commons.helpers.ListUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.HelperAdapter
import java.util.ArrayList

class BookmarkPaginationListener(val viewModel: BookmarksViewModel) : BookmarkSearchManager.BookmarkSearchListener {

    override fun onFailure() {
        if (viewModel.adapter != null) {
            viewModel.adapter.removeLoader()
        }
        viewModel.setLoading(false)
    }

    override fun onRefresh() {
        // With a null adapter no loader is shown, but the loading flag is still set.
        if (viewModel.adapter != null) {
            viewModel.adapter.showLoader()
        }
        viewModel.setLoading(true)
    }

    override fun onSuccess() {
        // With a null adapter, onSuccess leaves the loading flag unchanged, unlike onFailure.
        if (viewModel.adapter != null) {
            viewModel.adapter.removeLoader()
            val local = viewModel.searchManager
            // New rows span indices offset until items.size, so 25 items at offset 20 give 5 rows
            // (20..24); when offset equals size the list is empty and nothing is appended.
            val itemCount = local.items.size - local.offset
            val subItems = ArrayList<RestaurantItemRVData>(itemCount)
            for (i in local.offset until local.items.size) {
                subItems.add(RestaurantItemRVData(local.items.get(i)))
            }
            if (!ListUtils.isNullOrEmpty(subItems)) {
                HelperAdapter.appendItems(viewModel.adapter, subItems)
            }
            viewModel.setLoading(false)
        }
    }
}
