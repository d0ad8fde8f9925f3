package com.zomato.ui.lib.organisms.snippets.crystal.data

import java.io.Serializable

/**
 * What the order feedback page opens with: the rating the user already gave (0 or null: none), the
 * order it is for, and the postback params the server gave with the review action.
 */
class FeedbackInitModel(
    val rating: Int?,
    val orderId: String?,
    val postbackParams: HashMap<String, String>?,
) : Serializable
