package com.zomato.android.book.checkavailability.fragments

import androidx.fragment.app.Fragment
import com.application.zomato.R

/** The table finder page of a home sub tab in a city that has one; it has no content yet. */
class TableFinderFragment : Fragment(R.layout.fragment_no_content)
