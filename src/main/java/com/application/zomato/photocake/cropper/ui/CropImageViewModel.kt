package com.application.zomato.photocake.cropper.ui

import android.graphics.Bitmap
import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.application.zomato.R
import com.application.zomato.photocake.cropper.repo.CropImageRepo
import com.application.zomato.photocake.cropper.repo.FetchPreviewData
import com.application.zomato.photocake.cropper.repo.FetchPreviewMessageException
import com.application.zomato.photocake.cropper.repo.FetchPreviewPollerResponse
import com.application.zomato.photocake.cropper.repo.PhotoUploadDimensions
import com.application.zomato.photocake.cropper.ui.CropImageUiState.Mode
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.image.ImageData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The crop screen's logic: a picked photo is cropped, uploaded for a cake preview that is polled
 * until made, and the preview is saved (returned) or the photo changed. Closing the picker with
 * nothing on the screen ends the flow as escaped by the user.
 */
class CropImageViewModel(val initModel: CropImageInitModel, private val repo: CropImageRepo) : ViewModel() {

    val stateFlow = MutableStateFlow(CropImageUiState())
    val uiState: LiveData<CropImageUiState> = stateFlow.asLiveData()
    /** One-shot: an action handled once is not handed again to the page rebuilt after a turn. */
    val actionLiveData = SingleLiveEvent<CropImageUiAction>()
    val actionEvent: LiveData<CropImageUiAction> get() = actionLiveData

    /** Taps posted by the screen's button handlers: cancel ends the flow, change photo opens the gallery, a button tap is the primary button's. */
    val uiActions = MutableLiveData<CropImageUiAction.UserAction>()
    val uiAction: MutableLiveData<CropImageUiAction.UserAction> get() = uiActions
    private val userActionObserver = Observer<CropImageUiAction.UserAction> { action ->
        when (action) {
            CropImageUiAction.Cancel -> finishFlow(ErrorType.UserEscapedTheFlowException)
            CropImageUiAction.ChangePhoto -> actionLiveData.value = CropImageUiAction.OpenGalleryAction
            CropImageUiAction.ButtonClicked -> perform(CropImageUiActionEvent.ClickPrimaryButton)
            is CropImageUiAction.SaveImage -> actionLiveData.value = CropImageUiAction.FinishWithResult(action.template)
            CropImageUiAction.Close -> actionLiveData.value = CropImageUiAction.FinishWithoutChanges
        }
    }

    init {
        uiActions.observeForever(userActionObserver)
    }

    override fun onCleared() {
        uiActions.removeObserver(userActionObserver)
    }
    private var previewTemplate: FetchPreviewPollerResponse? = null

    fun onImagePicked(uri: Uri?) {
        if (uri == null) {
            val state = stateFlow.value
            if (state.previewImageUrlSource == null && state.previewImage == null) finishFlow(ErrorType.UserEscapedTheFlowException)
            return
        }
        // The same photo again is not loaded again (the view still holds it), so no loader waits for it.
        stateFlow.update {
            it.copy(mode = Mode.CROP_USER_IMAGE, previewImageUrlSource = uri, retryEnabled = uri != it.previewImageUrlSource, titleRes = R.string.loading_preview)
        }
    }

    fun perform(event: CropImageUiActionEvent) {
        val mode = stateFlow.value.mode
        when (event) {
            CropImageUiActionEvent.ClickPrimaryButton ->
                if (mode == Mode.CROP_USER_IMAGE) finishFlow(ErrorType.UserEscapedTheFlowException)
                else actionLiveData.value = CropImageUiAction.OpenGalleryAction
            is CropImageUiActionEvent.ClickSecondaryButton -> when (mode) {
                Mode.CROP_USER_IMAGE -> event.cropImageBitmap?.let(::onImageCropped)
                Mode.PREVIEW -> actionLiveData.value = CropImageUiAction.FinishWithResult(previewTemplate)
                Mode.EXISTING_PREVIEW, Mode.USER_SELECTED_IMAGE_PREVIEW -> actionLiveData.value = CropImageUiAction.FinishWithoutChanges
            }
        }
    }

    /** Uploads the cropped photo and shows the preview the server makes of it. */
    fun onImageCropped(bitmap: Bitmap) {
        croppedBitmap = bitmap
        viewModelScope.launch {
            setLoaderVisibility(visible = true, loaderTextResId = R.string.generating_cake_preview)
            val data = FetchPreviewData(
                photo = bitmap,
                maxPhotoUploadDimensions = PhotoUploadDimensions(initModel.cakeImageSize.width, initModel.cakeImageSize.height),
                compressionQuality = null,
                maxPhotoUploadSizeMb = initModel.maxPhotoUploadSizeKb?.div(1024.0),
                data = mapOf(
                    "variant_id" to initModel.selectedVariantId,
                    "template_id" to initModel.templateId,
                    "postback_params" to initModel.postbackParams,
                    "variant_properties" to initModel.variantProperties,
                ),
            )
            val result = repo.fetchPreview(data)
            setLoaderVisibility(visible = false)
            result.onSuccess { preview ->
                previewTemplate = preview
                stateFlow.update { it.copy(mode = Mode.PREVIEW, previewImage = CropImageUiState.PreviewImage(preview.previewImageUrl), hasError = false, finalTemplateDetails = preview) }
            }.onFailure { error ->
                val message = (error as? FetchPreviewMessageException)?.message ?: ResourceUtils.getString(R.string.something_went_wrong)
                stateFlow.update { it.copy(hasError = true) }
                actionLiveData.value = CropImageUiAction.ShowMessage(message)
            }
        }
    }

    fun setUiMode(mode: Mode, previewModeImage: ImageData?) {
        stateFlow.update { it.copy(mode = mode, previewImage = CropImageUiState.PreviewImage(previewModeImage?.url)) }
    }

    /** The loader with its text; while it shows, the screen is busy and the buttons are hidden. */
    fun setLoaderVisibility(visible: Boolean, loaderTextResId: Int? = null) {
        stateFlow.update { it.copy(loaderVisible = visible, retryEnabled = visible, titleRes = if (visible) loaderTextResId else null) }
    }

    fun finishFlow(errorType: ErrorType) {
        actionLiveData.value = CropImageUiAction.FinishAndReturnErrorResult(errorType)
    }

    /** The last cropped photo, uploaded again when the preview is generated again. */
    private var croppedBitmap: Bitmap? = null

    fun generatePreview() {
        croppedBitmap?.let(::onImageCropped)
    }

    companion object {
        fun init(fragment: Fragment, initModel: CropImageInitModel, repo: CropImageRepo): CropImageViewModel =
            ViewModelProvider(fragment, object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T = CropImageViewModel(initModel, repo) as T
            })[CropImageViewModel::class.java]
    }
}
