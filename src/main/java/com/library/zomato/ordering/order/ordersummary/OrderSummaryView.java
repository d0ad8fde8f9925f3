package com.library.zomato.ordering.order.ordersummary;

import android.os.Bundle;
import com.library.zomato.ordering.data.ZTab;
import com.zomato.crystal.data.MaskedNumberApiResponse;
import java.util.ArrayList;

/** What the order summary's presenter asks of its page. */
public interface OrderSummaryView {

    void showOrderItems(ArrayList data);

    void showLoadError();

    void showTaxesAndCharges(ArrayList list);

    void setActionButton(String primaryText, String secondaryText, boolean enabled);

    void launchOrderSdkFlow(String deeplink, int requestCode, Bundle bundle);

    void bindOrderSummary(ZTab data);

    void showEmptyState();

    void onLoadFinished(boolean isEmpty);

    void showTitledItemsDialog(String title, ArrayList dataList);

    void onMaskedNumberReceived(MaskedNumberApiResponse response);

    void onOrderSdkResult(Bundle bundle);

    /** Orders again what {@code bundle} names (its "res_id" and "order_id"). */
    void startReorder(Bundle bundle);

    /** Shows the charges of cancelling the order ({@code items}) under {@code title}. */
    void showCancellationCharges(String title, ArrayList items);

    /** Shows the order's pop-up charges ({@code items}). */
    void showPopUpItems(ArrayList items);

    /** Opens the menu of the order's restaurant ({@code resId}) with {@code bundle}. */
    void openRestaurantMenu(String queryParams, int resId, Bundle bundle);
}
