package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ProgressBar
import java.io.File
import java.io.Serializable

/** A chat bubble carrying a document; a tap downloads it, or opens it once downloaded. */
class DocBubbleSnippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    interface Interaction {
        fun getDownloadedFile(key: String): File?
        fun downloadDocument(internalMessageId: String?, path: String?, key: String?)
        fun openDocument(key: String)
    }

    var interaction: Interaction? = null
    var docData: DocBubbleData? = null

    private val progressBar = ProgressBar(context).apply { visibility = GONE }

    init {
        addView(progressBar)
    }

    /** Shows the progress bar while the document downloads. */
    fun setDownloading(downloading: Boolean) {
        progressBar.visibility = if (downloading) VISIBLE else GONE
    }
}

/** The document of a [DocBubbleSnippet]: its message, where it lies and its cache key. */
class DocBubbleData(
    private val internalMessageId: String? = null,
    private val path: String? = null,
    private val key: String? = null,
    private var downloading: Boolean = false
) : Serializable {
    fun getInternalMessageId() = internalMessageId
    fun getPath() = path
    fun getKey() = key
    fun isDownloading() = downloading
    fun setDownloading(downloading: Boolean) {
        this.downloading = downloading
    }
}
