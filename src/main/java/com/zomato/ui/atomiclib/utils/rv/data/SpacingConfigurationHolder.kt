package com.zomato.ui.atomiclib.utils.rv.data

/**
 * Row data that carries its own spacing.
 */
interface SpacingConfigurationHolder {
    val spacingConfiguration: SpacingConfiguration?
}
