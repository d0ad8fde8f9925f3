/*
 * Swipe-to-refresh callback: on each refresh it casts target to BaseApiFragment, marks it
 * refreshing, then asks it to load data again.
 */
package androidx.camera.view

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.zomato.reviewsFeed.feed.ui.fragment.BaseApiFragment

class ApiFragmentRefreshListener(target: Any?) : SwipeRefreshLayout.OnRefreshListener {
    @JvmField
    val target: Any? = target

    override fun onRefresh() {
        val fragment = target as BaseApiFragment
        fragment.isRefreshing = true
        fragment.loadData()
    }
}
