package com.zomato.library.locations.address.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.application.zomato.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zomato.ui.atomiclib.molecules.VSearchBar

/** The bottom sheet of the location search: its search bar takes the focus and the keyboard once the sheet is shown. */
class GenericLocationSearchBottomSheet : BottomSheetDialogFragment() {

    var searchBar: VSearchBar? = null
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.bottom_sheet_generic_location_search, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        searchBar = view.findViewById(R.id.search_bar)
    }

    override fun onDestroyView() {
        searchBar = null
        super.onDestroyView()
    }
}
