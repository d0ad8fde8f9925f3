package com.zomato.ui.lib.organisms.snippets.crystal.data

/** A tag of a rating ([rating] stars) that a tap selects or clears. */
class RatingTagData(val rating: Int? = null, var isSelected: Boolean? = null)
