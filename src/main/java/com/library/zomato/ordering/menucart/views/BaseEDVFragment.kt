package com.library.zomato.ordering.menucart.views

import android.animation.ArgbEvaluator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.application.zomato.feedingindia.cartPage.view.ViewHolderOwner
import com.application.zomato.subscription.view.FragmentOffsetListener
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The frame of an extra value offer (EDV) page: its toolbar, whose back arrow closes the page and
 * whose title is the "title" argument, kept below the status bar by the page's [InsetsListener].
 * Above the tabs a collapsing header (title, "description" argument) scrolls away; its app bar's
 * [FragmentOffsetListener] blends the back arrow's colour and shows the toolbar title once collapsed.
 * Subclasses fill the rest of the page's layout.
 */
abstract class BaseEDVFragment : BottomSheetDialogFragment() {

    companion object {
        const val ARG_TITLE = "title"
        const val ARG_DESCRIPTION = "description"
    }

    lateinit var toolbar: View
    lateinit var toolbarArrowBack: TextView
    lateinit var toolbarTitle: TextView
    lateinit var title: TextView
    lateinit var description: TextView
    val argbEvaluator = lazy { ArgbEvaluator() }
    /** The back arrow's colour over the expanded (dark) header and over the collapsed (white) bar. */
    val expandedIconColor = lazy { ContextCompat.getColor(requireContext(), R.color.sushi_white) }
    val collapsedIconColor = lazy { ContextCompat.getColor(requireContext(), R.color.sushi_grey_900) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_edv, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbar = view.findViewById(R.id.edv_toolbar)
        toolbarArrowBack = view.findViewById(R.id.edv_toolbar_arrow_back)
        toolbarTitle = view.findViewById(R.id.edv_toolbar_title)
        toolbarTitle.text = arguments?.getString(ARG_TITLE)
        title = view.findViewById(R.id.edv_title)
        description = view.findViewById(R.id.edv_description)
        title.text = toolbarTitle.text
        description.text = arguments?.getString(ARG_DESCRIPTION)
        view.findViewById<AppBarLayout>(R.id.edv_app_bar).addOnOffsetChangedListener(FragmentOffsetListener(this, 1))
        toolbarArrowBack.setOnClickListener(ViewHolderOwner(this, 13))
        view.setOnApplyWindowInsetsListener(InsetsListener(this, 0))
    }
}
