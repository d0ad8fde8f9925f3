/*
 * The view model of a generic bottom sheet: it holds the data the sheet currently shows and fans
 * each part out to its own LiveData. loadBottomSheetContent either shows the given data at once or
 * posts to its api data URL. The Retrofit callback is handed to the main thread, and the fetched
 * data is merged over the opening data before it is shown. A failure shows a no-content overlay,
 * and its retry calls loadBottomSheetContent again with the current data. Only the latest call
 * counts: a new load cancels the previous one, and onCleared cancels the call and drops any
 * callbacks still posted.
 */
package com.zomato.android.zcommons.genericbottomsheet

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.library.zomato.chat.ChatClickListener
import com.zomato.android.zcommons.baseinterface.IBaseCommonSnippetInteractionProvider
import com.zomato.android.zcommons.init.CommonsKitInitHelper
import com.google.gson.JsonParser
import com.zomato.android.zcommons.nocontentview.NoContentImages
import com.zomato.android.zcommons.nocontentview.NoContentViewData
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import com.zomato.ui.lib.snippets.SnippetResponseData
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Shows a [GenericBottomSheetData]: its items at once, or, when it has none, the items fetched from
 * its api data URL (a loader meanwhile; an error with retry when the fetch fails or answers no
 * items, with the server's message when it refused the request). The snippets' clicks go to [interactionProvider].
 */
class BaseGenericBottomSheetVMImpl(
    initialData: GenericBottomSheetData?,
    val interactionProvider: IBaseCommonSnippetInteractionProvider?,
    private val api: GenericBottomSheetApi
) : ViewModel(), BaseGenericBottomSheetVM {

    /**
     * Creates the Retrofit service against the base URL each time it builds a view model.
     */
    class Factory(
        private val data: GenericBottomSheetData?,
        private val interactionProvider: IBaseCommonSnippetInteractionProvider?
    ) : ViewModelProvider.Factory {
        /**
         * Returns this class whatever modelClass asks for, hence the unchecked cast.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            BaseGenericBottomSheetVMImpl(
                data,
                interactionProvider,
                RetrofitHelper.createService(GenericBottomSheetApi::class.java, CommonsKitInitHelper.getBaseUrl(null))
            ) as T
    }

    /**
     * Replaced only in show, so until a fetch succeeds it keeps the opening data.
     */
    override var getBottomSheetData: GenericBottomSheetData? = initialData
        private set

    private val _pageContent = MutableLiveData<List<UniversalRvData>>()
    override val pageContent: LiveData<List<UniversalRvData>> = _pageContent
    override val pageRvPayload: LiveData<Pair<Int, Any?>> = MutableLiveData()
    private val _overlay = MutableLiveData<NitroOverlayData>()
    override val overlayLiveData: LiveData<NitroOverlayData> = _overlay
    private val _header = MutableLiveData<GenericBottomSheetData.Header?>()
    override val headerDataLD: LiveData<GenericBottomSheetData.Header?> = _header
    private val _config = MutableLiveData<GenericBottomSheetData.BottomSheetConfigData?>()
    override val bottomSheetConfigLD: LiveData<GenericBottomSheetData.BottomSheetConfigData?> = _config
    private val _heightRatio = MutableLiveData<Double?>()
    override val bottomsheetHeightRatioLD: LiveData<Double?> = _heightRatio
    private val _bottomButton = MutableLiveData<ButtonData?>()
    override val bottomButtonLD: LiveData<ButtonData?> = _bottomButton
    private val _bottomButton2 = MutableLiveData<ButtonData?>()
    override val bottomButton2LD: LiveData<ButtonData?> = _bottomButton2
    private val _horizontalButtons = MutableLiveData<GenericBottomSheetData.HorizontalBottomButtons?>()
    override val horizontalBottomButtons: LiveData<GenericBottomSheetData.HorizontalBottomButtons?> = _horizontalButtons
    private val _snackBar = MutableLiveData<ZTextData?>()
    override val snackBarDataLD: LiveData<ZTextData?> = _snackBar
    private val _bottomText = MutableLiveData<ZTextData?>()
    override val bottomTextLD: LiveData<ZTextData?> = _bottomText
    private val _bottomText1 = MutableLiveData<ZTextData?>()
    override val bottomTextLD1: LiveData<ZTextData?> = _bottomText1
    private val _fixRvMargin = MutableLiveData<Boolean>()
    override val fixRvMargin: LiveData<Boolean> = _fixRvMargin

    /**
     * Reads the current data, so after a fetch it reflects the fetched sheet's button.
     */
    override val bottomButtonExists: Boolean
        get() = getBottomSheetData?.bottomButton != null

    override val bottomButton2Exists: Boolean
        get() = getBottomSheetData?.bottomButton2 != null

    /**
     * The call in flight, kept so a later load or onCleared can cancel it.
     */
    private var call: Call<GenericBottomSheetData>? = null

    /** The fetch answers on a network thread; what it shows is set on the main thread. */
    private val mainHandler = Handler(Looper.getMainLooper())

    override fun loadBottomSheetContent(data: GenericBottomSheetData?) {
        val url = data?.apiData?.url
        // Data with items is shown even if it also has a url; data with neither is shown with an
        // empty list; null data does nothing.
        if (data?.items != null || url == null) {
            data?.let { show(it) }
            return
        }
        // The loader is set on the calling thread before the request is queued.
        _overlay.value = NitroOverlayData().apply { overlayType = NitroOverlayData.OVERLAY_TYPE_LOADER }
        // Cancelling marks the old call, so its posted callback sees isCanceled and drops its
        // result.
        call?.cancel()
        call = api.fetchBottomSheet(url, requestBody(data)).also {
            it.enqueue(object : Callback<GenericBottomSheetData> {
                override fun onResponse(call: Call<GenericBottomSheetData>, response: Response<GenericBottomSheetData>) {
                    val body = response.body()
                    // The error body is read here on the callback thread, and only for
                    // unsuccessful responses.
                    val message = if (response.isSuccessful) null else messageOf(response.errorBody()?.string())
                    mainHandler.post {
                        // The check runs on the main thread, so a call cancelled after its answer
                        // arrived but before this ran is still ignored.
                        if (call.isCanceled) return@post
                        // A successful response without items gives a plain error, since message
                        // is null for successful responses.
                        if (response.isSuccessful && body?.items != null) show(mergeInto(data, body)) else showError(message)
                    }
                }

                override fun onFailure(call: Call<GenericBottomSheetData>, t: Throwable) {
                    // Network and parsing failures show the error with no server message.
                    mainHandler.post { if (!call.isCanceled) showError() }
                }
            })
        }
    }

    /** The fetched content takes the place of the opening data's; its type and header stay when it has none. */
    private fun mergeInto(opening: GenericBottomSheetData, fetched: GenericBottomSheetData) =
        fetched.copy(type = fetched.type ?: opening.type, header = fetched.header ?: opening.header)

    /** A JSON post body when the api data has one, else its post params as a form. */
    private fun requestBody(data: GenericBottomSheetData): RequestBody {
        val apiData = data.apiData
        // The post body wins; otherwise the post params are sent as a form, and with neither an
        // empty form body is sent.
        return apiData?.postBody?.toRequestBody("application/json".toMediaType())
            ?: (apiData?.postParams ?: "").toRequestBody("application/x-www-form-urlencoded".toMediaType())
    }

    private fun show(data: GenericBottomSheetData) {
        // Set first, so the two button-exists checks already see the new data.
        getBottomSheetData = data
        _header.value = data.header
        _config.value = data.bottomSheetConfig
        _heightRatio.value = data.heightRatio
        _bottomButton.value = data.bottomButton
        _bottomButton2.value = data.bottomButton2
        _horizontalButtons.value = data.horizontalBottomButtons
        // The snack bar and bottom texts are set only when present, so a later show without them
        // leaves the earlier values in place.
        data.snackBarData?.title?.let { _snackBar.value = ZTextData.create(22, it) }
        data.bottomText?.let { _bottomText.value = text(it) }
        data.bottomText1?.let { _bottomText1.value = text(it) }
        // Set only when the sheet has neither button nor horizontal buttons; nothing sets it back
        // to false.
        if (data.bottomButton == null && data.bottomButton2 == null && data.horizontalBottomButtons == null) {
            _fixRvMargin.value = true
        }
        // Null items become an empty list through toRvItems.
        _pageContent.value = toRvItems(data.items)
        // A default overlay item replaces the loader or error once the content is set.
        _overlay.value = NitroOverlayData()
    }

    private fun text(data: TextData) = ZTextData.create(13, data)

    /** The error with retry; a refusal's [message] from the server shows with the error image. */
    private fun showError(message: String? = null) {
        // Without a non-empty message the overlay keeps its default no-content view; with one, it
        // shows the custom view with the error image and that text.
        _overlay.value = NitroOverlayData().apply {
            overlayType = NitroOverlayData.OVERLAY_TYPE_NO_CONTENT
            ncvType = 1
            if (!message.isNullOrEmpty()) noContentViewData = NoContentViewData().apply {
                type = NoContentViewData.TYPE_CUSTOM
                imageType = NoContentImages.errorImage
                this.message = message
            }
            ncvRefreshClickListener = ChatClickListener(this@BaseGenericBottomSheetVMImpl, 1)
        }
    }

    /** The error overlay's button: loads the sheet's content again. */
    fun onActionButtonClicked() {
        // Same path as the companion's handleClick.
        handleClick(this)
    }

    /** The "message" of a refused request's JSON answer, if it has one. */
    private fun messageOf(errorBody: String?): String? =
        runCatching { JsonParser.parseString(errorBody).asJsonObject.get("message")?.asString }.getOrNull()

    /**
     * The call is cancelled and pending main-thread posts are removed, so no LiveData is set after
     * the view model is cleared.
     */
    override fun onCleared() {
        call?.cancel()
        mainHandler.removeCallbacksAndMessages(null)
        super.onCleared()
    }

    companion object {
        /** The error overlay's retry: loads the sheet's content again. */
        @JvmStatic
        fun handleClick(viewModel: BaseGenericBottomSheetVMImpl) {
            // If no fetch has succeeded, the current data is still the opening data, so this
            // fetches again; after a success, the merged data has items and is simply shown again.
            viewModel.loadBottomSheetContent(viewModel.getBottomSheetData)
        }

        /**
         * The list rows of the snippets: each snippet's data, the items of a list snippet one by
         * one; snippets of unknown types are left out.
         */
        @JvmStatic
        fun toRvItems(items: List<SnippetResponseData>?): List<UniversalRvData> =
            items.orEmpty().flatMap { snippet ->
                when (val data = snippet.snippetData) {
                    is UniversalRvData -> listOf(data)
                    is SnippetItemListResponse<*> -> data.itemList.orEmpty().filterIsInstance<UniversalRvData>()
                    else -> emptyList()
                }
            }
    }
}
