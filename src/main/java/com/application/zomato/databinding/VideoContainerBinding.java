/*
 * Binds a layout whose single mapped view is a Container. setVariable accepts id 613 as MvvmData,
 * and executeBindings only clears the pending bits, so nothing is pushed to the view from this
 * class.
 */
package com.application.zomato.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zomato.ui.android.mvvm.data.MvvmData;
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container;

public final class VideoContainerBinding extends VideoContainerBaseBinding {
    public long mDirtyFlags;

    public VideoContainerBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings with one slot; slot 0 is the Container handed to the base constructor.
        super(bindingComponent, root, (Container) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
        this.mDirtyFlags = -1;
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // Only clears the pending bits and updates no view.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (613 != variableId) {
            return false;
        }
        // Stores data without setting a dirty bit or requesting a rebind.
        this.data = (MvvmData) variable;
        return true;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x2 is the only bit this class ever sets; it is cleared by the next executeBindings.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever causes a rebind.
        return false;
    }
}
