/*
 * Shows the aerobar in a minimal activity and checks which bar appears and how it behaves.
 * HomePage applies an AppCompat theme before super.onCreate. It then sets a layout with one empty
 * container whose id it also returns as aeroBarContainerId, which gives the helper a place for its
 * view. Two bars are added to the shared manager singleton. The test expects the later one to be
 * shown and its id stored, its listener to run on a tap, and the view to be hidden by hideAeroBar.
 * Both bars are removed at the end because the manager is shared.
 */
package com.zomato.android.zcommons.aerobar

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import com.zomato.android.zcommons.tabbed.home.base.ZToolBarActivityWithAeroBar
import com.zomato.ui.atomiclib.data.text.TextData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AeroBarHelperTest {

    class HomePage : ZToolBarActivityWithAeroBar() {
        /**
         * The helper looks up its container by this id, which matches the inner FrameLayout set in
         * onCreate.
         */
        override val aeroBarContainerId: Int get() = CONTAINER_ID
        override fun onCreate(savedInstanceState: Bundle?) {
            // The theme must be set before super.onCreate so AppCompat views inflated by the base
            // activity find their attributes.
            setTheme(com.application.zomato.R.style.Theme_AppCompat_Light)
            super.onCreate(savedInstanceState)
            setContentView(FrameLayout(this).apply { addView(FrameLayout(context).apply { id = CONTAINER_ID }) })
        }
    }

    @Test
    fun theLatestBarShowsInThePageContainerAndOpensOnTap() {
        val activity = Robolectric.buildActivity(HomePage::class.java).setup().get()
        val opened = ArrayList<String?>()
        // Bar 1 has no click listener; only bar 2, the one expected on screen, records taps.
        AeroBarManager.instance.addAeroBar(AeroBarData().apply { id = "1"; titleTextData = TextData("Order 1 is on the way") })
        AeroBarManager.instance.addAeroBar(AeroBarData().apply {
            id = "2"
            titleTextData = TextData("Order 2 is being prepared")
            aeroBarClickListener = object : AeroBarClickListener {
                override fun onAeroBarClicked(data: AeroBarData) { opened.add(data.id) }
            }
        })

        AeroBarHelper.showAeroBar(activity, false, false)

        val container = AeroBarHelper.getAeroBarContainer(activity)!!
        val bar = AeroBarHelper.getAeroBarView(activity, container)!!
        // A second lookup in the same container must return the same view, so showing a bar again
        // does not stack new views.
        assertSame("the view is made once and reused", bar, AeroBarHelper.getAeroBarView(activity, container))
        assertEquals("Order 2 is being prepared", bar.titleView.text.toString())
        assertEquals("2", AeroBarHelper.lastAeroBarId)

        bar.performClick()
        assertEquals(listOf<String?>("2"), opened)

        AeroBarHelper.hideAeroBar(activity)
        assertEquals(View.GONE, bar.visibility)
        // The manager is a singleton, so its bars are cleared here to keep them from leaking into
        // other tests.
        AeroBarManager.instance.removeAeroBar("1")
        AeroBarManager.instance.removeAeroBar("2")
    }

    companion object {
        const val CONTAINER_ID = 0x7f0f0001
    }
}
