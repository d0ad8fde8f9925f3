package com.zomato.android.zmediakit.photos.photos.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zomato.android.zmediakit.photos.photos.view.CameraMode
import com.zomato.commons.common.SingleLiveEvent
import java.io.File

/**
 * The camera page's state: photo or video mode, the pictures taken (each capture's file arrives on
 * [captureResult], null when it failed) and how many the page may return.
 */
class CameraActivityViewModal : ViewModel() {

    private val _cameraMode = MutableLiveData(CameraMode.PHOTO)
    val cameraMode: LiveData<CameraMode> = _cameraMode

    /** The most pictures the page returns; 10 when the opener sets none. */
    var maxImageCount: Int? = null

    /** The limit as the limit-reached message shows it. */
    var displayedMaxImageCount: Int? = null

    /** Whether the pictures taken are processed (flattened) before they are returned. */
    var shouldProcessImages = false

    /** Paths of the pictures taken on this page, in order. */
    val imagePaths = ArrayList<String>()

    /** Paths of the pictures the page returns: the opener's selection, then the ones taken here. */
    val selectedImagePaths = ArrayList<String>()

    val captureResult: MutableLiveData<File?> = SingleLiveEvent()

    fun setCameraMode(mode: CameraMode) {
        _cameraMode.value = mode
    }

    /** Switches to [mode]; staying in the current mode changes nothing. */
    fun switchCameraMode(mode: CameraMode) {
        if (_cameraMode.value != mode) setCameraMode(mode)
    }

    /** Records a capture's file; a failed capture (null) records nothing. */
    fun onPictureTaken(file: File?) {
        val path = file?.absolutePath ?: return
        imagePaths.add(path)
        selectedImagePaths.add(path)
    }
}
