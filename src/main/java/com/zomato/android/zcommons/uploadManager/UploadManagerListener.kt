package com.zomato.android.zcommons.uploadManager

/**
 * Told about the uploads (reviews, photos, profile edits...) the upload manager runs.
 * [requestType] says what kind of upload it is, [objectId] what it is about.
 */
interface UploadManagerListener {
    fun onUploadStarted(requestType: Int, objectId: Int, data: Any?)

    /**
     * An upload ended: [status] its state code, [responseCode] the server's code, [isSuccess]
     * whether it went through, [message] and [errorMessage] what the server said, [extra] any
     * data the upload carried back.
     */
    fun onUploadFinished(
        requestType: Int,
        objectId: Int,
        status: Int,
        data: Any?,
        responseCode: Int,
        isSuccess: Boolean,
        message: String?,
        errorMessage: String?,
        extra: Any?
    )
}
