/*
 * A page of the deletion flow that passes everything the user does to its hosting activity: row
 * taps by id, comment text as it changes, and the toolbar action. It never acts on its own. Each
 * request goes through the activity cast to one of two listener interfaces, so an activity
 * implementing neither leaves the page inert. Its rows and toolbar come from the arguments
 * ListFragment reads, which newInstance sets.
 */
package com.application.zomato.settings.account.accountDeletion.fragments

import android.os.Bundle
import com.application.zomato.settings.account.accountDeletion.UI
import com.application.zomato.settings.account.accountDeletion.interfaces.DeleteAccountFlowListener
import com.application.zomato.settings.account.accountDeletion.interfaces.DeleteAccountReasonListener
import com.application.zomato.settings.generic.activities.ResultDialogListFragmentActivity
import com.application.zomato.settings.generic.data.EditTextItem
import com.application.zomato.settings.generic.data.NitroListItemData
import com.application.zomato.settings.generic.fragments.ListFragment
import com.application.zomato.settings.generic.interfaces.EditTextListener
import com.application.zomato.settings.generic.interfaces.ListItemClickListener

/**
 * A page of the account deletion flow. Its rows' ids name what a tap asks the flow (its activity)
 * for: a reason (1 to 6), support (8), notification settings (9), a bug report (10), going on
 * with the deletion (15), deleting ([UI.FINAL_DELETE]) or going back ([UI.FINAL_BACK]). Its
 * comment box and its toolbar's "Next" (action 1) feed the flow too.
 */
class DeleteAccountFragment : ListFragment(), ListItemClickListener, EditTextListener {

    /**
     * Cast again on every access; null while detached or when the activity is not a reason
     * listener, and then the tap is dropped.
     */
    private val reasonListener: DeleteAccountReasonListener?
        get() = activity as? DeleteAccountReasonListener

    private val flowListener: DeleteAccountFlowListener?
        get() = activity as? DeleteAccountFlowListener

    override fun onItemClicked(nitroListItemData: NitroListItemData) {
        // Ids not listed here, such as 7 or 11 to 14, do nothing. For example, a tap on the final
        // page's row with id 16 calls submitDeletion.
        when (nitroListItemData.id) {
            1 -> reasonListener?.showNotUsingAppPage()
            2 -> reasonListener?.showDifferentAccountPage()
            3 -> reasonListener?.showPrivacyConcernsPage()
            4 -> reasonListener?.showNotificationReasonsPage()
            5 -> reasonListener?.showAppIssuesPage()
            6 -> reasonListener?.showOtherReasonPage()
            8 -> flowListener?.openPrivacyFeedback()
            9 -> flowListener?.openNotificationSettings()
            10 -> flowListener?.openBugFeedback()
            15 -> flowListener?.showAnythingElsePage()
            UI.FINAL_DELETE -> flowListener?.submitDeletion()
            UI.FINAL_BACK -> flowListener?.closeWithResult()
        }
    }

    /**
     * Every text box on the page feeds the same comment, and the edited item is ignored. Each
     * change passes the whole text so far, so the last call holds the full comment.
     */
    override fun onTextEdited(editTextItem: EditTextItem, newText: String) {
        flowListener?.setComments(newText)
    }

    /**
     * Any other action type goes to onEmptyAction, but only when the activity is a
     * ResultDialogListFragmentActivity.
     */
    override fun onToolbarAction(actionType: Int) {
        if (actionType == ACTION_NEXT) {
            flowListener?.continueDeletion()
        } else {
            (activity as? ResultDialogListFragmentActivity)?.onEmptyAction()
        }
    }

    companion object {
        /**
         * Pages must carry this value under TOOLBAR_ACTION_TYPE for their toolbar action to
         * continue the deletion.
         */
        const val ACTION_NEXT = 1

        /**
         * JvmStatic lets Java call it on the class. The bundle becomes the arguments, holding
         * ListFragment's keys.
         */
        @JvmStatic
        fun newInstance(bundle: Bundle): DeleteAccountFragment = DeleteAccountFragment().apply { arguments = bundle }
    }
}
