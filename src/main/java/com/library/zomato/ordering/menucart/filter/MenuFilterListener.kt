package com.library.zomato.ordering.menucart.filter

/** Told about the menu's filters; the menu's view model is one. */
interface MenuFilterListener
