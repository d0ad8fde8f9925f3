package com.library.zomato.ordering.data

import java.io.Serializable

/** One photo offered as a profile cover: its id, url and whether it is the cover set now. */
class CoverPhoto(private val id: String? = null, private val url: String? = null, private val set: Boolean = false) : Serializable {

    fun getId(): String? = id

    fun getUrl(): String? = url

    fun isSet(): Boolean = set
}
