package com.zomato.library.mediakit.model

import java.io.Serializable

/** A user tagged in the review text. */
class UserTag(
    val userId: Int,
    val name: String?,
) : Serializable
