package com.application.zomato.activities.searchplace

import com.application.zomato.activities.searchplace.recyclerview.SearchPlaceAdapter

/**
 * Connects the rows of the search-place list to its view model.
 */
class SearchPlaceListenerImpl(@JvmField val viewModel: SearchPlaceViewModel) : SearchPlaceAdapter.SearchPlaceListener
