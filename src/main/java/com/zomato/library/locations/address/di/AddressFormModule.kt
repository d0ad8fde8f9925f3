package com.zomato.library.locations.address.di

import com.library.zomato.commonskit.CommonsKitHelper
import com.zomato.android.locationkit.utils.LocationKitUtils
import com.zomato.library.locations.address.network.AddressFormApiService
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * What the address form needs from the singleton component: its API service and the location kit.
 */
@Module
@InstallIn(SingletonComponent::class)
class AddressFormModule {
    @Provides
    fun provideAddressFormApiService(): AddressFormApiService = CommonsKitHelper.getService(AddressFormApiService::class.java)

    @Provides
    fun provideLocationKitUtils(): LocationKitUtils = LocationKitUtils.getInstance()
}
