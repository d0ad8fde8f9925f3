package com.calvizo.calvizoCommonsKit.init;

import com.calvizo.calvizoCommonsKit.init.interfaces.CommonsKitCallback;

/**
 * The commons kit's set-up state: the host application's {@link CommonsKitCallback} (null until
 * the application set the kit up) and whether set-up was already asked for once.
 */
public final class CommonsKitHolder {
    public static CommonsKitCallback callback;
    public static boolean initRequested;

    private CommonsKitHolder() {
    }
}
