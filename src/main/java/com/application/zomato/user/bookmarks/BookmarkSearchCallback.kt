/*
 * Handles the Retrofit result of a bookmark search and writes it back into BookmarkSearchManager.
 * isAppending, fixed at construction, decides whether results are added to the manager's items or
 * replace them. The view model of the manager's BookmarksCallbackImpl is then updated: the
 * progress bar is hidden, the loader is removed, and either the list or empty view type 2 is
 * shown. A non-2xx status, a null body or null results ends in onLoadFailed. A network failure
 * does too, unless ignoreNextError swallows it.
 */
package com.application.zomato.user.bookmarks

import com.zomato.commons.helpers.ListUtils
import com.zomato.commons.network.retrofit.APICallback
import com.zomato.restaurantkit.newRestaurant.v14respage.models.CustomUserBeenThereData
import com.zomato.ui.atomiclib.utils.rv.adapter.HelperAdapter
import retrofit2.Call
import retrofit2.Response
import java.util.ArrayList

class BookmarkSearchCallback(val presenter: BookmarkSearchManager, val isAppending: Boolean) : APICallback<BookmarkSearchResponse>() {
    public override fun onResponseImpl(call: Call<BookmarkSearchResponse>, response: Response<BookmarkSearchResponse>) {
        // isLoading is cleared first so that every outcome, including each early return, allows
        // the next request.
        presenter.isLoading = false
        // Only a 2xx status passes this check.
        if (response.raw().isSuccessful) {
            val data = response.body()
            if (data != null) {
                if (data.results != null) {
                    // nextPage is stored before the callback check, so it is kept even when no
                    // callback is attached.
                    presenter.nextPage = data.nextPage
                    if (presenter.callback != null) {
                        if (isAppending) {
                            presenter.items.addAll(data.results)
                            // The callback must be a BookmarksCallbackImpl, or this cast throws.
                            val viewModel = (presenter.callback as BookmarksCallbackImpl).viewModel
                            viewModel.showProgressBar = false
                            // data binding property id
                            viewModel.notifyPropertyChanged(473)
                            // When the view model is inactive, the items stay stored in the
                            // manager but the adapter is left untouched.
                            if (viewModel.isActive) {
                                viewModel.adapter.removeLoader()
                                // When getBeenThereItems is non-empty, the whole list it returns
                                // is appended to the adapter and the empty view is hidden.
                                if (viewModel.searchManager.getBeenThereItems().size != 0) {
                                    viewModel.setEmptyViewVisible(false)
                                    val adapter = viewModel.adapter
                                    val list: ArrayList<CustomUserBeenThereData> = viewModel.searchManager.getBeenThereItems()
                                    HelperAdapter.appendItems(adapter, list)
                                    return
                                }
                                // Empty view type 2 appears only when there are no items and
                                // nextPage is 0; with no items and a nonzero nextPage, only the
                                // loader is removed.
                                if (viewModel.searchManager.nextPage == 0) {
                                    viewModel.setEmptyViewType(2)
                                    viewModel.setEmptyViewVisible(true)
                                    return
                                }
                            }
                            return
                        } else {
                            // The list is created, sized to the results, only when missing; it is
                            // then cleared and refilled so earlier results are dropped.
                            if (presenter.items == null) {
                                presenter.items = ArrayList(data.results.size)
                            }
                            presenter.items.clear()
                            presenter.items.addAll(data.results)
                            val viewModel = (presenter.callback as BookmarksCallbackImpl).viewModel
                            viewModel.showProgressBar = false
                            // data binding property id
                            viewModel.notifyPropertyChanged(473)
                            if (viewModel.isActive) {
                                viewModel.adapter.removeLoader()
                                val manager = viewModel.searchManager
                                // The list replaces the adapter contents only when nextPage is
                                // nonzero and the rv items are non-empty; every other case falls
                                // to empty view type 2.
                                if (manager.nextPage != 0 && !ListUtils.isNullOrEmpty(manager.getRvItems())) {
                                    viewModel.adapter.setItems(viewModel.searchManager.getRvItems())
                                    viewModel.setEmptyViewVisible(false)
                                    return
                                }
                                viewModel.setEmptyViewType(2)
                                viewModel.setEmptyViewVisible(true)
                                return
                            }
                        }
                    }
                    // Non-null results with no callback attached return here without reporting a
                    // failure.
                    return
                }
            }
        }
        // Reached on a non-2xx status, a null body or null results.
        val callback = presenter.callback
        if (callback != null) {
            (callback as BookmarksCallbackImpl).onLoadFailed()
        }
    }

    public override fun onFailureImpl(call: Call<BookmarkSearchResponse>, t: Throwable) {
        presenter.isLoading = false
        // The flag is reset as it is read, so exactly one failure is swallowed per setting.
        if (presenter.ignoreNextError) {
            presenter.ignoreNextError = false
            return
        }
        val callback = presenter.callback
        if (callback != null) {
            (callback as BookmarksCallbackImpl).onLoadFailed()
        }
    }
}
