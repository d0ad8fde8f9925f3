package com.zomato.android.zcommons.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.ui.atomiclib.data.action.ActionItemData;

import java.io.Serializable;

/**
 * Sent after the user asked to be told when a closed restaurant opens: the snippet that asked
 * (oldSnippetId) and the action that updates it.
 */
public class NotifyWhenResOpenData implements Serializable {
    @SerializedName("action") @Expose private ActionItemData action;
    @SerializedName("old_snippet_id") @Expose private String oldSnippetId;

    public ActionItemData getAction() { return action; }
    public void setAction(ActionItemData action) { this.action = action; }

    public String getOldSnippetId() { return oldSnippetId; }
    public void setOldSnippetId(String oldSnippetId) { this.oldSnippetId = oldSnippetId; }
}
