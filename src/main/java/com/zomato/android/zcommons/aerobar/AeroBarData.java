/*
 * Plain mutable holder for one aero bar, filled through setters and read by AeroBarHelper,
 * AeroBarManager and AeroBarTrackingHelper. AeroBarManager stores instances keyed by getId and
 * hands the latest to registered screens. AeroBarHelper passes that bar to an AeroBarView, and the
 * tracking helper reads its id, deeplink and tracking text. Instances are Serializable, but the
 * click listener is not part of the serialized form.
 */
package com.zomato.android.zcommons.aerobar;

import com.zomato.ui.atomiclib.data.text.TextData;

import java.io.Serializable;

/**
 * One aero bar: the strip over the bottom of the home screen for an ongoing order or a saved
 * cart. [id] names it ("SAVED_CART", an order id...); a [persistantState] bar stays across
 * sessions; tapping it opens [deeplink] (its compound button opens [compoundDeeplink]).
 */
public class AeroBarData implements Serializable {
    /**
     * Key in AeroBarManager's map: adding a bar whose id is already held removes the old entry and
     * appends the new one, so the new bar becomes the latest. A null id is a valid key too, so all
     * bars without an id share one slot.
     */
    private String id;
    private TextData titleTextData;
    private TextData subtitleTextData;
    private TextData rightActionTextData;
    /**
     * AeroBarTrackingHelper.trackButtonClick sends this as the last value of the
     * AeroBarButtonClicked event, after the id and the tapped element.
     */
    private String rightActionTackbackText;
    private TextData compoundBtnActionTitleData;
    private TextData compoundBtnActionSubtitleData;
    /**
     * These four flags start true, so a bar built without calling their setters shows both icons,
     * persists across sessions and reacts to taps on its whole body.
     */
    private boolean showLeftIconAction = true;
    private boolean showRightIconAction = true;
    private String imageUrl;
    private boolean persistantState = true;
    /**
     * AeroBarTrackingHelper.trackAeroBarClick reports this link, along with the id, in the
     * AeroBarClicked event.
     */
    private String deeplink;
    private String compoundDeeplink;
    private boolean isCompleteAeroBarTappable = true;
    /**
     * Transient, so Java serialization leaves it out: a bar read back from its serialized form has
     * a null listener until setAeroBarClickListener is called again.
     */
    private transient AeroBarClickListener aeroBarClickListener;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }

    public TextData getTitleTextData() { return titleTextData; }
    public void setTitleTextData(TextData titleTextData) { this.titleTextData = titleTextData; }

    public TextData getSubtitleTextData() { return subtitleTextData; }
    public void setSubtitleTextData(TextData subtitleTextData) { this.subtitleTextData = subtitleTextData; }

    public TextData getRightActionTextData() { return rightActionTextData; }
    public void setRightActionTextData(TextData rightActionTextData) { this.rightActionTextData = rightActionTextData; }

    /** Text sent in tracking for the right action. */
    public String getRightActionTackbackText() { return rightActionTackbackText; }
    public void setRightActionTackbackText(String rightActionTackbackText) { this.rightActionTackbackText = rightActionTackbackText; }

    public TextData getCompoundBtnActionTitleData() { return compoundBtnActionTitleData; }
    public void setCompoundBtnActionTitleData(TextData compoundBtnActionTitleData) { this.compoundBtnActionTitleData = compoundBtnActionTitleData; }

    public TextData getCompoundBtnActionSubtitleData() { return compoundBtnActionSubtitleData; }
    public void setCompoundBtnActionSubtitleData(TextData compoundBtnActionSubtitleData) { this.compoundBtnActionSubtitleData = compoundBtnActionSubtitleData; }

    public boolean getShowLeftIconAction() { return showLeftIconAction; }
    public void setShowLeftIconAction(boolean showLeftIconAction) { this.showLeftIconAction = showLeftIconAction; }

    public boolean getShowRightIconAction() { return showRightIconAction; }
    public void setShowRightIconAction(boolean showRightIconAction) { this.showRightIconAction = showRightIconAction; }

    public String getImageUrl() { return imageUrl; }
    public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }

    public boolean getPersistantState() { return persistantState; }
    public void setPersistantState(boolean persistantState) { this.persistantState = persistantState; }

    public String getDeeplink() { return deeplink; }
    public void setDeeplink(String deeplink) { this.deeplink = deeplink; }

    public String getCompoundDeeplink() { return compoundDeeplink; }
    public void setCompoundDeeplink(String compoundDeeplink) { this.compoundDeeplink = compoundDeeplink; }

    /** False when only the bar's buttons, not its body, react to taps. */
    public boolean getIsCompleteAeroBarTappable() { return isCompleteAeroBarTappable; }
    public void setIsCompleteAeroBarTappable(boolean completeAeroBarTappable) { this.isCompleteAeroBarTappable = completeAeroBarTappable; }

    public AeroBarClickListener getAeroBarClickListener() { return aeroBarClickListener; }
    public void setAeroBarClickListener(AeroBarClickListener aeroBarClickListener) { this.aeroBarClickListener = aeroBarClickListener; }
}
