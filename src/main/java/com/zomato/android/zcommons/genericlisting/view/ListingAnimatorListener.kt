package com.zomato.android.zcommons.genericlisting.view

import android.animation.AnimatorListenerAdapter

/**
 * Listens to the listing page's slide of its list below the pull-to-refresh view ([fragment]'s
 * list moved down by [offset] pixels and back); the slide itself returns the list to its place.
 */
class ListingAnimatorListener(val fragment: GenericListingFragment, val offset: Float) : AnimatorListenerAdapter()
