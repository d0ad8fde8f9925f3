package com.application.zomato.red.screens.cancelmembership

import android.os.Bundle
import com.application.zomato.R
import com.application.zomato.red.screens.cancelmembership.data.GoldCancellationFeedbackPageData
import com.application.zomato.red.screens.cancelmembership.snippets.MemberRefundHeaderData
import com.application.zomato.red.screens.cancelmembership.snippets.MembershipRefundHeaderView
import com.library.zomato.ordering.utils.ActionClickHelper
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.tabbed.home.base.ZToolBarActivity
import com.zomato.commons.helpers.CollectionUtils
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.ZTextData

/**
 * The page shown once a membership refund went through, built from the "init_model" extra (the
 * refund pages' [GoldCancellationFeedbackPageData]): its title, the first section's header and
 * button. The button and the cross run their action and close the page; back only closes it.
 */
class GoldRefundSuccessActivity : ZToolBarActivity() {

    var actionButton: ZButton? = null
    var headerView: MembershipRefundHeaderView? = null

    /** Runs the optional action, then closes, unless the page is already finishing or destroyed. */
    fun finishWithAction(actionItemData: ActionItemData?) {
        if (isFinishing || isDestroyed) return
        actionItemData?.let {
            ActionClickHelper.resolveActionItem(it, this, flowType = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER)
        }
        finish()
    }

    override fun onBackPressed() {
        finishWithAction(null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_refund_feedback)
        actionButton = findViewById(R.id.button)
        headerView = findViewById(R.id.header)
        val initModel = intent?.getSerializableExtra("init_model") as? GoldCancellationFeedbackPageData
        if (initModel == null) {
            finish()
            return
        }
        setUpToolBar(initModel.pageTitle ?: "", true, 1, null)
        initModel.crossButtonClickAction?.let { crossAction ->
            getZToolBar()?.setOnLeftIconClickListener(MultiClickListener(0, this, crossAction))
        }
        initModel.sectionItems?.let { CollectionUtils.getSafely(0, it) }?.let { item ->
            headerView?.setData(
                data = MemberRefundHeaderData(
                    title = ZTextData.Companion.create(25, item.title),
                    subtitle = ZTextData.Companion.create(22, item.subtitle),
                    image = item.image
                )
            )
            actionButton?.setButtonData(item.button)
            item.button?.clickAction?.let { buttonAction ->
                actionButton?.setOnClickListener(MultiClickListener(0, this, buttonAction))
            }
        }
    }
}
