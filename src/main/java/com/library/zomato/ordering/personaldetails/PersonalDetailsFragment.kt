package com.library.zomato.ordering.personaldetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.application.zomato.R
import com.zomato.android.zcommons.baseClasses.BaseFragment
import com.zomato.ui.atomiclib.atom.ZButton

/** The form of [PersonalDetailsActivity]: the user's details and the button that verifies them. */
class PersonalDetailsFragment : BaseFragment() {

    var progressButton: ZButton? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dine_bottom_sheet, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        progressButton = view.findViewById(R.id.button)
    }
}
