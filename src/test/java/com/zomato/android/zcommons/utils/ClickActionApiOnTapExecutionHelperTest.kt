/*
 * Checks how the request body for a tapped API action is built. postParams become URL-decoded form
 * fields in their given order. When postBody is also set, it is sent instead as a UTF-8 JSON body.
 */
package com.zomato.android.zcommons.utils

import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import okhttp3.FormBody
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Test

class ClickActionApiOnTapExecutionHelperTest {

    @Test
    fun aJsonBodyWinsOverFormParamsWhichAreDecoded() {
        val form = ClickActionApiOnTapExecutionHelper.createBody(ApiCallActionData(url = "v2/claim", postParams = "res_id=12&note=a%20b")) as FormBody
        assertEquals(listOf("res_id" to "12", "note" to "a b"), (0 until form.size).map { form.name(it) to form.value(it) })

        val json = ClickActionApiOnTapExecutionHelper.createBody(ApiCallActionData(url = "v2/claim", postParams = "res_id=12", postBody = "{\"a\":1}"))
        assertEquals("application/json; charset=utf-8", json.contentType().toString())
        assertEquals("{\"a\":1}", Buffer().also { json.writeTo(it) }.readUtf8())
    }
}
