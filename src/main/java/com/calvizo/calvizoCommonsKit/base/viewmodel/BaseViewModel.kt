package com.calvizo.calvizoCommonsKit.base.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.JsonObject

/**
 * View model of a commons kit screen. [pageTrackingMetaLd] holds the tracking meta of the page
 * the server last sent; the screen tracks its visit once it arrives.
 */
abstract class BaseViewModel : ViewModel() {
    val pageTrackingMetaLd: MutableLiveData<JsonObject?> = MutableLiveData()
}
