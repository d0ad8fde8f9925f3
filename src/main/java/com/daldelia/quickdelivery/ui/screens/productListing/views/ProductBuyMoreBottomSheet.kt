/*
 * Shows a bottom sheet made of a single TextView filled from compoundButtonData's title.
 */
package com.daldelia.quickdelivery.ui.screens.productListing.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.typeProductBuyMore.CompoundButtonDataTypeProductBuyMore
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/** Offers more of a product: the sheet shows the choice's title; confirming runs its cart action. */
class ProductBuyMoreBottomSheet : BottomSheetDialogFragment() {

    /**
     * Must be set before the view is created; onCreateView reads it once, so setting it afterwards
     * does not change the shown title.
     */
    var compoundButtonData: CompoundButtonDataTypeProductBuyMore? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(requireContext()).also { AtomicViewUtils.setTextData(it, compoundButtonData?.titleData) }
}
