package com.library.zomato.ordering.searchv14.data

import java.io.Serializable

/** What the search page shows before anything is typed (SearchApi.blankStateUrl); the repository keeps the last one. */
class SearchBlankStateAPIResponse : Serializable
