package com.library.zomato.ordering.dine.paymentStatus.data

import com.library.zomato.ordering.dine.paymentStatus.domain.ActiveOrdersData
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * One state of the payment status page: each update flag says whether its part (the overlay, the
 * page colour, the header, the top container, the rows, the bottom button) changes with it.
 */
class DinePaymentStatusPageModel(
    val updateOverlay: Boolean = false,
    val nitroOverlayData: NitroOverlayData = NitroOverlayData(),
    val showRefreshLoader: Boolean = false,
    val updatePageColor: Boolean = false,
    val pageBgColor: ColorData? = null,
    val updatePageHeader: Boolean = false,
    val pageHeaderData: DinePaymentStatusPageHeaderData? = null,
    val updateTopContainerData: Boolean = false,
    val topContainerData: DinePaymentStatusTopContainerData? = null,
    val updateRvItems: Boolean = false,
    val rvItems: List<UniversalRvData> = emptyList(),
    val updateBottomButton: Boolean = false,
    val bottomButtonData: ButtonData? = null
)

/** The page's header: the title of the selected one of the table's [activeOrders] (with a tooltip once), else [pageTitle]. */
class DinePaymentStatusPageHeaderData(
    val pageTitle: TextData? = null,
    val activeOrders: ActiveOrdersData? = null,
    val showTooltip: Boolean = false,
    val tooltipMessage: String? = null
)

/** The container above the rows: its texts and an image whose animation plays over it. */
class DinePaymentStatusTopContainerData(
    val title: TextData? = null,
    val subtitle: TextData? = null,
    val subtitle1: TextData? = null,
    val subtitle2: TextData? = null,
    val subtitle3: TextData? = null,
    val image: ImageData? = null
)
