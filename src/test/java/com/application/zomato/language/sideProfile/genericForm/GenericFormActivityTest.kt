package com.application.zomato.language.sideProfile.genericForm

import android.os.Looper
import com.library.zomato.ordering.utils.ActionClickHelper
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GenericFormActivityTest {

    @Test
    fun aFormAnswerIsDrawnAndItsDismissLoadActionIsPassedOn() {
        val page = Robolectric.buildActivity(GenericFormActivity::class.java).setup().get()
        val vm = page.getFormViewModel()
        vm.responseLiveData.value = GenericFormResponse(
            ActionItemData("dismiss_page"),
            GenericFormData(header = GenericFormData.Header(title = TextData("Call me back")))
        )
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("Call me back", page.titleView?.text.toString())
        assertEquals(true, vm.dismissPage.value)
        assertEquals("dismiss_page", vm.pageAction.value?.actionType)
    }

    @Test
    fun thePagesLoadActionRunsThroughTheAppsResolver() {
        val seen = ArrayList<Pair<String?, FLOW_TYPE?>>()
        val old = ActionClickHelper.actionResolver
        ActionClickHelper.actionResolver = ActionClickHelper.ActionResolver { action, _, _, _, flow -> seen.add(action.actionType to flow); true }
        try {
            val page = Robolectric.buildActivity(GenericFormActivity::class.java).setup().get()
            page.getFormViewModel().pageAction.value = ActionItemData("open_form")
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(listOf("open_form" to FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER), seen)
        } finally {
            ActionClickHelper.actionResolver = old
        }
    }
}
