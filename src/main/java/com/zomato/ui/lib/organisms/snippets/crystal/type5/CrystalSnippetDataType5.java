package com.zomato.ui.lib.organisms.snippets.crystal.type5;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.ui.atomiclib.data.action.ActionItemData;
import com.zomato.ui.atomiclib.data.text.TextData;
import com.zomato.ui.atomiclib.snippets.BaseSnippetData;

/**
 * Crystal snippet type 5: a title that is always shown and a subtitle that shows only while the
 * snippet is expanded ({@link #getExpanded()}); what a tap on it does.
 */
public class CrystalSnippetDataType5 extends BaseSnippetData {

    @SerializedName("title")
    @Expose
    private TextData title;

    @SerializedName("subtitle")
    @Expose
    private TextData subtitle;

    @SerializedName("click_action")
    @Expose
    private ActionItemData clickAction;

    @SerializedName("expanded")
    @Expose
    private Boolean expanded;

    public TextData getTitle() {
        return title;
    }

    public void setTitle(TextData title) {
        this.title = title;
    }

    public TextData getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(TextData subtitle) {
        this.subtitle = subtitle;
    }

    public ActionItemData getClickAction() {
        return clickAction;
    }

    public Boolean getExpanded() {
        return expanded;
    }

    public void setExpanded(Boolean expanded) {
        this.expanded = expanded;
    }
}
