package com.zomato.android.book.data

import java.io.Serializable

/** The table booking the book flow keeps; one per app. */
class BookDataManager private constructor() {

    /** The booking under way; none yet. */
    fun getBookData(): Serializable? = null

    companion object {
        private val instance = BookDataManager()

        @JvmStatic
        fun getBookInstance(): BookDataManager = instance
    }
}
