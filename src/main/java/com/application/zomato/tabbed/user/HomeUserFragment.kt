package com.application.zomato.tabbed.user

import androidx.fragment.app.Fragment
import com.application.zomato.R

/** The profile page of a home sub tab ("TRACKING_DATA_BUNDLE_KEY": its tracking data); it has no content yet. */
class HomeUserFragment : Fragment(R.layout.fragment_no_content)
