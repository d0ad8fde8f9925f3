package com.library.zomato.ordering.searchv14.data

import java.io.Serializable

/** The suggestions SearchApi returns while the user types; its callers only hand it on. */
class AutoSuggestAPIResponse : Serializable
