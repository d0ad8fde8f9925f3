package com.application.zomato.zomatoPayV3.view

/**
 * The app's pay-at-restaurant cart page. It is the dining module's page (same layout, model and
 * payment), named here where the app's dispatchers and the ordering bridge open it.
 */
typealias ZomatoPayV3CartFragment = com.zomato.dining.zomatoPayV3.view.ZomatoPayV3CartFragment
