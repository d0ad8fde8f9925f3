/*
 * Parses SnippetResponseData with Gson, where the "type" value names the JSON key that holds the
 * snippet's data. The tests check a known type parsed into its class, a snippet_list whose
 * layout_config snippet_type sets the item class of a SnippetItemListResponse, and two cases that
 * leave snippetData null: an unknown type, and a known type whose key is missing.
 */
package com.zomato.ui.lib.snippets

import com.google.gson.Gson
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType4DataV2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class SnippetResponseDataTest {

    private val gson = Gson()

    @Test
    fun parsesTheDataUnderTheTypeKeyIntoTheRegisteredClass() {
        val json = """{"type":"section_header_type_4","layout_config":{"id":"h1"},
            |"section_header_type_4":{"title":{"text":"Offers"}}}""".trimMargin()

        val response = gson.fromJson(json, SnippetResponseData::class.java)

        val header = response.snippetData as SnippetHeaderType4DataV2
        assertEquals("Offers", header.title?.text)
        // layout_config is parsed separately into layoutData.
        assertEquals("h1", response.layoutData?.id)
    }

    @Test
    fun aLayoutWithASnippetTypeGivesAListOfThatType() {
        // The list type names its items' class only through snippet_type, and the items carry no
        // type of their own.
        val json = """{"type":"snippet_list","layout_config":{"layout_type":"carousel","snippet_type":"section_header_type_4"},
            |"snippet_list":{"items":[{"title":{"text":"A"}},{"title":{"text":"B"}}]}}""".trimMargin()

        val list = gson.fromJson(json, SnippetResponseData::class.java).snippetData as SnippetItemListResponse<*>

        assertEquals(listOf("A", "B"), list.itemList?.map { (it as SnippetHeaderType4DataV2).title?.text })
    }

    @Test
    fun anUnknownTypeKeepsTheTypeAndLeavesNoData() {
        val response = gson.fromJson("""{"type":"unknown_snippet","unknown_snippet":{"x":1}}""", SnippetResponseData::class.java)

        assertEquals("unknown_snippet", response.type)
        assertNull(response.snippetData)
        // A known type with no data under its key also gives null data.
        assertTrue(gson.fromJson("""{"type":"section_header_type_4"}""", SnippetResponseData::class.java).snippetData == null)
    }
}
