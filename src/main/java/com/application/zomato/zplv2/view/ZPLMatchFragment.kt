package com.application.zomato.zplv2.view

import androidx.fragment.app.Fragment

/** The ZPL match page; its companion is what the shared observers read before forwarding. */
class ZPLMatchFragment : Fragment() {

    companion object
}
