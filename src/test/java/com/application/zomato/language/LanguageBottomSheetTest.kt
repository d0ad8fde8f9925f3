/*
 * Tests the language bottom sheet against a stub server, using a saved location whose city_id is
 * 3. The sheet loads that city's languages and draws them as radio buttons tagged with language
 * codes. Applying a pick sets the app language, calls the listener once and removes the sheet. The
 * second test checks that a pick survives an activity recreate and is still the one applied.
 * awaitOptions is shared with ChooseLanguageActivityTest.
 */
package com.application.zomato.language

import android.os.Looper
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.application.zomato.R
import com.application.zomato.utils.LanguageUtils
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.utils.LocationKit
import com.zomato.commons.network.NetworkConfigHolder
import com.zomato.stubs.StubServer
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
class LanguageBottomSheetTest {

    /**
     * JUnit makes a new instance for each test, so each test gets its own server. stop() also
     * clears the NetworkConfigHolder base URL property.
     */
    private val server = StubServer.startForApp()

    @After
    fun stop() {
        server.stop()
        System.clearProperty(NetworkConfigHolder.PROPERTY_BASE_URL)
    }

    @Test
    fun theSheetOffersTheCitysLanguagesAndAppliesTheOnePicked() {
        // Gson builds a ZomatoLocation that carries only city_id 3, and this is the city whose
        // languages the sheet requests.
        LocationKit.getInstance().locationManager.setSavedLocation(com.google.gson.Gson().fromJson("{\"city_id\":3}", ZomatoLocation::class.java))
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // Counts listener calls, so the test can check that one apply notifies exactly once.
        var changed = 0
        val sheet = LanguageBottomSheet.newInstance(null, true, 7L)
        sheet.languageChangeListener = object : LanguageBottomSheet.LanguageChangeListener {
            override fun onLanguageChanged() { changed++ }
        }
        // show only commits the fragment, and the options appear on later looper turns once the
        // server answers, hence awaitOptions.
        sheet.show(activity.supportFragmentManager, "LanguageBottomSheet")

        val options = awaitOptions { sheet.view?.findViewById(R.id.language_options) }
        val buttons = (0 until options.childCount).map { options.getChildAt(it) as RadioButton }
        // The tags are language codes in the order the server lists them.
        assertEquals(listOf("en", "hi", "mr"), buttons.map { it.tag })
        assertEquals(listOf("English", "\u0939\u093f\u0928\u094d\u0926\u0940 (Hindi)", "\u092e\u0930\u093e\u0920\u0940 (Marathi)"), buttons.map { it.text.toString() })
        // Before any tap, the first option is the checked one.
        assertTrue(buttons[0].isChecked)
        val title = sheet.requireView().findViewById<TextView>(R.id.language_title)

        buttons[1].performClick()
        sheet.requireView().findViewById<android.view.View>(R.id.language_apply).performClick()
        // Runs the work that the apply click posted, such as the listener call and the dismissal,
        // before the asserts.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("hi", LanguageUtils.getAppLanguage())
        assertEquals(1, changed)
        assertFalse(sheet.isAdded)
        // The title view was looked up before dismissal, and it still names city 3.
        assertEquals("Choose language for Mumbai", title.text.toString())
    }

    @Test
    fun theLanguagePickedStaysPickedAfterATurnAndIsTheOneApplied() {
        LocationKit.getInstance().locationManager.setSavedLocation(com.google.gson.Gson().fromJson("{\"city_id\":3}", ZomatoLocation::class.java))
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        LanguageBottomSheet.newInstance(null, true, 7L).show(controller.get().supportFragmentManager, "LanguageBottomSheet")
        // Looked up by tag each time because recreate replaces the activity and the restored sheet
        // is a new fragment instance.
        fun sheet() = controller.get().supportFragmentManager.findFragmentByTag("LanguageBottomSheet") as LanguageBottomSheet
        (awaitOptions { sheet().view?.findViewById(R.id.language_options) }.getChildAt(1) as RadioButton).performClick()

        // Destroys and rebuilds the activity. The fragment manager restores the sheet under its
        // tag.
        controller.recreate()

        val options = awaitOptions { sheet().view?.findViewById(R.id.language_options) }
        // Only the second option, the one tapped before the recreate, is still checked.
        assertEquals(listOf(false, true, false), (0 until options.childCount).map { (options.getChildAt(it) as RadioButton).isChecked })
        val apply = sheet().requireView().findViewById<android.view.View>(R.id.language_apply)
        // The apply button must be visible after the rebuild for the click to count as a user
        // action.
        assertTrue(apply.isShown)
        apply.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("hi", LanguageUtils.getAppLanguage())
    }

    companion object {
        /** Runs the main looper until the languages from the server are drawn. */
        fun awaitOptions(find: () -> RadioGroup?): RadioGroup {
            // Gives up after 10 s. Each pass runs the main looper, tries find, and sleeps 20 ms so
            // the server's answer can arrive.
            val deadline = System.currentTimeMillis() + 10_000
            while (System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                val group = find()
                // find returns null until the view exists, and the group is returned only once it
                // has at least one child.
                if (group != null && group.childCount > 0) return group
                Thread.sleep(20)
            }
            throw AssertionError("the languages were not shown")
        }
    }
}
