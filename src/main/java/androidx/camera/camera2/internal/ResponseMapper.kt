/*
 * Maps one input to a derived value through the androidx.arch.core Function interface, choosing
 * the mapping by kind. Each branch casts the input to the type it expects, so passing the wrong
 * kind throws ClassCastException, and any kind above 4 takes the alert-box branch.
 */
package androidx.camera.camera2.internal

import com.application.zomato.R
import com.application.zomato.tabbed.data.TabData2
import com.library.zomato.ordering.data.MasterApiResponseData
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.Resource
import payments.zomato.paymentkit.tokenisation.AlertBoxDataResponse
import payments.zomato.paymentkit.tokenisation.TokenisationViewModel

class ResponseMapper(val kind: Int) : androidx.arch.core.util.Function<Any?, Any?> {
    override fun apply(input1: Any?): Any? {
        return when (kind) {
            // True if any element is true; null and false elements count as no, and an empty list
            // gives false.
            0 -> (input1 as List<Boolean?>).contains(true)
            1 -> {
                val resource = input1 as Resource<MasterApiResponseData?>?
                if (resource != null && resource.status == Resource.Status.SUCCESS) {
                    val data = resource.data
                    if (data != null) {
                        data.resMetadata
                    } else {
                        null
                    }
                } else {
                    null
                }
            }
            2 -> {
                val tabData = input1 as TabData2
                val headerData = tabData.headerData
                if (headerData?.bottomButton?.text != null) {
                    ResourceUtils.getDimensionPixelOffset(R.dimen.size_68)
                } else ResourceUtils.getDimensionPixelOffset(R.dimen.size_68)
            }
            // Passes the input through unchanged, null included.
            3 -> input1 as Void?
            4 -> input1 as Boolean? == true
            else -> {
                // The input must be non-null here. A SUCCESS with null data becomes an Error
                // carrying the resource message, the same result as ERROR.
                val resource = input1 as Resource<AlertBoxDataResponse?>
                when (resource.status) {
                    Resource.Status.SUCCESS -> {
                        val data = resource.data
                        if (data != null) TokenisationViewModel.AlertBoxResult.Success(data)
                        else TokenisationViewModel.AlertBoxResult.Error(resource.message)
                    }
                    Resource.Status.ERROR -> TokenisationViewModel.AlertBoxResult.Error(resource.message)
                    Resource.Status.LOADING -> TokenisationViewModel.AlertBoxResult.Loading
                }
            }
        }
    }
}
