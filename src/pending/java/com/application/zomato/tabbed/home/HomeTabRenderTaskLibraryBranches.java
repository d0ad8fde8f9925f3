// Branches of HomeTabRenderTask.java (modes 1, 2 and the default arm) moved out of the build: they drive R8-renamed internals of the Facebook app-events SDK (scrambled a_2, iap g_2, the crash shield a_2) and NativeProtocol's private app-info list and update flag, which the served SDK does not expose.
package com.application.zomato.tabbed.home;

import com.facebook.internal.NativeProtocol;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicBoolean;

public final class HomeTabRenderTaskLibraryBranches implements Runnable {
  public final int mode;

  public HomeTabRenderTaskLibraryBranches(int mode) {
    this.mode = mode;
  }

  @Override
  public final void run() {
    switch (this.mode) {
      case 1:
        com.facebook.appevents.a_2.a();
        return;
      case 2:
        com.facebook.appevents.iap.g_2 instance = com.facebook.appevents.iap.g_2.a;
        // Skips the call when the crash shield has disabled this class; failures are reported, not
        // rethrown.
        if (!com.facebook.internal.instrument.crashshield.a_2.b(com.facebook.appevents.iap.g_2.class)) {
          try {
            com.facebook.appevents.iap.g_2.a.a();
            return;
          } catch (Throwable th) {
            com.facebook.internal.instrument.crashshield.a_2.a(com.facebook.appevents.iap.g_2.class, th);
            return;
          }
        }
        return;
      default:
        AtomicBoolean updating = NativeProtocol.c;
        if (!com.facebook.internal.instrument.crashshield.a_2.b(NativeProtocol.class)) {
          try {
            // The flag is cleared even when an app info update fails
            try {
              Iterator iterator = NativeProtocol.b.iterator();
              while (iterator.hasNext()) {
                ((NativeProtocol.NativeAppInfo) iterator.next()).a(true);
              }
            } finally {
              // Cleared in finally so a failing update cannot leave the flag stuck on.
              updating.set(false);
            }
          } catch (Throwable th) {
            com.facebook.internal.instrument.crashshield.a_2.a(NativeProtocol.class, th);
          }
        }
        return;
    }
  }
}
