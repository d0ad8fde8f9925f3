package com.zomato.commons.network

/**
 * The state of one piece of data loaded from the network: its [status], the [data] when there
 * is some, and the [message] an error came with.
 */
data class Resource<out T>(
    @JvmField val status: Status,
    @JvmField val data: T?,
    @JvmField val message: String?,
    @JvmField val errorTypeModel: Any? = null
) {

    /** The message an error came with, under the name some callers read. */
    val error: String?
        get() = message

    enum class Status {
        SUCCESS,
        ERROR,
        LOADING;

        companion object {
            /** Other name some callers use for [LOADING]. */
            @JvmField
            val PROGRESS = LOADING

            /** Other name some callers use for [ERROR]. */
            @JvmField
            val FAILED = ERROR
        }
    }

    companion object {
        /** What a loading resource carries when the caller has nothing yet. */
        val defaultData: Nothing? = null

        @JvmStatic
        fun <T> success(data: T?): Resource<T> = Resource(Status.SUCCESS, data, null)

        @JvmStatic
        @JvmOverloads
        fun <T> error(data: T? = null, message: String? = null, errorTypeModel: Any? = null): Resource<T> =
            Resource(Status.ERROR, data, message, errorTypeModel)

        @JvmStatic
        fun <T> failed(): Resource<T> = error()

        @JvmStatic
        @JvmOverloads
        fun <T> loading(data: T? = null): Resource<T> = Resource(Status.LOADING, data, null)
    }
}
