package com.application.zomato.npsreview.viewmodel

class RatingDeselectListener(
    private val items: ArrayList<NpsRatingItem>,
    private val group: NpsRatingGroup
) : NpsRatingListener {

    /**
     * Assumes each item's data.id equals the rating value it stands for, so matching on the rating
     * identifies the tapped item.
     */
    override fun onRatingSelected(rating: Int, questionId: Int) {
        // Deselect every item other than the tapped one, then forward the tap
        for (item in items) {
            if (item.data.id != rating) {
                item.isSelected = false
                // Both property ids are notified so every binding that depends on the selection
                // state redraws.
                item.notifyPropertyChanged(556)
                item.notifyPropertyChanged(20)
            }
        }
        // The tap is forwarded only if the group has a listener; otherwise only the deselection
        // happens.
        group.ratingListener?.onRatingSelected(rating, questionId)
    }
}
