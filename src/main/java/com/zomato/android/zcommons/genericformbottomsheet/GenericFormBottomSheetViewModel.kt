package com.zomato.android.zcommons.genericformbottomsheet

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zomato.android.zcommons.genericsnippetslist.BottomStickySnippetData
import com.zomato.android.zcommons.init.CommonsKitInitHelper
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.search.data.SearchTabData
import com.zomato.commons.common.SingleEvent
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.ClickableListener
import com.zomato.ui.atomiclib.data.radiobutton.ZRadioButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import com.zomato.ui.lib.data.textfield.TextFieldData
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import com.zomato.ui.lib.snippets.SnippetResponseData
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The form of a [GenericFormBottomSheet]: its fields (text fields and one radio group), whether
 * they are all filled in right, and the submit of their values.
 *
 * A text field is right when it has text or is optional, and its text matches its validation
 * regex (an empty optional field is not checked); a radio group is right when one option is picked.
 * The submit posts the action's post params and each field as id=value to the action's URL; the
 * server's success actions, or its failure action, are then run by the sheet.
 */
class GenericFormBottomSheetViewModel(
    initialData: GenericFormBottomSheetData?,
    private val api: GenericFormBottomSheetApi
) : ViewModel() {

    class Factory(private val data: GenericFormBottomSheetData?) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            GenericFormBottomSheetViewModel(
                data,
                RetrofitHelper.createService(GenericFormBottomSheetApi::class.java, CommonsKitInitHelper.getBaseUrl(null))
            ) as T
    }

    var getBottomSheetData: GenericFormBottomSheetData? = initialData
        private set

    private val _listData = MutableLiveData<List<UniversalRvData>>()
    val listData: LiveData<List<UniversalRvData>> = _listData
    private val _headerData = MutableLiveData<GenericFormBottomSheetData.Header?>()
    val headerData: LiveData<GenericFormBottomSheetData.Header?> = _headerData
    private val _bottomButton = MutableLiveData<ButtonData?>()
    val bottomButtonData: LiveData<ButtonData?> = _bottomButton
    private val _bottomButton2 = MutableLiveData<ButtonData?>()
    val bottomButton2Data: LiveData<ButtonData?> = _bottomButton2
    private val _leftButton = MutableLiveData<ButtonData?>()
    val leftBottomButtonData: LiveData<ButtonData?> = _leftButton
    private val _rightButton = MutableLiveData<ButtonData?>()
    val rightBottomButtonData: LiveData<ButtonData?> = _rightButton
    private val _horizontalButtons = MutableLiveData<GenericBottomSheetData.HorizontalBottomButtons?>()
    val horizontalBottomButtons: LiveData<GenericBottomSheetData.HorizontalBottomButtons?> = _horizontalButtons
    private val _bottomButtonEnabled = MutableLiveData<Boolean>()
    val bottomButtonEnabled: LiveData<Boolean> = _bottomButtonEnabled
    private val _bottomContainerColor = MutableLiveData<ColorData?>()
    val bottomContainerColor: LiveData<ColorData?> = _bottomContainerColor
    private val _crossButtonVisible = MutableLiveData<Boolean>()
    val crossButtonVisible: LiveData<Boolean> = _crossButtonVisible
    private val _overlay = MutableLiveData<NitroOverlayData>()
    val overlayData: LiveData<NitroOverlayData> = _overlay
    private val _stickySnippet = MutableLiveData<BottomStickySnippetData?>()
    val stickySnippetData: LiveData<BottomStickySnippetData?> = _stickySnippet
    private val _tabData = MutableLiveData<SearchTabData?>()
    val tabData: LiveData<SearchTabData?> = _tabData
    private val _radioSelection = MutableLiveData<Pair<ZRadioButtonData, Int>>()
    val radioSelection: LiveData<Pair<ZRadioButtonData, Int>> = _radioSelection

    /** Actions to run on the sheet (the submit's results). */
    private val _actionItem = MutableLiveData<ActionItemData>()
    val actionItem: LiveData<ActionItemData> = _actionItem

    /** A message for the user when the submit fails without an action of its own. */
    val toastEvent = MutableLiveData<SingleEvent<String>>()

    /** Whether a submit is on its way. */
    val submitting = MutableLiveData(false)

    private val mainHandler = Handler(Looper.getMainLooper())
    private var fetchCall: Call<GenericFormBottomSheetData>? = null
    private var submitCall: Call<GenericFormBottomSheetData.SubmitResponseData>? = null

    /** Shows [data]'s items, or fetches the form from its api data URL when it has none. */
    fun loadBottomSheetContent(data: GenericFormBottomSheetData?) {
        data ?: return
        val url = data.apiData?.url
        if (data.items != null || url == null) {
            show(data)
            return
        }
        _overlay.value = NitroOverlayData().apply { overlayType = NitroOverlayData.OVERLAY_TYPE_LOADER }
        fetchCall?.cancel()
        fetchCall = api.fetchForm(url, postParamsBody(data.apiData, emptyMap())).also {
            it.enqueue(object : Callback<GenericFormBottomSheetData> {
                override fun onResponse(call: Call<GenericFormBottomSheetData>, response: Response<GenericFormBottomSheetData>) {
                    val body = response.body()
                    mainHandler.post {
                        if (call.isCanceled) return@post
                        if (response.isSuccessful && body?.items != null) {
                            show(body.apply { parentData = data.parentData; type = type ?: data.type })
                        } else {
                            showError(data)
                        }
                    }
                }

                override fun onFailure(call: Call<GenericFormBottomSheetData>, t: Throwable) {
                    mainHandler.post { if (!call.isCanceled) showError(data) }
                }
            })
        }
    }

    /** Replaces the items shown with [data]'s, keeping the rest of the sheet. */
    fun refreshBottomSheetItems(data: GenericFormBottomSheetData) {
        getBottomSheetData?.items = data.items
        _listData.value = toRvItems(data.items)
        updateValidity()
    }

    private fun show(data: GenericFormBottomSheetData) {
        getBottomSheetData = data
        _headerData.value = data.header
        _bottomButton.value = data.bottomButton
        _bottomButton2.value = data.bottomButton2
        _horizontalButtons.value = data.horizontalBottomButtons
        _leftButton.value = data.horizontalBottomButtons?.leftButtonData
        _rightButton.value = data.horizontalBottomButtons?.rightButtonData
        _bottomContainerColor.value = data.bottomContainerBgColor
        _crossButtonVisible.value = data.shouldShowOverlayCross != false
        _stickySnippet.value = data.bottomStickySnippetData
        _tabData.value = data.tabData
        _listData.value = toRvItems(data.items)
        _overlay.value = NitroOverlayData()
        updateValidity()
    }

    private fun showError(data: GenericFormBottomSheetData) {
        _overlay.value = NitroOverlayData().apply {
            overlayType = NitroOverlayData.OVERLAY_TYPE_NO_CONTENT
            ncvType = 1
            ncvRefreshClickListener = ClickableListener { loadBottomSheetContent(data) }
        }
    }

    private fun rows(): List<UniversalRvData> = listData.value.orEmpty()

    /** The text field's new text; the bottom button follows the form's validity. */
    fun onTextChanged(field: TextFieldData, text: String?) {
        field.text = TextData(text)
        field.isValueChanged = true
        field.isValid = isValid(field)
        updateValidity()
    }

    fun hasFormFields(): Boolean = rows().any { it is TextFieldData || it is ZRadioButtonData }

    fun areAllFieldsValid(): Boolean {
        val rows = rows()
        val textFieldsValid = rows.filterIsInstance<TextFieldData>().all { isValid(it) }
        val radios = rows.filterIsInstance<ZRadioButtonData>()
        return textFieldsValid && (radios.isEmpty() || radios.any { it.selected })
    }

    private fun updateValidity() {
        _bottomButtonEnabled.value = areAllFieldsValid()
    }

    /** The value of each field by its id: a text field's text, the id of the picked radio option. */
    fun formValues(): Map<String, String> {
        val values = LinkedHashMap<String, String>()
        rows().forEach { row ->
            when (row) {
                is TextFieldData -> row.id?.let { values[it] = row.text?.text.orEmpty() }
                is ZRadioButtonData -> if (row.selected) {
                    values[getBottomSheetData?.pageId ?: RADIO_FIELD] = row.radioButtonData?.id.orEmpty()
                }
            }
        }
        return values
    }

    /**
     * Submits the form to [apiData]'s URL. Nothing is sent while a submit is on its way, or when a
     * field is not right (their error states are shown instead).
     */
    fun submit(apiData: ApiCallActionData?) {
        val url = apiData?.url ?: return
        if (submitting.value == true) return
        if (!areAllFieldsValid()) {
            rows().filterIsInstance<TextFieldData>().forEach { it.isValid = isValid(it) }
            _listData.value = rows()
            return
        }
        submitting.value = true
        submitCall = api.submitForm(url, postParamsBody(apiData, formValues())).also {
            it.enqueue(object : Callback<GenericFormBottomSheetData.SubmitResponseData> {
                override fun onResponse(
                    call: Call<GenericFormBottomSheetData.SubmitResponseData>,
                    response: Response<GenericFormBottomSheetData.SubmitResponseData>
                ) {
                    val body = response.body()
                    mainHandler.post { onSubmitted(if (response.isSuccessful) body else null, apiData) }
                }

                override fun onFailure(call: Call<GenericFormBottomSheetData.SubmitResponseData>, t: Throwable) {
                    mainHandler.post { onSubmitted(null, apiData) }
                }
            })
        }
    }

    private fun onSubmitted(response: GenericFormBottomSheetData.SubmitResponseData?, apiData: ApiCallActionData) {
        submitting.value = false
        val succeeded = response != null && response.status != "failed"
        if (succeeded) {
            val actions = response?.successActionList ?: listOfNotNull(response?.successAction ?: apiData.successAction)
            actions.forEach { _actionItem.value = it }
        } else {
            val failure = response?.failureAction ?: apiData.failureAction
            if (failure != null) {
                _actionItem.value = failure
            } else {
                toastEvent.value = SingleEvent(response?.message ?: DEFAULT_ERROR)
            }
        }
    }

    override fun onCleared() {
        fetchCall?.cancel()
        submitCall?.cancel()
        mainHandler.removeCallbacksAndMessages(null)
        super.onCleared()
    }

    companion object {
        const val RADIO_FIELD = "selected_option"
        const val DEFAULT_ERROR = "Something went wrong, please try again"

        /** The snippet type of a form's text field, whose data is a [TextFieldData]. */
        const val TYPE_TEXT_FIELD = "text_field"

        init {
            registerSnippetTypes()
        }

        /** Names the data classes of a form's own snippet types for the snippet parser. */
        @JvmStatic
        fun registerSnippetTypes() {
            SnippetResponseData.registerSnippetType(TYPE_TEXT_FIELD, TextFieldData::class.java)
        }

        /** Whether [field]'s text is right: present unless optional, and matching its regex. */
        @JvmStatic
        fun isValid(field: TextFieldData): Boolean {
            val text = field.text?.text.orEmpty()
            if (text.isBlank()) return field.isOptional != false
            val regex = field.validationRegex ?: return true
            return runCatching { Regex(regex).matches(text) }.getOrDefault(true)
        }

        /** The action's post params ("a=1&b=2") and [values], as one form body. */
        @JvmStatic
        fun postParamsBody(apiData: ApiCallActionData?, values: Map<String, String>): RequestBody {
            apiData?.postBody?.takeIf { it.isNotBlank() && values.isEmpty() }?.let {
                return it.toRequestBody("application/json".toMediaType())
            }
            val form = FormBody.Builder()
            apiData?.postParams?.split("&")?.filter { it.isNotEmpty() }?.forEach { pair ->
                val key = pair.substringBefore('=')
                val value = pair.substringAfter('=', "")
                form.addEncoded(key, value)
            }
            values.forEach { (key, value) -> form.add(key, value) }
            return form.build()
        }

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
