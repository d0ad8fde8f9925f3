package com.application.zomato.user.cover.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/** The cover photo page's state: its overlay, whether the photos loaded, and the photo rows. */
class CoverPhotosViewModel : ViewModel() {

    val overlayLiveData = MutableLiveData<NitroOverlayData>()
    val contentLoadedLiveData = MutableLiveData<Boolean>()

    private val adapter = UniversalAdapter(mutableListOf())

    fun getAdapter(): UniversalAdapter = adapter
}
