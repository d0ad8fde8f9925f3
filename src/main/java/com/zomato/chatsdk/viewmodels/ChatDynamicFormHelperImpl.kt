package com.zomato.chatsdk.viewmodels

import com.zomato.chatsdk.chatcorekit.network.response.MediaFileUploadData
import com.zomato.chatsdk.chatcorekit.network.response.UploadStatus

/**
 * The attachment fields of a dynamic chat form, by field key: the files picked for each and their
 * upload state. Changes go to [interaction]; submit is allowed once no picked file is uploading or
 * failed.
 */
class ChatDynamicFormHelperImpl(val interaction: Interaction) {

    interface Interaction {
        fun onFormDataChanged()

        fun onAttachmentDataChanged(key: String, data: AttachmentInputData?)

        fun onSubmitButtonStateChanged(isEnabled: Boolean)
    }

    /** One attachment field and the files picked for it. */
    class AttachmentInputData(
        val key: String,
        val selectedFiles: ArrayList<MediaFileUploadData>? = arrayListOf(),
    )

    val attachmentData = LinkedHashMap<String, AttachmentInputData>()

    fun getAttachmentData(key: String): AttachmentInputData? = attachmentData[key]

    fun refreshAttachmentView(key: String) {
        interaction.onAttachmentDataChanged(key, attachmentData[key])
    }

    fun updateSubmitButton() {
        val isEnabled =
            attachmentData.values.all { field ->
                field.selectedFiles.orEmpty().none { it.status == UploadStatus.UPLOADING || it.status == UploadStatus.FAILED }
            }
        interaction.onSubmitButtonStateChanged(isEnabled)
    }
}
