package com.application.zomato.tabbed.home;

import com.facebook.internal.NativeProtocol;
import com.library.zomato.ordering.common.JumboPerfTrace;
import com.zomato.commons.perftrack.PerfTracker;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicBoolean;

public final class HomeTabRenderTask implements Runnable {
  public final int mode;

  public HomeTabRenderTask(int mode) {
    this.mode = mode;
  }

  /**
   * Mode 0 records tab render traces; other modes run platform tasks guarded by the crash shield.
   */
  @Override
  public final void run() {
    switch (this.mode) {
      case 0:
        int i = HomeActivity.defaultTabIndex;
        PerfTracker.trace("TAB_RENDERED", null);
        JumboPerfTrace.trace("TAB_RENDERED", JumboPerfTrace.PageName.HOME, JumboPerfTrace.BusinessType.O2, null, 24);
        return;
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
