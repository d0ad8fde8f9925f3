/*
 * Maps an input object to a derived value for data binding, with the integer type set at
 * construction deciding which mapping runs. Type 0 turns the sidebar of tab data into a visibility
 * code. Type 1 reads header data from a team-selection model. Any other type pulls the success
 * action out of a feedback-submission resource. apply casts its argument to what the selected
 * branch expects, so callers must pair each type with its matching input class.
 */
package com.application.zomato.user.drawer;

import androidx.arch.core.util.Function;

import com.application.zomato.tabbed.data.SideBarContainer;
import com.application.zomato.tabbed.data.SideBarItem;
import com.application.zomato.tabbed.data.TabData2;
import com.zomato.commons.network.Resource;
import com.zomato.gamification.handcricket.teamselection.HCTeamSelectionInitModel;
import com.zomato.reviewsFeed.feedback.data.SubmitFeedbackResponse;

import java.util.List;

public final class DrawerMapper implements Function {
    // Selects which of the shared mappings this instance performs.
    public final int type;

    public DrawerMapper(int type) {
        this.type = type;
    }

    @Override
    public Object apply(Object obj) {
        // Starts true so that a missing container, a missing item list or a list that is too short
        // all end as hidden.
        boolean hidden = true;
        switch (this.type) {
            case 0:
                SideBarContainer sideBarContainer = ((TabData2) obj).getSideBarContainer();
                if (sideBarContainer != null) {
                    List<SideBarItem> items = sideBarContainer.getItems();
                    // getOrNull at index 1 asks for the second item. A list with zero or one
                    // entries gives null, so a one-item list keeps hidden true and returns 8.
                    SideBarItem sideBarItem = items != null ? (SideBarItem) kotlin.collections.CollectionsKt.getOrNull(items, 1) : null;
                    if (sideBarItem != null) {
                        hidden = false;
                    }
                }
                // 8 = View.GONE, 0 = View.VISIBLE
                return Integer.valueOf(hidden ? 8 : 0);
            case 1:
                return ((HCTeamSelectionInitModel) obj).getHeaderData();
            default:
                Resource resource = (Resource) obj;
                Object successAction = null;
                // A non-SUCCESS status returns null at once. A SUCCESS with null data also returns
                // null, through the initial value of successAction.
                if (resource.status != Resource.Status.SUCCESS) {
                    return null;
                }
                SubmitFeedbackResponse submitFeedbackResponse = (SubmitFeedbackResponse) resource.data;
                if (submitFeedbackResponse != null) {
                    successAction = submitFeedbackResponse.getSuccessAction();
                }
                return successAction;
        }
    }
}
