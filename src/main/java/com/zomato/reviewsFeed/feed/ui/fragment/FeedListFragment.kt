package com.zomato.reviewsFeed.feed.ui.fragment

import androidx.fragment.app.Fragment
import com.application.zomato.R

/** The feed page of a home sub tab; it has no content yet. */
class FeedListFragment : Fragment(R.layout.fragment_no_content)
