/*
 * Tests how the renderer routes taps on a text tag row to its listener. Each test records the
 * listener's calls as strings and compares the whole list at the end. That way both the calls made
 * and any calls that should not happen are checked. One view holder is bound twice in each test,
 * which also checks that a second bind replaces the click handling set by the first.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.tooltip.TooltipActionData
import com.zomato.ui.lib.data.listing.TextTagItemData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TextTagItemViewRendererTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun aTooltipActionPointsAtTheTagAndOtherTapsGoToTheListener() {
        // Entries are kept in call order, and the final assertion expects exactly these entries
        // and no others.
        val events = mutableListOf<String>()
        val renderer = TextTagItemViewRenderer(object : TextTagItemViewRenderer.TextTagActionListener {
            override fun onTextTagItemClicked(data: TextTagItemData) { events += "item ${data.title?.text}" }
            override fun onBottomContainerClicked(clickAction: ActionItemData) { events += "bottom" }
            override fun showTooltip(tipId: String?, anchorView: View?, tipData: TooltipActionData?) {
                events += "tooltip $tipId on ${anchorView?.javaClass?.simpleName}"
            }
        })
        val holder = renderer.createViewHolder(FrameLayout(activity)) as TextTagItemViewRenderer.TextTagItemViewHolder

        // With no action data, a row tap goes to onTextTagItemClicked with the bound data, which
        // records "item Orders".
        renderer.bindView(TextTagItemData(title = TextData("Orders")), holder)
        holder.itemView.performClick()
        val tip = TooltipActionData().apply { viewId = "tag" }
        // An action of type "tooltip" that carries tooltip data turns the tap into a showTooltip
        // call. The call gets the tip's viewId and the tag view as its anchor. No "item Gold"
        // entry is expected, so the item callback is not also called.
        renderer.bindView(TextTagItemData(title = TextData("Gold"), actionItemData = ActionItemData("tooltip", tip)), holder)
        holder.itemView.performClick()

        assertEquals(listOf("item Orders", "tooltip tag on ZImageTagView"), events)
    }

    @Test
    fun theRightIconsTapSendsItsActionAndAnIconWithoutOneHidesButStillTellsTheListener() {
        val events = mutableListOf<String>()
        val renderer = TextTagItemViewRenderer(object : TextTagItemViewRenderer.TextTagActionListener {
            // Only the right icon's callback is recorded; the other callbacks do nothing.
            override fun onTextTagItemClicked(data: TextTagItemData) = Unit
            override fun onBottomContainerClicked(clickAction: ActionItemData) = Unit
            override fun showTooltip(tipId: String?, anchorView: View?, tipData: TooltipActionData?) = Unit
            override fun onBottomContainerRightIconClicked(clickAction: ActionItemData?, id: String?) {
                events += "${clickAction?.actionType} $id"
            }
        })
        val holder = renderer.createViewHolder(FrameLayout(activity)) as TextTagItemViewRenderer.TextTagItemViewHolder

        val withAction = IconData(code = "e875", clickAction = ActionItemData("deeplink"))
        // Both the bottom container's id b1 and the icon's deeplink action reach the callback,
        // which records "deeplink b1", and the container stays visible.
        renderer.bindView(TextTagItemData(bottomContainerData = TextTagItemData.BottomContainerData(id = "b1", rightIcon = withAction)), holder)
        holder.rightIconContainer!!.performClick()
        assertEquals(View.VISIBLE, holder.rightIconContainer!!.visibility)
        // The rebind uses an icon with no click action. A tap still calls the listener, with a
        // null action and the new id b2, and the icon and its container end up hidden.
        renderer.bindView(TextTagItemData(bottomContainerData = TextTagItemData.BottomContainerData(id = "b2", rightIcon = IconData(code = "e875"))), holder)
        // performClick runs the click listener even on a hidden container, which is why the "null
        // b2" entry appears.
        holder.rightIconContainer!!.performClick()

        assertEquals(listOf("deeplink b1", "null b2"), events)
        assertEquals(View.GONE, holder.rightIconView!!.visibility)
        assertEquals(View.GONE, holder.rightIconContainer!!.visibility)
    }
}
