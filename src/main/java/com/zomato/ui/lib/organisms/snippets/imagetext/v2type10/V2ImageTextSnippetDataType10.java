/*
 * Gson fills the fields by reflection from the serialized names shown, and the class offers only
 * getters, so parsed data cannot be changed through it. Any key missing from the JSON leaves its
 * field null, so callers must null-check each getter.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type10;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.ui.atomiclib.data.action.ActionItemData;
import com.zomato.ui.atomiclib.data.button.ButtonData;
import com.zomato.ui.atomiclib.data.image.ImageData;
import com.zomato.ui.atomiclib.data.text.TextData;
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData;
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData;

/**
 * Image text snippet v2 type 10: an image with a title and subtitle, a button on the right and a
 * button below, and what a tap on the snippet does.
 */
public class V2ImageTextSnippetDataType10 extends BaseTrackingData implements UniversalRvData {

    @SerializedName("image")
    @Expose
    private ImageData imageData;

    @SerializedName("title")
    @Expose
    private TextData titleData;

    @SerializedName("subtitle")
    @Expose
    private TextData subtitleData;

    @SerializedName("right_button")
    @Expose
    private ButtonData rightButton;

    /**
     * Read from its own key, right_button2, separate from rightButton, so both can be present at
     * once.
     */
    @SerializedName("right_button2")
    @Expose
    private ButtonData rightButton2Data;

    @SerializedName("button")
    @Expose
    private ButtonData button;

    /**
     * The action for a tap on the snippet itself, separate from the three ButtonData fields.
     */
    @SerializedName("click_action")
    @Expose
    private ActionItemData clickAction;

    public ImageData getImageData() {
        return imageData;
    }

    public TextData getTitleData() {
        return titleData;
    }

    public TextData getSubtitleData() {
        return subtitleData;
    }

    public ButtonData getRightButton() {
        return rightButton;
    }

    public ButtonData getRightButton2Data() {
        return rightButton2Data;
    }

    public ButtonData getButton() {
        return button;
    }

    public ActionItemData getClickAction() {
        return clickAction;
    }
}
