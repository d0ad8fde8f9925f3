package com.zomato.android.zcommons.search.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.ui.atomiclib.data.ColorData;
import com.zomato.ui.atomiclib.data.action.ActionItemData;
import com.zomato.ui.atomiclib.data.image.Border;

import java.io.Serializable;

/**
 * An icon of a search page header (search, voice, profile...): its glyph [code], colours,
 * border, the action a tap runs, and how it behaves as the page scrolls.
 */
public class NavigationIconData implements Serializable {
    @SerializedName("code") @Expose private String code;
    @SerializedName("color") @Expose private ColorData color;
    @SerializedName("bg_color") @Expose private ColorData bgColor;
    @SerializedName("border") @Expose private Border border;
    @SerializedName("click_action") @Expose private ActionItemData clickAction;
    @SerializedName("should_change_color_on_scroll") @Expose private Boolean shouldChangeColorOnScroll;
    @SerializedName("should_show_icon_on_scroll") @Expose private Boolean shouldShowIconOnScroll;

    public String getCode() { return code; }
    public void setCode(String code) { this.code = code; }

    public ColorData getColor() { return color; }
    public void setColor(ColorData color) { this.color = color; }

    public ColorData getBgColor() { return bgColor; }
    public void setBgColor(ColorData bgColor) { this.bgColor = bgColor; }

    public Border getBorder() { return border; }
    public void setBorder(Border border) { this.border = border; }

    public ActionItemData getClickAction() { return clickAction; }
    public void setClickAction(ActionItemData clickAction) { this.clickAction = clickAction; }

    /** True when the icon takes the header's colour as the page scrolls. */
    public Boolean getShouldChangeColorOnScroll() { return shouldChangeColorOnScroll; }
    public void setShouldChangeColorOnScroll(Boolean shouldChangeColorOnScroll) { this.shouldChangeColorOnScroll = shouldChangeColorOnScroll; }

    /** True when the icon shows only once the page has scrolled. */
    public Boolean getShouldShowIconOnScroll() { return shouldShowIconOnScroll; }
    public void setShouldShowIconOnScroll(Boolean shouldShowIconOnScroll) { this.shouldShowIconOnScroll = shouldShowIconOnScroll; }
}
