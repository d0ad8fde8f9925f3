/*
 * Checks the spacing that CrystalSpacingConfigurationProviderV21 gives to positions in a
 * UniversalAdapter. It uses the given 12 for most items and 0 for a separator placed right after a
 * CrystalSnippetDataType1 that has a footer. The provider is called with a position and decides by
 * the item that comes before it.
 */
package com.zomato.crystal.util

import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CrystalSpacingConfigurationProviderV21Test {

    @Test
    fun separatorAfterAType1SnippetWithFooterGetsNoSpacing() {
        val adapter = UniversalAdapter(mutableListOf<Any>())
        adapter.setData(
            listOf(
                CrystalSnippetDataType1(footerData = TextData("Rate your delivery")),
                SnippetConfigSeparatorType(),
                CrystalSnippetDataType1(),
                SnippetConfigSeparatorType()
            )
        )
        // 12 is the spacing returned whenever the zero case does not apply.
        val spacing = CrystalSpacingConfigurationProviderV21(adapter, 12)

        assertEquals("first item has no previous item", 12, spacing(0))
        // Position 1 is a separator right after the snippet with footer "Rate your delivery", so
        // its spacing is 0.
        assertEquals(0, spacing(1))
        assertEquals("separator before a type 1 snippet", 12, spacing(2))
        // Position 3 is a separator after a type 1 snippet whose footer is null, so the spacing
        // stays 12.
        assertEquals("type 1 snippet without footer", 12, spacing(3))
    }
}
