/*
 * A recycler item of view type 4 for an empty search result. It holds the text to show, color and
 * text-type codes, and a flag that decides whether the query is stored as given or wrapped in a
 * localized no-results message.
 */
package com.application.zomato.selectCity.recyclerview.data;

import com.application.zomato.R;
import com.zomato.android.zcommons.recyclerview.RecyclerItem;
import com.zomato.commons.helpers.ResourceUtils;

public class NoResultItemData implements RecyclerItem {

    protected String query;
    private boolean showSimpleText = false;
    protected int textColor = 4;
    private int textType = 31;

    public String getQuery() { return query; }

    public int getTextColor() { return textColor; }

    public int getTextType() {
        return textType;
    }

    @Override
    public int getType() { return 4; }

    public boolean isShowSimpleText() {
        return showSimpleText;
    }

    /**
     * The flag is read when the query is set, so setShowSimpleText must be called first; changing
     * the flag afterward does not rewrite the stored text.
     */
    public void setQuery(String query) {
        if (isShowSimpleText()) {
            this.query = query;
        }
        else {
            // For query "pizza", the stored text becomes the resource string formatted with
            // "pizza" as its argument, and getQuery returns that whole sentence rather than the
            // raw query.
            this.query = ResourceUtils.getFormattedString(R.string.app_sorry_no_search_results, query);
        }
    }

    public void setShowSimpleText(boolean showSimpleText) {
        this.showSimpleText = showSimpleText;
    }

    public void setTextColor(int textColor) { this.textColor = textColor; }

    public void setTextType(int textType) {
        this.textType = textType;
    }
}
