/*
 * Turns action data into activity launches. Only deep link actions that have a url start anything,
 * and a list runs its actions in order.
 */
package com.daldelia.quickdelivery.base.action

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.CalvizoDeeplinkActionData
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** Runs the quick-delivery screens' actions: a deep link action opens its url. */
object ActionManager {

    fun handleAction(context: Context, action: ActionItemData) {
        val url = (action.actionData as? CalvizoDeeplinkActionData)?.url ?: return
        // setPackage keeps the view intent inside this app. If no activity there matches,
        // startActivity throws ActivityNotFoundException.
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).setPackage(context.packageName))
    }

    fun handleActions(context: Context, actions: List<ActionItemData>?) {
        actions?.forEach { handleAction(context, it) }
    }
}
