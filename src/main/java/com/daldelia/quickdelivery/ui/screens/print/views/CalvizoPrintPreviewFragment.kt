package com.daldelia.quickdelivery.ui.screens.print.views

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.daldelia.quickdelivery.ui.screens.print.PrintPreviewViewModel

/** The preview of a print order, from which the order is added to the cart. */
class CalvizoPrintPreviewFragment : Fragment() {

    private val viewModel by lazy { ViewModelProvider(this)[PrintPreviewViewModel::class.java] }

    fun getPrintViewModel(): PrintPreviewViewModel = viewModel
}
