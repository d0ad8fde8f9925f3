/*
 * Lets the user pick a photo, crop it to a fixed aspect ratio and preview it, then hands a result
 * back to the hosting activity. onViewCreated reads the init model from the arguments, builds the
 * view model and wires the crop view's callbacks. It then observes single fields of the view
 * model's uiState, each mapped and deduplicated, to drive the layout for each mode, the crop
 * source, the preview load, the loader and retry. Button clicks go to the view model as intents,
 * and its action events come back through handleAction to open the gallery, reset the crop, toast,
 * or finish the activity with a result intent.
 */
package com.application.zomato.photocake.cropper.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.map

import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.model.KeyPath
import com.application.zomato.R
import com.application.zomato.photocake.cropper.CropConfig
import com.application.zomato.photocake.cropper.cropimageview.CropImageOptions
import com.application.zomato.photocake.cropper.cropimageview.CropImageView
import com.application.zomato.photocake.cropper.repo.CropImageDataFetcher
import com.application.zomato.photocake.cropper.repo.CropImageRepo
import com.application.zomato.photocake.cropper.repo.CropImageService
import com.application.zomato.photocake.cropper.ui.CropImageUiState.Mode
import com.application.zomato.photocake.cropper.ui.CropImageUiState.Mode.CROP_USER_IMAGE
import com.application.zomato.photocake.cropper.ui.CropImageUiState.Mode.EXISTING_PREVIEW
import com.application.zomato.photocake.cropper.ui.CropImageUiState.Mode.PREVIEW
import com.application.zomato.photocake.cropper.ui.CropImageUiState.Mode.USER_SELECTED_IMAGE_PREVIEW
import com.application.zomato.photocake.cropper.utils.CropperAnalytics
import com.application.zomato.photocake.cropper.utils.PickImageMedia
import com.application.zomato.photocake.cropper.utils.setImageWithFileDownload
import com.application.zomato.photocake.databinding.FragmentCropImageViewBinding
import com.library.zomato.commonskit.CommonsKitHelper
import com.library.zomato.jumbo2.tables.AppDebugEventsTracking.EventName
import com.zomato.chatsdk.chatuikit.helpers.showToast
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.logging.CrashLogger
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.setImageData

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Receives the crop view's two completion callbacks directly, so onSetImageUriComplete and
 * onCropImageComplete below run on the crop view's schedule, not the view model's.
 */
