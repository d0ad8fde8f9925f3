/*
 * Waits refreshInterval milliseconds when it is non-null, and otherwise fetches at once. The fetch
 * goes to the repository with the view model's cartId and orderId.
 */
package com.daldelia.quickdelivery.quickDeliveryCrystalPage.viewmodel

import kotlinx.coroutines.delay

suspend fun getDataRefresh(refreshInterval: Long?, impl: CrystalFragmentV2VMImpl) {
    refreshInterval?.let { delay(refreshInterval) }
    impl.repository.fetchData(impl.cartId, impl.orderId)
}
