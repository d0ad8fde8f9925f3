package com.library.zomato.ordering.menucart.models

/** Builds the rows of the menu's list from its [MenuCuratorModel]. */
interface MenuDataCurator
