package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import java.io.Serializable

/**
 * Data of the "download_and_share" action: the file at [url] is downloaded and then shared.
 * [shouldHandleDownloadCompleted] is set by a page that hears the download finish itself.
 */
data class DownloadFileAndShareActionData(
    @Expose
    @SerializedName("url")
    val url: String? = null,
    @Expose
    @SerializedName("file_name")
    val fileName: String? = null
) : ActionData, Serializable {
    var shouldHandleDownloadCompleted: Boolean = false
}
