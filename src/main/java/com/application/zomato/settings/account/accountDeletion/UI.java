package com.application.zomato.settings.account.accountDeletion;

import com.application.zomato.R;
import com.application.zomato.settings.generic.data.NitroListItemData;
import com.application.zomato.settings.generic.data.NitroPageHeaderData;
import com.zomato.commons.helpers.ResourceUtils;

import java.util.ArrayList;

/**
 * The rows of the account deletion pages. The flow rebuilds each page's list when it opens the
 * page; the final page's rows are built here.
 */
@SuppressWarnings("rawtypes")
public final class UI {

    /** Row id of the final page's delete button. */
    public static final int FINAL_DELETE = 16;

    /** Row id of the final page's way back to settings. */
    public static final int FINAL_BACK = 17;

    public static ArrayList reasonItems = new ArrayList();
    public static ArrayList notificationItems = new ArrayList();
    public static ArrayList privacyItems = new ArrayList();
    public static ArrayList appIssueItems = new ArrayList();
    public static ArrayList anythingElseItems = new ArrayList();

    private UI() {
    }

    /** The last page: what deleting removes, the delete button and the way back. */
    @SuppressWarnings("unchecked")
    public static ArrayList getFinalDeleteItems() {
        ArrayList items = new ArrayList();
        items.add(new NitroPageHeaderData(ResourceUtils.getString(R.string.delete_account_final_title),
            ResourceUtils.getString(R.string.delete_account_final_subtitle)));
        NitroListItemData delete = new NitroListItemData(ResourceUtils.getString(R.string.delete_my_account), "", FINAL_DELETE);
        delete.showBottomDivider = true;
        delete.isClickable = true;
        items.add(delete);
        NitroListItemData back = new NitroListItemData(ResourceUtils.getString(R.string.back_to_settings), "", FINAL_BACK);
        back.showBottomDivider = false;
        back.isClickable = true;
        items.add(back);
        return items;
    }
}
