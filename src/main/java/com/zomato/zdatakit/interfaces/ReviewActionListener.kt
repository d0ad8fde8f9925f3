package com.zomato.zdatakit.interfaces

/** What the actions of a review card do: close its menu, ask to delete the review, open its restaurant. */
interface ReviewActionListener {
    fun onCancel()

    fun showDeleteDialog()

    fun openRestaurant()
}
