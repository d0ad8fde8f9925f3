/*
 * Checks UniversalAdapter dispatch, editing, paging and footers. Each item is drawn by the
 * renderer registered for its class, with view types numbered by the renderers' order. updateItem,
 * removeItems and insertItems show after relayout. Binding near the end triggers one load-more
 * request and adds a LoadMoreData row until the state is FINISHED. A FooterCallback footer is
 * added once, only while no page loads. Layout is driven by hand with measure and layout, and the
 * main looper is idled so posted adapter work runs.
 */
package com.zomato.ui.atomiclib.utils.rv.adapter

import android.app.Activity
import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.adapter.base.UniversalFooterViewRenderer
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.UniversalRvViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.UniversalViewRenderer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UniversalAdapterTest {

    /**
     * Two row data classes, so the adapter has distinct classes to dispatch on.
     */
    data class TitleData(val title: String) : UniversalRvData
    data class PriceData(val price: Int) : UniversalRvData

    /**
     * Each view prefixes its text with its kind, so rv.texts() shows which renderer drew each row.
     */
    class TitleView(context: android.content.Context) : TextView(context), DataBindable<TitleData> {
        override fun setData(data: TitleData?) { text = "title:" + data?.title }
    }

    class PriceView(context: android.content.Context) : TextView(context), DataBindable<PriceData> {
        override fun setData(data: PriceData?) { text = "price:" + data?.price }
    }

    /**
     * Renderer keyed by TitleData's class. Its holder uses one view as both row view and
     * DataBindable, so binding sets that view's text.
     */
    class TitleVR : UniversalViewRenderer<TitleData>(TitleData::class.java) {
        override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
            TitleView(parent.context).let { UniversalRvViewHolder(it, it) }
    }

    class PriceVR : UniversalViewRenderer<PriceData>(PriceData::class.java) {
        override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
            PriceView(parent.context).let { UniversalRvViewHolder(it, it) }
    }

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /**
     * Attaches a RecyclerView with no item animator and lays it out at 1000×2000, so children
     * match adapter items at once with no animations.
     */
    private fun show(adapter: UniversalAdapter): RecyclerView =
        RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            itemAnimator = null
            this.adapter = adapter
            activity.setContentView(this)
            measure(1000, 2000); layout(0, 0, 1000, 2000)
        }

    /**
     * Reads each child's text in layout order; each child must be a TextView or the cast fails.
     */
    private fun RecyclerView.texts(): List<CharSequence> = (0 until childCount).map { (getChildAt(it) as TextView).text }

    @Test
    fun eachItemIsDrawnByTheRendererOfItsClass() {
        // The renderer list order sets view types: TitleVR is 0 and PriceVR is 1.
        val adapter = UniversalAdapter(ArrayList<Any>(listOf(TitleVR(), PriceVR())))
        adapter.setData(listOf(TitleData("Menu"), PriceData(120), TitleData("Cart")))
        val rv = show(adapter)

        assertEquals(listOf("title:Menu", "price:120", "title:Cart"), rv.texts())
        // Item 0 is a title, so it has type 0; item 1 is a price, so it has type 1.
        assertEquals(0, adapter.getItemViewType(0))
        assertEquals(1, adapter.getItemViewType(1))

        adapter.updateItem(1, PriceData(99))
        // The range runs past the end of the list; only the item at index 2 exists there, and it
        // is removed.
        adapter.removeItems(2, 5)
        // Trace: [Menu, 120, Cart] becomes [Menu, 99, Cart] after the update, then [Menu, 99]
        // after the removal, then [1, Menu, 99] after the insert at 0.
        adapter.insertItems(0, listOf(PriceData(1)))
        // Layout is run again by hand, so the children reflect the edits.
        rv.measure(1000, 2000); rv.layout(0, 0, 1000, 2000)
        assertEquals(listOf("price:1", "title:Menu", "price:99"), rv.texts())
    }

    @Test
    fun bindingNearTheEndLoadsTheNextPageOnceUntilItFinishes() {
        var loads = 0
        val adapter = UniversalAdapter(ArrayList<Any>(listOf(TitleVR())))
        adapter.setLoadMoreProvider(object : UniversalAdapter.LoadMoreCallback {
            // hasMoreItems is fixed at true, so only the request state can stop repeated loads.
            override fun hasMoreItems() = true
            override fun loadMore(payload: Any?) { loads++ }
        })
        adapter.setData(listOf(TitleData("a"), TitleData("b")))
        val rv = show(adapter)
        // Idles so that load-more work posted while the first layout bound the last rows runs
        // before the checks.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(1, loads)
        assertEquals(UniversalAdapter.LoadMoreRequestState.STARTED, adapter.loadMoreRequestState)
        assertTrue("a load-more row ends the list", adapter.items.last() is UniversalAdapter.LoadMoreData)

        // A second layout binds near the end again; with the state STARTED no new request may be
        // made.
        rv.measure(1000, 2000); rv.layout(0, 0, 1000, 2000)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("no second request while one runs", 1, loads)

        // FINISHED removes the LoadMoreData row, leaving only the two titles.
        adapter.updateLoadMoreState(UniversalAdapter.LoadMoreRequestState.FINISHED)
        assertEquals(listOf(TitleData("a"), TitleData("b")), adapter.items)
    }

    /**
     * Footer data must implement FooterData to be handled by UniversalFooterViewRenderer.
     */
    data class EndData(val text: String) : UniversalFooterViewRenderer.FooterData

    /**
     * Footer renderer whose anonymous TextView prefixes "end:", so the footer row is recognisable
     * in rv.texts().
     */
    class EndVR : UniversalFooterViewRenderer<EndData>(EndData::class.java) {
        override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
            object : TextView(parent.context), DataBindable<EndData> {
                override fun setData(data: EndData?) { text = "end:" + data?.text }
            }.let { UniversalRvViewHolder(it, it) }
    }

    @Test
    fun reachingTheEndAddsTheFooterOnceWhileNoPageLoads() {
        // Mutable flag read on each shouldShowFooter call, so the test can turn the footer on
        // later.
        var showFooter = false
        val adapter = UniversalAdapter(ArrayList<Any>(listOf(TitleVR(), EndVR())))
        adapter.setFooterProvider(object : UniversalAdapter.FooterCallback {
            override fun shouldShowFooter() = showFooter
            override fun getFooterData() = EndData("that's all")
        })
        adapter.setData(listOf(TitleData("a"), TitleData("b")))
        val rv = show(adapter)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("title:a", "title:b"), rv.texts())

        showFooter = true
        // STARTED marks a page load in progress, and the footer must wait while it lasts.
        adapter.updateLoadMoreState(UniversalAdapter.LoadMoreRequestState.STARTED)
        // Updating the last item rebinds it, giving the adapter another bind at the end to react
        // to.
        adapter.updateItem(1, TitleData("b"))
        rv.measure(1000, 2000); rv.layout(0, 0, 1000, 2000)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue("no footer while a page loads", adapter.items.none { it is EndData })

        // With FINISHED set and showFooter true, the footer may now be added.
        adapter.updateLoadMoreState(UniversalAdapter.LoadMoreRequestState.FINISHED)
        adapter.updateItem(1, TitleData("b"))
        rv.measure(1000, 2000); rv.layout(0, 0, 1000, 2000)
        shadowOf(Looper.getMainLooper()).idle()
        // A second layout and idle let the footer added during the first pass appear as a child.
        // The count below shows it is not added twice.
        rv.measure(1000, 2000); rv.layout(0, 0, 1000, 2000)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("title:a", "title:b", "end:that's all"), rv.texts())
        assertEquals(1, adapter.items.count { it is EndData })
    }
}
