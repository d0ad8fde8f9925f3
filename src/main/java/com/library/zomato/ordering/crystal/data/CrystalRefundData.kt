package com.library.zomato.ordering.crystal.data

import com.library.zomato.ordering.crystal.repository.CrystalRefundModel
import com.zomato.ui.atomiclib.data.CustomRecyclerViewData

/** The refund row of the order summary. */
class CrystalRefundData(val refundModel: CrystalRefundModel) : CustomRecyclerViewData()
