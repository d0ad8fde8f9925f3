package com.zomato.restaurantkit.newRestaurant.uploadManager.manager

import com.zomato.android.zcommons.uploadManager.UploadManagerCallback
import com.zomato.android.zcommons.uploadManager.UploadManagerListener
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The app's upload queue: pages register here to follow the uploads (reviews, photos, profile
 * edits) it runs. A page is registered once however often it asks.
 */
open class UploadManager {

    protected val callbacks = CopyOnWriteArrayList<UploadManagerCallback>()
    protected val listeners = CopyOnWriteArrayList<UploadManagerListener>()

    fun addCallback(callback: UploadManagerCallback) {
        callbacks.addIfAbsent(callback)
    }

    fun removeCallback(callback: UploadManagerCallback) {
        callbacks.remove(callback)
    }

    fun addListener(listener: UploadManagerListener) {
        listeners.addIfAbsent(listener)
    }

    fun removeListener(listener: UploadManagerListener) {
        listeners.remove(listener)
    }

    companion object {
        private val instance = UploadManager()

        @JvmStatic
        fun getInstance(): UploadManager = instance
    }
}
