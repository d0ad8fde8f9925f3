package com.zomato.library.mediakit.reviews.writereview

import com.zomato.android.zmediakit.photos.photos.model.Photo
import com.zomato.library.mediakit.model.Draft
import com.zomato.library.mediakit.reviews.api.model.ReviewTagItemData

/**
 * The review being written on the write-review page: the restaurant it is for, the review it edits
 * ([reviewId], 0 for a new one), the current [draft] and the last saved one ([savedDraft], null when
 * nothing was saved yet).
 */
class ReviewDraftState(
    val resId: Int,
    val resName: String?,
    val resLocation: String?,
    val resImage: String?,
    val reviewId: Int,
    var experience: String?,
    val draft: Draft,
    var savedDraft: Draft?,
) {
    /** True while the review is a draft, i.e. it was never published. */
    val isDraft: Boolean
        get() = reviewId == 0

    /** The draft, as the page's tag observers name it. */
    val review: Draft
        get() = draft

    /** The published review being edited; null for a new review (a draft). */
    val existingReview: Draft?
        get() = if (isDraft) null else draft

    var rating: Float
        get() = draft.rating ?: 0f
        set(value) {
            draft.rating = value
        }

    /**
     * Whether [text] and [tags] (and, with [checkPhotos], the picked photos) differ from the saved
     * draft; with no saved draft anything rated or written counts as a change.
     */
    fun isDraftChanged(
        text: String,
        checkPhotos: Boolean,
        tags: HashMap<String, ArrayList<ReviewTagItemData>>,
    ): Boolean {
        val saved = savedDraft ?: return rating > 0f || text.isNotEmpty() || !isTagsEmpty(tags)
        return text != saved.text.orEmpty() ||
            (saved.rating ?: 0f) != rating ||
            areTagsDifferent(saved.reviewTags, tags) ||
            (checkPhotos && arePhotosDifferent(draft.selectedPhotos, saved.selectedPhotos))
    }

    companion object {
        fun isTagsEmpty(tags: Map<String, List<ReviewTagItemData>>?): Boolean = tags == null || tags.values.all { it.isEmpty() }

        /** Tags differ when a question type has other tag ids; empty and missing lists are the same. */
        fun areTagsDifferent(
            first: Map<String, List<ReviewTagItemData>>?,
            second: Map<String, List<ReviewTagItemData>>?,
        ): Boolean {
            val types = (first?.keys.orEmpty() + second?.keys.orEmpty()).toSet()
            return types.any { type ->
                first?.get(type).orEmpty().map { it.tagId }.toSet() != second?.get(type).orEmpty().map { it.tagId }.toSet()
            }
        }

        fun arePhotosDifferent(
            first: List<Photo>?,
            second: List<Photo>?,
        ): Boolean = first.orEmpty().map { it.imageUri } != second.orEmpty().map { it.imageUri }
    }
}
