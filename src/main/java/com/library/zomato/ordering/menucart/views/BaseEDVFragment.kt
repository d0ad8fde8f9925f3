package com.library.zomato.ordering.menucart.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.application.zomato.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The frame of an extra value offer (EDV) page: its toolbar, whose back arrow closes the page and
 * whose title is the "title" argument, kept below the status bar by the page's [InsetsListener].
 * Subclasses fill the rest of the page's layout.
 */
abstract class BaseEDVFragment : BottomSheetDialogFragment() {

    companion object {
        const val ARG_TITLE = "title"
    }

    lateinit var toolbar: View
    lateinit var toolbarArrowBack: TextView
    lateinit var toolbarTitle: TextView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_edv, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbar = view.findViewById(R.id.edv_toolbar)
        toolbarArrowBack = view.findViewById(R.id.edv_toolbar_arrow_back)
        toolbarTitle = view.findViewById(R.id.edv_toolbar_title)
        toolbarTitle.text = arguments?.getString(ARG_TITLE)
        toolbarArrowBack.setOnClickListener { if (isAdded) dismissAllowingStateLoss() }
        view.setOnApplyWindowInsetsListener(InsetsListener(this, 0))
    }
}
