/*
 * Tests CartDeliveryInstructionViewRenderer: it builds a holder, binds data with a title, a
 * subtitle and a top-right button, then checks the bound texts and where clicks go. The
 * interaction records every callback in clicks as a pair. A row tap stores (data, null) and a
 * button tap stores (data, action), so the order and which callback fired can both be checked.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.cartdelivery

import android.view.ContextThemeWrapper
import android.view.View
import android.widget.FrameLayout
import org.robolectric.RuntimeEnvironment
import com.calvizo.calvizoCommonsKit.models.CartDeliveryInstructionData
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CartDeliveryInstructionViewRendererTest {

    /**
     * The second element stays null for row taps, because only the button callback receives an
     * action.
     */
    private val clicks = ArrayList<Pair<CartDeliveryInstructionData?, ActionItemData?>>()
    private val interaction = object : CartDeliveryInstructionInteraction {
        override fun onCartDeliveryInstructionSnippetClicked(data: CartDeliveryInstructionData?) {
            clicks.add(data to null)
        }

        override fun onCartDeliveryInstructionButtonClicked(data: CartDeliveryInstructionData?, clickAction: ActionItemData?) {
            clicks.add(data to clickAction)
        }
    }

    @Test
    fun theRowShowsItsInstructionsAndHandsItsButtonsActionToThePage() {
        val renderer = CartDeliveryInstructionViewRenderer(interaction)
        // The parent's context is wrapped in AppTheme so the inflated layout can resolve its theme
        // attributes.
        val holder = renderer.createViewHolder(FrameLayout(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)))
        val edit = ActionItemData(actionType = "open_delivery_instructions")
        val data = CartDeliveryInstructionData(
            title = TextData("Delivery instructions"),
            subtitle = TextData("Leave at the door"),
            topRightButton = ButtonData().apply { text = "Edit"; clickAction = edit }
        )
        renderer.bindView(data, holder)

        val view = holder.itemView
        assertEquals("Delivery instructions", view.findViewById<ZTextView>(R.id.delivery_instruction_title).text.toString())
        assertEquals("Leave at the door", view.findViewById<ZTextView>(R.id.delivery_instruction_subtitle).text.toString())
        val button = view.findViewById<View>(R.id.delivery_instruction_button)
        assertEquals(View.VISIBLE, button.visibility)

        // The button is clicked before the row, so clicks[0] comes from the button and clicks[1]
        // from the row.
        button.performClick()
        view.performClick()
        // assertSame requires the very ActionItemData instance set on the button, not an equal
        // copy.
        assertSame(edit, clicks[0].second)
        assertSame(data, clicks[1].first)
        // The row tap passes the bound data with no action.
        assertEquals(null, clicks[1].second)
    }
}
