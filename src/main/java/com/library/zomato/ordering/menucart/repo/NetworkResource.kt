package com.library.zomato.ordering.menucart.repo

/**
 * The result of one network call of the menu and cart: its [status], the parsed [data] on
 * success, and on error whatever the call failed with ([message]: the server's message or the
 * throwable).
 */
data class NetworkResource<out T>(
    val status: Status,
    val data: T?,
    val message: Any?
) {
    enum class Status {
        SUCCESS,
        ERROR,
        LOADING
    }

    companion object {
        @JvmStatic
        fun <T> success(data: T?): NetworkResource<T> = NetworkResource(Status.SUCCESS, data, null)

        @JvmStatic
        @JvmOverloads
        fun <T> error(message: Any?, data: T? = null): NetworkResource<T> = NetworkResource(Status.ERROR, data, message)

        @JvmStatic
        @JvmOverloads
        fun <T> loading(data: T? = null): NetworkResource<T> = NetworkResource(Status.LOADING, data, null)
    }
}
