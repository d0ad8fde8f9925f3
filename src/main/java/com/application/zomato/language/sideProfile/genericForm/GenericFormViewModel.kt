package com.application.zomato.language.sideProfile.genericForm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zomato.android.zcommons.genericForm.BaseGenericFormViewModel
import androidx.lifecycle.ViewModelProvider
import com.zomato.android.zcommons.utils.ApiUrlUtils
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.textfield.FormFieldData
import com.zomato.ui.lib.data.textfield.TextFieldData
import okhttp3.FormBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The form page's state: the form the server sent ([responseLiveData]), the values of its fields
 * ([formValues], as sent; [changedValues], as the user changed them) and the page's one-off
 * requests ([dismissPage], [pageAction]). The form is fetched from [url], posted with the values.
 */
class GenericFormViewModel(private val api: GenericFormApi, private val url: String?) : BaseGenericFormViewModel() {

    class Factory(private val url: String?) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            GenericFormViewModel(RetrofitHelper.createService(GenericFormApi::class.java, ApiUrlUtils.getBaseUrl(null)), url) as T
    }

    val responseLiveData = MutableLiveData<GenericFormResponse>()
    val loading = MutableLiveData<Boolean>()
    val dismissPage = MutableLiveData<Boolean>()
    val pageAction = MutableLiveData<ActionItemData>()
    override val pageLoadAction get() = pageAction
    override val shouldDismissPage get() = dismissPage

    val formValues = HashMap<String?, String?>()
    val changedValues = HashMap<String?, String?>()

    private var fetchCall: Call<GenericFormResponse>? = null

    /** The page's id in tracking: the URL of its form. */
    fun pageId(): String? = url

    /** Takes the value a field of the form arrives with. */
    fun addSnippetData(data: Any?) {
        val field = data as? FormFieldData ?: return
        formValues[field.id] = (field as? TextFieldData)?.text?.text
    }

    /** Fetches the form again with the values as they are now. */
    fun onFormValuesChanged() = fetchForm()

    fun dismissFragment() {
        dismissPage.value = true
    }

    /** The form's cancel tap closes the page. */
    override fun cancel() = dismissFragment()

    fun fetchForm() {
        val url = url ?: return
        val body = FormBody.Builder().apply {
            (formValues + changedValues).forEach { (key, value) -> if (key != null && value != null) add(key, value) }
        }.build()
        loading.value = true
        fetchCall?.cancel()
        fetchCall = api.fetchForm(url, body).also {
            it.enqueue(object : Callback<GenericFormResponse> {
                override fun onResponse(call: Call<GenericFormResponse>, response: Response<GenericFormResponse>) {
                    loading.postValue(false)
                    response.body()?.takeIf { response.isSuccessful }?.let { body -> responseLiveData.postValue(body) }
                }

                override fun onFailure(call: Call<GenericFormResponse>, t: Throwable) {
                    if (!call.isCanceled) loading.postValue(false)
                }
            })
        }
    }

    override fun onCleared() {
        fetchCall?.cancel()
        super.onCleared()
    }
}
