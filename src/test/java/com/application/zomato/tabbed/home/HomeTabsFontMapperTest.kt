/*
 * Checks that HomeTabsFontMapper takes the selected and unselected tab fonts from a successful
 * home data resource, and gives two nulls for a resource that carries no data.
 */
package com.application.zomato.tabbed.home

import com.application.zomato.tabbed.data.HomeData
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.data.text.TextSizeData
import org.junit.Assert.assertEquals
import org.junit.Test

class HomeTabsFontMapperTest {

    @Test
    fun theTabFontsComeFromTheHomeDataAndALoadWithoutDataGivesNoFonts() {
        val bold = TextSizeData("bold", "500")
        val regular = TextSizeData("regular", "400")

        assertEquals(
            TabsFontSizeData(bold, regular),
            HomeTabsFontMapper(0).apply(Resource.success(HomeData(selectedTitleFont = bold, unselectedTitleFont = regular))),
        )
        // A loading resource has no HomeData, so both fonts come out null and the mapper does not
        // fail.
        assertEquals(TabsFontSizeData(null, null), HomeTabsFontMapper(0).apply(Resource.loading<HomeData>()))
    }
}
