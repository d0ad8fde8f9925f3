package com.application.zomato.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.zomato.ui.android.mvvm.data.MvvmData;
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container;

/**
 * Base of the video list binding (layout_video_recycler_view): the video container and the data
 * variable; VideoContainerBinding is its implementation.
 */
public abstract class VideoContainerBaseBinding extends ViewDataBinding {
    @NonNull
    public final Container container;
    public MvvmData data;

    public VideoContainerBaseBinding(Object bindingComponent, View root, Container container) {
        super(bindingComponent, root, 0);
        this.container = container;
    }
}
