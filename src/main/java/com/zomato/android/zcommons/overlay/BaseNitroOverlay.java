package com.zomato.android.zcommons.overlay;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;

import com.zomato.android.zcommons.nocontentview.NoContentView;
import com.zomato.android.zcommons.nocontentview.NoContentViewData;

/**
 * The layer over a page that shows its loading and error states, as its {@link NitroOverlayData}
 * says: nothing (the view is gone), the no-content view, a loader, or a shimmer layout.
 * sizeType 1 fills the parent; any other size wraps the content and centres it. A tap on the
 * no-content view's retry button goes to the data's ncvRefreshClickListener, or else to the
 * {@link OverlayListener}.
 */
public class BaseNitroOverlay<T extends NitroOverlayData> extends FrameLayout {

    /** Told when the user asks to retry from the no-content view. */
    public interface OverlayListener {
        void onRetryClicked(NitroOverlayData data);
    }

    private T data;
    private OverlayListener overlayClickInterface;
    private final NoContentView noContentView;
    private final ProgressBar progressBar;
    private View shimmerView;
    private int shimmerLayoutId;
    private int overlayType = NitroOverlayData.OVERLAY_TYPE_NONE;
    private int sizeType = 1;

    public BaseNitroOverlay(Context context) {
        this(context, null);
    }

    public BaseNitroOverlay(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseNitroOverlay(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        noContentView = new NoContentView(context);
        noContentView.setOnRefreshClickListener(this::onRetry);
        addView(noContentView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        progressBar = new ProgressBar(context);
        addView(progressBar, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setBackgroundColor(Color.WHITE);
        render();
    }

    /** Shows [data]; null hides the overlay. */
    public void setItem(@Nullable T data) {
        this.data = data;
        if (data != null) {
            overlayType = data.getOverlayType();
            sizeType = data.getSizeType();
            if (data.getBackgroundColor() != null) {
                setBackgroundColor(data.getBackgroundColor());
            }
        } else {
            overlayType = NitroOverlayData.OVERLAY_TYPE_NONE;
        }
        render();
    }

    @Nullable
    public T getData() {
        return data;
    }

    /** Same as {@link #setItem}; the flags and the callback are kept for callers that pass them. */
    public void setupOverlay(@Nullable T data, boolean showLoader, boolean showNoContentView, @Nullable Runnable onSetup) {
        setItem(data);
        if (onSetup != null) onSetup.run();
    }

    public void setOverlayClickInterface(@Nullable OverlayListener listener) {
        this.overlayClickInterface = listener;
    }

    public int getOverlayType() {
        return overlayType;
    }

    /** Switches what the overlay shows, keeping its data. */
    public void setOverlayType(int overlayType) {
        this.overlayType = overlayType;
        if (data != null) data.setOverlayType(overlayType);
        render();
    }

    public int getSizeType() {
        return sizeType;
    }

    public void setSizeType(int sizeType) {
        this.sizeType = sizeType;
        if (data != null) data.setSizeType(sizeType);
        render();
    }

    public NoContentView getNoContentView() {
        return noContentView;
    }

    public ProgressBar getProgressBar() {
        return progressBar;
    }

    @Nullable
    public View getShimmerView() {
        return shimmerView;
    }

    private void onRetry(View view) {
        T current = data;
        if (current != null && current.getNcvRefreshClickListener() != null) {
            current.getNcvRefreshClickListener().onClick(view);
        } else if (overlayClickInterface != null) {
            overlayClickInterface.onRetryClicked(current != null ? current : new NitroOverlayData());
        }
    }

    private void render() {
        noContentView.setVisibility(GONE);
        progressBar.setVisibility(GONE);
        if (shimmerView != null) shimmerView.setVisibility(GONE);
        switch (overlayType) {
            case NitroOverlayData.OVERLAY_TYPE_NO_CONTENT: {
                NoContentViewData ncv = data != null ? data.getNoContentViewData() : null;
                if (ncv == null) {
                    ncv = new NoContentViewData();
                    ncv.setType(data != null ? data.getNcvType() : NoContentViewData.TYPE_ERROR);
                } else if (data.getNcvType() == NoContentViewData.TYPE_CUSTOM) {
                    // ncvType -1 asks for the texts of the data given.
                    ncv.setType(NoContentViewData.TYPE_CUSTOM);
                }
                noContentView.setNoContentViewData(ncv);
                noContentView.setVisibility(VISIBLE);
                setVisibility(VISIBLE);
                break;
            }
            case NitroOverlayData.OVERLAY_TYPE_LOADER:
                progressBar.setVisibility(VISIBLE);
                setVisibility(VISIBLE);
                break;
            case NitroOverlayData.OVERLAY_TYPE_SHIMMER:
                showShimmer();
                setVisibility(VISIBLE);
                break;
            default:
                setVisibility(GONE);
        }
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params != null) {
            int size = sizeType == 1 ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
            if (params.height != size) {
                params.height = size;
                setLayoutParams(params);
            }
        }
    }

    private void showShimmer() {
        int layoutId = data != null ? data.getShimmerLayoutID() : 0;
        if (layoutId == 0) {
            progressBar.setVisibility(VISIBLE);
            return;
        }
        if (shimmerView == null || shimmerLayoutId != layoutId) {
            if (shimmerView != null) removeView(shimmerView);
            shimmerView = LayoutInflater.from(getContext()).inflate(layoutId, this, false);
            shimmerLayoutId = layoutId;
            addView(shimmerView);
        }
        shimmerView.setVisibility(VISIBLE);
    }
}
