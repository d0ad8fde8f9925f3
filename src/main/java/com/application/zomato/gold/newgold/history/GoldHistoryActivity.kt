package com.application.zomato.gold.newgold.history

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.application.zomato.R
import com.google.android.material.tabs.TabLayout
import com.library.zomato.ordering.utils.ActionClickHelper
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.tabbed.home.base.ZToolBarActivity
import com.zomato.commons.network.Resource
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.ListUtils2

/**
 * The membership history: a title, one tab per kind of entry (each a [GoldHistoryFragment]) and a
 * button whose action the page names. Opened by zomato://gold_history.
 */
class GoldHistoryActivity : ZToolBarActivity() {

    lateinit var viewmodel: GoldHistoryViewModel
    var overlay: NitroOverlay<NitroOverlayData>? = null
    var tabLayout: TabLayout? = null
    var viewPager: ViewPager? = null
    var headerTextView: ZTextView? = null
    var actionButton: ZButton? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_gold_history)
        overlay = findViewById(R.id.overlay)
        tabLayout = findViewById(R.id.tab_layout)
        viewPager = findViewById(R.id.view_pager)
        headerTextView = findViewById(R.id.header_title)
        actionButton = findViewById(R.id.action_button)
        overlay?.setItem(NitroOverlayData())

        viewmodel = ViewModelProvider(this).get(GoldHistoryViewModel::class.java)
        overlay?.setOverlayClickInterface { viewmodel.refresh() }
        actionButton?.setOnClickListener {
            actionButton?.currentData?.clickAction?.let { ActionClickHelper.handleActionItem(it, activity = this) }
        }
        viewmodel.historyLD.observe(this) { onHistory(it) }
        if (viewmodel.historyLD.value == null) viewmodel.refresh()
    }

    private fun onHistory(resource: Resource<GenericTabsResponse>?) {
        when (resource?.status ?: return) {
            Resource.Status.SUCCESS -> {
                overlay?.let { it.setItem(it.data?.apply { overlayType = NitroOverlayData.OVERLAY_TYPE_NONE }) }
                val response = resource.data ?: return
                // Tabs show unless the first tab has an empty title (a page of one untitled list).
                val untitled = ListUtils2.safeGet(0, response.getTabs())?.getTitle()?.isEmpty() ?: false
                tabLayout?.visibility = if (untitled) View.GONE else View.VISIBLE
                viewPager?.adapter = GoldHistoryPagerAdapter(supportFragmentManager, response)
                tabLayout?.setupWithViewPager(viewPager)
                response.getTitle()?.takeIf { it.isNotBlank() }?.let { title ->
                    AtomicViewUtils.setTextData(headerTextView, ZTextData.create(26, null, title))
                }
                val button = response.getButton()
                if (button != null) {
                    actionButton?.setButtonData(button, R.dimen.sushi_spacing_micro)
                    actionButton?.visibility = View.VISIBLE
                } else {
                    actionButton?.visibility = View.GONE
                }
            }
            Resource.Status.LOADING ->
                overlay?.let { it.setItem(it.data?.apply { overlayType = NitroOverlayData.OVERLAY_TYPE_LOADER }) }
            Resource.Status.ERROR ->
                overlay?.let { it.setItem(it.data?.apply { overlayType = NitroOverlayData.OVERLAY_TYPE_NO_CONTENT }) }
        }
    }
}
