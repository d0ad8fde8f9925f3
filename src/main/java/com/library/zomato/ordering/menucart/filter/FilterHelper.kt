package com.library.zomato.ordering.menucart.filter

/** Helper holding the menu's filters (MenuViewModel.filterHelper). */
class FilterHelper
