/*
 * Checks that Gson parsing of ActionItemData picks the class of its data field from the sibling
 * type string. The tests cover nested actions, which are typed recursively, and list-valued data,
 * where each item is parsed. Unknown types stay generic maps, and types added at runtime through
 * ActionDataTypes.register are honoured.
 */
package com.zomato.ui.atomiclib.data.action

import com.google.gson.Gson
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.ui.lib.data.action.RefreshPagesData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class ActionItemDataTypingTest {

    /**
     * Plain Gson with nothing registered here, so any dispatch on type must come from
     * ActionItemData itself.
     */
    private val gson = Gson()

    @Test
    fun dataParsesIntoTheClassOfItsTypeAndNestedActionsToo() {
        val action = gson.fromJson(
            """{"type":"dismiss_page","data":{"type":"deeplink","data":{"url":"zomato://menu"}}}""",
            ActionItemData::class.java
        )

        // The outer data is itself an ActionItemData, whose own data is typed again by its inner
        // type.
        val next = action.actionData as ActionItemData
        assertEquals("zomato://menu", (next.actionData as DeeplinkActionData).url)
    }

    @Test
    fun listTypesParseEachItemAndUnknownTypesStayMaps() {
        val refresh = gson.fromJson("""{"type":"refresh_pages","data":[{"type":"cart"}]}""", ActionItemData::class.java)
        val unknown = gson.fromJson("""{"type":"no_such_action","data":{"x":"1"}}""", ActionItemData::class.java)

        assertEquals("cart", ((refresh.actionData as List<*>)[0] as RefreshPagesData).refreshPageType)
        // An unrecognised type leaves the data as Gson's untyped Map.
        assertTrue(unknown.actionData is Map<*, *>)
    }

    @Test
    fun aRegisteredTypeParsesIntoItsClass() {
        // register is called on a shared object, so the new type stays visible to later parses in
        // the same JVM, including those of other tests.
        ActionDataTypes.register("open_test_page", DeeplinkActionData::class.java)

        val action = gson.fromJson("""{"type":"open_test_page","data":{"url":"u"}}""", ActionItemData::class.java)

        assertEquals("u", (action.actionData as DeeplinkActionData).url)
    }
}
