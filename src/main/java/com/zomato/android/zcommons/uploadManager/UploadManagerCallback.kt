package com.zomato.android.zcommons.uploadManager

/** A page that follows the state of the upload queue. */
interface UploadManagerCallback {
    fun onUploadStarted()
    fun onUploadProgress(requestCode: Int, status: Int, data: Any?)
    fun onUploadFinished()
    fun onUploadFailed()
    fun onUploadsCleared()
}
