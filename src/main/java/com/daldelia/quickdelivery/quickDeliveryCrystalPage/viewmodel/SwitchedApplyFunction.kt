/*
 * Adapts several view models to one androidx Function by switching on an integer kind. Each branch
 * casts the target and the incoming resource to the types its kind expects. It then either
 * delegates to a static handleResource or updates the view model's own LiveData and returns a
 * value taken from the resource.
 */
package com.daldelia.quickdelivery.quickDeliveryCrystalPage.viewmodel

import androidx.arch.core.util.Function
import androidx.lifecycle.ViewModel

import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.base.data.CrystalResponseV2
import com.library.zomato.ordering.menucart.repo.NetworkResource
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.Resource
import com.zomato.gamification.handcricket.teamselection.HCTeamSelectionViewmodel
import com.zomato.gamification.handcricket.teamselection.TeamSubmissionResponse

import payments.zomato.paymentkit.cards.recachecard.CardCVVViewModel

/**
 * A kind that does not match the target's real class fails with ClassCastException at the first
 * cast. Any kind other than 0, 1 or 2 takes the card CVV branch.
 */
class SwitchedApplyFunction(val target: ViewModel, val kind: Int) : Function<Any?, Any?> {

    override fun apply(resource: Any?): Any? {
        when (kind) {
            // Kinds 0 and 1 call handleResource on two different CrystalFragmentV2VMImpl classes,
            // each with its own response type.
            0 -> return CrystalFragmentV2VMImpl.handleResource(target as CrystalFragmentV2VMImpl, resource as Resource<CrystalResponseV2>)
            1 -> return com.zomato.crystal.viewmodel.CrystalFragmentV2VMImpl.handleResource(target as com.zomato.crystal.viewmodel.CrystalFragmentV2VMImpl, resource as Resource<com.zomato.crystal.data.CrystalResponseV2>)
            2 -> {
                val viewModel = target as HCTeamSelectionViewmodel
                val networkResource = resource as NetworkResource<*>
                // Every status other than SUCCESS posts an error text.
                if (networkResource.status != NetworkResource.Status.SUCCESS) {
                    // Non-string payloads fall back to the generic error text
                    val message = networkResource.message as? String
                    viewModel.errorLiveData.postValue(message ?: ResourceUtils.getString(R.string.something_went_wrong))
                }
                // The payload is returned whatever the status, and it may be null.
                return networkResource.data as TeamSubmissionResponse?
            }
            else -> {
                val viewModel = target as CardCVVViewModel
                resource as Resource<*>
                // ERROR hides the loader, shows the error and passes the resource on. LOADING
                // becomes null, and any other status passes through unchanged.
                val resource2 = if (resource.status == Resource.Status.ERROR) {
                    viewModel.showLoader.setValue(false)
                    viewModel.showError.setValue(true)
                    resource
                } else if (resource.status == Resource.Status.LOADING) {
                    null
                } else {
                    resource
                }
                return resource2
            }
        }
    }
}
