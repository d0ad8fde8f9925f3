package com.library.zomato.ordering.menucart.models

/** What the menu's rows are built from: the menu as loaded, with the page's selections. */
interface MenuCuratorModel
