/*
 * Declares the master API source: a LiveData of the Resource-wrapped response, coroutine launchers
 * returning a nullable Job, and hooks for retries, loading and item caching.
 */
package com.library.zomato.ordering.menucart.repo

import androidx.lifecycle.LiveData
import com.library.zomato.ordering.data.MasterApiResponseData
import com.zomato.commons.network.Resource
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

interface MasterApiRepo {

    val masterApiResponse: LiveData<Resource<MasterApiResponseData>>

    /**
     * Defaults to masterApiResponse itself, so implementers only supply the property.
     */
    fun getMasterApiData(): LiveData<Resource<MasterApiResponseData>> = masterApiResponse
    fun setRetryCount(remainingRetryCount: Int)

    fun launchJob(block: suspend () -> Unit): Job?
    fun launchJobWithContext(element: CoroutineContext.Element, block: suspend () -> Unit): Job?

    fun shouldCacheItems(zValueMap: HashMap<String, ZValue?>?, filter: ItemFilter?): Boolean
    fun setLoading(loading: Boolean)

    fun isValidRequestCode(requestCode: Int): Boolean
}
