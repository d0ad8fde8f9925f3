package com.zomato.chatsdk.viewmodels

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.webkit.MimeTypeMap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonParser
import com.zomato.chatsdk.chatcorekit.network.request.CompleteUploadedFileBody
import com.zomato.chatsdk.chatcorekit.network.request.MediaFileBody
import com.zomato.chatsdk.chatcorekit.network.request.PartFileBody
import com.zomato.chatsdk.chatcorekit.network.request.SendMessageRequest
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreApiStatus
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreBaseResponse
import com.zomato.chatsdk.chatcorekit.network.response.MediaUrlResponse
import com.zomato.chatsdk.chatcorekit.network.response.SendMessageResponse
import com.zomato.chatsdk.chatcorekit.network.service.ChatApiService.ChatApiServiceDefaults.sendMessageDefault
import com.zomato.chatsdk.chatcorekit.network.service.ChatCoreApiService
import com.zomato.chatsdk.chatcorekit.network.service.ServiceUrls
import com.zomato.chatsdk.chatuikit.data.ErrorStateBannerData
import com.zomato.chatsdk.chatuikit.data.ImageChatBubbleData
import com.zomato.chatsdk.chatuikit.data.ImageNetworkState
import com.zomato.chatsdk.chatuikit.data.MediaMetaData
import com.zomato.chatsdk.init.ChatSdk
import com.zomato.chatsdk.repositories.ChatSDKBaseRepo
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.net.URLConnection

/**
 * The chat window's state for one conversation: its messages, the loading flag and the error
 * banner. Sending a message reloads the conversation, so the agent's reply shows with it. A sent
 * picture shows at once; its processed copy comes as [updateMediaMeta], and once that is uploaded
 * and sent, its URL on the server comes as [mediaUrl] and the conversation is reloaded.
 */
