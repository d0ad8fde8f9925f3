package com.library.zomato.ordering.watch.fullScreenVideoPlayer2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.video.ShareData
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

/**
 * The playlist of the full-screen video player: the index of the video it plays, the page's title,
 * its videos ([items]), the snippet under them, the video snippets that carry the playback status
 * and what the share button shares.
 */
data class PlaylistData(
    @SerializedName("active_index") @Expose val activeIndex: Int? = null,
    @SerializedName("title") @Expose val title: ZTextData? = null,
    @SerializedName("items") @Expose val items: List<SnippetResponseData>? = null,
    @SerializedName("bottom_snippet") @Expose val bottomSnippet: SnippetResponseData? = null,
    @SerializedName("video_snippet_data") @Expose val videoSnippetData: List<UniversalRvData>? = null,
    @SerializedName("share_data") @Expose val shareData: ShareData? = null
) : Serializable
