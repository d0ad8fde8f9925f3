/*
 * Handles each action item emitted to the sheet. An add-contact item first records its name and
 * phone ids on the sheet; if contact permission is not yet granted, the item is parked in
 * pendingActionItem and handling stops there. Otherwise, while the fragment is attached and its
 * activity is alive, the item is routed by its action type: an API call with a loader, snippet
 * removal, or the sheet's generic resolver.
 */
package com.zomato.android.zcommons.genericformbottomsheet

import android.view.View
import androidx.fragment.app.Fragment
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.permissions.PermissionChecks
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.AddContactActionItemData

internal class ActionItemObserver(
    private val sheet: GenericFormBottomSheet
) : Function1<ActionItemData, Unit> {
    override fun invoke(actionItem: ActionItemData) {
        // The match is exact and case-sensitive, so a type such as "Add_Contact" skips this block
        // and goes to the generic resolver.
        if (actionItem.actionType.equals("add_contact", ignoreCase = false)) {
            sheet.contactName = (actionItem.actionData as? AddContactActionItemData)?.nameId ?: ""
            sheet.contactPhone = (actionItem.actionData as? AddContactActionItemData)?.phoneId ?: ""
            // The item is kept on the sheet while permission is missing. Clearing it once
            // permission is held stops an older parked item from lingering.
            if (!PermissionChecks.checkContactPermission(sheet, sheet.coordinatorLayout)) {
                sheet.pendingActionItem = actionItem
                return
            } else {
                sheet.pendingActionItem = null
            }
        }
        // Skips all routing when the fragment is detached or its activity is finishing or
        // destroyed, so no UI work runs against a dead screen.
        sheet.takeIf(Fragment::isAdded)?.activity?.takeIf { !(it.isFinishing || it.isDestroyed) }
            ?.let {
                when {
                    actionItem.actionType.equals("call_crystal_actions_api", ignoreCase = false) ->
                        handleCallAction(actionItem = actionItem)
                    actionItem.actionType.equals("remove_snippets", ignoreCase = false) ->
                        sheet.removeSnippets(actionItem = actionItem)
                    else ->
                        sheet.handleActionItem(
                            actionItem = actionItem,
                            flowType = FLOW_TYPE.FLOW_TYPE_CRYSTAL_ACTION_ITEM_RESOLVER,
                            callBack = null
                        )
                }
            }
    }

    /**
     * Shows the full-page loader before dispatching; ApiCallLoaderListener hides it again on
     * success or failure.
     */
    private fun handleCallAction(actionItem: ActionItemData) =
        with(sheet) {
            pageLoaderContainer.visibility = View.VISIBLE
            handleActionItem(
                actionItem = actionItem,
                flowType = FLOW_TYPE.FLOW_TYPE_CRYSTAL_ACTION_ITEM_RESOLVER,
                callBack = ApiCallLoaderListener(sheet = this)
            )
        }
}
