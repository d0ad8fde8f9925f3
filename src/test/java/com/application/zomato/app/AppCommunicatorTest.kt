package com.application.zomato.app

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.application.zomato.R
import com.google.gson.Gson
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheet
import com.zomato.android.zcommons.init.ClickActionHandlerRegistry
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Click actions of the commons layer resolve through the handler the app sets at start. */
@RunWith(RobolectricTestRunner::class)
class AppCommunicatorTest {

    private fun action(json: String) = Gson().fromJson(json, ActionItemData::class.java)

    @Test
    fun aServerToastActionIsShownByTheAppsHandler() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        ClickActionHandlerRegistry.getHandler("SomeModuleWithoutItsOwn")!!
            .handleClickAction(action("""{"type":"show_toast","data":{"text":"Thanks, Asha"}}"""), activity)
        assertEquals("Thanks, Asha", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aFormSheetActionOpensTheFormWithItsHeader() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        ClickActionHandlerRegistry.getHandler(null)!!.handleClickAction(
            action("""{"type":"open_generic_form_bottom_sheet","data":{"header":{"title":{"text":"Call me back"}}}}"""),
            activity
        )
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = activity.supportFragmentManager.findFragmentByTag(GenericFormBottomSheet.TAG) as GenericFormBottomSheet
        assertNotNull(sheet.view)
        assertEquals("Call me back", sheet.requireView().findViewById<ZTextView>(R.id.form_title).text.toString())
    }
}
