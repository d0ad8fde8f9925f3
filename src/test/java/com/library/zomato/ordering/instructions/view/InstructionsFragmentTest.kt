/*
 * Tests InstructionsFragment with the stub server, both hosted by UserAddressesActivity and alone
 * in a plain activity. Through the addresses activity, a delivery instruction click adds the
 * fragment under INSTRUCTIONS_TAG. The page then loads its rows and shows its bottom button.
 * Collapsing the app bar reveals the toolbar title, and Done removes the fragment while the
 * activity stays open. The hand-over test lays the list out by hand to reach its radio buttons and
 * checks that a tap moves the checked choice. In a plain activity, the back arrow finishes the
 * activity.
 */
package com.library.zomato.ordering.instructions.view

import android.os.Looper
import android.view.View
import android.widget.RadioButton
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.google.android.material.appbar.AppBarLayout
import com.zomato.library.locations.address.ui.UserAddressesActivity
import com.zomato.stubs.AppTestKit
import com.zomato.stubs.StubServer
import com.zomato.ui.lib.data.listing.TextTagItemData
import com.zomato.ui.lib.organisms.snippets.crystal.data.DeliveryInstructionAction
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class InstructionsFragmentTest {

    private val server = StubServer.startForApp()

    @After
    fun stop() = AppTestKit.stop(server)

    /**
     * Adds the fragment only if it is not already added, so a fragment the activity placed can be
     * passed in. It then polls until the adapter has items or ten seconds pass.
     */
    private fun openPage(activity: FragmentActivity, fragment: InstructionsFragment = InstructionsFragment()): InstructionsFragment {
        if (!fragment.isAdded) activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val deadline = System.currentTimeMillis() + 10_000
        while ((fragment.adapter?.itemCount ?: 0) == 0 && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return fragment
    }

    @Test
    fun theInstructionsLoadAndTheDoneButtonGoesBackToTheAddresses() {
        val activity = Robolectric.buildActivity(UserAddressesActivity::class.java).setup().get()
        activity.handleDeliveryInstructionItemClick(DeliveryInstructionAction())
        // Running pending transactions lets the tag lookup below find the fragment the click
        // added.
        activity.supportFragmentManager.executePendingTransactions()
        val fragment = openPage(activity, activity.supportFragmentManager.findFragmentByTag(UserAddressesActivity.INSTRUCTIONS_TAG) as InstructionsFragment)

        // Only TextTagItemData rows are compared, so other row types in the list do not affect the
        // titles.
        val titles = fragment.adapter!!.items.filterIsInstance<TextTagItemData>().map { it.title?.text }
        assertEquals(listOf("Leave at the door", "Avoid calling", "Don't ring the bell"), titles)
        assertEquals(View.VISIBLE, fragment.bottomButton!!.visibility)

        val appBar = fragment.requireView().findViewById<AppBarLayout>(R.id.instructions_app_bar)
        // The toolbar title is INVISIBLE while the app bar is expanded. Collapsing it without
        // animation and then idling makes the title VISIBLE.
        assertEquals(View.INVISIBLE, fragment.toolbarTitle!!.visibility)
        appBar.setExpanded(false, false)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, fragment.toolbarTitle!!.visibility)

        fragment.bottomButton!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Done removes the page, but the addresses activity stays open.
        assertFalse(activity.isFinishing)
        assertFalse(fragment.isAdded)
    }

    @Test
    fun aTappedHandOverChoiceIsMarkedChosenAndDoneGoesBackToTheAddresses() {
        val controller = Robolectric.buildActivity(UserAddressesActivity::class.java).setup()
        val activity = controller.get()
        activity.handleDeliveryInstructionItemClick(DeliveryInstructionAction())
        activity.supportFragmentManager.executePendingTransactions()
        val fragment = openPage(activity, activity.supportFragmentManager.findFragmentByTag(UserAddressesActivity.INSTRUCTIONS_TAG) as InstructionsFragment)
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.gift_card_list_rv)
        // The list is measured and laid out at 1080 by 4000 px so its rows exist as child views.
        // Layout is repeated after the tap so the rebound rows are read.
        fun layOut() {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 4000)
        }
        layOut()
        // Finds the one RadioButton child with this text. single fails on none or several, and it
        // only searches direct children of the list.
        fun choice(title: String) = (0 until list.childCount).map { list.getChildAt(it) }
            .filterIsInstance<RadioButton>().single { it.text.toString() == title }
        // Before any tap, "Hand it to me" is the checked choice.
        assertTrue(choice("Hand it to me").isChecked)
        assertFalse(choice("Leave it with the guard").isChecked)

        choice("Leave it with the guard").performClick()
        shadowOf(Looper.getMainLooper()).idle()
        layOut()

        assertTrue(choice("Leave it with the guard").isChecked)
        assertFalse(choice("Hand it to me").isChecked)
        // Picking a choice keeps the page open. Only Done removes it.
        assertFalse(activity.isFinishing)
        assertTrue(fragment.isAdded)

        fragment.bottomButton!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(activity.isFinishing)
        assertFalse(fragment.isAdded)
        controller.destroy()
    }

    @Test
    fun theBackArrowClosesThePage() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = openPage(activity)

        fragment.requireView().findViewById<View>(R.id.instructions_back).performClick()

        // With a plain host activity, the back arrow finishes the activity itself.
        assertTrue(activity.isFinishing)
    }
}
