/*
 * Implements MasterApiRepo with no work done: the response LiveData is created empty and nothing
 * here ever sets it, launchers start no coroutine, setters ignore their input and checks give
 * fixed answers.
 */
package com.library.zomato.ordering.menucart.repo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.library.zomato.ordering.data.MasterApiResponseData
import com.zomato.commons.network.Resource
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

class MasterApiRepoStub : MasterApiRepo {
    override val masterApiResponse: LiveData<Resource<MasterApiResponseData>>
    /**
     * Backing holder, handed out read-only through masterApiResponse in init.
     */
    private val masterApiLiveData = MutableLiveData<Resource<MasterApiResponseData>>()

    init {
        masterApiResponse = masterApiLiveData
    }

    override fun shouldCacheItems(
        zValueMap: HashMap<String, ZValue?>?,
        filter: ItemFilter?
    ): Boolean {
        // Never caches, whatever map or filter is passed.
        return false
    }

    override fun isValidRequestCode(requestCode: Int): Boolean {
        // Accepts every request code.
        return true
    }

    override fun launchJob(block: suspend () -> Unit): Job? {
        // Returns null without running block.
        return null
    }

    override fun launchJobWithContext(
        element: CoroutineContext.Element,
        block: suspend () -> Unit
    ): Job? {
        return null
    }

    override fun setLoading(loading: Boolean) {
        // No op
    }

    override fun setRetryCount(remainingRetryCount: Int) {
        // No op
    }
}
