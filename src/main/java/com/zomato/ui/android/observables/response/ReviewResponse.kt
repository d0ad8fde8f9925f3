package com.zomato.ui.android.observables.response

/** Sent to the app's observers when a review was posted or changed. */
class ReviewResponse
