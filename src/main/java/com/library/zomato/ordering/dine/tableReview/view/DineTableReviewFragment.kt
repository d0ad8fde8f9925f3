/*
 * Builds the table review page's views. onViewCreated looks up the overlay, the tabs, both action
 * strip views and the pager, then hooks a DineTableReviewPagerAdapter to the pager with the tabs
 * following it. The view fields start null and are filled only once the view exists, so code that
 * reads them before onViewCreated gets null. onAlertAction shows a dialog for this fragment only
 * while it is added and its activity is alive.
 */
package com.library.zomato.ordering.dine.tableReview.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.viewpager.widget.ViewPager
import com.application.zomato.R
import com.google.android.material.tabs.TabLayout
import com.library.zomato.ordering.dine.commons.snippets.gradientBanner.ZDineGradientBannerView
import com.library.zomato.ordering.dine.tableReview.domain.DineTableReviewViewModel
import com.zomato.android.zcommons.baseClasses.BaseFragment
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.lib.data.action.AlertActionData

/**
 * The review of a dine-in table's orders: tabs of rows, an overlay while it loads or fails, and the
 * action strip at the bottom (moved off screen once the page failed). The host ([listener]) shows the
 * header.
 */
class DineTableReviewFragment : BaseFragment() {

    interface Listener {
        fun onHeaderDataUpdated(title: ZTextData?, subtitle: ZTextData?)
    }

    var viewModel: DineTableReviewViewModel? = null
    /**
     * Read from the hosting activity on every access; null while the fragment is detached or when
     * the activity does not implement Listener.
     */
    val listener: Listener?
        get() = activity as? Listener

    var nitroOverlay: NitroOverlay<NitroOverlayData>? = null
    var tabLayout: TabLayout? = null
    var pagerAdapter: DineTableReviewPagerAdapter? = null
    var actionStrip: ZDineGradientBannerView? = null
    var actionStripView: com.library.zomato.ordering.dine.commons.snippets.actionBarStrip.ZDineActionBarStripView? = null
    var hasError = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_dine_table_review, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        @Suppress("UNCHECKED_CAST")
        nitroOverlay = view.findViewById<View>(R.id.nitro_overlay) as NitroOverlay<NitroOverlayData>?
        tabLayout = view.findViewById(R.id.tab_layout)
        actionStrip = view.findViewById(R.id.action_strip)
        actionStripView = view.findViewById(R.id.action_bar_strip)
        val pager = view.findViewById<ViewPager>(R.id.view_pager)
        // Uses childFragmentManager, so the tab pages are owned by this fragment and not by the
        // activity.
        pagerAdapter = DineTableReviewPagerAdapter(childFragmentManager).also { pager.adapter = it }
        // setupWithViewPager builds the tabs from the adapter's page titles and keeps tab and page
        // selection in step.
        tabLayout?.setupWithViewPager(pager)
    }

    companion object {
        @JvmStatic
        fun onAlertAction(fragment: DineTableReviewFragment, data: AlertActionData?) {
            // Returns early when the fragment is not added, since its activity is then null.
            val activity = fragment.takeIf { it.isAdded }?.activity ?: return
            // Skips an activity that is finishing or destroyed, which has no live window for a
            // dialog, and null data.
            if (activity.isFinishing || activity.isDestroyed || data == null) return
            // The one button uses the data's positive text, or the platform OK string when that is
            // null, and only dismisses the dialog.
            AlertDialog.Builder(activity)
                .setTitle(data.title)
                .setMessage(data.message)
                .setPositiveButton(data.postivedialogActionItem?.text ?: activity.getString(android.R.string.ok)) { dialog, _ -> dialog.dismiss() }
                .show()
        }
    }
}
