package com.zomato.android.zcommons.search.data

import java.io.Serializable

/** The completions a search api returns for a typed prefix; its callers only hand it on. */
class AutoCompleteAPIResponse : Serializable
