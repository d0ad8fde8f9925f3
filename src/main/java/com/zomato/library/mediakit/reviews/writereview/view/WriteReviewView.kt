package com.zomato.library.mediakit.reviews.writereview.view

/** What the write-review page hears from its review text and its tag questions. */
interface WriteReviewView {
    fun onTextChanged(text: String)

    /** The picked tags changed: the page works out again whether enough are picked. */
    fun refreshTagState()

    /** A tag was picked on [question]: a suggested one, or one added from [searchText]. */
    fun onTagTapped(question: String, tagName: String, searchText: String, type: String, tagId: Int, isSuggested: Boolean)

    /** The picked tag at [position] of [question] was removed. */
    fun onTagCloseTapped(position: Int, question: String, type: String, tagText: String)

    fun onTagViewSelected(tagSelectionView: ReviewTagSelectionView)
}
