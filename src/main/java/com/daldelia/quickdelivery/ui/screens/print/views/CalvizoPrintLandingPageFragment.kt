package com.daldelia.quickdelivery.ui.screens.print.views

import androidx.fragment.app.Fragment

/** The print store's landing page; its companion is what the shared observers read before forwarding. */
class CalvizoPrintLandingPageFragment : Fragment() {

    companion object {
        /** The state the page starts in, before it has loaded anything. */
        const val INIT_STATE = 0
    }
}
