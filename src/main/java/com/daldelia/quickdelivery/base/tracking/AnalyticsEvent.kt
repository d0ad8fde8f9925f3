package com.daldelia.quickdelivery.base.tracking

/** The quick-delivery events the screens track, each with the name sent to analytics. */
enum class AnalyticsEvent(val event: String) {
    BuyMoreProductAdded("buy_more_product_added"),
    CartFooterStripClicked("cart_footer_strip_clicked"),
    PrintFAQClicked("print_faq_clicked"),
    PrintFileUpload("print_file_upload"),
}
