/*
 * Opens the booking summary screen for a deep-linked order. When run, it marks the booking flow's
 * source as a deep link, builds an intent carrying the order id and booking source, and hands it
 * to the router to launch.
 */
package com.application.zomato.routers;

import android.content.Intent;

import com.zomato.android.book.init.BookKitHandler;
import com.zomato.android.book.nitro.summary.view.NitroBookingSummaryActivity;
import com.zomato.ui.android.beacon.BeaconUtils;

public final class DeepLinkBookingRunnable implements Runnable {
    public final String $bookingSource;
    public final String $orderId;
    public final DeepLinkRouter router;

    public DeepLinkBookingRunnable(DeepLinkRouter deepLinkRouter, String orderId, String bookingSource) {
        this.router = deepLinkRouter;
        this.$orderId = orderId;
        this.$bookingSource = bookingSource;
    }

    @Override
    public final void run() {
        // This is a static field, so the value stays set for any later reader until something
        // overwrites it; it is set before the intent is built and launched.
        BookKitHandler.source = "deepLink";
        Intent intent = new Intent(BeaconUtils.appContext, NitroBookingSummaryActivity.class);
        intent.putExtra("order_id", this.$orderId);
        intent.putExtra("booking_source", this.$bookingSource);
        // The launch is flagged as not coming from the booking web view.
        intent.putExtra("from_book_webview", false);
        int deepLinkRouterDefaultCode = DeepLinkRouter.DEFAULT_CODE;
        this.router.launchIntents(new Intent[]{intent});
    }
}
