/*
 * Lays out a title over a horizontally scrolling row of tab text views, which is rebuilt from the
 * data's items on every setData. Selection state lives in the items' isSelected flags. Taps and
 * view pager page changes change those flags, and then updateSelection repaints every tab from
 * them, so the views follow the data only through that call. The scroll view writes each scroll
 * position back into the data and reports the first visible tab. setData restores the saved
 * position once the row has been laid out.
 */
package com.zomato.ui.lib.organisms.snippets.tabsnippet.base

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

/**
 * A row of tabs built from a tab snippet's items, under its title. Tapping a tab selects it (and
 * unselects the one selected before) and tells the interaction; the row keeps its horizontal scroll
 * in the data so a rebound row stays where the user left it. In [TAB_MODE_FIXED] the tabs share the
 * width; in [TAB_MODE_SCROLLABLE] they keep their own width and the row scrolls.
 */
abstract class BaseTabSnippetView<T : BaseTabSnippet> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), DataBindable<T> {

    /** Payload of a rebind that only refreshes which tab is selected. */
    object TabUpdatePayload

    /**
     * Read-only from outside; it is set through setInteraction or setListener.
     */
    var interaction: TabSnippetListener? = null
        private set

    var currentData: T? = null
        private set

    /**
     * Starts as scrollable. setTabMode returns early when the mode is unchanged, so an early call
     * with TAB_MODE_SCROLLABLE does nothing.
     */
    private var tabMode = TAB_MODE_SCROLLABLE
    private val titleView = ZTextView(context).apply { setTextViewType(TITLE_TYPE) }
    private val tabRow = LinearLayout(context).apply { orientation = HORIZONTAL }
    private val scrollView = object : HorizontalScrollView(context) {
        override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
            super.onScrollChanged(l, t, oldl, oldt)
            // Scrolls before any data is set are ignored. Otherwise the position is saved in the
            // data, which is what lets setData restore it after a rebind.
            val data = currentData ?: return
            data.scrollX = l
            // Reported on every scroll change, not only when the first visible tab changes.
            interaction?.onTabLayoutScrolled(firstVisibleTab(l))
        }
    }.apply {
        isHorizontalScrollBarEnabled = false
        addView(tabRow)
    }

    init {
        orientation = VERTICAL
        addView(titleView)
        addView(scrollView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    /** The title a tab shows. */
    protected abstract fun getTabTitle(item: BaseTabSnippetItem): TextData?

    fun setInteraction(interaction: TabSnippetListener?) {
        this.interaction = interaction
    }

    /** [TAB_MODE_SCROLLABLE] or [TAB_MODE_FIXED]. */
    fun setTabMode(mode: Int) {
        if (tabMode == mode) return
        tabMode = mode
        // In fixed mode the scroll view stretches the row to its own width, so the weighted tabs
        // have a width to share.
        scrollView.isFillViewport = mode == TAB_MODE_FIXED
        // Existing tabs get new params here. Tabs added later take the current mode from
        // tabLayoutParams when they are created.
        for (i in 0 until tabRow.childCount) tabRow.getChildAt(i).layoutParams = tabLayoutParams()
        tabRow.layoutParams = tabRow.layoutParams?.apply {
            width = if (mode == TAB_MODE_FIXED) LayoutParams.MATCH_PARENT else LayoutParams.WRAP_CONTENT
        }
    }

    override fun setData(data: T?) {
        currentData = data
        AtomicViewUtils.setTextData(titleView, data?.titleData)
        // Every tab view is dropped and rebuilt, so no per-tab view state survives setData.
        tabRow.removeAllViews()
        data?.items.orEmpty().forEachIndexed { index, item ->
            val tab = ZTextView(context).apply {
                gravity = Gravity.CENTER
                val padding = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                setPadding(padding, padding / 2, padding, padding / 2)
                setData(getTabTitle(item))
                // Each tab captures its own index, so a click refers to a position in items as of
                // this bind.
                setOnClickListener { onTabClicked(index) }
            }
            tabRow.addView(tab, tabLayoutParams())
        }
        // Runs only after all tabs exist, because updateSelection matches children to items by
        // index.
        updateSelection()
        val x = data?.scrollX ?: 0
        // Posted so the scroll happens after the rebuilt row is measured; scrolling right away
        // would be clamped to the old width. A null saved scroll goes back to 0.
        scrollView.post { scrollView.scrollTo(x, 0) }
    }

    /** Redraws which tab is selected, for a [TabUpdatePayload] rebind. */
    fun updateSelection() {
        val items = currentData?.items.orEmpty()
        for (i in 0 until tabRow.childCount) {
            // A child with no matching item, or an item with a null flag, is drawn as unselected.
            val selected = items.getOrNull(i)?.isSelected == true
            (tabRow.getChildAt(i) as ZTextView).apply {
                setTextViewType(if (selected) SELECTED_TYPE else TAB_TYPE)
                setTextColor(ContextCompat.getColor(context, if (selected) R.color.sushi_red_500 else R.color.sushi_grey_600))
            }
        }
    }

    private fun onTabClicked(index: Int) {
        val data = currentData ?: return
        val items = data.items ?: return
        val item = items.getOrNull(index) ?: return
        // Tapping the tab that is already selected does nothing and sends no callback.
        if (item.isSelected == true) return
        // Every other selected item is cleared, so several stale selections are all cleared. Each
        // cleared item gets its own unselect callback, before the click callback.
        items.forEachIndexed { i, other ->
            if (i != index && other.isSelected == true) {
                other.isSelected = false
                interaction?.onTabSnippetItemUnSelected(data, other)
            }
        }
        item.isSelected = true
        updateSelection()
        // Fires after the repaint, with the tab's index in items.
        interaction?.onTabSnippetItemClicked(data, item, index)
    }

    private fun firstVisibleTab(scrollX: Int): Int {
        for (i in 0 until tabRow.childCount) {
            // Right edges are in the row's coordinates. For example, with tabs ending at 100 and
            // 220, a scrollX of 150 gives 1. Returns 0 when no tab ends past scrollX, including
            // when the row is empty.
            if (tabRow.getChildAt(i).right > scrollX) return i
        }
        return 0
    }

    /**
     * In fixed mode each tab has width 0 and weight 1, so the tabs take equal shares. In
     * scrollable mode each tab wraps its text.
     */
    private fun tabLayoutParams() =
        if (tabMode == TAB_MODE_FIXED) LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)
        else LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)

    /** Same as [setInteraction]. */
    fun setListener(listener: TabSnippetListener?) = setInteraction(listener)

    /** Selects the tab of [viewPager]'s page whenever the user moves to another page. */
    fun setupWithViewPager(viewPager: ViewPager?) {
        // Each call adds another listener, and none is removed here.
        viewPager?.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // Unlike a tap, this sets every flag directly and sends no interaction callbacks.
                // A page index past the end of items leaves every tab unselected.
                val items = currentData?.items ?: return
                items.forEachIndexed { index, item -> item.isSelected = index == position }
                updateSelection()
            }
        })
    }

    companion object {
        const val TAB_MODE_SCROLLABLE = 0
        const val TAB_MODE_FIXED = 1
        private const val TITLE_TYPE = 44
        private const val TAB_TYPE = 23
        private const val SELECTED_TYPE = 33
    }
}
