package com.application.zomato.zomatoPayV3.view

/** The cart button's listener of the pay-at-restaurant page, by the name the app's dispatchers use. */
typealias CartButtonInteractionListener = com.zomato.dining.zomatoPayV3.view.ZomatoPayV3CartButtonListener
