/*
 * Checks that a refresh_pages action is handled entry by entry in list order. An "orp" entry calls
 * refreshOrpPage with its ORPRefreshPageData, and an entry of an unknown type calls refreshPage.
 * The listener only records its calls.
 */
package com.library.zomato.ordering.utils

import com.zomato.android.zcommons.refreshAction.RefreshActionListener
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.action.ORPRefreshPageData
import com.zomato.ui.lib.data.action.RefreshPagesData
import org.junit.Assert.assertEquals
import org.junit.Test

class RefreshActionUtilsTest {

    @Test
    fun eachNamedPageGoesToItsKindsCallAndAnUnknownKindRefreshesThePage() {
        val calls = mutableListOf<String>()
        val listener = object : RefreshActionListener {
            override fun refreshPage() { calls += "page" }
            override fun refreshOrpPage(refreshActionData: ORPRefreshPageData?) { calls += "orp:" + refreshActionData?.postBodyParams }
        }
        val action = ActionItemData("refresh_pages", listOf(
            RefreshPagesData("orp", ORPRefreshPageData("res_id=7")),
            RefreshPagesData("unknown", "something else")
        ))

        RefreshActionUtils.handleRefreshAction(action, listener)

        // The order matches the order of the list: the orp entry first, then the unknown one.
        assertEquals(listOf("orp:res_id=7", "page"), calls)
    }
}
