package com.zomato.android.zcommons.overlay;

import com.zomato.ui.atomiclib.data.interfaces.ClickableListener;

import com.zomato.android.zcommons.nocontentview.NoContentViewData;
import com.zomato.ui.atomiclib.data.CustomRecyclerViewData;

import java.io.Serializable;

/**
 * What a {@link BaseNitroOverlay} shows over a page.
 * overlayType: 0 nothing (the page shows), 1 the no-content view (ncvType 0 offline, 1 error,
 * -1 the texts of noContentViewData, with ncvRefreshClickListener on its button), 2 a loader
 * (progressBarType), 3 a shimmer of the layout shimmerLayoutID.
 * sizeType: how much room the overlay takes, 1 the whole page, others a part of it (see
 * {@link BaseNitroOverlay}).
 */
public class NitroOverlayData extends CustomRecyclerViewData implements Serializable {
    public static final int OVERLAY_TYPE_NONE = 0;
    public static final int OVERLAY_TYPE_NO_CONTENT = 1;
    public static final int OVERLAY_TYPE_LOADER = 2;
    public static final int OVERLAY_TYPE_SHIMMER = 3;

    private int overlayType = OVERLAY_TYPE_NONE;
    private int sizeType = 1;
    private int progressBarType;
    private int ncvType = 1;
    private NoContentViewData noContentViewData;
    private transient ClickableListener ncvRefreshClickListener;
    private int shimmerLayoutID;
    private Integer backgroundColor;

    public NitroOverlayData() {
    }

    /** An overlay shown as a row of type [type] of a list. */
    public NitroOverlayData(int type) {
        super(type);
    }

    public int getOverlayType() { return overlayType; }
    public void setOverlayType(int overlayType) { this.overlayType = overlayType; }

    public int getSizeType() { return sizeType; }
    public void setSizeType(int sizeType) { this.sizeType = sizeType; }

    public int getProgressBarType() { return progressBarType; }
    public void setProgressBarType(int progressBarType) { this.progressBarType = progressBarType; }

    public int getNcvType() { return ncvType; }
    public void setNcvType(int ncvType) { this.ncvType = ncvType; }

    public NoContentViewData getNoContentViewData() { return noContentViewData; }
    public void setNoContentViewData(NoContentViewData noContentViewData) { this.noContentViewData = noContentViewData; }

    public ClickableListener getNcvRefreshClickListener() { return ncvRefreshClickListener; }
    public void setNcvRefreshClickListener(ClickableListener ncvRefreshClickListener) { this.ncvRefreshClickListener = ncvRefreshClickListener; }

    public int getShimmerLayoutID() { return shimmerLayoutID; }
    public void setShimmerLayoutID(int shimmerLayoutID) { this.shimmerLayoutID = shimmerLayoutID; }

    /** Background colour of the overlay; null keeps the overlay's own. */
    public Integer getBackgroundColor() { return backgroundColor; }
    public void setBackgroundColor(Integer backgroundColor) { this.backgroundColor = backgroundColor; }
}
