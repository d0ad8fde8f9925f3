/*
 * Used as a transformation function that returns a Resource's payload as AlertData and, along the
 * way, posts status-driven events on the view model. Ordinal 0 publishes the payload as a one-shot
 * alert and clears loading; ordinal 1 raises the alert status event.
 */
package com.zomato.crystal.viewmodel

import androidx.arch.core.util.Function

import com.zomato.commons.common.SingleEvent
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.data.AlertData

class CrystalResourceMapper(val viewModel: CrystalFragmentV2VMImpl) : Function<Any?, Any?> {
    override fun apply(input: Any?): Any? {
        // Non-Resource input throws here; the cast also smart-casts input for the rest of apply.
        input as Resource<*>
        val viewmodel = viewModel
        val resp = input.data
        when (input.status.ordinal) {
            0 -> {
                // Assigning value is setValue, which must run on the main thread.
                viewmodel.alertEventLiveData.value = SingleEvent(resp)
                viewmodel.updateLoadingState(false, null)
            }
            1 -> {
                viewmodel.alertStatusEventLiveData.value = SingleEvent(true)
            }
        }
        // The payload is returned for every status, including ones with no branch; a non-null
        // payload of another class throws.
        return resp as AlertData?
    }
}
