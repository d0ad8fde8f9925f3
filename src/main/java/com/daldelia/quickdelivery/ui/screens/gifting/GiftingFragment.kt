package com.daldelia.quickdelivery.ui.screens.gifting

import androidx.fragment.app.Fragment

/** The gift order page of quick delivery; its companion is what the shared observers read before forwarding. */
class GiftingFragment : Fragment() {

    companion object
}
