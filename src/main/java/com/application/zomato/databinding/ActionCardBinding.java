/*
 * Binds an ActionCardViewModel to a card made of heading, subheading, title and subtitle text
 * views, a countdown timer and an action button. setVariable and property notifications from the
 * view model OR bits into dirtyFlags and ask for a rebind. executeBindings later takes and clears
 * those bits, reads only the values whose bit group is set from viewModel.item.data or
 * getTimerData, and pushes text or visibility to the matching view. invalidateAll sets the
 * full-rebind bit, which every mask contains, so the first pass refreshes every view and attaches
 * the click callback. After construction, every read and write of dirtyFlags happens inside
 * synchronized (this).
 */
package com.application.zomato.databinding;

import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.generated.callback.ClickCallback;
import com.application.zomato.nitro.home.timer.CountDownTimerView;
import com.application.zomato.red.data.ActionButton;
import com.application.zomato.red.screens.search.recyclerview.viewmodel.ActionCardViewModel;
import com.zomato.android.zcommons.legacyViews.NitroTextView;
import com.zomato.ui.atomiclib.atom.ZUKButton;

import payments.zomato.paymentkit.ui.PaymentsTextUtils;

/**
 * Mapped-view data binding for the action card: the text views and the container come from the
 * base class, while the timer and button are held here.
 */
public final class ActionCardBinding extends ActionCardBaseBinding implements ClickCallback.Listener {
    /**
     * Sends action button clicks to _internalCallbackOnClick with source id 1; executeBindings
     * attaches it only on a full rebind.
     */
    public final ClickCallback clickCallback;
    /**
     * Bits 0x2 through 0x400 each come from one property id in onChangeViewModel; it is -1 only
     * between the field setup and invalidateAll at the end of the constructor.
     */
    public long dirtyFlags;
    @NonNull
    public final CountDownTimerView timerView;
    @NonNull
    public final ZUKButton actionButton;

