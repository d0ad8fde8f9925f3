package com.library.zomato.ordering.history.view

import androidx.fragment.app.Fragment
import com.application.zomato.R

/** The generic order history page of a home sub tab ("KEY_SEARCH_INITMODEL"); it has no content yet. */
class GenericHistoryFragment : Fragment(R.layout.fragment_no_content)
