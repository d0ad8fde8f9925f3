package com.zomato.ui.atomiclib.utils.rv.helper

/**
 * The spacing decoration of lists whose rows carry their own spacing configuration.
 */
open class SpacingConfigItemDecoration(provider: SpacingHelper.SpacingProvider) : SpacingDecoration(provider) {

    interface SpacingConfigProvider : SpacingHelper.SpacingProvider
}
