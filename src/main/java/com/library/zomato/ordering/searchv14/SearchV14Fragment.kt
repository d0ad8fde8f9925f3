package com.library.zomato.ordering.searchv14

import androidx.fragment.app.Fragment

/** The search page (v14); click holders resolve its action items against its activity while it is added. */
open class SearchV14Fragment : Fragment()
