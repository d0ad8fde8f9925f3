package com.library.zomato.ordering.menucart.models

/** How often the cart may still be served from its cache ([maxCount]) and for how long ([ttl]). */
class CartCacheConfig(var maxCount: Int? = null, var ttl: Long? = null)
