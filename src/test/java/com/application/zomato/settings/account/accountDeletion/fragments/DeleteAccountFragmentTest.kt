package com.application.zomato.settings.account.accountDeletion.fragments

import android.os.Bundle
import android.os.Looper
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.settings.account.accountDeletion.interfaces.DeleteAccountFlowListener
import com.application.zomato.settings.account.accountDeletion.interfaces.DeleteAccountReasonListener
import com.application.zomato.settings.generic.activities.ResultDialogListFragmentActivity
import com.application.zomato.settings.generic.data.EditTextItem
import com.application.zomato.settings.generic.data.NitroListItemData
import com.application.zomato.settings.generic.data.NitroPageHeaderData
import com.application.zomato.settings.generic.fragments.ListFragment
import com.zomato.ui.lib.molecules.toolbar.ZToolBar
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DeleteAccountFragmentTest {

    /** A deletion flow whose first page has a reason row and a comment box, recording what is asked. */
    class Flow : ResultDialogListFragmentActivity(), DeleteAccountReasonListener, DeleteAccountFlowListener {
        val calls = ArrayList<String>()
        override fun buildReasonListFragment(): ListFragment = DeleteAccountFragment.newInstance(Bundle().apply {
            putSerializable(ListFragment.KEY_UI_DATA, arrayListOf(
                NitroPageHeaderData("Delete account", "Why?"),
                NitroListItemData("I'm worried about my privacy", "", 3).apply { isClickable = true },
                EditTextItem().apply { hint = "Comments" }))
            putSerializable(ListFragment.KEY_TOOLBAR_TYPE, ZToolBar.ZToolbarType.SINGLE_TITLE_TEXT_ACTION)
            putString(ListFragment.KEY_TOOLBAR_ACTION_STRING, "Next")
            putInt(ListFragment.KEY_TOOLBAR_ACTION_TYPE, DeleteAccountFragment.ACTION_NEXT)
        })
        override fun getPageName() = "AllReasonPage"
        override fun onEmptyAction() { calls += "empty" }
        override fun showNotUsingAppPage() { calls += "reason 1" }
        override fun showDifferentAccountPage() { calls += "reason 2" }
        override fun showPrivacyConcernsPage() { calls += "reason 3" }
        override fun showNotificationReasonsPage() { calls += "reason 4" }
        override fun showAppIssuesPage() { calls += "reason 5" }
        override fun showOtherReasonPage() { calls += "reason 6" }
        override fun setComments(str: String) { calls += "comments $str" }
        override fun showAnythingElsePage() { calls += "anything else" }
        override fun continueDeletion() { calls += "continue" }
        override fun submitDeletion() { calls += "submit" }
        override fun hideLoadingDialog() {}
        override fun clearDraftAndLogout() {}
        override fun closeWithResult() { calls += "close" }
        override fun openNotificationSettings() {}
        override fun openBugFeedback() {}
        override fun openPrivacyFeedback() {}
    }

    @Test
    fun thePageTellsTheFlowTheReasonTappedTheCommentTypedAndNext() {
        val flow = Robolectric.buildActivity(Flow::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val page = flow.supportFragmentManager.findFragmentByTag("AllReasonPage")!!.requireView()
        val list = page.findViewById<RecyclerView>(R.id.settings_list)
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)

        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        list.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<EditText>(R.id.settings_edit_text).setText("too many mails")
        page.findViewById<ZToolBar>(R.id.settings_toolbar).rightText.performClick()

        assertEquals(listOf("reason 3", "comments too many mails", "continue"), flow.calls)
    }
}
