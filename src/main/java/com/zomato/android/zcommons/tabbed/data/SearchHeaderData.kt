package com.zomato.android.zcommons.tabbed.data

/** The header of a search page: a [SearchSnippetHeaderData]. */
class SearchHeaderData : SearchSnippetHeaderData()
