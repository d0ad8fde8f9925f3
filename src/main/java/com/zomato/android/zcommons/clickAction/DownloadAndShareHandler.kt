package com.zomato.android.zcommons.clickAction

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import com.zomato.ui.lib.data.action.DownloadFileAndShareActionData

/**
 * Starts the download of a "download_and_share" file through the system download manager; the
 * page's DownloadCompleteReceiver hears it finish and shares the file.
 */
object DownloadAndShareHandler {

    /** Returns the download's id, or null when there is no context or url. */
    @JvmStatic
    fun handle(context: Context?, data: DownloadFileAndShareActionData): Long? {
        val url = data.url ?: return null
        val manager = context?.getSystemService(Context.DOWNLOAD_SERVICE) as? DownloadManager ?: return null
        val uri = Uri.parse(url)
        val fileName = data.fileName ?: uri.lastPathSegment ?: "download"
        val request = DownloadManager.Request(uri)
            .setTitle(fileName)
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            .setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, fileName)
        return manager.enqueue(request)
    }
}
