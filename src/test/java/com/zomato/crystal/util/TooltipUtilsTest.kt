/*
 * Checks that TooltipUtils.showTooltip shows its popup on an anchor view straight away, reporting
 * created and then shown to the PopupActionListener. The popup is dismissed when the host activity
 * is destroyed. The ViewTrackerHolder handed to onTooltipCreated reports tracking while the
 * tooltip is up and stops once it is dismissed. The activity is passed both in a WeakReference and
 * directly, and its ActivityController drives the lifecycle.
 */
package com.zomato.crystal.util

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.tooltip.TooltipActionData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.utils.TooltipPopupHelper
import com.zomato.ui.lib.utils.ViewTrackerHolder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.lang.ref.WeakReference

@RunWith(RobolectricTestRunner::class)
class TooltipUtilsTest {

    @Test
    fun theTooltipShowsAndClosesWhenItsScreenIsDestroyed() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val activity = controller.get()
        // The anchor is the activity's only content view, so it is attached to a window when the
        // tooltip is shown.
        val anchor = View(activity)
        activity.setContentView(anchor)
        val events = mutableListOf<String>()
        // Captured from onTooltipCreated so its tracking state can be checked before and after the
        // dismissal.
        var holder: ViewTrackerHolder? = null
        TooltipUtils.showTooltip(TooltipActionData(TextData("New here")), anchor, WeakReference(activity), activity,
            object : TooltipPopupHelper.PopupActionListener {
                override fun onTooltipCreated(h: ViewTrackerHolder?) { holder = h; events += "created" }
                override fun onTooltipShown() { events += "shown" }
                override fun onActionClicked(actionItemData: ActionItemData?, trackingData: BaseTrackingData?) = Unit
                override fun onTooltipDismissed() { events += "dismissed" }
            })
        // Both callbacks have already fired when showTooltip returns, without idling the looper.
        assertEquals(listOf("created", "shown"), events)
        assertEquals(true, holder?.isTracking())

        // Destroying the activity, not a tap, is what leads to onTooltipDismissed here.
        controller.pause().stop().destroy()
        assertEquals(listOf("created", "shown", "dismissed"), events)
        assertEquals(false, holder?.isTracking())
    }
}
