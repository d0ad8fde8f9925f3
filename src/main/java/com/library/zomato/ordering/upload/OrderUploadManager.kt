package com.library.zomato.ordering.upload

/** Hands the progress of the order uploads (marking a favourite) to the registered [callbacks]. */
class OrderUploadManager private constructor() {

    /** Told when an upload of [requestType] starts and ends. */
    interface OrderUploadListener {
        fun onUploadStarted(requestType: Int, status: Int, data: Any?)
        fun onUploadFinished(requestType: Int, status: Int, success: Boolean, data: Array<Any>?)
    }

    val callbacks = ArrayList<OrderUploadListener?>()

    fun addCallback(callback: OrderUploadListener) {
        if (!callbacks.contains(callback)) callbacks.add(callback)
    }

    fun removeCallback(callback: OrderUploadListener) {
        callbacks.remove(callback)
    }

    companion object {
        private val instance = OrderUploadManager()

        @JvmStatic
        fun getInstance(): OrderUploadManager = instance
    }
}
