package com.zomato.library.locations.search.model

/** One row of an address search result: a saved address or a searched place. */
interface LocationSearchItem
