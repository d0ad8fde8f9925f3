package com.daldelia.quickdelivery.ui.screens.print.views

import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.daldelia.quickdelivery.ui.screens.print.PrintLandingPageViewModel

/**
 * The print store's landing page: its view model (the picked file) and its errors; the page's views are in no file
 * of the first commit, so this fragment shows nothing.
 */
class CalvizoPrintLandingPageFragment : Fragment() {

    private val landingViewModel by lazy { ViewModelProvider(this)[PrintLandingPageViewModel::class.java] }

    fun getViewModel(): PrintLandingPageViewModel = landingViewModel

    /** An upload error: its title and subtitle are shown as a toast (the page has no view of its own). */
    @Suppress("UNUSED_PARAMETER")
    fun showError(iconRes: Int, showRetry: Boolean, title: String?, subtitle: String?) {
        context?.let { Toast.makeText(it, "$title\n$subtitle", Toast.LENGTH_LONG).show() }
    }

    companion object {
        /** The state the page starts in, before it has loaded anything. */
        const val INIT_STATE = 0
    }
}
