package com.zomato.dining.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.application.zomato.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zomato.android.zcommons.baseClasses.BaseBottomSheetProviderFragment
import com.zomato.dining.search.view.DiningSearchV14Activity
import com.zomato.dining.search.view.DiningSearchV14Fragment

/**
 * A dining search page shown as a bottom sheet: the page goes in the sheet's container (its child
 * fragment manager) and sizes the sheet to its list through [updateBehaviour].
 */
class DiningSearchBottomSheetFragment : BaseBottomSheetProviderFragment() {

    /** The height the sheet's container takes ([frameHeightToSet] px), and whether it opens fully. */
    data class BottomSheetBehaviour(val frameHeightToSet: Int, val setExpanded: Boolean)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_dining_search_bottom_sheet, container, false)

    /** The page goes in the container once, from the [DiningSearchV14Activity.InitModel] of the arguments. */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState != null) return
        val initModel = arguments?.getSerializable(DiningSearchV14Fragment.KEY_SEARCH_INITMODEL) as? DiningSearchV14Activity.InitModel ?: return
        childFragmentManager.beginTransaction()
            .add(R.id.dining_search_sheet_container, DiningSearchV14Fragment.newInstance(initModel))
            .commit()
    }

    fun updateBehaviour(behaviour: BottomSheetBehaviour) {
        if (!isAdded) return
        view?.findViewById<View>(R.id.dining_search_sheet_container)?.let { frame ->
            frame.layoutParams = frame.layoutParams?.apply { height = behaviour.frameHeightToSet }
        }
        if (behaviour.setExpanded) {
            getBottomSheetView()?.let { BottomSheetBehavior.from(it).state = BottomSheetBehavior.STATE_EXPANDED }
        }
    }
}
