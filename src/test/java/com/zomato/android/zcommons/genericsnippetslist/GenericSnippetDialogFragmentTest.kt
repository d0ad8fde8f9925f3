/*
 * Robolectric tests of GenericSnippetDialogFragment built from JSON-parsed GenericDialogData. The
 * first test hosts the dialog under a Page fragment that implements
 * GenericSnippetDialogInteraction. It shows that a dismiss action closes the dialog itself, while
 * other actions are passed to Page. The second test sets a tiny height ratio and checks that the
 * list height is cut to that share of the screen and that the footer is raised.
 */
package com.zomato.android.zcommons.genericsnippetslist

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.application.zomato.R
import com.google.gson.Gson
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GenericSnippetDialogFragmentTest {

    /**
     * Acts as the dialog's parent and records the action type of each forwarded action;
     * fixDialogHeight does nothing.
     */
    class Page : Fragment(), GenericSnippetDialogInteraction {
        val actions = ArrayList<String?>()
        override fun onDialogActionClicked(data: ActionItemData?) { actions.add(data?.actionType) }
        override fun fixDialogHeight(view: View) = Unit
    }

    @Test
    fun aDismissButtonClosesTheDialogAndOtherActionsGoToThePageBelow() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val page = Page()
        activity.supportFragmentManager.beginTransaction().add(page, "page").commitNow()
        val data = Gson().fromJson(
            """{"header":{"title":{"text":"Remove Gold?"}},"footer":{
                "bottom_button":{"text":"Keep it","click_action":{"type":"dismiss"}},
                "bottom_button_2":{"text":"Remove","click_action":{"type":"remove_pro"}}}}""",
            GenericDialogData::class.java
        )
        val dialog = GenericSnippetDialogFragment.newInstance(data, "Zomato")
        // Showing the dialog on Page's child fragment manager makes Page its parent fragment.
        dialog.show(page.childFragmentManager, "CartFragment")
        shadowOf(Looper.getMainLooper()).idle()

        // remove_pro is forwarded to Page, and the dialog stays open.
        dialog.requireView().findViewById<View>(R.id.gsd_bottom_button_2).performClick()
        assertEquals(listOf("remove_pro"), page.actions)
        assertTrue(dialog.isAdded)

        // dismiss closes the dialog, and Page's list is unchanged, so dismiss was not forwarded.
        dialog.requireView().findViewById<View>(R.id.gsd_bottom_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isAdded)
        assertEquals(listOf("remove_pro"), page.actions)
    }

    @Test
    fun aListTallerThanItsShareOfTheScreenIsCutAndTheFooterRaised() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // With a ratio of 0.01, the list is held to 1% of the screen height.
        val data = Gson().fromJson("""{"dialog_height_ratio":0.01,"header":{"title":{"text":"Offers"}}}""", GenericDialogData::class.java)
        val dialog = GenericSnippetDialogFragment.newInstance(data, "Zomato")
        dialog.show(activity.supportFragmentManager, "dialog")
        shadowOf(Looper.getMainLooper()).idle()

        // For example, a 1920 px screen gives 19.2, which toInt truncates to 19 px.
        assertEquals((AtomicViewUtils.getScreenHeight() * 0.01f).toInt(), dialog.recyclerView.layoutParams.height)
        // Once the list is cut, the footer's elevation equals sushi_spacing_mini.
        assertEquals(activity.resources.getDimension(R.dimen.sushi_spacing_mini), dialog.footerContainer.elevation, 0.01f)
    }
}
