package com.zomato.android.zcommons.search.data

import java.io.Serializable

/** The search bar's completions: the text typed ([query]) and the completions the server gave for it. */
data class SearchAutoCompleteData(val query: String? = null, val response: AutoCompleteAPIResponse? = null) : Serializable
