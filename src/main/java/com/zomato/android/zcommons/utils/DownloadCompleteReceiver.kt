package com.zomato.android.zcommons.utils

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Hears the system download manager finish a download the page started, and tells [listener]:
 * with an intent that opens (shares) the file when it downloaded, or that it failed.
 */
class DownloadCompleteReceiver(private val listener: Listener) : BroadcastReceiver() {

    interface Listener {
        /** The download is done: by default the listener starts [intent] (see [startIntent]). */
        fun onDownloadCompleted(intent: Intent?) {
            intent?.let { startIntent(it) }
        }

        /** Starts the intent that opens the downloaded file; a listener that can start activities overrides it. */
        fun startIntent(intent: Intent) {}

        fun onDownloadFailed()
    }

    override fun onReceive(context: Context, intent: Intent?) {
        if (intent?.action != DownloadManager.ACTION_DOWNLOAD_COMPLETE) return
        val id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L)
        val manager = context.getSystemService(Context.DOWNLOAD_SERVICE) as? DownloadManager
        val uri = if (id != -1L) manager?.getUriForDownloadedFile(id) else null
        if (uri == null) {
            listener.onDownloadFailed()
            return
        }
        val share = Intent(Intent.ACTION_SEND).apply {
            type = manager?.getMimeTypeForDownloadedFile(id) ?: "*/*"
            putExtra(Intent.EXTRA_STREAM, uri)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        listener.onDownloadCompleted(Intent.createChooser(share, null))
    }
}
