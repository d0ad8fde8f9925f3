package com.library.zomato.ordering.menucart.rv

import com.application.zomato.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration

/**
 * The spacings [DiningPackagesCustomizationSpacingConfiguration] picks: page
 * side spacing left and right when [sides], base spacing below when [below].
 */
open class DiningPackagesSpacing(private val sides: Boolean, private val below: Boolean) : SpacingConfiguration {
    override fun getLeftSpacing(): Int = if (sides) ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side) else 0
    override fun getRightSpacing(): Int = getLeftSpacing()
    override fun getTopSpacing(): Int = 0
    override fun getBottomSpacing(): Int = if (below) ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base) else 0
}

/** The pill row under a section header. */
class DiningPackagesSpacing1 : DiningPackagesSpacing(true, true)

/** The text field under the pills. */
class DiningPackagesSpacing2 : DiningPackagesSpacing(true, true)

/** The rail between an empty snippet and a separator: edge to edge. */
class DiningPackagesSpacing3 : DiningPackagesSpacing(false, true)

/** A separator. */
class DiningPackagesSpacing4 : DiningPackagesSpacing(true, false)

/** A header. */
class DiningPackagesSpacing5 : DiningPackagesSpacing(true, true)

/** A group row with an accordion. */
class DiningPackagesSpacing6 : DiningPackagesSpacing(true, false)
