package com.zomato.android.zcommons.filters.pills.data;

import com.zomato.android.zcommons.filters.data.FilterObject;

import com.zomato.ui.atomiclib.utils.rv.data.HorizontalListRvData;
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData;
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.HorizontalListVR;

import java.util.List;

/**
 * A row of filter pills (PillRenderer.PillData items), on an optional background colour, with a
 * fade at its edges when shouldShowGradient.
 */
public class HorizontalPillRvData extends HorizontalListRvData {
    private Integer backgroundColor;
    private boolean shouldShowGradient;
    private HorizontalListVR.HorizontalVRPayload.ScrollToPosition scrollToPosition;
    private FilterObject.FilterButtonState leadFilterButtonState;
    private FilterObject.FilterButtonState trailFilterButtonState;

    public HorizontalPillRvData() {
    }

    public HorizontalPillRvData(List<UniversalRvData> pills) {
        super(pills);
    }

    public Integer getBackgroundColor() { return backgroundColor; }
    public void setBackgroundColor(Integer backgroundColor) { this.backgroundColor = backgroundColor; }

    /** The filter buttons before and after the pills. */
    public FilterObject.FilterButtonState getLeadFilterButtonState() { return leadFilterButtonState; }
    public void setLeadFilterButtonState(FilterObject.FilterButtonState state) { this.leadFilterButtonState = state; }
    public FilterObject.FilterButtonState getTrailFilterButtonState() { return trailFilterButtonState; }
    public void setTrailFilterButtonState(FilterObject.FilterButtonState state) { this.trailFilterButtonState = state; }

    public boolean getShouldShowGradient() { return shouldShowGradient; }
    public void setShouldShowGradient(boolean shouldShowGradient) { this.shouldShowGradient = shouldShowGradient; }

    /** Where the row scrolls to when it is shown next; null leaves it where it is. */
    public HorizontalListVR.HorizontalVRPayload.ScrollToPosition getScrollToPosition() { return scrollToPosition; }
    public void setScrollToPosition(HorizontalListVR.HorizontalVRPayload.ScrollToPosition scrollToPosition) { this.scrollToPosition = scrollToPosition; }
}
