/*
 * Builds the camera page in code: a frame holding the preview from ImageSaver, a capture button, a
 * done button and a hidden progress bar. A capture runs from takePicture, which checks the limit
 * and then asks ImageSaver to write a new file; ImageSaver posts that file, or null on failure, on
 * the view model's captureResult. The observer set up in onCreate records the file and enables
 * capture again. The limit and the paths live in the view model, so they outlast a rotation, and
 * the paths go back to the opener under KEY_IMAGE_PATHS.
 */
package com.zomato.android.zmediakit.photos.photos.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.core.ImageCapture
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.application.zomato.faq.views.ActionClickListener
import com.zomato.android.zmediakit.photos.photos.MediaUtils
import com.zomato.android.zmediakit.photos.photos.tasks.VideoFlattener
import com.zomato.android.zmediakit.photos.photos.viewmodel.CameraActivityViewModal
import com.zomato.android.zmediakit.utils.MediaToast
import java.io.File

/**
 * The camera page: the viewfinder, a capture button, and a done button that returns the pictures
 * taken to the opener ([finishWithImages]). At most the opener's limit of pictures (10 without
 * one) are taken.
 */
class CameraActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate; takePicture returns early while it is still null.
     */
    var viewModel: CameraActivityViewModal? = null
        private set

    /** The page's model, by the names the page's dispatchers use. */
    val cameraViewModel: CameraActivityViewModal?
        get() = viewModel
    val cameraActivityViewModal: CameraActivityViewModal?
        get() = viewModel

    /**
     * The views below are created in onCreate and replaced on every recreation.
     */
    var imageSaver: ImageSaver? = null
        private set
    var captureButton: View? = null
        private set
    var progressView: View? = null
        private set

    /** Returns the pictures taken, through ActionClickListener kind 26. */
    var doneButton: View? = null
        private set

    /** Gets the flattened pictures ([VideoFlattener]) and returns them to the opener. */
    val imageProcessCallback =
        VideoFlattener.Callback { paths ->
            progressView?.visibility = View.GONE
            // The paths arrive in the order VideoFlattener was given them.
            finishWithImages(paths)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After a rotation the provider returns the same model, so the limit and the pictures
        // taken are kept.
        val model = ViewModelProvider(this)[CameraActivityViewModal::class.java]
        viewModel = model
        // The extras are read only on first creation; reading them again after a rotation would
        // add the opener's paths a second time.
        if (savedInstanceState == null) {
            // With no extra the limit is 10. With a limit of 3 and two paths from the opener, one
            // more picture can be taken.
            model.maxImageCount = intent.getIntExtra(EXTRA_MAX_IMAGE_COUNT, DEFAULT_MAX_IMAGE_COUNT)
            model.displayedMaxImageCount = model.maxImageCount
            intent.getStringArrayListExtra(EXTRA_SELECTED_IMAGE_PATHS)?.let { model.selectedImagePaths.addAll(it) }
        }
        val saver = ImageSaver(this)
        imageSaver = saver
        val root = FrameLayout(this)
        root.addView(saver.containerView)
        captureButton = Button(this).apply { setText(R.string.camera_take_picture); setOnClickListener { takePicture() } }
        root.addView(captureButton, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL))
        doneButton = Button(this).apply { setText(R.string.nps_done); setOnClickListener(ActionClickListener(this@CameraActivity, 26)) }
        root.addView(doneButton, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.END))
        progressView = ProgressBar(this).apply { visibility = View.GONE }
        root.addView(progressView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        setContentView(root)
        model.captureResult.observe(this) { file ->
            model.onPictureTaken(file)
            captureButton?.isEnabled = true
            if (file == null) MediaToast.show(this, getString(R.string.camera_capture_failed))
        }
    }

    /** Takes a picture into the app's files, unless the limit of pictures is reached. */
    fun takePicture() {
        val model = viewModel ?: return
        val limit = model.maxImageCount ?: DEFAULT_MAX_IMAGE_COUNT
        // The opener's paths count towards the limit: with a limit of 10 and 10 paths, only the
        // message is shown.
        if (model.selectedImagePaths.size >= limit) {
            MediaToast.show(this, getString(R.string.limit_exceeded, model.displayedMaxImageCount ?: limit))
            return
        }
        // Capture stays disabled until the observer gets the result, so only one capture runs at a
        // time and the count is current before the next tap.
        captureButton?.isEnabled = false
        // The file is named Camera_ plus the time taken, inside the app's files directory.
        imageSaver?.takePicture(File(applicationContext.filesDir, MediaUtils.createFileName("Camera")), model.captureResult)
    }

    /** Returns [paths] to the opener and closes the page. */
    fun finishWithImages(paths: ArrayList<String>) {
        setResult(RESULT_OK, Intent().putStringArrayListExtra(KEY_IMAGE_PATHS, paths))
        finish()
    }

    inner class CameraTakePictureException(message: String?, cause: Throwable?) : Exception(message, cause)

    companion object {
        const val EXTRA_MAX_IMAGE_COUNT = "max_image_count"
        const val EXTRA_SELECTED_IMAGE_PATHS = "selected_image_paths"
        const val KEY_IMAGE_PATHS = "image_paths"
        const val DEFAULT_MAX_IMAGE_COUNT = 10

        @JvmStatic
        fun newIntent(context: Context, maxImageCount: Int, selectedImagePaths: ArrayList<String>?): Intent =
            Intent(context, CameraActivity::class.java)
                .putExtra(EXTRA_MAX_IMAGE_COUNT, maxImageCount)
                .putStringArrayListExtra(EXTRA_SELECTED_IMAGE_PATHS, selectedImagePaths)
    }

    /** The page's camera ([imageSaver]): its controller and flash. */
    val cameraHelper: ImageSaver?
        get() = imageSaver

    /** The flash mode (ImageCapture's FLASH_MODE_*) the page's flash button shows. */
    var flashIconMode: Int = ImageCapture.FLASH_MODE_OFF
        private set

    /**
     * This only records the mode for the icon; the camera's flash is set through
     * ImageSaver.setFlashMode.
     */
    fun updateFlashIcon(flashMode: Int) {
        flashIconMode = flashMode
    }
}
