package com.zomato.android.zcommons.genericlisting.utils

import com.application.zomato.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration

/** The spacing a listing page's curation gives its text snippets of type 3: base at the sides and top. */
class `GenericListingCurationLogic$addCustomCurationLogic$1$2` : SpacingConfiguration {
    override fun getLeftSpacing(): Int = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base)
    override fun getRightSpacing(): Int = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base)
    override fun getTopSpacing(): Int = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base)
    override fun getBottomSpacing(): Int = 0
}

/** The spacing a listing page's curation gives its multiline text snippets of type 12: base at the sides, mini above and below. */
class `GenericListingCurationLogic$addCustomCurationLogic$1$4` : SpacingConfiguration {
    override fun getLeftSpacing(): Int = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base)
    override fun getRightSpacing(): Int = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base)
    override fun getTopSpacing(): Int = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_mini)
    override fun getBottomSpacing(): Int = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_mini)
}

/**
 * The spacing a listing page's curation gives its video snippets of type 4: mini on every side (the
 * curation takes the two side spacings off each grid cell's width).
 */
class `GenericListingCurationLogic$addCustomCurationLogic$1$5` : SpacingConfiguration {
    override fun getLeftSpacing(): Int = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_mini)
    override fun getRightSpacing(): Int = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_mini)
    override fun getTopSpacing(): Int = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_mini)
    override fun getBottomSpacing(): Int = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_mini)
}
