package com.zomato.library.mediakit.model

import com.zomato.android.zmediakit.photos.photos.model.Photo
import com.zomato.library.mediakit.reviews.api.model.ReviewTagItemData
import java.io.Serializable

/**
 * A review as the write-review page keeps it: rating, text, the picked tags by question type and
 * the picked photos, with the ids of the review it edits (0 and null for a new one).
 */
class Draft(
    var rating: Float? = null,
    var text: String? = null,
    var reviewTags: HashMap<String, ArrayList<ReviewTagItemData>>? = null,
    var selectedPhotos: ArrayList<Photo>? = null,
    var revId: Int = 0,
    var reviewUniqueKey: String? = null,
    var firendlyTime: String? = null,
) : Serializable {
    fun copy(): Draft =
        Draft(
            rating,
            text,
            reviewTags?.let { tags -> HashMap(tags.mapValues { ArrayList(it.value) }) },
            selectedPhotos?.let { ArrayList(it) },
            revId,
            reviewUniqueKey,
            firendlyTime,
        )
}
