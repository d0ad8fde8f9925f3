package com.application.zomato.language

import com.library.zomato.ordering.menucart.views.MenuCartActivity
import com.library.zomato.ordering.menucart.views.MenuFragment

/** The menu fragment of the page, or null while none is added. */
val MenuCartActivity.menuFragment: MenuFragment?
    get() = getMenuFragmentInstance()
