/*
 * Callback with separate notifications for a toggle switching on and off.
 */
package com.application.zomato.settings.generic.interfaces;

public interface ToggleActionListener extends SettingsBaseListener {
    void onToggledOn();

    void onToggledOff();
}
