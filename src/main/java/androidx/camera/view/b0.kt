package androidx.camera.view

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.zomato.reviewsFeed.feed.ui.fragment.BaseApiFragment

class b0(o: Any?) : SwipeRefreshLayout.OnRefreshListener {
    @JvmField
    val a: Any? = o

    override fun onRefresh() {
        val fragment = a as BaseApiFragment
        // Refreshing is flagged before loading so the indicator stays on while data is fetched.
        fragment.isRefreshing = true
        fragment.loadData()
    }
}
