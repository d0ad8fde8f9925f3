/*
 * Shows a refund-feedback screen built from a GoldCancellationFeedbackPageData read from the
 * launching intent's "init_model" extra. The screen closes at once when that extra is missing or
 * of another type. onCreate binds the header and button views and sets up the toolbar. It then
 * fills the header and button from the first section item only. finishWithAction is the shared
 * exit: back presses call it with no action, and it resolves any given action item before
 * finishing.
 */
package com.application.zomato.red.screens.cancelmembership

import android.app.Activity
import android.os.Bundle
import com.application.zomato.R
import com.application.zomato.login.LoginMultiClickListener
import com.application.zomato.red.screens.cancelmembership.data.GoldCancellationFeedbackPageData
import com.application.zomato.red.screens.cancelmembership.snippets.MemberRefundHeaderData
import com.application.zomato.red.screens.cancelmembership.snippets.MembershipRefundHeaderView
import com.library.zomato.ordering.utils.ActionClickHelper
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.tabbed.home.base.ZToolBarActivity
import com.zomato.commons.helpers.CollectionUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.ZTextData

class RefundGoldFeedbackActivity : ZToolBarActivity() {

    companion object

    /**
     * Assigned in onCreate from R.id.button. Every later use goes through a safe call.
     */
    var actionButton: ZButton? = null
    var headerView: MembershipRefundHeaderView? = null

    /**
     * Resolves the optional action item against this activity, then finishes. The guard skips both
     * steps once the activity is finishing or destroyed, so a repeated or late call does nothing.
     */
    fun finishWithAction(actionItemData: ActionItemData?) {
        (this@RefundGoldFeedbackActivity as? Activity)?.takeIf { !it.isFinishing and !it.isDestroyed }?.run {
            actionItemData?.let {
                ActionClickHelper.resolveActionItem(
                    it,
                    this@run,
                    flowType = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER
                )
            }
            // finish runs whether or not an action was given, so a null argument just closes the
            // screen.
            finish()
        }
    }

    override fun onBackPressed() {
        // Back presses go through finishWithAction with no action, and super is not called.
        finishWithAction(null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_refund_feedback)
        actionButton = findViewById(R.id.button)
        headerView = findViewById(R.id.header)
        // Sets a resource title first. A pageTitle in the init model replaces it below.
        setUpToolBar(
            ResourceUtils.getString(R.string.refund_feedback_page_title),
            true,
            1,
            null
        )
        // A missing extra or one of another type gives null, which leads to finish() in the else
        // branch.
        val initModel = intent?.getSerializableExtra("init_model") as? GoldCancellationFeedbackPageData
        if (initModel != null) {
            initModel.pageTitle?.let { titleString ->
                getZToolBar()?.setTitleString(titleString)
            }
            initModel.crossButtonClickAction?.let { crossClickActionItem ->
                getZToolBar()?.setOnLeftIconClickListener(LoginMultiClickListener(1, this, crossClickActionItem))
            }
            // Only index 0 of sectionItems is read, through CollectionUtils.getSafely.
            initModel.sectionItems?.let { CollectionUtils.getSafely(0, it) }?.let { item ->
                headerView?.setData(
                    data = MemberRefundHeaderData(
                        title = ZTextData.Companion.create(25, item.title),
                        subtitle = ZTextData.Companion.create(22, item.subtitle),
                        image = item.image
                    )
                )
                // Button data is applied even when the button has no click action. A click
                // listener is attached only when it has one.
                actionButton?.setButtonData(item.button)
                item.button?.clickAction?.let { buttonClickActionItem ->
                    actionButton?.setOnClickListener(OnClickDispatcher(0, buttonClickActionItem, this))
                }
            }
        } else {
            finish()
        }
    }

}
