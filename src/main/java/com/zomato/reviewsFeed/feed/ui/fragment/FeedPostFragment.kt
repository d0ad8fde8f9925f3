package com.zomato.reviewsFeed.feed.ui.fragment

import androidx.fragment.app.Fragment

/** The page of one feed post; its host hears when the post's state changes. */
class FeedPostFragment : Fragment() {

    /** Implemented by the page's host (its context). */
    interface PostActionListener {
        fun onPostStateChanged()
    }
}
