package com.library.zomato.ordering.views.reviews.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.application.zomato.R
import com.zomato.android.zcommons.baseClasses.BaseBottomSheetProviderFragment

/** The sheet that offers a resolution on an order review, with its button at the bottom. */
class ReviewResolutionBottomSheet : BaseBottomSheetProviderFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.bottom_sheet_review_resolution, container, false)

    /** The container of the sheet's bottom button. */
    fun getBottomButton(): View = requireView().findViewById(R.id.bottom_button)
}
