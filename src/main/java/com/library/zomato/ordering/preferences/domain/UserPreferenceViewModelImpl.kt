package com.library.zomato.ordering.preferences.domain

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.library.zomato.commonskit.CommonsKitHelper
import com.library.zomato.ordering.utils.ZTracker
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.commons.network.NetworkResultCallback
import com.zomato.commons.network.Resource
import com.zomato.android.zcommons.utils.ClickActionApiOnTapExecutionHelper
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * The preference sheet: what the server sent ([UserPreferencesState.sheetData]), its save call and
 * its dismissal. Saved or dismissed, the sheet is not asked again in this process.
 */
class UserPreferenceViewModelImpl : ViewModel() {

    private val sheet = UserPreferencesState.sheetData

    val title: TextData? = sheet?.title
    val items: List<UniversalRvData> = sheet?.items.orEmpty().mapNotNull { it.snippetData as? UniversalRvData }
    val bottomButton: ButtonData? = sheet?.bottomButton

    private val saving = MutableLiveData(false)
    private val done = MutableLiveData(false)
    private val error = SingleLiveEvent<String?>()

    /** True while the save call runs. */
    val savingLD: LiveData<Boolean> = saving

    /** Set once the sheet is done (saved); the sheet then closes. */
    val doneLD: LiveData<Boolean> = done

    /** An error to show after a failed save, once (a sheet rebuilt after a turn is not told it again). */
    val errorLD: LiveData<String?> = error

    /** Posts the save action [data]; [items] are the rows the user saw, whose choices the action's body carries. */
    fun savePreference(data: ApiCallActionData, items: List<UniversalRvData>?) {
        saving.value = true
        ClickActionApiOnTapExecutionHelper.executeApiCall(
            CommonsKitHelper.NETWORK_CONFIG_KEY,
            data,
            object : NetworkResultCallback<Any?> {
                override fun onSuccess(response: Any?) {
                    saving.postValue(false)
                    UserPreferencesState.shouldShowBottomSheet = false
                    ZTracker.trackEvent("preference_sheet_saved", items?.size?.toString())
                    done.postValue(true)
                }

                override fun onFailure(error: Throwable?) {
                    saving.postValue(false)
                    this@UserPreferenceViewModelImpl.error.postValue(error?.message)
                }
            },
            false,
        )
    }

    /** The sheet was closed without saving, by [source] (e.g. "cross"). */
    fun handleDismiss(source: String) {
        UserPreferencesState.shouldShowBottomSheet = false
        ZTracker.trackEvent("preference_sheet_dismissed", source)
    }

    companion object {
        /** Whether [resource] is still loading. */
        @JvmStatic
        fun transformResource(viewModel: UserPreferenceViewModelImpl, resource: Resource<*>): Boolean =
            resource.status == Resource.Status.LOADING

        /** The error's retry tap: clears the error shown. */
        @JvmStatic
        fun handleClick(viewModel: UserPreferenceViewModelImpl) {
            viewModel.error.value = null
        }
    }
}
