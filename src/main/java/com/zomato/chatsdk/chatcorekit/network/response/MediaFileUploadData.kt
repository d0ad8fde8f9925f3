package com.zomato.chatsdk.chatcorekit.network.response

import java.io.Serializable

/** A file picked for a chat form and how far its upload got; [uploadedData] is the server's answer. */
data class MediaFileUploadData(
    val fileId: String?,
    var status: UploadStatus?,
    var uploadedData: CompleteUploadResponse?,
    var uriString: String?
) : Serializable
