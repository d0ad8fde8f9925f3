package com.daldelia.quickdelivery.ui.screens.gifting

import androidx.fragment.app.Fragment

/**
 * Quick delivery's gift order page. Only its companion is written: the shared observers read it before forwarding; the
 * page itself is in no file of the first commit, so this fragment shows nothing.
 */
class GiftingFragment : Fragment() {

    companion object
}
