package com.library.zomato.ordering.searchv14.filterv14

/** Told about the filters of a search page; the menu's view model is one. */
interface SearchFilterListener