class ChatMainWindowVM(
    private val conversationId: String,
    private val service: ChatCoreApiService
) : ViewModel() {

    private val _messages = MutableLiveData<List<UniversalRvData>>(emptyList())
    val messages: LiveData<List<UniversalRvData>> = _messages
    private val _progress = MutableLiveData(false)
    val progress: LiveData<Boolean> = _progress
    private val _errorBanner = MutableLiveData<ErrorStateBannerData?>(null)
    val errorBanner: LiveData<ErrorStateBannerData?> = _errorBanner
    /** An image message's URL (or why the picture was not sent), keyed by its internal id. */
    private val _mediaUrl = MutableLiveData<Pair<String, ChatCoreBaseResponse<MediaUrlResponse>>>()
    val mediaUrl: LiveData<Pair<String, ChatCoreBaseResponse<MediaUrlResponse>>> = _mediaUrl
    /** A sent picture's processed copy (its path and size; no path when it could not be read), keyed by its message id. */
    private val _updateMediaMeta = MutableLiveData<Pair<String, MediaMetaData>>()
    val updateMediaMeta: LiveData<Pair<String, MediaMetaData>> = _updateMediaMeta
    private val imageBubbles = mutableListOf<ImageChatBubbleData>()
    private val repo = ChatSDKBaseRepo()
    private var nextClientId = 1
    /** Text messages going out: the loader stays while any is. */
    private var sending = 0

    fun loadMessages() {
        viewModelScope.launch { refresh() }
    }

    /** A restarted conversation shows its messages afresh. */
    fun restartConversation() = loadMessages()

    fun sendMessage(text: String) {
        if (text.isBlank()) return
        viewModelScope.launch {
            _progress.value = true
            sending++
            val sent = try {
                service.sendMessageDefault(SendMessageRequest(conversationId, nextClientId++, "text", text)).isSuccessful
            } catch (e: Exception) {
                false
            }
            sending--
            if (sent) refresh() else showError("Message not sent")
        }
    }

    /**
     * Shows each picture at [paths] (file paths or content Uris) as an image bubble to be uploaded, and
     * sends its processed copy (the picture itself when it could not be processed).
     */
    fun sendImages(paths: List<String>) {
        paths.forEach { path ->
            val clientId = nextClientId++
            val bubble = ImageChatBubbleData("local-$clientId", null, ImageData(url = path), ImageNetworkState.TO_BE_UPLOADED)
            imageBubbles.add(bubble)
            _messages.value = _messages.value.orEmpty() + bubble
            viewModelScope.launch {
                val mediaMetaData = process(path)
                _updateMediaMeta.value = bubble.messageId.orEmpty() to mediaMetaData
                val result: ChatCoreBaseResponse<MediaUrlResponse> = try {
                    uploadAndSend(bubble, clientId, mediaMetaData.output_image_path?.let { File(it) } ?: localFile(path))
                } catch (e: Exception) {
                    ChatCoreBaseResponse.error(e)
                }
                _mediaUrl.value = (bubble.internalMessageId ?: bubble.messageId.orEmpty()) to result
                if (bubble.internalMessageId != null) refresh()
            }
        }
    }

    /**
     * The picture at [source] re-encoded as a JPEG under its own name in the chat's cache, with its
     * size; without a path when it could not be read.
     */
    private suspend fun process(source: String): MediaMetaData = withContext(Dispatchers.IO) {
        try {
            val context = ChatSdk.getContext()
            val uri = Uri.parse(source)
            val bitmap = (if (uri.scheme == null) FileInputStream(source) else context.contentResolver.openInputStream(uri))
                ?.use { BitmapFactory.decodeStream(it) } ?: return@withContext MediaMetaData()
            val output = File(File(context.cacheDir, PROCESSED_DIR).apply { mkdirs() }, File(uri.path ?: source).nameWithoutExtension + ".jpg")
            output.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, it) }
            MediaMetaData(output.path, bitmap.width, bitmap.height)
        } catch (e: Exception) {
            MediaMetaData()
        }
    }

    /** The picture at [path] as a file; one given as a Uri is copied into the chat's cache first. */
    private suspend fun localFile(path: String): File = withContext(Dispatchers.IO) {
        val uri = Uri.parse(path)
        if (uri.scheme == null) return@withContext File(path)
        val context = ChatSdk.getContext()
        // The upload's type is guessed from the name, so a name without an extension takes the Uri's type.
        val ext = context.contentResolver.getType(uri)?.let { MimeTypeMap.getSingleton().getExtensionFromMimeType(it) }
        val name = File(uri.path ?: path).name.let { if (ext != null && File(it).extension.isEmpty()) "$it.$ext" else it }
        val file = File(File(context.cacheDir, PROCESSED_DIR).apply { mkdirs() }, name)
        context.contentResolver.openInputStream(uri)?.use { input -> file.outputStream().use { input.copyTo(it) } }
            ?: throw FileNotFoundException(path)
        file
    }

    /** Uploads [file] in one part, sends it as an image message and asks for its URL. */
    private suspend fun uploadAndSend(bubble: ImageChatBubbleData, clientId: Int, file: File): ChatCoreBaseResponse<MediaUrlResponse> {
        val mimeType = URLConnection.guessContentTypeFromName(file.name)
        val started = repo.safeApiCall { service.initiateUpload(url("user/media/initiateUpload"), MediaFileBody(file.name, mimeType, file.length())) }
        val uploadId = started.data?.uploadId ?: return failure(started)
        val part = repo.safeApiCall { service.uploadPart(url("user/media/uploadPart"), PartFileBody(uploadId, 1)) }
        val partUrl = part.data?.url ?: return failure(part)
        val put = repo.safeApiCall { service.uploadRawFile(partUrl, file.asRequestBody(mimeType?.toMediaTypeOrNull())) }
        val eTag = put.data?.string()?.let { JsonParser.parseString(it).asJsonObject.get("eTag")?.asString } ?: return failure(put)
        val completed = repo.safeApiCall { service.completeUpload(url("user/media/completeUpload"), CompleteUploadedFileBody(uploadId, listOf(eTag))) }
        val fileUrl = completed.data?.url ?: return failure(completed)
        val sent = repo.safeApiCall { service.sendMessageDefault(SendMessageRequest(conversationId, clientId, IMAGE, fileUrl)) }
        val internalId = sent.data?.internalMessageId ?: return failure(sent)
        bubble.internalMessageId = internalId
        bubble.imageNetworkState = ImageNetworkState.UPLOADED
        return mediaUrl(internalId)
    }

    private suspend fun mediaUrl(internalId: String): ChatCoreBaseResponse<MediaUrlResponse> {
        val media = repo.safeApiCall { service.getMediaUrl(url("user/users/getMediaUrl"), conversationId, internalId) }
        return ChatCoreBaseResponse(media.status, media.data, media.error)
    }

    /** A step that gave no answer to go on with fails the whole send. */
    private fun failure(step: ChatCoreBaseResponse<*>): ChatCoreBaseResponse<MediaUrlResponse> =
        ChatCoreBaseResponse(if (step.status == ChatCoreApiStatus.SUCCESS) ChatCoreApiStatus.ERROR else step.status, null, step.error)

    private fun url(path: String) = ServiceUrls.addIfMissing(path, ServiceUrls.baseUrl)

    private suspend fun refresh() {
        _progress.value = true
        val response = try {
            service.getMessages(ServiceUrls.addIfMissing("user/users/getMessages", ServiceUrls.baseUrl), 0, false, null, conversationId)
        } catch (e: Exception) {
            null
        }
        val messages = response?.takeIf { it.isSuccessful }?.body()?.messages
        if (messages == null) {
            showError("Could not load messages")
            return
        }
        _messages.value = messages.map<SendMessageResponse, UniversalRvData> { if (it.messageType == IMAGE) imageBubble(it) else it } +
            imageBubbles.filter { it.internalMessageId == null }
        _errorBanner.value = null
        _progress.value = sending > 0
    }

    /** The bubble of the image message [message]; one not sent from here gets its URL asked for and is loaded. */
    private fun imageBubble(message: SendMessageResponse): ImageChatBubbleData =
        imageBubbles.firstOrNull { it.internalMessageId == message.internalMessageId }
            ?: ImageChatBubbleData(message.clientId?.toString(), message.internalMessageId, ImageData(), ImageNetworkState.TO_BE_DOWNLOADED).also { bubble ->
                bubble.shouldDownload = true
                imageBubbles.add(bubble)
                val internalId = message.internalMessageId ?: return@also
                viewModelScope.launch {
                    _mediaUrl.value = internalId to try { mediaUrl(internalId) } catch (e: Exception) { ChatCoreBaseResponse.error<MediaUrlResponse>(e) }
                }
            }

    private fun showError(title: String) {
        _errorBanner.value = ErrorStateBannerData(title)
        _progress.value = sending > 0
    }

    class Factory(private val conversationId: String, private val service: ChatCoreApiService) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = ChatMainWindowVM(conversationId, service) as T
    }

    private companion object {
        const val IMAGE = "image"
        const val PROCESSED_DIR = "chat_media"
        const val JPEG_QUALITY = 80
    }
}
