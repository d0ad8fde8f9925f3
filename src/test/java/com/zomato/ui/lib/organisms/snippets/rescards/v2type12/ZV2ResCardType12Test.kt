/*
 * Binds ZV2ResCardData12 through ZV2ResCardViewRendererType12 and inspects the resulting card
 * views. The first test checks that a whitespace-only bottom pill is left out of the bottom row
 * and that containers with no data are GONE. The second test checks that a tap on the rating
 * container reports the right button's click action, with the container as the source view. Both
 * tests build the view holder inside a themed FrameLayout, so the card is inflated with the app
 * theme.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type12

import android.view.ContextThemeWrapper
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.application.zomato.R
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.lib.utils.rv.viewrenderer.ZV2ResCardViewRendererType12
import com.zomato.ui.atomiclib.data.tooltip.ZTooltipDataContainer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ZV2ResCardType12Test {

    /**
     * Builds a bottom pill whose plain and styled text both carry the same title.
     */
    private fun pill(title: String) = BottomContainerData(titleData = TextData(title), zTextData = ZTextData.create(0, TextData(title)))

    @Test
    fun blankBottomPillsAreLeftOutAndAnEmptyRatingRowHides() {
        val renderer = ZV2ResCardViewRendererType12(null)
        // The application context is wrapped in AppTheme so the inflated card has a theme to
        // resolve its styled attributes from.
        val holder = renderer.createViewHolder(FrameLayout(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)))
        val data = ZV2ResCardData12(
            titleData = TextData("Spice Route"),
            bottomContainerItems = listOf(pill("Free delivery"), pill(" "), pill("20% off"))
        )

        renderer.bindView(data, holder)

        val card = holder.itemView
        assertEquals(2, card.findViewById<LinearLayout>(R.id.bottom_container_ll).childCount)
        // The data has no rating or additional info, so both containers are expected to be hidden.
        assertEquals(View.GONE, card.findViewById<View>(R.id.rating_container).visibility)
        assertEquals(View.GONE, card.findViewById<View>(R.id.additional_info_container).visibility)
    }

    @Test
    fun aTapOnTheRatingContainerReportsTheRightButtonsActionFromTheContainer() {
        // Each right-button callback is recorded as an (action, source view) pair, so the test can
        // check both what was reported and where it came from.
        val taps = mutableListOf<Pair<ActionItemData?, View?>>()
        val interaction = object : ZV2ResCardType12.Interaction {
            override fun onZV2ResType12Impression(view: View?, zTooltipDataContainer: ZTooltipDataContainer?) = Unit
            override fun onZV2ResType12TopContainerClicked(actionData: ActionItemData?) = Unit
            override fun onZV2ResType12BottomContainerClicked(actionData: ActionItemData?) = Unit
            override fun onZV2ResType12RightButtonClicked(actionData: ActionItemData?, sourceView: View?) {
                taps += actionData to sourceView
            }
            override fun onZV2ResType12AdditionalInfoClicked(actionData: ActionItemData?) = Unit
        }
        val renderer = ZV2ResCardViewRendererType12(interaction)
        val holder = renderer.createViewHolder(FrameLayout(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)))
        val rate = ActionItemData("rate_restaurant")
        val button = ButtonData().apply { text = "Rate"; clickAction = rate }
        // The card's data holds only a rating container with a "Rate" button whose click action is
        // the instance kept in rate.
        renderer.bindView(ZV2ResCardData12(ratingContainerData = ZV2ResCardData12.RatingContainerData(rightButton = button)), holder)

        val container = holder.itemView.findViewById<View>(R.id.rating_container)
        // The tap lands on the container itself, not on the button view.
        container.performClick()

        assertEquals(1, taps.size)
        // assertSame checks identity: the reported action must be the button's own ActionItemData,
        // not a copy.
        assertSame(rate, taps.single().first)
        assertSame(container, taps.single().second)
    }
}
