/*
 * Maps one value to another by the construction-time type: tab data to the icon code of the side
 * bar's second item, a single event holding a message to a single event holding a cart dialog, and
 * a team-selection model to its selection image. Inputs are cast first, so a wrong class throws
 * ClassCastException.
 */
package com.application.zomato.user.drawer;

import androidx.arch.core.util.Function;

import com.application.zomato.R;
import com.application.zomato.tabbed.data.SideBarContainer;
import com.application.zomato.tabbed.data.SideBarItem;
import com.application.zomato.tabbed.data.TabData2;
import com.library.zomato.ordering.menucart.rv.data.cart.CartDialogData;
import com.library.zomato.ordering.menucart.viewmodels.CartFragmentViewModel;
import com.zomato.commons.common.SingleEvent;
import com.zomato.commons.helpers.ResourceUtils;
import com.zomato.gamification.handcricket.teamselection.HCTeamSelectionInitModel;
import com.zomato.ui.atomiclib.data.IconData;

import java.util.List;

import payments.zomato.paymentkit.basePaymentHelper.NextActionType;

public final class MultiTypeHandler implements Function {
    // Selects which of the shared bodies this instance runs.
    public final int type;

    public MultiTypeHandler(int type) {
        this.type = type;
    }

    @Override // androidx.arch.core.util.Function
    public final Object apply(Object obj) {
        switch (this.type) {
            case 0:
                IconData iconData = null;
                SideBarContainer sideBarData = ((TabData2) obj).getSideBarContainer();
                List<SideBarItem> items;
                // getOrNull(items, 1) takes the second item, so a one-item list gives null just as
                // a missing container or list does.
                SideBarItem sideBarItem = (sideBarData == null || (items = sideBarData.getItems()) == null) ? null : (SideBarItem) kotlin.collections.CollectionsKt.getOrNull(items, 1);
                if (sideBarItem != null) {
                    iconData = sideBarItem.getIconData();
                }
                // Null both when there is no second item and when that item has no icon data.
                if (iconData != null) {
                    return iconData.getCode();
                }
                return null;
            case 1:
                SingleEvent singleEvent = (SingleEvent) obj;
                int cartFragmentViewModelDefaultValue = CartFragmentViewModel.DEFAULT_VALUE;
                // The event's content must be a String; other content throws ClassCastException.
                String message = (String) singleEvent.getContent();
                String okText = ResourceUtils.getString(R.string.ok);
                NextActionType nextActionType = NextActionType.CLOSE_CART;
                // Builds a fresh event each time, with empty strings for the other text fields,
                // the localized OK label, false for the flag and CLOSE_CART as the next action.
                return new SingleEvent(new CartDialogData("", message, "", okText, "", false, nextActionType));
            default:
                return ((HCTeamSelectionInitModel) obj).getSelectionImage();
        }
    }
}