class CropImageFragment :
    Fragment(),
    CropImageView.OnSetImageUriCompleteListener,
    CropImageView.OnCropImageCompleteListener {

    /**
     * Assigned in onViewCreated; every use goes through a safe call, so anything that runs before
     * then does nothing.
     */
    var viewModel: CropImageViewModel? = null
    /**
     * Set in onCreateView and cleared in onDestroyView; all view access uses safe calls, so a
     * coroutine or callback that outlives the view touches nothing.
     */
    private var binding: FragmentCropImageViewBinding? = null
    /**
     * Used only when the arguments carry no CropImageInitModel under "init_model": a square 1.0
     * ratio with a 100 by 100 minimum crop size.
     */
    var initModel: CropImageInitModel = CropImageInitModel(
        photoAspectRatio = 1.0F,
        photoShape = CropImageInitModel.Shape.Rectangle,
        cakeImageSize = CropImageInitModel.Size(height = 1750, width = 1750),
        minCroppedPhotoSize = CropImageInitModel.Size(height = 100, width = 100),
        screenPercentHeight = 55,
        titleText = TextData(""),
        subtitleText = TextData(""),
        imageSizePercent = 100,
        null,
        "",
        "",
        "",
        emptyList(),
        null,
        "",
        150
    )

    /**
     * Error handler for the coroutine in loadPreviewBitmap: it logs anything that is not a
     * cancellation, and shows the generic toast for every exception it receives.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, exception ->
        if (exception !is CancellationException) {
            CrashLogger.logException(exception)
        }
        showToast(getString(R.string.something_went_wrong))
    }
    /**
     * Registered as a field initializer, so registration happens while the fragment is
     * constructed, before it starts, as the Activity Result API requires; the returned uri goes
     * straight to the view model.
     */
    private val pickImageLauncher: ActivityResultLauncher<PickVisualMediaRequest> =
        registerForActivityResult(PickImageMedia()) { uri ->
            viewModel?.onImagePicked(uri)
        }

    /**
     * Latest state snapshot; null until viewModel is set.
     */
    val currentUiState get() = viewModel?.uiState?.value

    companion object {}

    /**
     * Crop and plain preview always allow changes. The two preview modes entered from the init
     * model allow them only when previewModeData exists and allowModification is true, so a null
     * previewModeData hides the buttons.
     */
    private fun isModificationAllowed(currMode: Mode): Boolean {
        return when (currMode) {
            CROP_USER_IMAGE, PREVIEW -> { true }
            EXISTING_PREVIEW -> initModel.previewModeData?.allowModification == true
            USER_SELECTED_IMAGE_PREVIEW -> initModel.previewModeData?.allowModification == true
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentCropImageViewBinding.inflate(layoutInflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Listeners are detached before the binding is dropped, so the crop view no longer calls
        // back into this fragment for a destroyed view.
        binding?.cropImageView?.setOnSetImageUriCompleteListener(null)
        binding?.cropImageView?.setOnCropImageCompleteListener(null)
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The argument replaces the default model only when it has the right type; anything else
        // leaves the default in place.
        arguments?.getSerializable("init_model")?.let { if (it is CropImageInitModel) initModel = it }
        // The view model must exist before the observers below are attached, since they all read
        // its uiState.
        viewModel = CropImageViewModel.init(
            this,
            initModel,
            CropImageRepo(CropImageDataFetcher(CommonsKitHelper.getService(CropImageService::class.java)))
        )
        binding?.cropImageView?.setOnSetImageUriCompleteListener(this)
        binding?.cropImageView?.setOnCropImageCompleteListener(this)
        // Starts the crop rectangle at (100, 300) to (500, 1200), which is 400 wide by 900 tall.
        binding?.cropImageView?.setCropRect(Rect(100,300,500,1200))
        binding?.loader?.run {
            val whiteColor = ContextCompat.getColor(context, R.color.sushi_white)
            // The "**" key path matches every layer of the Lottie loader. SRC_ATOP paints white
            // only where the layer already has alpha, so the animation's shapes are kept.
            this.addValueCallback(KeyPath("**"), LottieProperty.COLOR_FILTER) {
                PorterDuffColorFilter(whiteColor, PorterDuff.Mode.SRC_ATOP)
            }
        }
        val guidelines = CropImageView.Guidelines.OFF

        // if display circular then show round overlay border, otherwise show rectangular overlay.
        val cropShape = when (initModel.photoShape) {
            is CropImageInitModel.Shape.Oval -> CropImageView.CropShape.OVAL
            is CropImageInitModel.Shape.Rectangle,
            is CropImageInitModel.Shape.RoundedRectangle -> CropImageView.CropShape.RECTANGLE
        }

        // The aspect ratio becomes an integer pair: photoAspectRatio times 100, truncated, over
        // 100. For example, 1.5 gives 150:100 and 0.755 gives 75:100. A minimum size of zero or
        // below falls back to 450 pixels.
        val options = CropImageOptions(
            cropShape = cropShape,
            guidelines = guidelines,
            fixAspectRatio = true,
            aspectRatioX = (initModel.photoAspectRatio * 100).toInt(),
            aspectRatioY = 100,
            minCropResultHeight = initModel.minCroppedPhotoSize.height.takeIf { it > 0 } ?: 450,
            minCropResultWidth = initModel.minCroppedPhotoSize.width.takeIf { it > 0 } ?: 450,
        )
        binding?.cropImageView?.setImageCropOptions(options)
        binding?.cropImageView?.setOnSetCropOverlayMovedListener { }


        // Each observer maps one field and applies distinctUntilChanged, so it fires only when
        // that field changes, not on every state emission. Using viewLifecycleOwner removes the
        // observers when the view is destroyed.
        viewModel?.uiState?.map { it.mode }?.distinctUntilChanged()?.observe(viewLifecycleOwner, ::setupObserversMode)
        // A new source reloads the crop view; the result arrives in onSetImageUriComplete.
        viewModel?.uiState?.map { it.previewImageUrlSource }?.distinctUntilChanged()?.observe(viewLifecycleOwner) {
            binding?.cropImageView?.setImageUriAsync(it)
        }
        viewModel?.uiState?.map { it.previewImage?.imageUrl }?.distinctUntilChanged()?.observe(viewLifecycleOwner, ::loadPreviewBitmap)
        viewModel?.uiState?.map { it.retryEnabled }?.distinctUntilChanged()?.observe(viewLifecycleOwner, ::onRetryEnabledChanged)
        viewModel?.uiState?.map { it.titleRes }?.distinctUntilChanged()?.observe(viewLifecycleOwner, ::onTitleResChanged)
        viewModel?.uiState?.map { it.loaderVisible }?.distinctUntilChanged()?.observe(viewLifecycleOwner, ::onLoaderChanged)
        // One-off actions from the view model; handleAction dispatches them.
        viewModel?.actionEvent?.observe(viewLifecycleOwner, ::handleAction)

        binding?.btnLeft?.setOnClickListener {
            viewModel?.perform(
                CropImageUiActionEvent.ClickPrimaryButton
            )
        }
        // The crop is taken synchronously at click time with 2000 by 2000 passed to
        // getCroppedImage. The bitmap is null if the binding is already gone.
        binding?.btnRight?.setOnClickListener {
            viewModel?.perform(
                CropImageUiActionEvent.ClickSecondaryButton(
                    cropImageBitmap = binding?.cropImageView?.getCroppedImage(2000, 2000)
                )
            )
        }
        binding?.backButton?.setOnClickListener {
            // Leaving by the back button ends the flow as a user escape, which is distinct from
            // the result-returning finishes in handleAction.
            viewModel?.finishFlow(ErrorType.UserEscapedTheFlowException)
        }

        // Starting in preview mode sets the mode and returns early, so the gallery check below is
        // skipped and the picker never opens.
        initModel.previewModeData?.takeIf { it.startInPreviewMode }?.let { safePreviewModeData ->
            viewModel?.setUiMode(
                mode = if (safePreviewModeData.isUserSelectedImage) USER_SELECTED_IMAGE_PREVIEW else EXISTING_PREVIEW,
                previewModeImage = safePreviewModeData.previewModeImage,
            )
            return
        }
        // A turned page keeps its photo (the view model holds it): the gallery opens only when none is held.
        if (viewModel?.stateFlow?.value?.previewImageUrlSource == null) openGalleryPicker()
    }

    /**
     * Called on first view creation when no photo is held, on OpenGalleryAction, and after
     * ShowErrorToast; each call also logs the gallery-opened analytics with the selected variant.
     */
    private fun openGalleryPicker() {
        val cakeVariantId = initModel.selectedVariantId
        pickImageLauncher.launch(PickVisualMediaRequest.Builder().setMediaType(PickVisualMedia.ImageOnly).build())
        CropperAnalytics.trackEventWithEmptyData(EventName.CROP_IMAGE_GALLERY_OPENED)
        CropperAnalytics.eventListener?.onGalleryOpened(cakeVariantId)
    }

    /**
     * A null mode is ignored. Each branch sets which of the title, subtitle, crop view and preview
     * image are shown, then sets the button texts. Only CROP_USER_IMAGE shows the crop view.
     * Buttons that are not allowed become INVISIBLE, not GONE, so the layout keeps their space.
     */
    private fun setupObserversMode(currMode: Mode?) {
        val mode = currMode ?: return
        when (mode) {
            CROP_USER_IMAGE -> {
                binding?.tvTitle?.visibility = View.VISIBLE
                binding?.tvSubtitle?.visibility = View.VISIBLE
                binding?.cropImageView?.visibility = View.VISIBLE
                binding?.previewImageView?.visibility = View.GONE
                binding?.btnLeft?.visibility =
                    if (isModificationAllowed(mode)) View.VISIBLE else View.INVISIBLE
                binding?.btnRight?.visibility =
                    if (isModificationAllowed(mode)) View.VISIBLE else View.INVISIBLE
                val selectedVariantId = initModel.selectedVariantId
                CropperAnalytics.eventListener?.onCropScreenShown(selectedVariantId)
                // The init model's texts; the screen's own where it gives none.
                binding?.tvTitle?.setText(initModel.titleText?.text?.takeIf { it.isNotEmpty() } ?: getString(R.string.move_and_scale))
                binding?.tvSubtitle?.setText(initModel.subtitleText?.text?.takeIf { it.isNotEmpty() } ?: getString(R.string.select_frame_for_cake))
                binding?.btnLeft?.setText(R.string.cancel)
                // Reads loaderVisible only at the moment the mode switches; afterwards
                // onLoaderChanged keeps this label in step, and only while in crop mode.
                binding?.btnRight?.setText(
                    if (currentUiState?.loaderVisible == true) {
                        R.string.retry
                    } else {
                        R.string.preview
                    }
                )
            }

            PREVIEW -> {
                binding?.tvTitle?.visibility = View.VISIBLE
                binding?.tvSubtitle?.visibility = View.GONE
                binding?.cropImageView?.visibility = View.GONE
                binding?.previewImageView?.visibility = View.VISIBLE
                val selectedVariantId = initModel.selectedVariantId
                CropperAnalytics.trackEventWithEmptyData(EventName.CROP_IMAGE_PREVIEW_SCREEN_IMPRESSION)
                CropperAnalytics.eventListener?.onPreviewScreenShown(selectedVariantId)
                binding?.btnLeft?.visibility =
                    if (isModificationAllowed(mode)) View.VISIBLE else View.INVISIBLE
                binding?.btnRight?.visibility =
                    if (isModificationAllowed(mode)) View.VISIBLE else View.INVISIBLE
                binding?.tvTitle?.setText(getString(R.string.preview))
                // Lowercases the string and then upper-cases the first letter; for example,
                // "CHANGE PHOTO" becomes "Change photo".
                binding?.btnLeft?.setText(AtomicLibInit.getString(R.string.change_photo).lowercase().capitalize())
                // In plain preview the right button saves. In the two preview modes below it
                // proceeds instead.
                binding?.btnRight?.setText(R.string.save)
            }

            EXISTING_PREVIEW, USER_SELECTED_IMAGE_PREVIEW -> {
                binding?.tvTitle?.visibility = View.VISIBLE
                binding?.tvSubtitle?.visibility = View.GONE
                binding?.cropImageView?.visibility = View.GONE
                binding?.previewImageView?.visibility = View.VISIBLE
                val selectedVariantId = initModel.selectedVariantId
                CropperAnalytics.trackEventWithEmptyData(EventName.CROP_IMAGE_PREVIEW_SCREEN_IMPRESSION)
                CropperAnalytics.eventListener?.onPreviewScreenShown(selectedVariantId)
                binding?.btnLeft?.visibility =
                    if (isModificationAllowed(mode)) View.VISIBLE else View.INVISIBLE
                binding?.btnRight?.visibility =
                    if (isModificationAllowed(mode)) View.VISIBLE else View.INVISIBLE
                // A photo the user already chose is titled as uploaded; an existing preview is
                // titled as a preview.
                binding?.tvTitle?.setText(
                    getString(
                        if (mode == USER_SELECTED_IMAGE_PREVIEW) R.string.uploaded_photo else R.string.preview
                    )
                )
                binding?.btnLeft?.setText(AtomicLibInit.getString(R.string.change_photo).lowercase().capitalize())
                binding?.btnRight?.setText(R.string.proceed)
            }
        }
    }

    /**
     * A null url is ignored. The view is made transparent first, so the placeholder or a
     * half-loaded image stays hidden while the loader is shown.
     */
    private fun loadPreviewBitmap(url: String?) {
        val imageUrl = url ?: return
        binding?.previewImageView?.alpha = 0f
        lifecycleScope.launch(exceptionHandler) {
            viewModel?.setLoaderVisibility(
                visible = true,
                loaderTextResId = if (viewModel?.uiState?.value?.mode == PREVIEW) {
                    R.string.generating_cake_preview
                } else {
                    R.string.loading_preview
                }
            )
            try {
                // A null CropConfig.current, or a null flag, picks the image-loader path; only an
                // explicit false uses the file download.
                if (CropConfig.current?.loadPreviewWithImageLoader ?: true) {
                    binding?.previewImageView?.setImageData(
                        ImageData(imageUrl),
                        placeholder = ColorDrawable(ResourceUtils.getColor(R.color.sushi_black))
                    )
                } else {
                    binding?.previewImageView?.let { setImageWithFileDownload(imageUrl, it) }
                }
                // The image is revealed and the loader hidden after a fixed one-second delay.
                delay(1000L)
                binding?.previewImageView?.alpha = 1f
                viewModel?.setLoaderVisibility(visible = false)
            } catch (e: Exception) {
                // The loader is hidden on every failure before a cancellation is rethrown, so
                // coroutine cancellation still propagates. Other errors are only logged, and the
                // preview stays transparent.
                viewModel?.setLoaderVisibility(visible = false)
                if (e is CancellationException) throw e
                CrashLogger.logException(e)
            }
        }
    }

    /**
     * While retry is enabled, the loader root is shown and both buttons become invisible. When
     * retry is off, each button follows isModificationAllowed for the current mode.
     */
    private fun onRetryEnabledChanged(retryEnabled: Boolean) {
        binding?.loaderRoot?.visibility = if (retryEnabled) View.VISIBLE else View.GONE
        viewModel?.uiState?.value?.mode?.let { mode ->
            binding?.btnLeft?.visibility =
                if (retryEnabled || !isModificationAllowed(mode)) View.INVISIBLE else View.VISIBLE
            binding?.btnRight?.visibility =
                if (!retryEnabled && isModificationAllowed(mode)) View.VISIBLE else View.INVISIBLE
        }
    }

    private fun onTitleResChanged(titleRes: Int?) {
        // A null resource id clears the loader text.
        binding?.loaderText?.setText(titleRes?.let(::getString).orEmpty())
    }

    private fun onLoaderChanged(loaderVisible: Boolean) {
        // Outside crop mode the right button is Save or Proceed, so the loader must not relabel
        // it.
        if (currentUiState?.mode != CROP_USER_IMAGE) return
        binding?.btnRight?.setText(if (loaderVisible) R.string.retry else R.string.preview)
    }

    /**
     * Null and unlisted actions fall through to the else branch and do nothing.
     */
    private fun handleAction(actionEvent: CropImageUiAction?) {
        when (actionEvent) {
            CropImageUiAction.FinishAction -> activity?.finish()
            CropImageUiAction.OpenGalleryAction -> openGalleryPicker()
            CropImageUiAction.ResetCropAction -> binding?.cropImageView?.reset()
            is CropImageUiAction.ShowMessage -> showToast(actionEvent.text)
            is CropImageUiAction.ShowErrorToast -> { 
                // The toast is followed by reopening the picker, so a rejected photo leads
                // straight to choosing another.
                showToast(actionEvent.text)
                openGalleryPicker()
            }

            is CropImageUiAction.FinishWithResult -> {
                // The result is set only while the activity is neither finishing nor destroyed. It
                // is RESULT_OK with the updated flag true, the final template and the caller's
                // identifier.
                activity?.let { safeActivity ->
                    safeActivity.takeIf { !it.isFinishing && !it.isDestroyed }?.let { finalActivity ->
                        val resultIntent = Intent().apply {
                            putExtra("extra_data_updated", true)
                            putExtra("extra_final_template_details", actionEvent.template)
                            putExtra("extra_identifier", initModel.identifier)
                        }
                        finalActivity.setResult(Activity.RESULT_OK, resultIntent)
                        finalActivity.finish()
                    }
                }
            }
            is CropImageUiAction.FinishWithoutChanges -> {
                // Also RESULT_OK, but with the updated flag false and no template, so the caller
                // can tell the two apart.
                activity?.let { safeActivity ->
                    safeActivity.takeIf { !it.isFinishing && !it.isDestroyed }?.let { finalActivity ->
                        val resultIntent = Intent().apply {
                            putExtra("extra_data_updated", false)
                            putExtra("extra_identifier", initModel.identifier)
                        }
                        finalActivity.setResult(Activity.RESULT_OK, resultIntent)
                        finalActivity.finish()
                    }
                }
            }
            is CropImageUiAction.FinishAndReturnErrorResult -> {
                // An error ends with RESULT_CANCELED and carries the error type along with the
                // identifier.
                activity?.let { safeActivity ->
                    safeActivity.takeIf { !it.isFinishing && !it.isDestroyed }?.let { finalActivity ->
                        val resultIntent = Intent().apply {
                            putExtra("extra_error_type", actionEvent.errorType)
                            putExtra("extra_identifier", initModel.identifier)
                        }
                        finalActivity.setResult(Activity.RESULT_CANCELED, resultIntent)
                        finalActivity.finish()
                    }
                }
            }
            else -> Unit
        }
    }

    override fun onCropImageComplete(view: CropImageView, result: CropImageView.CropResult) {
        // A failed crop is tracked and logged, then dropped; the view model sees only successful
        // bitmaps.
        if (result.error != null) {
            CropperAnalytics.trackEvent(
                EventName.CROP_IMAGE_EXCEPTION_WHILE_CROPPING,
                mapOf("stacktrace" to result.error.stackTraceToString())
            )
            CrashLogger.logException(result.error)
            return
        }
        val shape = binding?.cropImageView?.cropShape ?: CropImageView.CropShape.RECTANGLE
        val bitmap = result.bitmap ?: return
        viewModel?.onImageCropped(bitmap)
    }

    /**
     * Runs after the crop view finishes loading a source. Load errors are tracked and logged, then
     * dropped.
     */
    override fun onSetImageUriComplete(view: CropImageView, uri: Uri, error: Exception?, bitmap: Bitmap?) {
        if (error != null) {
            CropperAnalytics.trackEvent(
                EventName.CROP_IMAGE_EXCEPTION_WHILE_IMAGE_PICKER_URI_LOAD,
                mapOf("stacktrace" to error.stackTraceToString())
            )
            CrashLogger.logException(error)
            return
        }
        val viewModel = this.viewModel
        if (viewModel == null || bitmap == null) return
        val minSize = viewModel.initModel.minCroppedPhotoSize
        // The check applies only when both minimum dimensions are positive. For example, with a
        // minimum of 100 by 100, an 80 by 400 photo fails on width and is rejected.
        val hasMinWidthHeight = minSize.width > 0 && minSize.height > 0
        val shouldValidateMinSize = hasMinWidthHeight && (bitmap.width < minSize.width || bitmap.height < minSize.height)
        if (shouldValidateMinSize) {
            // The picked photo is smaller than the minimum crop size: drop it and ask for another one.
            CropperAnalytics.trackEvent(EventName.CROP_IMAGE_USER_PHOTO_BELOW_MIN_SIZE_LIMIT, mapOf( "photo_width" to bitmap.width.toString(), "photo_height" to bitmap.height.toString(), "limit_width" to minSize.width.toString(), "limit_height" to minSize.height.toString()))
            // Clearing the source means a recreated view finds no held photo and opens the picker
            // again through the check in onViewCreated.
            viewModel.stateFlow.update { it.copy(previewImageUrlSource = null, retryEnabled = false) }
            // postValue delivers the action later on the main thread; handleAction turns it into a
            // toast and reopens the gallery.
            viewModel.actionLiveData.postValue(
                CropImageUiAction.ShowErrorToast(
                    viewModel.initModel.minUserSelectedPhotoSizeDimensionsErrorMessage?.text
                        ?: ResourceUtils.getString(R.string.oops_your_image_size_is_too_small)
                )
            )
        } else {
            // An accepted photo turns retry off, which shows the buttons again through
            // onRetryEnabledChanged.
            viewModel.stateFlow.update { it.copy(retryEnabled = false) }
        }
    }
}
