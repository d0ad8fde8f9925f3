/*
 * Supplies per-item spacing for the consent list's SpacingDecoration by looking up the item at
 * each position in the activity's adapter. Items implementing SpacingConfigurationHolder supply
 * their own configuration; any other item, or a holder without one, yields null.
 */
package com.application.zomato.loginConsent

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingDecoration

class LoginConsentSpacingProvider(val activity: LoginConsentActivity) :
    SpacingDecoration.SpacingConfigurationProvider {

    override fun getSpacingConfiguration(position: Int, view: View, parent: RecyclerView): SpacingConfiguration? {
        val `object` = activity.adapter.getItem(position)
        var spacingConfigurationHolder: SpacingConfigurationHolder? = null
        if (`object` is SpacingConfigurationHolder) {
            spacingConfigurationHolder = `object`
        }
        return spacingConfigurationHolder?.spacingConfiguration
    }

}
