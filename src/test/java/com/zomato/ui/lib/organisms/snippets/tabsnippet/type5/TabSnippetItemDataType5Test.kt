/*
 * Parses tab items with Gson and checks that pageTypeEnum maps the server name "dineout" to
 * PAGE_DINE_OUT, while both an unrecognised page_type and a missing one give PAGE_INVALID.
 */
package com.zomato.ui.lib.organisms.snippets.tabsnippet.type5

import com.google.gson.Gson
import com.zomato.ui.lib.data.tab.PageTypeEnum
import org.junit.Assert.assertEquals
import org.junit.Test

class TabSnippetItemDataType5Test {

    @Test
    fun aTabsPageTypeComesFromItsServerNameAndAnUnknownOneIsInvalid() {
        val data = Gson().fromJson(
            """{"items":[{"id":"1","page_type":"dineout"},{"id":"2","page_type":"not_a_page"},{"id":"3"}]}""",
            TabSnippetType5Data::class.java
        )

        assertEquals(
            listOf(PageTypeEnum.PAGE_DINE_OUT, PageTypeEnum.PAGE_INVALID, PageTypeEnum.PAGE_INVALID),
            data.items?.map { it.pageTypeEnum }
        )
    }
}
