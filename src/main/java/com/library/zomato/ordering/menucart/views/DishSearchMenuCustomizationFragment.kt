package com.library.zomato.ordering.menucart.views

/** The dish customisation sheet opened from the menu's dish search (the dish sheet as is). */
class DishSearchMenuCustomizationFragment : MenuCustomizationFragment()
