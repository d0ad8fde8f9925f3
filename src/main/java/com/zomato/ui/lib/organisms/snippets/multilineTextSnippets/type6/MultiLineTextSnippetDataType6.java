package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type6;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.ui.atomiclib.data.text.TextData;
import com.zomato.ui.atomiclib.snippets.BaseSnippetData;

/**
 * Multiline text snippet type 6: a title, and a middle part whose lines open and close.
 */
public class MultiLineTextSnippetDataType6 extends BaseSnippetData {

    @SerializedName("title")
    @Expose
    private TextData titleData;

    @SerializedName("mid_container")
    @Expose
    private MidContainer midContainer;

    public TextData getTitleData() {
        return titleData;
    }

    public MidContainer getMidContainer() {
        return midContainer;
    }
}
