package com.zomato.ui.lib.organisms.snippets.crystal.type1

/** Payload of a rebind that sets the rating a crystal snippet shows back to [rating]. */
data class ResetRatingPayload(val rating: Int)
