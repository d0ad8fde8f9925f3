package com.zomato.android.locationkit.fetcher.communicators

/**
 * Marks a screen that takes part in the location flows; it declares no members of its own.
 */
interface LocationFetchCommunicator
