package com.application.zomato.tabbed.home.genericfragment

import androidx.fragment.app.Fragment
import com.application.zomato.R

/** The page of a sub tab that brings its own snippets ("input_data": [GenericRvFragmentInputData]); it shows none yet. */
class GenericRvFragment : Fragment(R.layout.fragment_no_content)
