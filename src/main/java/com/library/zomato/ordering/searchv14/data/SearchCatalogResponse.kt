package com.library.zomato.ordering.searchv14.data

import java.io.Serializable

/** The catalogues SearchApi returns (cataloguesUrl); its callers only hand it on. */
class SearchCatalogResponse : Serializable
