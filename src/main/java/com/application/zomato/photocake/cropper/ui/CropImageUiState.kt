package com.application.zomato.photocake.cropper.ui

import android.net.Uri
import com.application.zomato.photocake.cropper.repo.FetchPreviewPollerResponse

/**
 * The crop screen's state: its [mode], the picked image being cropped, the preview shown, whether
 * the screen is busy ([retryEnabled] shows the loader container over the buttons), the loader's
 * text and whether the loader runs, whether the last preview request failed and the preview template
 * to save.
 */
data class CropImageUiState(
    val mode: Mode = Mode.CROP_USER_IMAGE,
    val previewImageUrlSource: Uri? = null,
    val previewImage: PreviewImage? = null,
    val retryEnabled: Boolean = false,
    val titleRes: Int? = null,
    val loaderVisible: Boolean = false,
    val hasError: Boolean = false,
    val finalTemplateDetails: FetchPreviewPollerResponse? = null,
) {
    enum class Mode {
        CROP_USER_IMAGE, PREVIEW, EXISTING_PREVIEW, USER_SELECTED_IMAGE_PREVIEW;

        /**
         * The modes under the names the screen's button handlers use: the crop screen, where the
         * left button cancels, and the preview modes, where it changes the photo.
         */
        companion object {
            @JvmField val CROP_SCREEN = CROP_USER_IMAGE
            @JvmField val START_CROP_SUCCESS = PREVIEW
            @JvmField val CROP_INITIAL = EXISTING_PREVIEW
            @JvmField val START_CROP_ERROR = USER_SELECTED_IMAGE_PREVIEW
        }
    }

    data class PreviewImage(val imageUrl: String?)
}

/** What the screen is told to do once. */
sealed class CropImageUiAction {
    object FinishAction : CropImageUiAction()
    object OpenGalleryAction : CropImageUiAction()
    object ResetCropAction : CropImageUiAction()
    object FinishWithoutChanges : CropImageUiAction()
    data class ShowMessage(val text: String) : CropImageUiAction()
    data class ShowErrorToast(val text: String) : CropImageUiAction()
    data class FinishWithResult(val template: java.io.Serializable?) : CropImageUiAction()
    data class FinishAndReturnErrorResult(val errorType: ErrorType) : CropImageUiAction()

    /** A tap the screen's button handlers post to the view model ([CropImageViewModel.uiActions]). */
    sealed interface UserAction
    object Cancel : UserAction
    object ChangePhoto : UserAction
    object ButtonClicked : UserAction
    data class SaveImage(val template: FetchPreviewPollerResponse?) : UserAction
    object Close : UserAction
}

/** What the user did on the screen. */
sealed class CropImageUiActionEvent {
    object ClickPrimaryButton : CropImageUiActionEvent()
    data class ClickSecondaryButton(val cropImageBitmap: android.graphics.Bitmap?) : CropImageUiActionEvent()
}

/** Why the flow ended without a photo; returned as "extra_error_type". */
enum class ErrorType { UserEscapedTheFlowException }
