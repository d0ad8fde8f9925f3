/*
 * Builds the membership history screen. It finds its views, gets a GoldHistoryViewModel scoped to
 * the activity, and asks it for the history page only when the view model holds no value yet.
 * After a rotation, the retained view model's last result is handed to the new observer instead of
 * being loaded again. Taps on the overlay retry the same page request.
 */
package com.application.zomato.gold.newgold.history

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.application.zomato.R
import com.application.zomato.bookmarks.views.actionsheets.ObserverDispatcher6
import com.google.android.material.tabs.TabLayout
import com.library.zomato.ordering.utils.ActionClickHelper
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.tabbed.home.base.ZToolBarActivity
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView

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
        // The overlay starts with default data before any load state is shown.
        overlay?.setItem(NitroOverlayData())

        // Scoped to this activity, the view model and its historyLD outlive configuration changes.
        viewmodel = ViewModelProvider(this).get(GoldHistoryViewModel::class.java)
        overlay?.setOverlayClickInterface { viewmodel.refresh() }
        actionButton?.setOnClickListener {
            // The action is read from the button's current data at tap time, so it follows
            // whatever data the button last got; with no click action the tap does nothing.
            actionButton?.currentData?.clickAction?.let { ActionClickHelper.handleActionItem(it, activity = this) }
        }
        viewmodel.historyLD.observe(this, ObserverDispatcher6(this, 3))
        // On a first start historyLD is empty and the page is requested; on recreation it already
        // holds a value, so no second request is sent.
        if (viewmodel.historyLD.value == null) viewmodel.refresh()
    }
}
