package com.application.zomato.tabbed.home

import com.application.zomato.tabbed.data.HomeData
import com.library.zomato.ordering.watch.fullScreenVideoPlayer2.PlaylistData
import com.zomato.commons.network.LoadState
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.data.text.TextSizeData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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
        assertEquals(TabsFontSizeData(null, null), HomeTabsFontMapper(0).apply(Resource.loading<HomeData>()))
    }

    @Test
    fun thePlaylistIndexIsTakenOnlyFromASuccessfulLoad() {
        assertEquals(3, HomeTabsFontMapper(1).apply(Resource.success(PlaylistData(3))))
        assertNull(HomeTabsFontMapper(1).apply(Resource.error(PlaylistData(3))))
    }

    @Test
    fun onlyAFailedOrEmptyLoadCountsAsNoData() {
        assertEquals(
            listOf(false, false, true, true, false),
            listOf(LoadState.LOADING, LoadState.LOADED, LoadState.NO_CONTENT, LoadState.FAILED, LoadState.INTERNET_NOT_AVBL)
                .map { HomeTabsFontMapper(2).apply(it) },
        )
    }
}
