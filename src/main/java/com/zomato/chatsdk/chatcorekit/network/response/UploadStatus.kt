package com.zomato.chatsdk.chatcorekit.network.response

/** Where a media file's upload stands. */
enum class UploadStatus { UPLOADING, UPLOADED, FAILED }
