// What the menu and cart page's view model shares with the page, built from its init model.
package com.library.zomato.ordering.menucart.repo

import com.library.zomato.ordering.menucart.models.MenuCartInitModel

/** The page's [initModel], as its view model holds it. */
class MenuCartSharedModelImpl(val initModel: MenuCartInitModel)
