/*
 * Fetches a FAQ page with one Retrofit call per load and keeps the outcome as a single Resource,
 * from which the items, title and button LiveData are mapped. A successful answer with a body
 * becomes a success resource. An HTTP error, an empty body or a failed call becomes an ERROR
 * resource with no data, so the title and button then map to null.
 */
package com.application.zomato.red.screens.faq

import androidx.camera.camera2.internal.FunctionSupplierHelpers
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.application.zomato.faq.models.GenericFaqResponse
import com.zomato.android.zcommons.genericbottomsheet.BaseGenericBottomSheetVMImpl
import com.zomato.commons.network.Resource
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The membership FAQ page ([load]): its questions as list items ([itemsLD], the faqs of a loaded
 * page as [FunctionSupplierHelpers] picks them), its title ([titleLD]) and its bottom button ([buttonLD]).
 */
class GoldFaqViewModel(
    private val api: GoldFaqApi = RetrofitHelper.createService(GoldFaqApi::class.java, null)
) : ViewModel() {

    /**
     * The only source. Each answer replaces its value, and all three mapped LiveData recompute
     * from it.
     */
    private val pageLD = MutableLiveData<Resource<GenericFaqResponse>>()

    /**
     * The result of apply is cast to a nullable list of SnippetResponseData before toRvItems gets
     * it; the annotation silences the unchecked-cast warning.
     */
    @Suppress("UNCHECKED_CAST")
    val itemsLD: LiveData<List<UniversalRvData>> =
        pageLD.map { BaseGenericBottomSheetVMImpl.toRvItems(FunctionSupplierHelpers().apply(it) as List<SnippetResponseData>?) }
    /**
     * On an ERROR resource data is null, so the title becomes null rather than keeping the last
     * page's title.
     */
    val titleLD: LiveData<String?> = pageLD.map { it.data?.title }
    val buttonLD: LiveData<ButtonData?> = pageLD.map { it.data?.button }

    /**
     * No loading state is posted, so observers keep the previous value until the answer arrives.
     */
    fun load() {
        api.getFaqPage().enqueue(object : Callback<GenericFaqResponse> {
            override fun onResponse(call: Call<GenericFaqResponse>, response: Response<GenericFaqResponse>) {
                val page = response.body()
                // Both checks are needed: a 2xx answer with no body counts as an error.
                pageLD.value = if (response.isSuccessful && page != null) {
                    Resource.success(page)
                } else {
                    // response.message() is the HTTP status message, not the body's own message.
                    Resource(Resource.Status.ERROR, null, response.message())
                }
            }

            override fun onFailure(call: Call<GenericFaqResponse>, t: Throwable) {
                // Covers network and conversion failures; the throwable's message becomes the
                // resource's message.
                pageLD.value = Resource(Resource.Status.ERROR, null, t.message)
            }
        })
    }
}
