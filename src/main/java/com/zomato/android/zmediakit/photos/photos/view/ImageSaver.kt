package com.zomato.android.zmediakit.photos.photos.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.camera.view.CameraController
import androidx.camera.view.PreviewView
import androidx.lifecycle.MutableLiveData
import com.google.android.exoplayer2.drm.TargetKindTaskRunnable
import java.io.File

/**
 * The camera page's viewfinder and capture: a placeholder stands over the preview until it shows
 * frames, and pinching the preview zooms. The camera is a device: no camera is bound to the
 * preview here, so a picture asked for is a plain grey frame written to the file asked for.
 */
class ImageSaver(val context: Context) {

    val containerView: FrameLayout? = FrameLayout(context)
    val contentView: PreviewView? = PreviewView(context).apply { visibility = View.INVISIBLE }
    val placeholderView: View = View(context)

    /** The zoom the pinches asked for, from 1 (none) up to [MAX_ZOOM]. */
    var zoomRatio = 1f
        private set

    var scaleDetector: ScaleGestureDetector? = null

    var touchHandler: TouchHandler? = null
        set(value) {
            field = value
            contentView?.setOnTouchListener(value)
        }

    init {
        containerView?.addView(contentView)
        containerView?.addView(placeholderView)
        TargetKindTaskRunnable(this, 5).run()
    }

    fun zoomBy(scaleFactor: Float) {
        zoomRatio = (zoomRatio * scaleFactor).coerceIn(1f, MAX_ZOOM)
    }

    /** Takes a picture into [file]; its file, or null when it fails, is posted on [result]. */
    fun takePicture(file: File, result: MutableLiveData<File?>) {
        val frame = Bitmap.createBitmap(PICTURE_WIDTH, PICTURE_HEIGHT, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GRAY) }
        val written = runCatching { file.outputStream().use { frame.compress(Bitmap.CompressFormat.JPEG, 90, it) } }.getOrDefault(false)
        result.postValue(if (written) file else null)
    }

    /** Passes the preview's touches to the pinch detector once the page is laid out. */
    inner class TouchHandler : View.OnTouchListener {
        @SuppressLint("ClickableViewAccessibility")
        override fun onTouch(v: View?, event: MotionEvent): Boolean = scaleDetector?.onTouchEvent(event) ?: false
    }

    companion object {
        const val MAX_ZOOM = 10f
        const val PICTURE_WIDTH = 640
        const val PICTURE_HEIGHT = 480
    }

    /** The controller of the camera bound to the preview, or null while none is. */
    val cameraController: CameraController?
        get() = contentView?.controller

    /** Sets the flash [flashMode] (ImageCapture's FLASH_MODE_*) of the pictures taken. */
    fun setFlashMode(flashMode: Int) {
        cameraController?.imageCaptureFlashMode = flashMode
    }
}

/** Zooms [saver] by each pinch's scale. */
class ImageSaverScaleListener(private val saver: ImageSaver) : ScaleGestureDetector.SimpleOnScaleGestureListener() {
    override fun onScale(detector: ScaleGestureDetector): Boolean {
        saver.zoomBy(detector.scaleFactor)
        return true
    }
}

/** Once [containerView] is laid out, hands [detector] to [saver]; it listens for that one layout only. */
class ImageSaverLayoutListener(
    private val containerView: View,
    private val saver: ImageSaver,
    private val detector: ScaleGestureDetector
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        containerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
        saver.scaleDetector = detector
    }
}
