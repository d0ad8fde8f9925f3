package com.library.zomato.ordering.data;

import com.zomato.ui.atomiclib.data.button.ButtonData;
import java.io.Serializable;

/** The gold membership row of a cart: its button (to join or apply the membership) and its right button. */
public class CartGoldItemData implements Serializable {

    private ButtonData buttonData;

    private ButtonData rightButtonData;

    private String loaderSourceId;

    public ButtonData getButtonData() {
        return buttonData;
    }

    public void setButtonData(ButtonData buttonData) {
        this.buttonData = buttonData;
    }

    public ButtonData getRightButtonData() {
        return rightButtonData;
    }

    public void setRightButtonData(ButtonData rightButtonData) {
        this.rightButtonData = rightButtonData;
    }

    /** Names the row to the loader shown while its button's action runs. */
    public String getLoaderSourceId() {
        return loaderSourceId;
    }

    public void setLoaderSourceId(String loaderSourceId) {
        this.loaderSourceId = loaderSourceId;
    }
}
