package com.library.zomato.ordering.watch.tvShowDetailPage

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

/**
 * A tab of the show's sheet: either seasons (the [activeSeasonIndex] one shown) or a plain list
 * of [snippets].
 */
data class TvShowDetailsBottomSheetTab(
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("seasons") @Expose val seasons: List<TvShowDetailsBottomSheetSeason>? = null,
    @SerializedName("active_season_index") @Expose val activeSeasonIndex: Int? = null,
    @SerializedName("snippets") @Expose val snippets: List<SnippetResponseData>? = null
) : Serializable

/** A season: its episodes ([snippets]) and the one playback starts from. */
data class TvShowDetailsBottomSheetSeason(
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("snippets") @Expose val snippets: List<SnippetResponseData>? = null,
    @SerializedName("active_episode_index") @Expose val activeEpisodeIndex: Int? = null
) : Serializable
