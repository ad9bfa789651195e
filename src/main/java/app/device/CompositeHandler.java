/*
 * Adapts one stored object, target, to many unrelated callback and helper roles. The constructor
 * used decides what target holds: a framed byte packet, a copy-on-write list, an XML parser
 * factory, preferences moved into device-protected storage, or any object passed in directly. Each
 * method then casts target to the one type it needs, so a target of another type makes that cast
 * throw ClassCastException. addHeader and snapshotEntries share a map of list builders. The period
 * methods share the p_2 object's lists and pending positions, and the editing methods share the
 * plugin's client, editing state and restart flag.
 */
package app.device;

import C3.m_2;
import C3.t_2;

import N0.j_2;

import Q7.K_2;

import Z3.V_2;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableCollection;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableListMultimap;

import e1.h_2;

import e5.i_2;

import g4.o_2;
import g4.p_2;
import g4.q_2;
import g4.r_2;
import g4.w_2;

import j.x_2;

import j1.s_2;

import java.io.IOException;
import java.lang.reflect.Method;
import java.net.BindException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import n.k;

import o.z1_2;

import o0.I_2;
import o0.P;
import o0.Q_2;
import o0.S_2;
import o0.T_2;
import o0.U_2;
import o0.c0_2;
import o0.f0_2;
import o0.n_2;
import o0.y_2;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

import w4.A_2;
import w4.E_2;

public final class CompositeHandler implements s_2, e5.e_2, m_2, A_2, V_2, n_2, k {
  /**
   * The controller is ignored and nothing is stored.
   */
  @Override
  public void C(t_2 controller) {}
    /**
     * Set by the constructors, or lazily by addHeader when it is null; every method reads it
     * through a cast, never through a typed field.
     */
    public Object target;

    /**
     * Leaves target null, which makes addHeader create its map on first use, snapshotEntries
     * return an empty multimap, and the preference methods do nothing.
     */
    public CompositeHandler() {
    }

    /**
     * Variant 7 yields an empty CopyOnWriteArrayList; every other value yields a new
     * XmlPullParserFactory, which k(...) needs.
     */
    public CompositeHandler(int variant) {
        switch (variant) {
            case 7:
                target = new CopyOnWriteArrayList();
                break;
            default:
                try {
                    XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
                    target = factory;
                } catch (XmlPullParserException e) {
                    // Rethrown unchecked so the constructor does not have to declare the parser
                    // exception.
                    throw new RuntimeException("Couldn't create XmlPullParserFactory instance", e);
                }
        }
    }

    public CompositeHandler(Object target) {
        this.target = target;
    }

    // Frames the payload as: 0xAA marker, payload length, payload, checksum.
    public CompositeHandler(byte[] data) {
        // The cast keeps only the low 8 bits, so the length byte equals data.length only for
        // payloads up to 255 bytes.
        byte length = (byte) data.length;
        // The checksum covers the payload bytes only, not the marker or the length byte.
        byte checksum = d8.a_2.e(data);
        // Three extra bytes hold the marker, length and checksum; a 2-byte payload gives a 5-byte
        // packet.
        byte[] packet = new byte[data.length + 3];
        // -86 is the signed Java byte with the bit pattern 0xAA.
        packet[0] = -86;
        packet[1] = length;
        System.arraycopy(data, 0, packet, 2, data.length);
        packet[packet.length - 1] = checksum;
        target = packet;
    }

    /**
     * Moves the "push" preferences into device-protected storage once, and records the move under
     * the "push" flag in "move_to_de_records".
     */
    public CompositeHandler(Context context) {
        if (context == null) throw new NullPointerException("context is null!");
        Context deviceProtectedContext = context.createDeviceProtectedStorageContext();
        SharedPreferences deviceProtectedPrefs = deviceProtectedContext.getSharedPreferences("move_to_de_records", 0);
        // The flag makes the move one-time; if moveSharedPreferencesFrom returns false, the flag
        // stays unset and the next construction tries again.
        if (!deviceProtectedPrefs.getBoolean("push", false)) {
            if (deviceProtectedContext.moveSharedPreferencesFrom(context, "push")) {
                SharedPreferences.Editor editor = deviceProtectedPrefs.edit();
                editor.putBoolean("push", true);
                editor.apply();
            }
        }
        // target ends up as the device-protected "push" preferences whether or not the move
        // succeeded.
        target = deviceProtectedContext.getSharedPreferences("push", 0);
    }

