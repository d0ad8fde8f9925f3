package com.library.zomato.ordering.home.prefetch

/** Fetches a list page ahead of its being shown; [PrefetchCallback] is told of the prefetch. */
class HomeListPrefetchHelper {

    /** Hears a prefetch of the helper. */
    interface PrefetchCallback
}
