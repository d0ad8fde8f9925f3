package com.zomato.chatsdk.chatuikit.data

/** Where a chat image stands between the device and the server. */
enum class ImageNetworkState {
    /** A shared location's map image, fetched like a not yet downloaded image. */
    LOCATION,
    TO_BE_DOWNLOADED,
    DOWNLOADED,
    TO_BE_UPLOADED,
    UPLOADED
}
