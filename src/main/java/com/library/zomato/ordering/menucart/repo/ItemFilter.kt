package com.library.zomato.ordering.menucart.repo

import java.io.Serializable

/** The filter the menu's items are listed under when the master api decides whether to cache them. */
class ItemFilter : Serializable
