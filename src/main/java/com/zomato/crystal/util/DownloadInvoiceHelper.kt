package com.zomato.crystal.util

import com.zomato.ui.atomiclib.data.action.ActionItemCallback
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** An invoice download that was started and may have to run again once storage access is granted. */
class DownloadInvoiceHelper(
    @JvmField val actionItemData: ActionItemData,
    @JvmField val actionItemCallback: ActionItemCallback?,
)
