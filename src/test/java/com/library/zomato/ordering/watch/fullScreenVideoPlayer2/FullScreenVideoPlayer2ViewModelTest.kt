package com.library.zomato.ordering.watch.fullScreenVideoPlayer2

import com.application.zomato.tabbed.home.ReloadClickListener
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.network.Resource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FullScreenVideoPlayer2ViewModelTest {

    @Test
    fun theOverlayShowsTheLoaderThenTheErrorWithReloadThenNothingOnceThePlaylistLoads() {
        val viewModel = FullScreenVideoPlayer2ViewModel(FullScreenVideoPlayer2Repository(null))
        val types = mutableListOf<Int>()
        viewModel.overlayLiveData.observeForever { types.add(it.overlayType) }

        viewModel.repository.playlistData.value = Resource.error(message = "offline")
        assertTrue(viewModel.overlayData.ncvRefreshClickListener is ReloadClickListener)
        viewModel.repository.playlistData.value = Resource.success(PlaylistData())

        assertEquals(
            listOf(NitroOverlayData.OVERLAY_TYPE_LOADER, NitroOverlayData.OVERLAY_TYPE_NO_CONTENT, NitroOverlayData.OVERLAY_TYPE_NONE),
            types
        )
    }
}
