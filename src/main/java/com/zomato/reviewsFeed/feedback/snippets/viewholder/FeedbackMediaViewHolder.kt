package com.zomato.reviewsFeed.feedback.snippets.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.zomato.android.zmediakit.photos.photos.model.Photo
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import java.io.Serializable

/**
 * The feedback page's add-photos row: its button ([container]) hands the photos picked so far, the row's extra
 * data and the button to the [interaction].
 */
class FeedbackMediaViewHolder(val container: ZButton, val interaction: Interaction?) : RecyclerView.ViewHolder(container) {

    interface Interaction {
        fun onAddPhotosClicked(selectedPhotos: ArrayList<Photo>, extraData: Serializable, buttonData: ButtonData?)
    }

    var snippetData: FeedbackMediaSnippetData? = null
        private set

    fun bind(data: FeedbackMediaSnippetData?) {
        snippetData = data
        AtomicViewUtils.setupButton(container, data?.addPhotosBtnData, SnippetClickDispatcher(this, 0))
    }
}

/** The add-photos row: its button, the photos picked so far and what the page passes on with them. */
class FeedbackMediaSnippetData(
    val addPhotosBtnData: ButtonData? = null,
    val selectedPhotoList: List<Photo> = emptyList(),
    val extraData: Any? = null
)
