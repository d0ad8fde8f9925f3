/*
 * Describes one suggested-person row of the feed: the holder keeps a [SnippetViewModel] whose
 * [PersonSnippetData] Gson fills from "id" and "tracking_data", and a tap on the cross is reported
 * through [Interaction].
 */
package com.zomato.reviewsFeed.feed.snippets.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.uitracking.TrackingData
import java.io.Serializable

/**
 * A person suggested in the feed; its cross dismisses the suggestion through [interaction] with
 * the person's id and tracking data.
 */
class FeedPersonSnippetViewHolder(itemView: View, val interaction: Interaction?) : RecyclerView.ViewHolder(itemView) {

    var viewModel: SnippetViewModel? = null

    class SnippetViewModel(var data: PersonSnippetData? = null)

    class PersonSnippetData(
        @SerializedName("id") @Expose private val id: String? = null,
        @SerializedName("tracking_data") @Expose private val trackingDataList: List<TrackingData>? = null,
    ) : Serializable {
        fun getId(): String? = id

        fun getTrackingDataList(): List<TrackingData>? = trackingDataList
    }

    interface Interaction {
        /**
         * [id] is non-null, so a caller holding a [PersonSnippetData] with no id has to skip the
         * call.
         */
        fun onFeedSnippetType1CrossClicked(id: String, trackingDataList: List<TrackingData>?)
    }
}
