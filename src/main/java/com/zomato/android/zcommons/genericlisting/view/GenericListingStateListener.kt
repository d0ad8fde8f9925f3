package com.zomato.android.zcommons.genericlisting.view

/** The listing page a state helper reports to. */
class GenericListingStateListener(val fragment: GenericListingFragment)
