package com.calvizo.calvizoCommonsKit.ui.spacing

import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * The spacing rule of a kit screen's list: by default each row keeps the spacing its own data
 * carries. Screens with other rules override [getSpacingConfiguration].
 */
open class SpacingHelper {
    open fun getSpacingConfiguration(position: Int, item: UniversalRvData?): SpacingConfiguration? =
        (item as? SpacingConfigurationHolder)?.spacingConfiguration
}
