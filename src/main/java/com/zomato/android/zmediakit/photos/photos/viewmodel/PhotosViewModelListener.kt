package com.zomato.android.zmediakit.photos.photos.viewmodel

/** Gives the photos screen's [viewModel] to the click handlers. */
interface PhotosViewModelListener {
    val viewModel: PhotosViewModel
}
