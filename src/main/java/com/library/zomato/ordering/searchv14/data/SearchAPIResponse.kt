package com.library.zomato.ordering.searchv14.data

import java.io.Serializable

/** The search results page of SearchApi (results, suggestions or items url); its callers only hand it on. */
class SearchAPIResponse : Serializable
