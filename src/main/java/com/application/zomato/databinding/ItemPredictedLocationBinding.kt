/*
 * Fills in TitleRowBinding's three hooks for predicted-location rows, each reading one property
 * straight off the row's view model; bind just constructs the binding around the given view, with
 * no lookup or cast here.
 */
package com.application.zomato.databinding

import android.view.View
import com.application.zomato.activities.searchplace.recyclerview.PredictedLocationItemVM
import com.zomato.ui.android.databinding.TitleRowBinding

/** The item_predicted_location row: the place's title and subtitle; a tap picks the place. */
class ItemPredictedLocationBinding(root: View) : TitleRowBinding<PredictedLocationItemVM>(root) {
    override fun titleOf(viewModel: PredictedLocationItemVM) = viewModel.title

    override fun subtitleOf(viewModel: PredictedLocationItemVM) = viewModel.subtitle

    override fun clickListenerOf(viewModel: PredictedLocationItemVM) = viewModel.clickListener

    companion object {
        @JvmStatic
        fun bind(view: View) = ItemPredictedLocationBinding(view)
    }
}
