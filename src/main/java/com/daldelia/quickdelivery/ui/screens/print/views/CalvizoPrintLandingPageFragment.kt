package com.daldelia.quickdelivery.ui.screens.print.views

import androidx.fragment.app.Fragment

/**
 * The print store's landing page. Only its companion is written: the shared observers read it before forwarding; the
 * page itself is in no file of the first commit, so this fragment shows nothing.
 */
class CalvizoPrintLandingPageFragment : Fragment() {

    companion object {
        /** The state the page starts in, before it has loaded anything. */
        const val INIT_STATE = 0
    }
}
