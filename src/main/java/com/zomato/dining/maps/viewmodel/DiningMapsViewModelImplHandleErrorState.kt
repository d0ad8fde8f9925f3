/*
 * Hides the loader, then shows the error state, when an interaction is attached.
 */
package com.zomato.dining.maps.viewmodel

internal fun DiningMapsViewModelImpl.handleErrorStateInteraction() {
    with(this) {
        interaction?.hideLoader()
        interaction?.showErrorState()
    }
}
