package com.zomato.android.zcommons.tabbed.bottomnavigationbar

import android.content.Context
import android.database.DataSetObserver
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.zomato.android.zcommons.tabbed.data.Tab
import com.zomato.android.zcommons.tabbed.data.TabEnum
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/**
 * The home screen's bottom bar: one [TabItemView] per tab of the pager's adapter (a
 * [TabsAdapter]), in the adapter's order. A tap selects the tab's page (unless the tab click
 * listener takes the tap), moves the [BottomNavigationBarIndicator] under it and tells the
 * listeners. Tabs can be hidden and shown by type, retitled and badged by id.
 */
class BottomNavigationBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    /** The pager adapter whose tabs the bar shows, and the colour themes the tabs name. */
    interface TabsAdapter {
        val tabs: List<Tab>?
        fun getTabTheme(themeId: String): Any?
    }

    /** The screen's model, told which tab is selected. */
    interface OnTabSelectedListener {
        fun selectTab(index: Int, tabId: String)
    }

    /** Hears every change of the selected tab. */
    interface TabSelectionListener {
        fun onTabSelected(position: Int, tab: Tab)
    }

    /** Hears a tap on a tab first; answering true keeps the tab from being selected. */
    interface OnTabClickListener {
        fun onTabClicked(position: Int, tab: Tab): Boolean
    }

    /** One tab of the bar: its title and, when the tab has one, its badge. */
    class TabItemView(context: Context) : LinearLayout(context) {
        val titleTextView = ZTextView(context)
        val badgeTextView = TextView(context)

        /** The tab this item shows. */
        lateinit var tabData: Tab

        init {
            orientation = VERTICAL
            gravity = Gravity.CENTER
            addView(badgeTextView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
            addView(titleTextView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
            badgeTextView.visibility = View.GONE
        }
    }

    private var viewPager: ViewPager? = null
    private var observedAdapter: PagerAdapter? = null
    private var indicator: BottomNavigationBarIndicator? = null
    private var onTabSelectedListener: OnTabSelectedListener? = null
    private var onTabClickListener: OnTabClickListener? = null
    private val tabSelectionListeners = ArrayList<TabSelectionListener>()
    private val hiddenTabs = HashSet<TabEnum>()
    private var labelsVisible = true
    private var currentTabTheme: Any? = null
    private var tabs: List<Tab> = emptyList()

    private val adapterObserver = object : DataSetObserver() {
        override fun onChanged() = buildTabs()
    }

    private val pageListener = object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) = onSelected(position, true)
    }

    init {
        orientation = HORIZONTAL
    }

    fun setIndicator(indicator: BottomNavigationBarIndicator) {
        this.indicator = indicator
    }

    fun setOnTabSelectedListener(listener: OnTabSelectedListener?) {
        onTabSelectedListener = listener
    }

    fun addTabSelectionListener(listener: TabSelectionListener) {
        tabSelectionListeners.add(listener)
    }

    fun setOnTabClickListener(listener: OnTabClickListener?) {
        onTabClickListener = listener
    }

    /** Shows the tabs of [viewPager]'s adapter and follows its page and its tab list. */
    fun setViewPager(viewPager: ViewPager) {
        this.viewPager?.removeOnPageChangeListener(pageListener)
        observedAdapter?.unregisterDataSetObserver(adapterObserver)
        this.viewPager = viewPager
        viewPager.addOnPageChangeListener(pageListener)
        observedAdapter = viewPager.adapter
        observedAdapter?.registerDataSetObserver(adapterObserver)
        buildTabs()
    }

    private fun buildTabs() {
        tabs = (viewPager?.adapter as? TabsAdapter)?.tabs.orEmpty()
        removeAllViews()
        tabs.forEachIndexed { position, tab ->
            val item = TabItemView(context)
            item.tabData = tab
            AtomicViewUtils.setTextData(item.titleTextView, ZTextData.create(12, tab.title))
            item.titleTextView.visibility = if (labelsVisible) View.VISIBLE else View.GONE
            item.visibility = if (tab.tabEnum in hiddenTabs) View.GONE else View.VISIBLE
            item.setOnClickListener { onTabTapped(position) }
            addView(item, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
        }
        refreshIndicator()
        viewPager?.let { onSelected(it.currentItem, false, false) }
    }

    private fun onTabTapped(position: Int) {
        val tab = tabs.getOrNull(position) ?: return
        if (onTabClickListener?.onTabClicked(position, tab) == true) return
        if (viewPager?.currentItem == position) return
        viewPager?.currentItem = position
    }

    /** Shows [position] as selected; [report] passes it on to [onTabSelectedListener], which a rebuild of the bar does not (nobody picked a tab). */
    private fun onSelected(position: Int, animate: Boolean, report: Boolean = true) {
        val tab = tabs.getOrNull(position) ?: return
        for (i in 0 until childCount) getChildAt(i).isSelected = i == position
        indicator?.moveToPosition(visibleIndexOf(position), animate)
        currentTabTheme = tab.themeId?.let { (viewPager?.adapter as? TabsAdapter)?.getTabTheme(it) }
        tab.id?.takeIf { report }?.let { onTabSelectedListener?.selectTab(position, it) }
        tabSelectionListeners.forEach { it.onTabSelected(position, tab) }
    }

    private fun visibleIndexOf(position: Int): Int =
        (0 until position).count { getChildAt(it)?.visibility == View.VISIBLE }

    private fun refreshIndicator() {
        val visible = (0 until childCount).count { getChildAt(it).visibility == View.VISIBLE }
        indicator?.tabCount = visible
        indicator?.moveToPosition(visibleIndexOf(viewPager?.currentItem ?: 0), false)
        // Before the bar is laid out it has no width to take one tab's from: the indicator sizes itself again after layout.
        indicator?.let { it.post(androidx.camera.video.MultiActionRunnable(it, 14)) }
    }

    private fun positionOf(tabEnum: TabEnum): Int = tabs.indexOfFirst { it.tabEnum == tabEnum }

    private fun itemOf(tabId: String): TabItemView? = getChildAt(tabs.indexOfFirst { it.id == tabId }) as? TabItemView

    fun performClickOnTabIfUnselected(index: Int) {
        if (viewPager?.currentItem != index) getChildAt(index)?.performClick()
    }

    fun performClickOnTabWithId(tabEnum: TabEnum) {
        getChildAt(positionOf(tabEnum))?.performClick()
    }

    fun showTab(tabEnum: TabEnum) {
        hiddenTabs.remove(tabEnum)
        getChildAt(positionOf(tabEnum))?.visibility = View.VISIBLE
        refreshIndicator()
    }

    fun hideTab(tabEnum: TabEnum) {
        hiddenTabs.add(tabEnum)
        getChildAt(positionOf(tabEnum))?.visibility = View.GONE
        refreshIndicator()
    }

    fun setTabLabelsVisible(visible: Boolean) {
        labelsVisible = visible
        for (i in 0 until childCount) {
            (getChildAt(i) as? TabItemView)?.titleTextView?.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }

    fun updateTabTitle(tabId: String, title: String) {
        itemOf(tabId)?.titleTextView?.text = title
    }

    /** Shows [badge] on the tab [tabId]; an empty badge hides it. */
    fun updateBadge(tabId: String, badge: String) {
        val badgeView = itemOf(tabId)?.badgeTextView ?: return
        badgeView.text = badge
        badgeView.visibility = if (badge.isEmpty()) View.GONE else View.VISIBLE
    }

    /** The colour theme of the selected tab, as its adapter gave it. */
    fun getCurrentTabTheme(): Any? = currentTabTheme

    /** The fonts of the tab titles, selected and not. */
    interface FontConfig {
        fun getSelectedFont(): TextSizeData?
        fun getUnselectedFont(): TextSizeData?
    }

    /** The fonts the tab titles and badges take; null keeps their own. */
    var fontConfig: FontConfig? = null

    /** Shows the tab at [index] as the selected one. */
    fun selectTab(index: Int) {
        viewPager?.currentItem = index
    }
}
