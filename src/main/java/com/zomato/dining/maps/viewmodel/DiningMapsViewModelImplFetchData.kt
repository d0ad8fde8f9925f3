/*
 * Hides the interaction's loader when an interaction is attached.
 */
package com.zomato.dining.maps.viewmodel

internal fun DiningMapsViewModelImpl.fetchDataInteraction() {
    with(this) {
        interaction?.hideLoader()
    }
}
