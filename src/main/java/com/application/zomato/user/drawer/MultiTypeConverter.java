/*
 * Maps tab data or a team-selection model to one UI value, chosen by the construction-time type:
 * type 0 turns the side bar's first item into a visibility code, any other type returns the
 * model's toolbar data.
 */
package com.application.zomato.user.drawer;

import androidx.arch.core.util.Function;

import com.application.zomato.tabbed.data.SideBarContainer;
import com.application.zomato.tabbed.data.SideBarItem;
import com.application.zomato.tabbed.data.TabData2;
import com.zomato.gamification.handcricket.teamselection.HCTeamSelectionInitModel;

import java.util.List;

public final class MultiTypeConverter implements Function {
    // Selects which of the shared bodies this instance runs.
    public final int type;

    public MultiTypeConverter(int type) {
        this.type = type;
    }

    @Override // androidx.arch.core.util.Function
    public final Object apply(Object obj) {
        switch (this.type) {
            case 0:
                SideBarContainer sideBarData = ((TabData2) obj).getSideBarContainer();
                List<SideBarItem> items;
                // Only the first item matters; a missing container, a null list or an empty list
                // all give null, so the result is 8, and any first item gives 0.
                SideBarItem sideBarItem = (sideBarData == null || (items = sideBarData.getItems()) == null) ? null : (SideBarItem) kotlin.collections.CollectionsKt.firstOrNull(items);
                // 8 hides the view, 0 shows it
                return Integer.valueOf(sideBarItem == null ? 8 : 0);
            default:
                return ((HCTeamSelectionInitModel) obj).getToolbarData();
        }
    }
}
