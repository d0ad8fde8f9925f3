package com.zomato.ui.atomiclib.utils.rv.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import com.daldelia.quickdelivery.ui.screens.feed.utils.DeferredAdapterTask
import com.zomato.ui.atomiclib.utils.rv.adapter.base.UniversalFooterViewRenderer
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.AttachAwareView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewRenderer
import com.zomato.commons.network.LoadState
import androidx.paging.PagedList

/**
 * The adapter of every snippet list: each item goes to the renderer whose type is the item's class
 * (the first one given wins), and the renderer's position in [renderers] is the view type.
 *
 * With a load-more callback set, binding a row near the end asks for the next page once the
 * previous request has finished; while a page loads, a load-more row stands at the end. With a
 * footer callback set, the footer is added once the end is reached and the callback allows it.
 */
class UniversalAdapter(renderers: MutableList<in ViewRenderer<UniversalRvData, RecyclerView.ViewHolder>>) :
    HelperAdapter() {

    enum class LoadMoreRequestState { STARTED, LOADING, FINISHED, IDLE, ERROR, FAILED }

    /** Pages a list: the adapter asks for the next page when a row near the end is bound. */
    interface LoadMoreCallback {
        /** How close to the end (in rows) a bind asks for more; null means 4. */
        fun getPreFetchPagesCount(): Int? = null
        fun hasMoreItems(): Boolean
        fun loadMore(payload: Any?)
        /** The view of the load-more row; null shows a progress spinner. */
        fun createLoadMoreView(context: Context): View? = null
    }

    interface FooterCallback {
        fun shouldShowFooter(): Boolean
        fun getFooterData(): UniversalFooterViewRenderer.FooterData?
    }

    /** The item of the load-more row; [payload] is the last one given with the load-more state. */
    class LoadMoreData(var payload: Any? = null, var message: String? = null) : UniversalRvData

    /** Looks renderers up by view type and view types up by item class. */
    class RendererFactory(
        private val renderers: List<ViewRenderer<UniversalRvData, RecyclerView.ViewHolder>>,
        val dataProvider: DataProvider,
    ) {
        fun getViewType(clazz: Class<*>): Int {
            renderers.indexOfFirst { it.type == clazz }.takeIf { it >= 0 }?.let { return it }
            return renderers.indexOfFirst { it.type.isAssignableFrom(clazz) }
        }

        fun getRenderer(viewType: Int): ViewRenderer<UniversalRvData, RecyclerView.ViewHolder>? =
            renderers.getOrNull(viewType)
    }

    interface DataProvider {
        fun getItemAtPosition(position: Int): UniversalRvData
    }

    private val rendererFactory: RendererFactory

    var loadMoreCallback: LoadMoreCallback? = null
        private set

    var footerCallback: FooterCallback? = null
        private set

    var loadMoreRequestState: LoadMoreRequestState = LoadMoreRequestState.FINISHED
        private set

    /** Shared with nested lists so their rows can be reused across them. */
    var recyclerViewPool: RecyclerView.RecycledViewPool? = null

    private var recyclerView: RecyclerView? = null

    init {
        @Suppress("UNCHECKED_CAST")
        val list = renderers.filterIsInstance<ViewRenderer<*, *>>() as List<ViewRenderer<UniversalRvData, RecyclerView.ViewHolder>>
        rendererFactory = RendererFactory(list + LoadMoreRenderer(), object : DataProvider {
            override fun getItemAtPosition(position: Int): UniversalRvData = items[position]
        })
    }

    fun getRendererFactory(): RendererFactory = rendererFactory

    fun setLoadMoreProvider(callback: LoadMoreCallback?) {
        loadMoreCallback = callback
    }

    fun setFooterProvider(callback: FooterCallback?) {
        footerCallback = callback
    }

    /** The footer is held back while a page is loading, so it is added after the last page. */
    fun shouldSkipFooter(): Boolean =
        loadMoreRequestState == LoadMoreRequestState.STARTED || loadMoreRequestState == LoadMoreRequestState.LOADING

    /**
     * STARTED and LOADING put the load-more row at the end; ERROR and FAILED keep it and re-bind it
     * with [payload] and the error [message] (the view shows the error and its retry); FINISHED
     * and IDLE remove it.
     */
    fun updateLoadMoreState(state: LoadMoreRequestState, payload: Any? = null, message: String? = null) {
        loadMoreRequestState = state
        val index = items.indexOfLast { it is LoadMoreData }
        when (state) {
            LoadMoreRequestState.STARTED, LoadMoreRequestState.LOADING,
            LoadMoreRequestState.ERROR, LoadMoreRequestState.FAILED -> {
                if (index < 0) {
                    addItem(LoadMoreData(payload, message))
                } else {
                    (items[index] as LoadMoreData).payload = payload
                    (items[index] as LoadMoreData).message = message
                    notifyItemChanged(index, payload)
                }
            }
            LoadMoreRequestState.FINISHED, LoadMoreRequestState.IDLE -> if (index >= 0) removeItem(index)
        }
    }

    fun setLoadMoreState(state: LoadMoreRequestState) = updateLoadMoreState(state)

    fun updateLoadMoreRequestState(state: LoadMoreRequestState) = updateLoadMoreState(state)

    fun setLoadMoreRequestState(state: LoadMoreRequestState) = updateLoadMoreState(state)

    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        val viewType = rendererFactory.getViewType(item.javaClass)
        if (viewType < 0) throw IllegalStateException("No renderer for ${item.javaClass.name}")
        return viewType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        rendererFactory.getRenderer(viewType)!!.createViewHolder(parent)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        rendererFactory.getRenderer(holder.itemViewType)?.bindView(items[position], holder)
        checkLoadMoreAndFooter(position)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            @Suppress("UNCHECKED_CAST")
            rendererFactory.getRenderer(holder.itemViewType)?.rebindView(items[position], holder, payloads as MutableList<Any?>)
        }
    }

    /** Also tells an AttachAwareView holder (or, failing that, item view) that it was attached. */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        rendererFactory.getRenderer(holder.itemViewType)?.onViewAttachedToWindow(holder)
        ((holder as? AttachAwareView) ?: (holder.itemView as? AttachAwareView))?.onAttachToWindow()
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        rendererFactory.getRenderer(holder.itemViewType)?.onViewDetachedFromWindow(holder)
        ((holder as? AttachAwareView) ?: (holder.itemView as? AttachAwareView))?.onDetachFromWindow()
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        rendererFactory.getRenderer(holder.itemViewType)?.onViewRecycled(holder)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = null
    }

    /** Runs [DeferredAdapterTask]'s load-more and footer checks after the bind (the list cannot change during a layout pass). */
    private fun checkLoadMoreAndFooter(position: Int) {
        if (loadMoreCallback == null && footerCallback == null) return
        val task = DeferredAdapterTask(this, position, 1)
        recyclerView?.post(task) ?: task.run()
    }

    /** Shows the load-more row with the callback's view; a DataBindable view gets the payload. */
    private inner class LoadMoreRenderer :
        ViewRenderer<UniversalRvData, RecyclerView.ViewHolder>(LoadMoreData::class.java as Class<UniversalRvData>) {

        override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
            val view = loadMoreCallback?.createLoadMoreView(parent.context) ?: ProgressBar(parent.context)
            view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            return object : RecyclerView.ViewHolder(view) {}
        }

        @Suppress("UNCHECKED_CAST")
        override fun bindView(item: UniversalRvData, holder: RecyclerView.ViewHolder) {
            (holder.itemView as? DataBindable<Any?>)?.setData((item as LoadMoreData).payload)
        }

        override fun rebindView(item: UniversalRvData, holder: RecyclerView.ViewHolder?, payloads: MutableList<Any?>) {
            holder?.let { bindView(item, it) }
        }
    }

    /** Rows of a list of any type; entries that are not rows are left out. */
    @JvmName("setAnyData")
    fun setData(list: List<*>) = setData(list.filterIsInstance<UniversalRvData>())

    /** Removes the row [item], if the list holds it. */
    fun removeItemData(item: UniversalRvData?) {
        val index = items.indexOf(item)
        if (index >= 0) removeItem(index)
    }

    /** A paged list's load state as its load-more row: LOADING shows it, a failure shows its error, LOADED and NO_CONTENT remove it. */
    fun setLoadState(state: LoadState) = updateLoadMoreState(
        when (state) {
            LoadState.LOADING -> LoadMoreRequestState.LOADING
            LoadState.FAILED, LoadState.INTERNET_NOT_AVBL -> LoadMoreRequestState.ERROR
            LoadState.LOADED, LoadState.NO_CONTENT -> LoadMoreRequestState.FINISHED
        }
    )

    fun insertItemAt(position: Int, item: UniversalRvData) = addItem(position, item)

    /** Rows of a list of any type; entries that are not rows are left out. */
    @JvmName("setAnyItems")
    fun setItems(list: List<*>, animateChanges: Boolean) = setItems(list.filterIsInstance<UniversalRvData>(), animateChanges)

    @JvmName("setAnyItems")
    fun setItems(list: List<*>) = setItems(list.filterIsInstance<UniversalRvData>())

    /** The loaded rows of a paged list; placeholders (null) are left out. */
    fun submitList(list: PagedList<UniversalRvData>) = setItems(list.filterNotNull())
}
