package com.library.zomato.ordering.menucart.models

/** Which flow opened the item customisation sheet. */
enum class CustomizationType {
    Menu,
    CDMenu,
    Repeat,
    HealthyMeal
}
