/*
 * Checks that RvPayloadAction applies insert and remove payloads to a BaseGenericBottomSheet's
 * adapter and ignores a null payload. The sheet is never shown; only its adapter is set.
 */
package com.zomato.android.zcommons.genericbottomsheet

import com.zomato.android.zcommons.utils.RvPayload
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RvPayloadActionTest {

    private class Row(val name: String) : UniversalRvData

    @Test
    fun payloadsEditTheSheetsListAndANullPayloadChangesNothing() {
        val sheet = BaseGenericBottomSheet().apply { adapter = UniversalAdapter(mutableListOf()) }
        val action = RvPayloadAction(sheet)

        // Trace: inserting a and c at 0 gives [a, c]; inserting b at 1 gives [a, b, c]; removing
        // index 0 gives [b, c]; null leaves [b, c].
        action(RvPayload.ItemsInserted(0, listOf(Row("a"), Row("c"))))
        action(RvPayload.ItemInserted(1, Row("b")))
        action(RvPayload.ItemRemoved(0))
        action(null)

        assertEquals(listOf("b", "c"), sheet.adapter!!.items.map { (it as Row).name })
    }
}
