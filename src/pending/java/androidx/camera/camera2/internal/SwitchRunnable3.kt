package androidx.camera.camera2.internal

import android.app.Activity
import android.hardware.camera2.CameraCaptureSession
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.camera.core.Preview
import com.application.zomato.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.firestore.util.Logger
import com.library.zomato.ordering.menucart.rv.viewholders.MenuFilterTooltip
import com.library.zomato.ordering.menucart.rv.viewholders.OverlayTouchListener
import com.library.zomato.ordering.menucart.rv.viewholders.TooltipClickListener
import com.library.zomato.ordering.menucart.rv.viewholders.TooltipLayoutListener
import com.library.zomato.ordering.postordercart.view.ConfettiAnimatorListener
import com.library.zomato.ordering.postordercart.view.POCFragment
import com.zomato.android.zcommons.view.nitro.nitroTooltip.ArrowDrawable
import com.zomato.dining.search.filters.DiningFilterFragment
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type5.ZTabSnippetType5
import com.zomato.ui.lib.organisms.snippets.textfield.type3.ZSearchTokenSnippetType3Fragment
import com.zomato.ui.lib.utils.ActivityUtils2
import io.grpc.Metadata
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.Locale

/** Runs one of several posted tasks, selected by [type], on [receiver] with [argument]. */
class SwitchRunnable3(val type: Int, val receiver: Any?, val argument: Any?) : Runnable {
      /**
       * Each branch casts receiver and argument to fixed types, so a type paired with the wrong
       * objects throws ClassCastException when run, not when posted.
       */
      override fun run() {
            when (this.type) {
                  0 -> {
                        val camera2CameraImpl = receiver as Camera2CameraImpl
                        val collection = argument as List<Camera2CameraImpl.f_2>
                        val arrayList = ArrayList<String?>()
                        var previewDetached = false
                        // An id is removed only if the map holds it and its stored flag b is true.
                        // Ids not in the map are skipped, and a duplicate id is removed and listed
                        // once because the second pass no longer finds it.
                        for (useCase in collection) {
                              val attachState = camera2CameraImpl.a
                              val id = useCase.c()
                              val attached = attachState.a
                              if (attached.containsKey(id) && (attached.get(id) as androidx.camera.core.impl.g1.a_2).b) {
                                    val attachState2 = camera2CameraImpl.a
                                    val id2 = useCase.c()
                                    attachState2.a.remove(id2)
                                    arrayList.add(useCase.c())
                                    // Whether any removed entry's d() is the Preview class is
                                    // recorded here and acted on only after the loop.
                                    if (useCase.d() == Preview::class.java) {
                                          previewDetached = true
                                    }
                              }
                        }
                        // When no entry was removed, nothing below runs, so a list of unknown or
                        // already removed ids leaves the camera untouched.
                        if (!arrayList.isEmpty()) {
                              camera2CameraImpl.q("Use cases [" + TextUtils.join(", ", arrayList) + "] now DETACHED for camera")
                              if (previewDetached) {
                                    // This field is cleared only when a Preview entry was among
                                    // those removed.
                                    camera2CameraImpl.h.h.e = null
                              }
                              camera2CameraImpl.n()
                              // The path depends on whether a.b() is still non-empty after the
                              // removals. Non-empty keeps the camera and calls x() only in OPENED.
                              // Empty takes the closing path.
                              if (!camera2CameraImpl.a.b().isEmpty()) {
                                    camera2CameraImpl.H()
                                    camera2CameraImpl.A()
                                    if (camera2CameraImpl.e == Camera2CameraImpl.InternalState.OPENED) {
                                          camera2CameraImpl.x()
                                    }
                              } else {
                                    camera2CameraImpl.h.h()
                                    camera2CameraImpl.A()
                                    camera2CameraImpl.h.r(false)
                                    // v() runs before any B() state change in the switch below.
                                    camera2CameraImpl.m_2 = camera2CameraImpl.v()
                                    camera2CameraImpl.q("Closing camera.")
                                    when (camera2CameraImpl.e) {
                                          Camera2CameraImpl.InternalState.PENDING_OPEN -> {
                                                // PENDING_OPEN passes the check on k == null and
                                                // then goes straight to INITIALIZED, with no CLOSING
                                                // step.
                                                androidx.core.util.g_2.f(null, camera2CameraImpl.k == null)
                                                camera2CameraImpl.B(Camera2CameraImpl.InternalState.INITIALIZED)
                                          }
                                          Camera2CameraImpl.InternalState.OPENED -> {
                                                // The state becomes CLOSING before o() is called.
                                                camera2CameraImpl.B(Camera2CameraImpl.InternalState.CLOSING)
                                                camera2CameraImpl.o()
                                          }
                                          Camera2CameraImpl.InternalState.OPENING, Camera2CameraImpl.InternalState.REOPENING -> {
                                                // The result of i.a() is saved before the state
                                                // change. The state becomes CLOSING either way, and
                                                // r() runs only when that result was true.
                                                val cancelled = camera2CameraImpl.i.a()
                                                camera2CameraImpl.B(Camera2CameraImpl.InternalState.CLOSING)
                                                if (cancelled) {
                                                      androidx.core.util.g_2.f(null, camera2CameraImpl.u())
                                                      camera2CameraImpl.r()
                                                }
                                          }
                                          else -> {
                                                // Every state not listed above lands here and no
                                                // state change is made.
                                                camera2CameraImpl.q("close() ignored due to being in state: " + camera2CameraImpl.e)
                                          }
                                    }
                              }
                        }
                  }
                  1 -> {
                        (receiver as androidx.camera.camera2.internal.compat.j_2.c_2).a.onClosed(argument as CameraCaptureSession)
                  }
                  2 -> {
                        val observer = receiver as com.google.firebase.firestore.remote.a_2.c_2
                        val metadata = argument as Metadata
                        // The whole header scan is skipped unless Logger.c() is true.
                        if (Logger.c()) {
                              val hashMap = HashMap<String, String>()
                              val keys: Set<String>
                              // With zero entries the key set is the shared empty set. Otherwise
                              // names go into a HashSet sized to the count, so repeated header
                              // names appear once.
                              if (metadata.b == 0) {
                                    keys = Collections.emptySet()
                              } else {
                                    val hashSet = HashSet<String>(metadata.b)
                                    for (i in (0 until metadata.b)) {
                                          // Header names are stored as raw bytes; decode each byte as one char.
                                          hashSet.add(String(metadata.e(i), Charsets.ISO_8859_1))
                                    }
                                    keys = Collections.unmodifiableSet(hashSet)
                              }
                              for (key in keys) {
                                    // Lowercasing with Locale.ENGLISH keeps the match independent
                                    // of the device locale, where a Turkish locale would map "I"
                                    // to a dotless i. Only names found in g_2.e are copied.
                                    if (com.google.firebase.firestore.remote.g_2.e.contains(key.lowercase(Locale.ENGLISH))) {
                                          hashMap.put(key, metadata.c(Metadata.b_2(key, Metadata.d)) as String)
                                    }
                              }
                              // Nothing is logged when no header name matched.
                              if (!hashMap.isEmpty()) {
                                    val stream = observer.`this$0`
                                    val className = stream.javaClass.simpleName
                                    // The identity hash, printed in hex by %x, tells apart lines
                                    // from different streams of the same class.
                                    val identityHashCode = System.identityHashCode(stream)
                                    Logger.a(className, "(%x) Stream received headers: %s", identityHashCode, hashMap)
                              }
                        }
                  }
                  3 -> {
                        val view = receiver as View
                        val text = argument as String
                        val tooltip = MenuFilterTooltip(view, text)
                        val anchorView = tooltip.anchorView
                        val context = anchorView.getContext()
                        val arrowDrawable = ArrowDrawable(context.getResources().getColor(R.color.sushi_green_500), 1)
                        val zRoundedImageView = ZRoundedImageView(context)
                        zRoundedImageView.setLayoutParams(LinearLayout.LayoutParams(context.getResources().getDimensionPixelOffset(R.dimen.dimen_14), context.getResources().getDimensionPixelOffset(R.dimen.dimen_12)))
                        zRoundedImageView.setTranslationX(context.getResources().getDimension(R.dimen.size20))
                        zRoundedImageView.setImageDrawable(arrowDrawable)
                        // The layout is inflated with a null parent, so it takes its size from the
                        // WRAP_CONTENT params given when it is added below.
                        val inflate = View.inflate(context, R.layout.menu_filter_tooltip, null)
                        val color = context.getResources().getColor(R.color.sushi_green_500)
                        AtomicViewUtils.applyRoundedBackground(context.getResources().getDimension(R.dimen.sushi_spacing_mini), color, inflate)
                        val zTextView: TextView = inflate.findViewById<ZTextView>(R.id.message)
                        zTextView.setText(tooltip.message)
                        // The message width is capped as a fraction of the device width. For
                        // example, 1080 px with a ratio of 0.8 gives 864 px.
                        zTextView.setMaxWidth((ViewUtils.getDeviceWidth() * tooltip.maxWidthRatio).toInt())
                        val linearLayout = LinearLayout(context)
                        // 1 is LinearLayout.VERTICAL, so the arrow image sits above the message
                        // bubble.
                        linearLayout.setOrientation(1)
                        linearLayout.addView(zRoundedImageView)
                        linearLayout.addView(inflate, LinearLayout.LayoutParams(-2, -2))
                        val activity: Activity? = ActivityUtils2.findActivity(context)
                        var decorView: View? = null
                        val window = activity?.getWindow()
                        if (window != null) {
                              decorView = window.getDecorView()
                        }
                        // If the context has no Activity or window, viewGroup is null and the
                        // overlay is never added, though the listeners below are still set.
                        val viewGroup = (decorView as? ViewGroup?)
                        val frameLayout = FrameLayout(context)
                        frameLayout.addView(linearLayout)
                        // 8 is View.GONE, so the overlay starts hidden.
                        frameLayout.setVisibility(8)
                        // -1 is MATCH_PARENT, so the overlay covers the whole decor view and can
                        // take touches anywhere.
                        viewGroup?.addView(frameLayout, ViewGroup.LayoutParams(-1, -1))
                        val layoutListener = TooltipLayoutListener(tooltip, linearLayout, frameLayout)
                        frameLayout.setOnTouchListener(OverlayTouchListener(viewGroup, frameLayout, tooltip, layoutListener))
                        inflate.setOnClickListener(TooltipClickListener(viewGroup, frameLayout, tooltip, layoutListener))
                        // The listener is registered on the anchor's tree, so it fires on the
                        // anchor's next layout pass.
                        anchorView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener)
                  }
                  4 -> {
                        val pOCFragment = receiver as POCFragment
                        val animationData = argument as AnimationData
                        // 0 is View.VISIBLE. The view is shown before the animation URL is set and
                        // g() and k() are called.
                        pOCFragment.fullPageConfettiView.setVisibility(0)
                        pOCFragment.fullPageConfettiView.setAnimationFromUrl(animationData.url)
                        pOCFragment.fullPageConfettiView.g()
                        pOCFragment.fullPageConfettiView.k(ConfettiAnimatorListener(pOCFragment))
                  }
                  5 -> {
                        val diningFilterFragment = receiver as DiningFilterFragment
                        val view2 = argument as View?
                        val dialogHeight = diningFilterFragment.dialogHeight
                        // A null view2 skips the peek height, but setHeight is still called with
                        // null.
                        if (view2 != null) {
                              // BottomSheetBehavior.from throws IllegalArgumentException unless
                              // the parent is a CoordinatorLayout child with a
                              // BottomSheetBehavior.
                              val behavior = BottomSheetBehavior.from(view2.getParent() as View)
                              // false sets the peek height without animating.
                              behavior.setPeekHeight(dialogHeight, false)
                        }
                        com.zomato.android.zcommons.legacyViews.utils.ViewUtils.setHeight(view2, dialogHeight)
                        val recyclerView = diningFilterFragment.recyclerView
                        if (recyclerView != null) {
                              ActivityUtils2.setVisibility(recyclerView, 0)
                        }
                        val linearLayout2 = diningFilterFragment.containerLayout
                        if (linearLayout2 != null) {
                              ActivityUtils2.setVisibility(linearLayout2, 0)
                        }
                  }
                  6 -> {
                        // For example, x = 900 and width = 300 end at 1200, which is past a 1080
                        // px screen, so mode 0 is chosen.
                        val view3 = receiver as View
                        val zTabSnippetType5 = argument as ZTabSnippetType5
                        // Tabs that run past the screen edge become scrollable (mode 0).
                        zTabSnippetType5.setTabMode(if (view3.getX() + view3.getWidth() > AtomicViewUtils.getScreenWidth(zTabSnippetType5.getContext())) 0 else 1)
                  }
                  else -> {
                        val zSearchTokenSnippetType3Fragment = receiver as ZSearchTokenSnippetType3Fragment
                  }
            }
      }
}
