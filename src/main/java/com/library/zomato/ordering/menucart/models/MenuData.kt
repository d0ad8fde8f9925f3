package com.library.zomato.ordering.menucart.models

import com.library.zomato.ordering.menucart.linkeddish.LinkedDishHelper

/** The loaded menu as its list is built: the model its rows come from and its linked dishes. */
interface MenuData {
    val linkedDishHelper: LinkedDishHelper
    val curatorModel: MenuCuratorModel?
}
