/*
 * Builds the bookmarks page by hand. A BookmarkSearchManager on the bookmarks service is wrapped
 * with the list adapter in a BookmarksViewModel, and the manager's callback and pagination
 * listener are hooked to that model before the first refresh. Property changes on the model redraw
 * the loader and empty text through show. Scrolling the list to its end asks the manager for the
 * next page.
 */
package com.application.zomato.user.bookmarks

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.databinding.Observable
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.user.beenThere.adapter.BeenThereAdapter
import com.zomato.android.zcommons.tabbed.home.base.BaseAppCompactActivity
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.atomiclib.utils.doOnScrolledToEnd

/** The user's bookmarks page: their bookmarked restaurants, a page more each time the list is scrolled to its end. */
class NitroBookmarksActivity : BaseAppCompactActivity() {
    var viewModel: BookmarksViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_nitro_bookmarks)
        val searchManager = BookmarkSearchManager(RetrofitHelper.createService(BookmarksService::class.java, null))
        val model = BookmarksViewModel(searchManager, BeenThereAdapter())
        // The callback and listener are set before the refresh below, so the outcome of the first
        // load already reaches the model.
        searchManager.callback = BookmarksCallbackImpl(model)
        searchManager.listener = BookmarkPaginationListener(model)
        model.actionHandler = BookmarksActionHandler(this)
        model.adapter.clickListener = BookmarkRestaurantClickHandler(model)
        viewModel = model
        findViewById<RecyclerView>(R.id.bookmarks_list).apply {
            layoutManager = LinearLayoutManager(this@NitroBookmarksActivity)
            adapter = model.adapter
            doOnScrolledToEnd { searchManager.loadMore() }
        }
        model.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) = show(model)
        })
        // The page is drawn once by hand here, because the callback above only fires on the
        // model's notifyChange.
        show(model)
        model.dataProvider.refresh()
    }

    private fun show(model: BookmarksViewModel) {
        findViewById<View>(R.id.bookmarks_progress).visibility = if (model.showProgressBar) View.VISIBLE else View.GONE
        findViewById<TextView>(R.id.bookmarks_empty_text).apply {
            visibility = if (model.emptyViewShown) View.VISIBLE else View.GONE
            // Any type other than EMPTY_VIEW_NO_BOOKMARKS shows the retry text, including the
            // initial 0.
            setText(if (model.emptyType == BookmarksViewModel.EMPTY_VIEW_NO_BOOKMARKS) R.string.no_bookmarks else R.string.error_try_again)
        }
    }

    override fun onDestroy() {
        // This sets the model's isActive to false, so a failure that arrives late no longer
        // removes the adapter's loader.
        viewModel?.onDestroy()
        super.onDestroy()
    }
}
