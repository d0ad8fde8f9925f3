package com.zomato.ui.android.snippets.network.observable

/** The one place the app's pages hear of what the user did to a review (like, comment, delete). */
class ReviewUserActionObservable private constructor() {
    companion object {
        private val shared by lazy { ReviewUserActionObservable() }

        @JvmStatic
        fun getInstance(): ReviewUserActionObservable = shared
    }
}
