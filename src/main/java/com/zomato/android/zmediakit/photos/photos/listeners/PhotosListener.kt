package com.zomato.android.zmediakit.photos.photos.listeners

/** Told about taps on the photos of a photos screen; the screen's view model listener implements it. */
interface PhotosListener
