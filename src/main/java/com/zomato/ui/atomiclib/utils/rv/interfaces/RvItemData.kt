package com.zomato.ui.atomiclib.utils.rv.interfaces

/** Row data of a list whose rows carry their own corner radii. */
interface RvItemData : CornerRadiusHolder
