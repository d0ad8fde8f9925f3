package com.application.zomato.language.sideProfile.genericFormV2

import androidx.lifecycle.LiveData
import com.zomato.crystal.data.MapData
import com.zomato.crystal.viewmodel.CrystalMapViewModel

/** [CrystalMapViewModel.getCrystalMapLiveData] as a property. */
val CrystalMapViewModel.crystalMapLiveData: LiveData<MapData>
    get() = getCrystalMapLiveData()
