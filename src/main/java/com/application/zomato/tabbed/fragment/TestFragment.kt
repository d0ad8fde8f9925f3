package com.application.zomato.tabbed.fragment

import androidx.fragment.app.Fragment
import com.application.zomato.R

/** The table finder sub tab's page in a city without a table finder: nothing to show. */
class TestFragment : Fragment(R.layout.fragment_no_content)
