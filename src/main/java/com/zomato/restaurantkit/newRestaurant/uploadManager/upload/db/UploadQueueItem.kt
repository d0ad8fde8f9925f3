package com.zomato.restaurantkit.newRestaurant.uploadManager.upload.db

/**
 * One upload waiting in the device's upload queue: its row [id] (0 before it is stored), the user it
 * belongs to, when it was queued (seconds), its [type] and the upload itself, serialized ([data]).
 */
class UploadQueueItem(
    val id: Int,
    val userId: Int,
    val timestamp: Long,
    val type: Int,
    val data: ByteArray,
)
