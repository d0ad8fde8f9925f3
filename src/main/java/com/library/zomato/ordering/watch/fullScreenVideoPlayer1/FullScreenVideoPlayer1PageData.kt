package com.library.zomato.ordering.watch.fullScreenVideoPlayer1

import com.library.zomato.ordering.watch.tvShowDetailPage.TvShowDetailPageData
import java.io.Serializable

/**
 * What the full-screen player opens with: its [items], the one to start at, the show page they came
 * from, and whether they play with sound.
 */
data class FullScreenVideoPlayer1PageData(
    val startingIndex: Int = 0,
    val items: ArrayList<FullScreenVideoPlayer1Data>? = null,
    val parentPageData: TvShowDetailPageData? = null,
    val isSoundOn: Boolean = false,
    val forceLandscape: Boolean? = null
) : Serializable
