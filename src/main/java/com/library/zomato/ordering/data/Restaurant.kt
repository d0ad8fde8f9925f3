package com.library.zomato.ordering.data

import java.io.Serializable

/** A restaurant the menu page switches to (from its similar-restaurants list); its callers only pass it along. */
class Restaurant : Serializable {
    var id: Int? = null
}
