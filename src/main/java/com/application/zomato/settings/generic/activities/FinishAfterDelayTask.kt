package com.application.zomato.settings.generic.activities

import com.application.zomato.settings.account.accountDeletion.interfaces.DeleteAccountFlowListener

/**
 * Runs once the success of a flow's request has been shown for a moment (posted off the main
 * thread): on the main thread it closes the dialog and finishes the flow, which for account
 * deletion drops the drafts and signs out.
 */
class FinishAfterDelayTask(private val activity: ResultDialogListFragmentActivity) : Runnable {

    override fun run() {
        activity.runOnUiThread {
            if (activity.isFinishing || activity.isDestroyed) return@runOnUiThread
            val flow = activity as? DeleteAccountFlowListener
            if (flow != null) {
                flow.hideLoadingDialog()
                flow.clearDraftAndLogout()
            } else {
                activity.resultDialog?.dismiss()
                activity.finish()
            }
        }
    }
}
