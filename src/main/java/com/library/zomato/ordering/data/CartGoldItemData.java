package com.library.zomato.ordering.data;

import com.zomato.ui.atomiclib.data.button.ButtonData;
import java.io.Serializable;

/** The gold membership row of a cart: its button (to join or apply the membership). */
public class CartGoldItemData implements Serializable {

    private ButtonData buttonData;

    public ButtonData getButtonData() {
        return buttonData;
    }

    public void setButtonData(ButtonData buttonData) {
        this.buttonData = buttonData;
    }
}
