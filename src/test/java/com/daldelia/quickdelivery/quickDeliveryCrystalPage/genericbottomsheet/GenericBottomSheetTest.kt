package com.daldelia.quickdelivery.quickDeliveryCrystalPage.genericbottomsheet

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import com.zomato.commons.network.BaseGsonParser
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GenericBottomSheetTest {

    @Test
    fun theButtonOpensItsLinkThenRunsItsSecondaryDismiss() {
        val data = BaseGsonParser.getGson(null).fromJson(
            """{"header": {"title": {"text": "Need help with this order?"}},
                "bottom_button": {"text": "Chat with us",
                  "click_action": {"type": "deeplink", "data": {"url": "zomato://chat?service_type=qd"}},
                  "secondary_click_actions": [{"type": "dismiss_page"}]}}""",
            GenericBottomSheetData::class.java
        )
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val sheet = GenericBottomSheet().apply { arguments = bundleOf(GenericBottomSheet.ARG_DATA to data) }
        sheet.show(activity.supportFragmentManager, "qd_generic_sheet")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Need help with this order?", sheet.binding.title.text.toString())

        sheet.binding.bottomButton.root.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("zomato://chat?service_type=qd", shadowOf(activity).nextStartedActivity.dataString)
        assertFalse(sheet.isAdded)
    }
}
