package com.library.zomato.ordering.history.view

import com.library.zomato.ordering.searchv14.SearchV14Fragment

/** The generic order history page of a home sub tab: a search page of its "KEY_SEARCH_INITMODEL" (generic history results). */
class GenericHistoryFragment : SearchV14Fragment()