    /**
     * Uses commit, so the removal is written before the call returns; with no preferences, nothing
     * happens.
     */
    public void removePreference(String key) {
        SharedPreferences prefs = (SharedPreferences) target;
        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            if (editor != null) {
                editor.remove(key).commit();
            }
        }
    }

    /**
     * Returns commit's result, and false when there are no preferences to write to.
     */
    public boolean saveString(String key, String value) {
        SharedPreferences prefs = (SharedPreferences) target;
        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            if (editor != null) {
                return editor.putString(key, value).commit();
            }
        }
        return false;
    }

    /**
     * Posts g4.m_2 with argument 1 through period.b instead of running it here; g() posts the same
     * type with argument 0.
     */
    @Override
    public void b() {
        p_2 period = (p_2) target;
        period.b.post(new g4.m_2(period, 1));
    }


    /**
     * Freezes the builders collected by addHeader into one multimap, with keys in the map's order;
     * addHeader("a","1") then addHeader("a","2") gives {a=[1, 2]}. The builders stay open, so
     * later adds reach later snapshots only.
     */
    public ImmutableListMultimap snapshotEntries() {
        Map map = (Map) target;
        if (map == null) {
            return ImmutableListMultimap.of();
        }
        Set entrySet = map.entrySet();
        if (entrySet.isEmpty()) {
            return ImmutableListMultimap.of();
        }
        Set entries = entrySet;
        ImmutableListMultimap.Builder builder = ImmutableListMultimap.builder();
        for (Map.Entry entry : (Iterable<Map.Entry>) entries) {
            Object key = entry.getKey();
            ImmutableList values = ((ImmutableList.Builder) entry.getValue()).build();
            builder.putAll(key, values);
        }
        return builder.build();
    }

    @Override
    public void g() {
        p_2 period = (p_2) target;
        period.b.post(new g4.m_2(period, 0));
    }

    /**
     * Fits the view held in wmc.v below the system insets and keeps a spacer view, wmc.C, sized to
     * the top margin. It may then consume the top inset and dispatches the resulting insets to v.
     */
    public f0_2 e(View v, f0_2 insets) {
        f0_2 result = insets;
        c0_2 insetsObj = insets.a;
        // Saved so that new insets are built only when the top value really changes.
        int originalTop = insetsObj.i().b;
        x_2 wmc = (x_2) target;
        // getClass() is called only to throw NullPointerException early when target is null.
        wmc.getClass();
        int updatedTop = insetsObj.i().b;
        boolean marginsChanged = false;
        boolean spaceActive = false;
        if (wmc.v != null && wmc.v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) wmc.v.getLayoutParams();
            if (wmc.v.isShown()) {
                if (wmc.e1 == null) {
                    wmc.e1 = new Rect();
                    wmc.f1 = new Rect();
                }
                Rect oldRect = wmc.e1;
                Rect newRect = wmc.f1;
                // Both rects go to the reflected method; the margins below are read from oldRect.
                oldRect.set(insetsObj.i().a, insetsObj.i().b, insetsObj.i().c, insetsObj.i().d);
                ViewGroup parent = wmc.A;
                Method computeSystemInsets = z1_2.a;
                // When the method is unavailable or throws, the failure is swallowed and oldRect
                // keeps the raw inset values.
                if (computeSystemInsets != null) {
                    try {
                        computeSystemInsets.invoke(parent, oldRect, newRect);
                    } catch (Exception e) {
                    }
                }
                int top = oldRect.top;
                int left = oldRect.left;
                int right = oldRect.right;
                ViewGroup parentCopy = wmc.A;
                WeakHashMap refMap = I_2.a;
                f0_2 currentInsets = o0.B_2.a(parentCopy);
                // Without parent insets, the spacer gets zero side margins.
                int leftInset = currentInsets == null ? 0 : currentInsets.a.i().a;
                int rightInset = currentInsets == null ? 0 : currentInsets.a.i().c;
                // Layout parameters are rewritten, and marked for setLayoutParams, only when a
                // margin actually differs.
                if (lp.topMargin != top || lp.leftMargin != left || lp.rightMargin != right) {
                    marginsChanged = true;
                    lp.topMargin = top;
                    lp.leftMargin = left;
                    lp.rightMargin = right;
                }
                Context ctx = wmc.k;
                // The spacer is created lazily at the first positive top: hidden (8 is GONE), full
                // width (-1), as tall as the top margin, with gravity 51 (TOP | LEFT), and
                // appended last to wmc.A. Otherwise an existing spacer is resized, down to height
                // 0 when top is 0.
                if (top > 0 && wmc.C == null) {
                    wmc.C = new View(ctx);
                    wmc.C.setVisibility(8);
                    FrameLayout.LayoutParams spaceParams = new FrameLayout.LayoutParams(-1, lp.topMargin, 51);
                    spaceParams.leftMargin = leftInset;
                    spaceParams.rightMargin = rightInset;
                    wmc.A.addView(wmc.C, -1, spaceParams);
                } else {
                    View decorSpace = wmc.C;
                    if (decorSpace != null) {
                        ViewGroup.MarginLayoutParams spaceLp = (ViewGroup.MarginLayoutParams) decorSpace.getLayoutParams();
                        if (spaceLp.height != lp.topMargin || spaceLp.leftMargin != leftInset || spaceLp.rightMargin != rightInset) {
                            spaceLp.height = lp.topMargin;
                            spaceLp.leftMargin = leftInset;
                            spaceLp.rightMargin = rightInset;
                            wmc.C.setLayoutParams(spaceLp);
                        }
                    }
                }
                View space = wmc.C;
                spaceActive = space != null;
                // Only while the spacer is not yet visible, its background is chosen from two
                // color resources by the light-status-bar flag 8192.
                if (spaceActive && space.getVisibility() != 0) {
                    View spaceCheck = wmc.C;
                    int uiVisibility = spaceCheck.getWindowSystemUiVisibility();
                    int lightBgColor;
                    if ((uiVisibility & 8192) != 0) {
                        lightBgColor = ctx.getColor(2131099654);
                    } else {
                        lightBgColor = ctx.getColor(2131099653);
                    }
                    spaceCheck.setBackgroundColor(lightBgColor);
                }
                // With H false and a spacer present, the top inset is consumed so that content is
                // not pushed down twice.
                if (!wmc.H && spaceActive) {
                    updatedTop = 0;
                }
            } else if (lp.topMargin != 0) {
                lp.topMargin = 0;
                marginsChanged = true;
            }
            if (marginsChanged) {
                wmc.v.setLayoutParams(lp);
            }
        }
        View spaceView = wmc.C;
        if (spaceView != null) {
            // The spacer is shown only when v is shown and the spacer exists; otherwise it is
            // GONE.
            spaceView.setVisibility(spaceActive ? 0 : 8);
        }
        // For example, with an original top of 63, an active spacer and H false, updatedTop is 0,
        // so new insets (left, 0, right, bottom) are built. The builder type depends on the SDK
        // level, but each one gets the same value.
        if (originalTop != updatedTop) {
            int left = insetsObj.i().a;
            int right = insetsObj.i().c;
            int bottom = insetsObj.i().d;
            int sdk = Build.VERSION.SDK_INT;
            U_2 builder;
            if (sdk >= 34) {
                builder = new T_2(insets);
            } else if (sdk >= 30) {
                builder = new S_2(insets);
            } else if (sdk >= 29) {
                builder = new Q_2(insets);
            } else {
                builder = new P(insets);
            }
            builder.d(f0.b_2.a(left, updatedTop, right, bottom));
            result = builder.b();
        }
        WeakHashMap map = I_2.a;
        // With no platform insets object, result is returned as it is; otherwise v's dispatch may
        // replace it.
        WindowInsets outerInsets = result.b();
        if (outerInsets != null) {
            WindowInsets platObj = y_2.b(v, outerInsets);
            if (!platObj.equals(outerInsets)) {
                result = f0_2.c(platObj, v);
            }
        }
        return result;
    }

    /**
     * trackType is ignored; requestedIndex must be a valid position in period.e.
     */
    @Override
    public C3.w_2 q_3(int requestedIndex, int trackType) {
        p_2 period = (p_2) target;
        o_2 holder = (o_2) period.e.get(requestedIndex);
        return holder.c;
    }

    /**
     * Appends one holder per manifest, with its list index, and starts each one through
     * holder.b.f. It then sets the controller's duration and flags from the timeline bounds and
     * applies them with q().
     */
    public void addPeriods(w_2 timeline, ImmutableList manifests) {
        for (int i = 0; i < manifests.size(); i++) {
            r_2 manifest = (r_2) manifests.get(i);
            p_2 period = (p_2) target;
            o_2 holder = new o_2(period, manifest, i, period.h);
            period.e.add(holder);
            holder.b.f(holder.a.b, period.c, 0);
        }
        p_2 player = (p_2) target;
        e4.c_2 playbackEngine = player.g;
        long startMs = timeline.a;
        long endMs = timeline.b;
        long durationMs = x4.s_2.B(endMs - startMs);
        q_2 controller = (q_2) playbackEngine.b;
        controller.m = durationMs;
        // The unset time (Long.MIN_VALUE + 1) marks an unknown end, which flags the timeline as live
        // instead of seekable.
        controller.n = endMs != -9223372036854775807L;
        controller.o = endMs == -9223372036854775807L;
        controller.p = false;
        controller.q();
    }

    /**
     * Both checks throw before the map is touched, so a null key or value leaves no trace. Keys
     * keep first-insertion order, and values keep add order, duplicates included.
     */
    public void addHeader(String field, String value) {
        Preconditions.checkNotNull(field, "null key in entry: null=%s", value);
        Preconditions.checkNotNull(value, "null value in entry: %s=null", field);
        Map map = (Map) target;
        if (map == null) {
            map = new LinkedHashMap();
            target = map;
        }
        ImmutableCollection.Builder values = (ImmutableCollection.Builder) map.get(field);
        if (values == null) {
            // 4 is only the initial capacity hint; the builder grows past it.
            values = ImmutableList.builderWithExpectedSize(4);
            Map map2 = (Map) target;
            if (map2 == null) {
                map2 = new LinkedHashMap();
                target = map2;
            }
            map2.put(field, values);
        }
        values.add(value);
    }

    /**
     * Parses the stream with a fresh parser on each call, so calls share only the factory. A null
     * encoding lets the parser detect it, and parser errors are rethrown through I0.G_2.b.
     */
    @Override
    public Object k(Uri uri, j_2 inputStream) throws IOException {
        try {
            XmlPullParser parser = ((XmlPullParserFactory) target).newPullParser();
            parser.setInput(inputStream, null);
            h_2 handler = new h_2(uri.toString());
            return (e1.c_2) handler.g(parser);
        } catch (XmlPullParserException e) {
            throw I0.G_2.b(null, e);
        }
    }

    /**
     * Runs in four phases: collect the incoming track paths; handle entries of period.f whose path
     * is missing; copy track values into matching media periods; then settle the pending positions
     * n, m and o.
     */
    public void updateMediaTracks(long presentationTimeUs, ImmutableList tracks) {
        ArrayList uriPaths = new ArrayList(tracks.size());
        for (int i = 0; i < tracks.size(); i++) {
            uriPaths.add(((g4.x_2) tracks.get(i)).c.getPath());
        }
        for (int i = 0; i < ((p_2) target).f.size(); i++) {
            // Matching here is by path string. An entry absent from tracks clears the controller's
            // n flag and, if period.b(), marks q and clears n, m and o.
            if (!uriPaths.contains(((g4.n_2) ((p_2) target).f.get(i)).b.b.b.getPath())) {
                q_2 controller = (q_2) ((p_2) target).g.b;
                controller.n = false;
                controller.q();
                if (((p_2) target).b()) {
                    ((p_2) target).q = true;
                    ((p_2) target).n = -9223372036854775807L;
                    ((p_2) target).m = -9223372036854775807L;
                    ((p_2) target).o = -9223372036854775807L;
                }
            }
        }
        for (int i = 0; i < tracks.size(); i++) {
            g4.x_2 track = (g4.x_2) tracks.get(i);
            p_2 period = (p_2) target;
            Uri mediaSource = track.c;
            g4.e_2 mediaPeriod = null;
            // The first holder without the d flag whose URI equals the track's full Uri wins;
            // tracks with no match are skipped.
            for (int j = 0; j < period.e.size(); j++) {
                if (!((o_2) period.e.get(j)).d) {
                    g4.n_2 mediaPeriodId = ((o_2) period.e.get(j)).a;
                    if (mediaPeriodId.b.b.b.equals(mediaSource)) {
                        mediaPeriod = mediaPeriodId.b;
                        break;
                    }
                }
            }
            if (mediaPeriod != null) {
                long endTime = track.a;
                // An unset value (-9223372036854775807) leaves g.i untouched, and g is written
                // only while g.h is false.
                if (endTime != -9223372036854775807L) {
                    g4.f_2 evtData = mediaPeriod.g;
                    evtData.getClass();
                    if (!evtData.h) {
                        mediaPeriod.g.i = endTime;
                    }
                }
                int duration = track.b;
                g4.f_2 evtData = mediaPeriod.g;
                evtData.getClass();
                if (!evtData.h) {
                    mediaPeriod.g.j = duration;
                }
                // Only while a reposition is pending with n equal to m, the period records
                // presentationTimeUs and track.a as its start pair.
                if (((p_2) target).b() && ((p_2) target).n == ((p_2) target).m) {
                    long startPos = track.a;
                    mediaPeriod.i = presentationTimeUs;
                    mediaPeriod.j = startPos;
                }
            }
        }
        // When n equals m, both are cleared without calling l. Otherwise l(m) runs, or l(o) when
        // nothing is pending and o is set, and the used value is cleared.
        if (((p_2) target).b()) {
            p_2 period = (p_2) target;
            if (period.n == period.m) {
                ((p_2) target).n = -9223372036854775807L;
                ((p_2) target).m = -9223372036854775807L;
            } else {
                ((p_2) target).n = -9223372036854775807L;
                ((p_2) target).l(((p_2) target).m);
            }
        } else if (((p_2) target).o != -9223372036854775807L) {
            ((p_2) target).l(((p_2) target).o);
            ((p_2) target).o = -9223372036854775807L;
        }
    }

    public void setLoadError(String message, IOException cause) {
        // The cause is attached only when present; the new exception replaces any earlier one in
        // period.k.
        IOException findResult = cause != null ? new IOException(message, cause) : new IOException(message);
        ((p_2) target).k = findResult;
    }

    /**
     * Computes the screen rectangle covered by the box from (0,0) to (m00,m11) under matrix, which
     * needs at least 16 entries. The origin is divided by matrix[15] and stored as x in ret[0] and
     * ret[1], y in ret[2] and ret[3]. The three h calls add the other corners through D.d_2, which
     * shares ret.
     */
    public void updateTransform(double m00, double m11, double[] matrix) {
        io.flutter.plugin.editing.k plugin = (io.flutter.plugin.editing.k) target;
        plugin.getClass();
        double[] ret = new double[4];
        boolean complete2d = false;
        // complete2d holds only when matrix[3] and matrix[7] are 0 and matrix[15] is 1.
        if (matrix[3] == 0.0 && matrix[7] == 0.0 && matrix[15] == 1.0) {
            complete2d = true;
        }
        double f = matrix[15];
        ret[0] = matrix[12] / f;
        ret[1] = matrix[12] / f;
        ret[2] = matrix[13] / f;
        ret[3] = matrix[13] / f;
        D.d_2 points = new D.d_2(complete2d, matrix, ret);
        points.h(m00, 0.0);
        points.h(m00, m11);
        points.h(0.0, m11);
        float density = plugin.a.getContext().getResources().getDisplayMetrics().density;
        // Left and top are truncated, right and bottom rounded up: ret [10, 50.2, 5, 20.1] at
        // density 2 gives Rect(20, 10, 101, 41).
        plugin.m = new Rect((int) (ret[0] * (double) density), (int) (ret[2] * (double) density), (int) Math.ceil(ret[1] * (double) density), (int) Math.ceil(ret[3] * (double) density));
    }

    /**
     * The Void result is ignored; only the o() call runs.
     */
    @Override
    public void onSuccess(Object data) {
        Void nil = (Void) data;
        ((i_2) ((com.google.firebase.messaging.q_2) target).b).a.o();
    }

    /**
     * Returns false whatever the item is; the cast only checks that target is a Toolbar.
     */
    @Override
    public boolean l(n.m_2 menu, MenuItem item) {
        ((Toolbar) target).getClass();
        return false;
    }

    /**
     * The old helper in plugin.h gets e(plugin) before it is replaced by one built from
     * configuration.j (or null). Setting i forces an input restart on the next setEditingState,
     * and m is cleared.
     */
    public void setTextInputClient(int id, G8.v_2 configuration) {
        io.flutter.plugin.editing.k plugin = (io.flutter.plugin.editing.k) target;
        plugin.d();
        plugin.f = configuration;
        plugin.e = new F1.e_2(id, 10, io.flutter.plugin.editing.j_2.FRAMEWORK_CLIENT);
        plugin.h.e(plugin);
        Q7.g_2 autofill = configuration.j;
        plugin.h = new io.flutter.plugin.editing.g_2(autofill != null ? (G8.y_2) autofill.d : null, plugin.a);
        plugin.e(configuration);
        plugin.i = true;
        if ((io.flutter.plugin.editing.j_2) plugin.e.c == io.flutter.plugin.editing.j_2.VIRTUAL_DISPLAY_PLATFORM_VIEW) {
            plugin.p = false;
        }
        plugin.m = null;
        plugin.h.a(plugin);
    }

    /**
     * Unless tb.a.t exists and its e() is true, every provider is told through a.t(). The
     * copy-on-write list iterates a snapshot, so changes made meanwhile do not disturb the loop.
     */
    @Override
    public void n(n.m_2 subMenu) {
        Toolbar tb = (Toolbar) target;
        o.j_2 extra = tb.a.t;
        if (extra == null || !extra.e()) {
            for (D0.F_2 provider : (CopyOnWriteArrayList<D0.F_2>) tb.G.c) {
                provider.a.t();
            }
        }
    }

    /**
     * When no restart is already pending, it compares the old and new composing ranges d..e. A
     * restart is needed only if their lengths differ or a character differs; "hel" in "hello"
     * against "hel" in "help" means no restart.
     */
    public void setEditingState(G8.y_2 secondaryEditingState) {
        io.flutter.plugin.editing.k plugin = (io.flutter.plugin.editing.k) target;
        View view = plugin.a;
        if (!plugin.i) {
            G8.y_2 previous = plugin.o;
            // A null previous state or an empty composing range leaves i unchanged.
            if (previous != null && previous.d >= 0 && previous.e > previous.d) {
                int count = previous.e - previous.d;
                // Restart input unless the previous composing text is unchanged.
                boolean changed = true;
                if (count == secondaryEditingState.e - secondaryEditingState.d) {
                    changed = false;
                    for (int i = 0; i < count; i++) {
                        char c0 = previous.a.charAt(i + previous.d);
                        char c1 = secondaryEditingState.a.charAt(i + secondaryEditingState.d);
                        if (c0 != c1) {
                            changed = true;
                            break;
                        }
                    }
                }
                plugin.i = changed;
            }
        }
        // The state is stored and passed to plugin.h before any restart, so the restart sees it.
        plugin.o = secondaryEditingState;
        plugin.h.f(secondaryEditingState);
        if (plugin.i) {
            plugin.b.restartInput(view);
            plugin.i = false;
        }
    }

    /**
     * Focusing requests view focus, switches the client kind and restarts input at once, clearing
     * the pending flag. Unfocusing only switches the kind and clears j.
     */
    public void setClientFocus(int id, boolean focused) {
        io.flutter.plugin.editing.k plugin = (io.flutter.plugin.editing.k) target;
        if (focused) {
            View view = plugin.a;
            view.requestFocus();
            plugin.e = new F1.e_2(id, 10, io.flutter.plugin.editing.j_2.VIRTUAL_DISPLAY_PLATFORM_VIEW);
            plugin.b.restartInput(view);
            plugin.i = false;
            return;
        }
        plugin.e = new F1.e_2(id, 10, io.flutter.plugin.editing.j_2.PHYSICAL_DISPLAY_PLATFORM_VIEW);
        plugin.j = null;
    }

    /**
     * Only the cast runs, so a loadable that is not a g4.e_2 throws ClassCastException.
     */
    @Override
    public void t(w4.B_2 loadable, long elapsedRealtimeMs, long loadDurationMs, boolean released) {
        g4.e_2 mediaPeriod = (g4.e_2) loadable;
    }

    /**
     * When period.j() is 0, the first call alone (guarded by v) reopens the driver and rebuilds
     * every holder without d around a new shared Q7.J_2. Otherwise only the holder owning this
     * loadable gets a().
     */
    @Override
    public void v(w4.B_2 loadable, long elapsedRealtimeMs, long loadDurationMs) {
        g4.e_2 mediaPeriod = (g4.e_2) loadable;
        p_2 period = (p_2) target;
        if (period.j() == 0) {
            if (!period.v) {
                g4.k driver = period.d;
                driver.getClass();
                try {
                    driver.close();
                    g4.t_2 player = new g4.t_2(new com.xiaomi.push.service.V_2(driver, null, 0));
                    driver.i = player;
                    player.a(driver.f(driver.h));
                    driver.p = false;
                    driver.k = null;
                    driver.m = null;
                } catch (IOException e) {
                    // An open failure is stored as a K_2 in the l field of the p_2 reached through
                    // driver.b.a; the rebuild continues.
                    IOException ioEx = e;
                    K_2 exception = new K_2(ioEx);
                    ((p_2) driver.b.a).l = exception;
                }
                period.h.getClass();
                Q7.J_2 shared = new Q7.J_2(12);
                ArrayList newPeriods = new ArrayList(period.e.size());
                ArrayList newAdGroups = new ArrayList(period.f.size());
                for (int i = 0; i < period.e.size(); i++) {
                    o_2 mediaPeriodHolder = (o_2) period.e.get(i);
                    if (!mediaPeriodHolder.d) {
                        g4.n_2 mediaPeriodId = mediaPeriodHolder.a;
                        // A rebuilt holder keeps its index i, and its new id takes the old one's
                        // place in period.f only if the old id was there.
                        mediaPeriodHolder = new o_2(period, mediaPeriodId.a, i, shared);
                        newPeriods.add(mediaPeriodHolder);
                        g4.n_2 updatedMediaPeriodId = mediaPeriodHolder.a;
                        mediaPeriodHolder.b.f(updatedMediaPeriodId.b, period.c, 0);
                        if (period.f.contains(mediaPeriodId)) {
                            newAdGroups.add(updatedMediaPeriodId);
                        }
                    } else {
                        newPeriods.add(mediaPeriodHolder);
                    }
                }
                // The copy is taken after the loop but before the swap, so a() runs on every
                // earlier holder, the carried-over ones included.
                ImmutableList oldEvtDataList = ImmutableList.copyOf(period.e);
                period.e.clear();
                period.e.addAll(newPeriods);
                period.f.clear();
                period.f.addAll(newAdGroups);
                for (int i = 0; i < oldEvtDataList.size(); i++) {
                    o_2 oldHolder = (o_2) oldEvtDataList.get(i);
                    oldHolder.a();
                }
                period.v = true;
            }
        } else {
            for (int i = 0; i < period.e.size(); i++) {
                o_2 holder = (o_2) period.e.get(i);
                if (holder.a.b == mediaPeriod) {
                    holder.a();
                    return;
                }
            }
        }
    }

    /**
     * If s is false, the exception is kept in k. BindException causes return E_2.d while the count
     * u is below 3, so the first three get E_2.d. Other errors become a K_2 in l, and every other
     * case returns E_2.e.
     */
    @Override
    public N3.f_2 x(w4.B_2 loadable, IOException exception, int errorCount) {
        g4.e_2 mediaPeriod = (g4.e_2) loadable;
        p_2 period = (p_2) target;
        if (!period.s) {
            period.k = exception;
        } else if (exception.getCause() instanceof BindException) {
            // u is not reset here, so the three retries count across all calls.
            if (period.u++ < 3) {
                return E_2.d;
            }
        } else {
            period.l = new K_2(mediaPeriod.b.b.toString(), exception);
        }
        return E_2.e;
    }
}
