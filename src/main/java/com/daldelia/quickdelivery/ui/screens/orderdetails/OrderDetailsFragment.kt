package com.daldelia.quickdelivery.ui.screens.orderdetails

import androidx.fragment.app.Fragment

/** A quick delivery order's details page. */
class OrderDetailsFragment : Fragment() {
    companion object
}
