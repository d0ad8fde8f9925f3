package com.application.zomato.settings.generic.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.application.zomato.R
import com.application.zomato.settings.generic.dialog.ActionDialog
import com.application.zomato.settings.generic.fragments.ListFragment

/**
 * A settings flow of list pages, one page (fragment) at a time, with a dialog for the outcome of
 * the request the flow ends in. The first page is [buildReasonListFragment]; later pages are
 * opened with [openFragment] and back goes to the page before.
 */
abstract class ResultDialogListFragmentActivity : AppCompatActivity() {

    @JvmField
    var resultDialog: ActionDialog? = null

    /** Where the flow was opened from (the "source" extra). */
    @JvmField
    var source: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_result_dialog_list)
        source = intent.getStringExtra(EXTRA_SOURCE)
        resultDialog = ActionDialog(this)
        if (savedInstanceState == null) {
            openFragment(buildReasonListFragment(), getPageName(), false)
        }
    }

    override fun onDestroy() {
        resultDialog?.dismiss()
        super.onDestroy()
    }

    /** The flow's first page. */
    abstract fun buildReasonListFragment(): ListFragment

    /** Name of the first page, its fragment's tag. */
    abstract fun getPageName(): String

    /** The toolbar's text action was tapped on a page that gives it nothing to do. */
    abstract fun onEmptyAction()

    /** True while the dialog can be shown: it exists and the activity is alive. */
    fun isDialogReady(): Boolean = resultDialog != null && !isFinishing && !isDestroyed

    /** Shows the dialog's failure view, with the message it holds. */
    fun showFailureResult() {
        if (!isDialogReady()) return
        val dialog = resultDialog!!
        dialog.successView.visibility = android.view.View.GONE
        dialog.progressView.visibility = android.view.View.GONE
        dialog.failureView.visibility = android.view.View.VISIBLE
        dialog.show()
    }

    /** Shows [fragment] as the current page; with [addToBackStack], back returns to the page before. */
    fun openFragment(fragment: Fragment, tag: String, addToBackStack: Boolean) {
        val transaction = supportFragmentManager.beginTransaction()
            .replace(R.id.result_dialog_list_container, fragment, tag)
        if (addToBackStack) transaction.addToBackStack(tag)
        transaction.commit()
    }

    companion object {
        const val EXTRA_SOURCE = "source"
    }
}
