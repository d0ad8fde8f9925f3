/*
 * Gson fills the private fields from the JSON keys named in @SerializedName, with @Expose marking
 * them for a parser that requires it, and views read them back through the getters. Every field
 * stays null when its key is absent, since none has a default. Setters let code change a parsed
 * button, but the secondary actions and the gradient have only getters. The disabled flag lives in
 * one public Integer that the field, isActionDisabled() and getActionDisabled() all expose.
 */
package com.zomato.ui.atomiclib.data.button;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.ui.atomiclib.data.ColorData;
import com.zomato.ui.atomiclib.data.GradientColorData;
import com.zomato.ui.atomiclib.data.IconData;
import com.zomato.ui.atomiclib.data.action.ActionItemData;
import com.zomato.ui.atomiclib.data.config.LayoutConfigData;
import com.zomato.ui.atomiclib.data.text.TextSizeData;
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData;
import java.util.List;

/**
 * A button as the server sends it: label, style type ("solid", "outline", "text"), size ("small",
 * "medium", "large"), colours, icons on either side and its click action.
 */
public class ButtonData extends BaseTrackingData {

    /**
     * The label text; subtext is a separate key that is set and read independently.
     */
    @SerializedName("text")
    @Expose
    private String text;

    /**
     * A raw string rather than an enum, so an unexpected type parses as-is instead of failing or
     * becoming null.
     */
    @SerializedName("type")
    @Expose
    private String type;

    @SerializedName("size")
    @Expose
    private String size;

    @SerializedName("color")
    @Expose
    private ColorData color;

    @SerializedName("bg_color")
    @Expose
    private ColorData bgColor;

    @SerializedName("prefix_icon")
    @Expose
    private IconData prefixIcon;

    @SerializedName("suffix_icon")
    @Expose
    private IconData suffixIcon;

    @SerializedName("click_action")
    @Expose
    private ActionItemData clickAction;

    @SerializedName("secondary_click_actions")
    @Expose
    private List<ActionItemData> secondaryClickActions;

    @SerializedName("subtext")
    @Expose
    private String subtext;

    /** 1 when the server disabled the button's action, 0 (or null) otherwise. */
    @SerializedName("is_action_disabled")
    @Expose
    public Integer isActionDisabled;

    /**
     * Parsed by the enum's own names left, center and right; Gson turns any other string into null
     * here.
     */
    @SerializedName("alignment")
    @Expose
    private ButtonAlignment buttonAlignment;

    /** The label's font (size and weight); null for the button type's own. */
    @SerializedName("font")
    @Expose
    private TextSizeData font;

    /** The button's padding/margins; null for the type's own. */
    @SerializedName("layout_config")
    @Expose
    private LayoutConfigData layoutConfig;

    public LayoutConfigData getLayoutConfig() {
        return layoutConfig;
    }

    public void setLayoutConfig(LayoutConfigData layoutConfig) {
        this.layoutConfig = layoutConfig;
    }

    public TextSizeData getFont() {
        return font;
    }

    public void setFont(TextSizeData font) {
        this.font = font;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public ColorData getColor() {
        return color;
    }

    public void setColor(ColorData color) {
        this.color = color;
    }

    public ColorData getBgColor() {
        return bgColor;
    }

    public void setBgColor(ColorData bgColor) {
        this.bgColor = bgColor;
    }

    public IconData getPrefixIcon() {
        return prefixIcon;
    }

    public void setPrefixIcon(IconData prefixIcon) {
        this.prefixIcon = prefixIcon;
    }

    public IconData getSuffixIcon() {
        return suffixIcon;
    }

    public void setSuffixIcon(IconData suffixIcon) {
        this.suffixIcon = suffixIcon;
    }

    public ActionItemData getClickAction() {
        return clickAction;
    }

    public void setClickAction(ActionItemData clickAction) {
        this.clickAction = clickAction;
    }

    /**
     * Returns the stored list itself, so changes made through it change this button; it is null
     * when the key is absent, and no setter exists.
     */
    public List<ActionItemData> getSecondaryClickActions() {
        return secondaryClickActions;
    }

    public String getSubtext() {
        return subtext;
    }

    public void setSubtext(String subtext) {
        this.subtext = subtext;
    }

    /**
     * Despite the is-prefix this returns the Integer itself, not a boolean; it is null when the
     * server sent nothing, and unboxing that to int throws a NullPointerException.
     */
    public Integer isActionDisabled() {
        return isActionDisabled;
    }

    /**
     * Reads the same field as isActionDisabled(); Kotlin sees this getter as the property
     * actionDisabled.
     */
    public Integer getActionDisabled() {
        return isActionDisabled;
    }

    /**
     * Both getters and direct reads of the public field see the new value at once.
     */
    public void setActionDisabled(Integer isActionDisabled) {
        this.isActionDisabled = isActionDisabled;
    }

    public ButtonAlignment getButtonAlignment() {
        return buttonAlignment;
    }

    public void setButtonAlignment(ButtonAlignment buttonAlignment) {
        this.buttonAlignment = buttonAlignment;
    }

    /** A gradient background; the button is drawn on it instead of its flat colour. */
    @SerializedName("gradient")
    @Expose
    private GradientColorData gradientColorData;

    /**
     * Null unless the server sent a gradient key; no setter exists, so code cannot attach one
     * after parsing.
     */
    public GradientColorData getGradientColorData() {
        return gradientColorData;
    }
}
