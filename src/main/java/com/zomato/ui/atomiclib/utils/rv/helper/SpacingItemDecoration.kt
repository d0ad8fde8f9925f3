package com.zomato.ui.atomiclib.utils.rv.helper

/**
 * The spacing decoration of snippet lists: each row is offset by the spacing its provider gives.
 */
open class SpacingItemDecoration(provider: SpacingHelper.SpacingProvider) : SpacingDecoration(provider) {

    interface SpacingConfigurationProvider : SpacingHelper.SpacingProvider
}
