package com.zomato.android.zcommons.genericlisting.utils

import com.zomato.android.zcommons.genericlisting.view.GenericListingStateListener

/** Holds what a listing page's state changes are reported to. */
class GenericListingStateHelper(val listener: GenericListingStateListener)
