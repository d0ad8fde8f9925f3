/*
 * Builds the spacing provider for a UniversalAdapter by passing one HomeSpacingConfigV2 to all
 * seven per-style providers and the base class. As a result, between-spacing, row bottom padding
 * and offset behaviour come from the same config. Callers use the one-argument constructor, which
 * derives that config from spacingBase.
 */
package com.application.zomato.feedingindia.cartPage.view

import com.application.zomato.R
import com.library.zomato.ordering.home.HomeSpacingConfigV2
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.BaseSpacingConfigurationProvider

// one spacing config is shared by all providers
class FeedingIndiaSpacingConfiguration private constructor(adapter: UniversalAdapter, spacingConfig: HomeSpacingConfigV2) : BaseSpacingConfigurationProvider(
    spacingConfig.betweenSpacing,
    FullSpacingConfigProvider(adapter, spacingConfig),
    VerticalSpacingConfigProvider(adapter, spacingConfig),
    BottomOnlySpacingConfigProvider(adapter, spacingConfig),
    HorizontalSpacingConfigProvider(adapter, spacingConfig),
    DashedBottomSpacingConfigProvider(adapter, spacingConfig),
    applyOffsetOnVH = spacingConfig.applyOffsetOnVH,
    bottomPaddingForRow = spacingConfig.bottomPaddingForRow,
    topOnlySpacingConfigProvider = TopOnlySpacingConfigProvider(adapter, spacingConfig)
) {
    /**
     * The private constructor stays hidden, so every instance gets a config built from the shared
     * base spacing.
     */
    constructor(adapter: UniversalAdapter) : this(adapter, HomeSpacingConfigV2(spacingBase, adapter))

    companion object {
        // This value is read from resources once, when the companion initializes, and is then
        // reused for every instance; @JvmField exposes it as a plain static field to Java.
        @JvmField
        val spacingBase: Int = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
    }
}
