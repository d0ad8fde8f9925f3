package com.library.zomato.ordering.menucart.views

import java.io.Serializable

/** What a menu tab is opened with: [disableStickyDecoration] turns its sticky header off. */
class MenuTabFragmentData(val disableStickyDecoration: Boolean? = null) : Serializable