    public ActionCardBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for 7 view slots under the inflated root; the private constructor's
        // casts must match the layout's slot order.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, null));
    }

    private ActionCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1, 2, 3 and 6 are cast to NitroTextView and slot 0 to LinearLayout for the base
        // constructor, so a layout with other view types fails here with ClassCastException.
        super(bindingComponent, root, (NitroTextView) bindings[1], (NitroTextView) bindings[2], (NitroTextView) bindings[6], (LinearLayout) bindings[0], (NitroTextView) bindings[3]);
        this.dirtyFlags = -1;
        // Tags set on the views so mapBindings could find them are cleared once the views are
        // captured.
        this.heading.setTag(null);
        this.timerView = (CountDownTimerView) bindings[4];
        this.timerView.setTag(null);
        this.actionButton = (ZUKButton) bindings[5];
        this.actionButton.setTag(null);
        this.subheading.setTag(null);
        this.subtitle.setTag(null);
        this.container.setTag(null);
        this.title.setTag(null);
        // Records this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        this.clickCallback = new ClickCallback(this, 1);
        // Replaces the -1 with the full-rebind bit and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Copy and zero the bits under the lock, so a change arriving during this pass sets fresh
        // bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once into a local; a view model swapped in during the pass is picked up by the pass
        // its own bit schedules.
        ActionCardViewModel viewModel = this.viewModel;
        // Visibilities start at 0 (View.VISIBLE) and a branch sets 8 (View.GONE) only when the
        // view model exists and its value is missing or empty, so with a null view model every
        // view stays visible and every text stays null.
        int actionButtonVisibility = 0;
        int headingVisibility = 0;
        String headingString = null;
        int titleVisibility = 0;
        int subtitleVisibility = 0;
        CountDownTimerView.TimerData timerViewGetTimerDataToTimerView = null;
        int subheadingVisibility = 0;
        String actionButtonTitle = null;
        int timerViewVisibility = 0;
        String subheadingString = null;
        String subtitleString = null;
        String titleString = null;
        // Bit 0x1 marks the view model itself, bit 0x800 a full rebind; the others mark single properties.
        if ((dirtyFlags & 0xfffL) != 0L) {
            if ((dirtyFlags & 0x821L) != 0L && viewModel != null) {
                titleString = viewModel.item.data.getTitle();
                // A null title becomes "" so setText gets a non-null string.
                if (titleString == null) {
                    titleString = "";
                }
            }
            // GONE only when the view model is present and has no action button; with a button
            // present, flags of 0x100 give 0.
            actionButtonVisibility = (dirtyFlags & 0x901L) != 0L && viewModel != null && viewModel.item.data.getActionButton() == null ? 8 : 0;
            if ((dirtyFlags & 0x841L) != 0L && viewModel != null) {
                String titleText = viewModel.item.data.getTitle();
                // Uses the same null-to-empty rule as the text, so a null title and a "" title
                // both hide the view.
                if (TextUtils.isEmpty(titleText == null ? "" : titleText)) {
                    titleVisibility = 8;
                }
            }
            // With no button, actionButtonTitle stays null and then becomes "", which the empty
            // check before setButtonPrimaryText skips.
            if ((dirtyFlags & 0x881L) != 0L && viewModel != null) {
                ActionButton button = viewModel.item.data.getActionButton();
                if (button != null) {
                    actionButtonTitle = button.getTitle();
                }
                if (actionButtonTitle == null) {
                    actionButtonTitle = "";
                }
            }
            if ((dirtyFlags & 0x811L) != 0L && viewModel != null) {
                String subheadingText = viewModel.item.data.getSubheading();
                if (TextUtils.isEmpty(subheadingText == null ? "" : subheadingText)) {
                    subheadingVisibility = 8;
                }
            }
            if ((dirtyFlags & 0x801L) != 0L && viewModel != null) {
                timerViewGetTimerDataToTimerView = viewModel.getTimerData();
                // The timer is hidden when there is no timer data, and that null is still passed
                // to setData below.
                if (viewModel.getTimerData() == null) {
                    timerViewVisibility = 8;
                }
            }
            if ((dirtyFlags & 0x809L) != 0L && viewModel != null) {
                subheadingString = viewModel.item.data.getSubheading();
                if (subheadingString == null) {
                    subheadingString = "";
                }
            }
            if ((dirtyFlags & 0xc01L) != 0L && viewModel != null) {
                String subtitleText = viewModel.item.data.getSubtitle();
                if (TextUtils.isEmpty(subtitleText == null ? "" : subtitleText)) {
                    subtitleVisibility = 8;
                }
            }
            if ((dirtyFlags & 0x805L) != 0L && viewModel != null) {
                String headingText = viewModel.item.data.getHeading();
                if (TextUtils.isEmpty(headingText == null ? "" : headingText)) {
                    headingVisibility = 8;
                }
            }
            if ((dirtyFlags & 0xa01L) != 0L && viewModel != null) {
                subtitleString = viewModel.item.data.getSubtitle();
                if (subtitleString == null) {
                    subtitleString = "";
                }
            }
            // Example: property 206 alone sets 0x2, which only mask 0x803 matches, so just the
            // heading text is recomputed; heading visibility under 0x805 is left as it was.
            if ((dirtyFlags & 0x803L) != 0L && viewModel != null) {
                String headingText = viewModel.item.data.getHeading();
                headingString = headingText == null ? "" : headingText;
            }
        }
        // Each view write repeats the mask of the value it uses, so a value that was skipped above
        // never writes its default over the view.
        if ((dirtyFlags & 0x805L) != 0L) {
            this.heading.setVisibility(headingVisibility);
        }
        if ((dirtyFlags & 0x803L) != 0L) {
            PaymentsTextUtils.setText(this.heading, headingString, null);
        }
        if ((dirtyFlags & 0x801L) != 0L) {
            this.timerView.setVisibility(timerViewVisibility);
            this.timerView.setData(timerViewGetTimerDataToTimerView);
            // The countdown callback is reset to null on every timer rebind.
            this.timerView.setCountDownCallback(null);
        }
        if ((dirtyFlags & 0x881L) != 0L) {
            ZUKButton actionButton = this.actionButton;
            GradientDrawable.Orientation orientation = ZUKButton.gradientOrientation;
            // An empty title leaves the button's earlier text in place instead of clearing it.
            if (!TextUtils.isEmpty(actionButtonTitle)) {
                actionButton.setButtonPrimaryText(actionButtonTitle);
                actionButton.refreshViews();
            }
        }
        // The listener is set only on a full rebind (0x800), since clickCallback never changes
        // after construction.
        if ((dirtyFlags & 0x800L) != 0L) {
            this.actionButton.setOnClickListener(this.clickCallback);
        }
        if ((dirtyFlags & 0x901L) != 0L) {
            this.actionButton.setVisibility(actionButtonVisibility);
        }
        if ((dirtyFlags & 0x811L) != 0L) {
            this.subheading.setVisibility(subheadingVisibility);
        }
        if ((dirtyFlags & 0x809L) != 0L) {
            PaymentsTextUtils.setText(this.subheading, subheadingString, null);
        }
        if ((dirtyFlags & 0xc01L) != 0L) {
            this.subtitle.setVisibility(subtitleVisibility);
        }
        if ((dirtyFlags & 0xa01L) != 0L) {
            PaymentsTextUtils.setText(this.subtitle, subtitleString, null);
        }
        if ((dirtyFlags & 0x841L) != 0L) {
            this.title.setVisibility(titleVisibility);
        }
        if ((dirtyFlags & 0x821L) != 0L) {
            PaymentsTextUtils.setText(this.title, titleString, null);
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // 613 is the only variable id this binding takes; any other id returns false.
        if (613 != variableId) {
            return false;
        }
        ActionCardViewModel viewModel = (ActionCardViewModel) variable;
        // Registers the new view model as local field 0, so its property notifications reach
        // onFieldChange and the previous one is no longer observed.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x1 is in every mask, so a new view model refreshes every view.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(613);
        super.requestRebind();
        return true;
    }

    /**
     * Maps a view model property id to one dirty bit, with id 0 mapping to 0x1; unknown ids return
     * false and no rebind follows. Example: id 73 sets 0x80, which executeBindings reads under
     * mask 0x881 to refresh the button text.
     */
    private boolean onChangeViewModel(ActionCardViewModel viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 206) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        } else if (fieldId == 207) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        } else if (fieldId == 527) {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        } else if (fieldId == 528) {
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
            return true;
        } else if (fieldId == 571) {
            synchronized (this) {
                this.dirtyFlags |= 32;
            }
            return true;
        } else if (fieldId == 576) {
            synchronized (this) {
                this.dirtyFlags |= 64;
            }
            return true;
        } else if (fieldId == 73) {
            synchronized (this) {
                this.dirtyFlags |= 128;
            }
            return true;
        } else if (fieldId == 77) {
            synchronized (this) {
                this.dirtyFlags |= 256;
            }
            return true;
        } else if (fieldId == 541) {
            synchronized (this) {
                this.dirtyFlags |= 512;
            }
            return true;
        } else if (fieldId != 545) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 1024;
            }
            return true;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x800 is in every mask, so any earlier bits would add
            // nothing.
            this.dirtyFlags = 2048;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is ever registered, so any other id is ignored.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((ActionCardViewModel) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public final void _internalCallbackOnClick(View callbackArg_0, int sourceId) {
        if (this.viewModel != null) {
            ActionCardViewModel viewModel = this.viewModel;
        }
    }
}
