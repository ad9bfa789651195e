/*
 * Packs many small, unrelated callbacks into one class. The constructor stores a case number, and
 * each interface method switches on it to pick a behaviour, using its default branch for numbers
 * it does not list. Most of the logic converts captions to and from Android Bundles. The writing
 * side tags each custom text span with a number from 1 to 4, and the reading side restores spans
 * by the same tags. Other branches delegate to health and sport converters, build a plugin set
 * around a lazily created shared registry, choose a media reader, report a release timeout to a
 * player listener and hand a texture-backed surface to a surface request.
 */
package app.camera;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.SurfaceTexture;
import android.os.Bundle;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.Surface;

import io.reactivex.functions.Function;

import callbacks.Callback;

import capture.SurfaceRequestHandle;
import capture.SurfaceRequestListener;

import cleanup.SurfaceReleaser;

import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.huawei.hiresearch.common.model.response.MessageDataResponse;
import com.huawei.hiresearch.sensor.service.HealthService;
import com.huawei.hiresearch.sensor.service.SportService;

import components.ComponentCreator;
import components.ComponentKey;

import extract.MediaReader;
import extract.ReaderFactory;

import extractor.ParsedItem;
import extractor.SegmentReader;

import formats.ContainerReader;

import id3.FrameFilter;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Objects;
import java.util.Set;

import tasks.DirectExecutor;

import model.DataRecord;

import parse.ParserSettings;
import parse.TimedSample;

import playback.PlaybackFailure;

import player.LabeledValue;
import player.PlayerListener;

import plugins.Plugin;
import plugins.PluginRegistry;
import plugins.PluginSet;

import registry.ComponentLookup;

import session.ItemWrapper;

import text.AnnotationSpan;
import text.Caption;
import text.EmphasisSpan;
import text.SpanBundles;
import text.SpeakerSpan;
import text.UprightSpan;

import timing.TimeoutError;

import transform.Transformer;

import util.Checks;
import util.Event;
import util.MediaItemInfo;

/**
 * One instance can be used through any of these interfaces, but caseId is read separately in each
 * method, so a number handled in one switch lands in the default branch of every other switch.
 */
public final class CaseDispatcher implements Function, ComponentCreator, Transformer, Callback, SurfaceRequestListener, FrameFilter, ReaderFactory, Event {
    /**
     * Fixed at construction and read by every switch below; drawToSurface does not read it.
     */
    public final int caseId;

    public CaseDispatcher(int i) {
        this.caseId = i;
    }

    @Override
    public void accept(Object obj) {
        // Only case 27 acts; 28 and every other value return without touching obj.
        switch (this.caseId) {
            case 27:
                PlayerListener player = (PlayerListener) obj;
                // The timeout is wrapped with the codes 2 and 1003 before reaching onError, so the
                // listener receives a PlaybackFailure rather than the bare TimeoutError; obj must
                // be a PlayerListener or the cast throws ClassCastException.
                TimeoutError timeoutError = new TimeoutError("Player release timed out.", 7);
                player.onError(new PlaybackFailure(2, 1003, timeoutError));
                return;
            case 28:
                return;
            default:
                return;
        }
    }

    @Override
    public Object apply(Object obj) {
        // Case numbers not listed here, such as 10 or 15, reach the default branch and are cast to
        // MediaItemInfo.
        switch (this.caseId) {
            case 0:
                return null;
            case 1:
                // Cases 1 to 9 cast obj to MessageDataResponse and return the static converter's
                // result unchanged.
                return HealthService.convertHeartRate((MessageDataResponse) obj);
            case 2:
                return HealthService.convertNormalSleep((MessageDataResponse) obj);
            case 3:
                return HealthService.convertBloodPressure((MessageDataResponse) obj);
            case 4:
                return HealthService.convertBloodSugar((MessageDataResponse) obj);
            case 5:
                return HealthService.convertBodyComposition((MessageDataResponse) obj);
            case 6:
                return HealthService.convertScientificSleep((MessageDataResponse) obj);
            case 7:
                return SportService.buildSingleSportResponse((MessageDataResponse) obj);
            case 8:
                return SportService.buildRunPostureResponse((MessageDataResponse) obj);
            case 9:
                return SportService.buildRunPostureDetailResponse((MessageDataResponse) obj);
            case 14:
                // Cases 14, 20 and 21 return obj itself; the casts in 14 and 20 only check its
                // type and throw ClassCastException on a mismatch.
                return (ParsedItem) obj;
            case 17:
                // Joins name, a colon and a space, then value: a name "fps" with value 30 gives
                // "fps: 30".
                LabeledValue labeledValue = (LabeledValue) obj;
                StringBuilder sb = new StringBuilder();
                sb.append(labeledValue.name);
                sb.append(": ");
                sb.append(labeledValue.value);
                return sb.toString();
            case 20:
                return (DataRecord) obj;
            case 21:
                return obj;
            case 22: {
                // Rebuilds a caption from its bundled form
                Bundle bundle = (Bundle) obj;
                // When the text key is absent the caption text is null, and any stored span list
                // is ignored.
                CharSequence text = bundle.getCharSequence(Caption.KEY_TEXT);
                if (text != null) {
                    ArrayList<Bundle> customSpans = bundle.getParcelableArrayList(Caption.KEY_CUSTOM_SPANS);
                    // Text without a span list is kept as stored; only a present list turns it
                    // into a SpannableString that spans can be attached to.
                    if (customSpans != null) {
                        SpannableString spannable = SpannableString.valueOf(text);
                        text = spannable;
                        for (Bundle spanBundle : customSpans) {
                            int start = spanBundle.getInt(SpanBundles.KEY_START);
                            int end = spanBundle.getInt(SpanBundles.KEY_END);
                            int flags = spanBundle.getInt(SpanBundles.KEY_FLAGS);
                            // A missing type reads as -1, which matches no branch, so that entry
                            // is skipped, as is any tag outside 1 to 4.
                            int type = spanBundle.getInt(SpanBundles.KEY_TYPE, -1);
                            Bundle params = spanBundle.getBundle(SpanBundles.KEY_PARAMS);
                            if (type == 1) {
                                // requireNonNull makes a span with no stored text fail with
                                // NullPointerException instead of building an annotation with null
                                // text.
                                spannable.setSpan(new AnnotationSpan(Objects.requireNonNull(params.getString(AnnotationSpan.KEY_TEXT)),
                                        params.getInt(AnnotationSpan.KEY_POSITION)), start, end, flags);
                            } else if (type == 2) {
                                spannable.setSpan(new EmphasisSpan(params.getInt(EmphasisSpan.KEY_MARK_SHAPE),
                                        params.getInt(EmphasisSpan.KEY_MARK_FILL), params.getInt(EmphasisSpan.KEY_POSITION)),
                                        start, end, flags);
                            } else if (type == 3) {
                                spannable.setSpan(new UprightSpan(), start, end, flags);
                            } else if (type == 4) {
                                // Same rule for speaker spans: a missing name throws rather than
                                // producing a nameless span.
                                spannable.setSpan(new SpeakerSpan(Objects.requireNonNull(params.getString(SpeakerSpan.KEY_NAME))),
                                        start, end, flags);
                            }
                        }
                    }
                } else {
                    text = null;
                }
                // The alignments come back through getSerializable and are null when their keys
                // are missing.
                Layout.Alignment textAlignment = (Layout.Alignment) bundle.getSerializable(Caption.KEY_TEXT_ALIGNMENT);
                Layout.Alignment multiRowAlignment = (Layout.Alignment) bundle.getSerializable(Caption.KEY_MULTI_ROW_ALIGNMENT);
                // A parcelled bitmap takes priority; otherwise the PNG bytes written by case 23
                // are decoded, and with neither key present the bitmap stays null.
                Bitmap bitmap = (Bitmap) bundle.getParcelable(Caption.KEY_BITMAP_PARCELABLE);
                if (bitmap == null) {
                    byte[] bitmapBytes = bundle.getByteArray(Caption.KEY_BITMAP_BYTES);
                    bitmap = bitmapBytes != null ? BitmapFactory.decodeByteArray(bitmapBytes, 0, bitmapBytes.length) : null;
                }
                float line;
                int lineType;
                // Line and line type are restored only as a pair; if either key is missing, both
                // fall back to the unset markers -3.4028235E38 (negative Float.MAX_VALUE) and
                // Integer.MIN_VALUE.
                if (bundle.containsKey(Caption.KEY_LINE) && bundle.containsKey(Caption.KEY_LINE_TYPE)) {
                    line = bundle.getFloat(Caption.KEY_LINE);
                    lineType = bundle.getInt(Caption.KEY_LINE_TYPE);
                } else {
                    line = -3.4028235E38F;
                    lineType = Integer.MIN_VALUE;
                }
                // Anchors, position, size and bitmap height each fall back to the same float or
                // int unset marker on their own, independent of the others.
                int lineAnchor = bundle.containsKey(Caption.KEY_LINE_ANCHOR) ? bundle.getInt(Caption.KEY_LINE_ANCHOR) : Integer.MIN_VALUE;
                float position = bundle.containsKey(Caption.KEY_POSITION) ? bundle.getFloat(Caption.KEY_POSITION) : -3.4028235E38F;
                int positionAnchor = bundle.containsKey(Caption.KEY_POSITION_ANCHOR) ? bundle.getInt(Caption.KEY_POSITION_ANCHOR) : Integer.MIN_VALUE;
                float textSize;
                int textSizeType;
                // Text size follows the same pair rule as line and line type.
                if (bundle.containsKey(Caption.KEY_TEXT_SIZE) && bundle.containsKey(Caption.KEY_TEXT_SIZE_TYPE)) {
                    textSize = bundle.getFloat(Caption.KEY_TEXT_SIZE);
                    textSizeType = bundle.getInt(Caption.KEY_TEXT_SIZE_TYPE);
                } else {
                    textSize = -3.4028235E38F;
                    textSizeType = Integer.MIN_VALUE;
                }
                float size = bundle.containsKey(Caption.KEY_SIZE) ? bundle.getFloat(Caption.KEY_SIZE) : -3.4028235E38F;
                float bitmapHeight = bundle.containsKey(Caption.KEY_BITMAP_HEIGHT) ? bundle.getFloat(Caption.KEY_BITMAP_HEIGHT) : -3.4028235E38F;
                boolean hasWindowColor = true;
                int windowColor;
                // Without the color key the color takes a default value and hasWindowColor is
                // cleared.
                if (bundle.containsKey(Caption.KEY_WINDOW_COLOR)) {
                    windowColor = bundle.getInt(Caption.KEY_WINDOW_COLOR);
                } else {
                    windowColor = -16777216;
                    hasWindowColor = false;
                }
                // True only when the stored flag is true and a color was actually present, so a
                // flag stored without a color reads as unset.
                boolean windowColorSet = bundle.getBoolean(Caption.KEY_WINDOW_COLOR_SET, false) && hasWindowColor;
                int verticalType = bundle.containsKey(Caption.KEY_VERTICAL_TYPE) ? bundle.getInt(Caption.KEY_VERTICAL_TYPE) : Integer.MIN_VALUE;
                // Missing shear means no shear: 0 rather than an unset marker.
                float shearDegrees = bundle.containsKey(Caption.KEY_SHEAR_DEGREES) ? bundle.getFloat(Caption.KEY_SHEAR_DEGREES) : 0.0F;
                return new Caption(text, textAlignment, multiRowAlignment, bitmap, line, lineType, lineAnchor, position,
                        positionAnchor, textSizeType, textSize, size, bitmapHeight, windowColorSet, windowColor, verticalType,
                        shearDegrees);
            }
            case 23: {
                // Writes a caption into a bundle
                Caption caption = (Caption) obj;
                Bundle bundle = new Bundle();
                CharSequence text = caption.text;
                // A null text writes no text key, which case 22 reads back as null text.
                if (text != null) {
                    bundle.putCharSequence(Caption.KEY_TEXT, text);
                    if (text instanceof Spanned) {
                        Spanned spanned = (Spanned) text;
                        String startKey = SpanBundles.KEY_START;
                        // Spans are collected by class in the order annotation, emphasis, upright,
                        // speaker and tagged 1 to 4, the same tags case 22 dispatches on; spans of
                        // any other class are not written.
                        ArrayList list = new ArrayList<>();
                        for (AnnotationSpan annotationSpan : spanned.getSpans(0, spanned.length(), AnnotationSpan.class)) {
                            Bundle params = new Bundle();
                            params.putString(AnnotationSpan.KEY_TEXT, annotationSpan.text);
                            params.putInt(AnnotationSpan.KEY_POSITION, annotationSpan.position);
                            // bundleSpan receives the spanned text, the span, its tag and a params
                            // bundle; upright spans pass null params because they carry no fields.
                            list.add(SpanBundles.bundleSpan(spanned, annotationSpan, 1, params));
                        }
                        for (EmphasisSpan emphasisSpan : spanned.getSpans(0, spanned.length(), EmphasisSpan.class)) {
                            Bundle params = new Bundle();
                            params.putInt(EmphasisSpan.KEY_MARK_SHAPE, emphasisSpan.markShape);
                            params.putInt(EmphasisSpan.KEY_MARK_FILL, emphasisSpan.markFill);
                            params.putInt(EmphasisSpan.KEY_POSITION, emphasisSpan.position);
                            list.add(SpanBundles.bundleSpan(spanned, emphasisSpan, 2, params));
                        }
                        for (UprightSpan uprightSpan : spanned.getSpans(0, spanned.length(), UprightSpan.class)) {
                            list.add(SpanBundles.bundleSpan(spanned, uprightSpan, 3, null));
                        }
                        for (SpeakerSpan speakerSpan : spanned.getSpans(0, spanned.length(), SpeakerSpan.class)) {
                            Bundle params = new Bundle();
                            params.putString(SpeakerSpan.KEY_NAME, speakerSpan.name);
                            list.add(SpanBundles.bundleSpan(spanned, speakerSpan, 4, params));
                        }
                        // The list key is written only when at least one span was found; otherwise
                        // case 22 keeps the text as stored.
                        if (!list.isEmpty()) {
                            bundle.putParcelableArrayList(Caption.KEY_CUSTOM_SPANS, list);
                        }
                    }
                }
                // Every layout field is written unconditionally, unset markers included: a caption
                // with line unset stores -3.4028235E38 and Integer.MIN_VALUE, which case 22 reads
                // back exactly as it would treat missing keys.
                bundle.putSerializable(Caption.KEY_TEXT_ALIGNMENT, caption.textAlignment);
                bundle.putSerializable(Caption.KEY_MULTI_ROW_ALIGNMENT, caption.multiRowAlignment);
                bundle.putFloat(Caption.KEY_LINE, caption.line);
                bundle.putInt(Caption.KEY_LINE_TYPE, caption.lineType);
                bundle.putInt(Caption.KEY_LINE_ANCHOR, caption.lineAnchor);
                bundle.putFloat(Caption.KEY_POSITION, caption.position);
                bundle.putInt(Caption.KEY_POSITION_ANCHOR, caption.positionAnchor);
                bundle.putInt(Caption.KEY_TEXT_SIZE_TYPE, caption.textSizeType);
                bundle.putFloat(Caption.KEY_TEXT_SIZE, caption.textSize);
                bundle.putFloat(Caption.KEY_SIZE, caption.size);
                bundle.putFloat(Caption.KEY_BITMAP_HEIGHT, caption.bitmapHeight);
                // Flag and color are both stored, so case 22 finds the color key and restores
                // windowColorSet as written.
                bundle.putBoolean(Caption.KEY_WINDOW_COLOR_SET, caption.windowColorSet);
                bundle.putInt(Caption.KEY_WINDOW_COLOR, caption.windowColor);
                bundle.putInt(Caption.KEY_VERTICAL_TYPE, caption.verticalType);
                bundle.putFloat(Caption.KEY_SHEAR_DEGREES, caption.shearDegrees);
                Bitmap bitmap = caption.bitmap;
                // The bitmap is stored only as PNG bytes, never as a parcelable; PNG is lossless
                // and ignores the quality argument 0, and the boolean from compress is passed to
                // Checks.ensure.
                if (bitmap != null) {
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    Checks.ensure(bitmap.compress(Bitmap.CompressFormat.PNG, 0, stream));
                    bundle.putByteArray(Caption.KEY_BITMAP_BYTES, stream.toByteArray());
                }
                return bundle;
            }
            case 24: {
                long timeUs = ((TimedSample) obj).timeUs;
                // -9223372036854775807 is mapped to 0; any other time, for example 5000, is
                // returned unchanged as a boxed Long.
                return timeUs == -9223372036854775807L ? 0L : timeUs;
            }
            default:
                // Reached by every unlisted case, so obj must be a MediaItemInfo.
                return new ItemWrapper((MediaItemInfo) obj);
        }
    }

    @Override
    public boolean evaluate(int majorVersion, int id0, int id1, int id2, int id3) {
        // Case 10 rejects everything. Case 13 and all other values share one test: id0 to id2 must
        // equal one of two fixed triples, and id3 must equal that triple's fourth value unless
        // majorVersion is 2. For example, 67, 79, 77 with id3 0 passes at majorVersion 2 and fails
        // at 3.
        switch (this.caseId) {
            case 10:
                return false;
            case 13:
                return id0 == 67 && id1 == 79 && id2 == 77 && (id3 == 77 || majorVersion == 2)
                        || id0 == 77 && id1 == 76 && id2 == 76 && (id3 == 84 || majorVersion == 2);
            default:
                return id0 == 67 && id1 == 79 && id2 == 77 && (id3 == 77 || majorVersion == 2)
                        || id0 == 77 && id1 == 76 && id2 == 76 && (id3 == 84 || majorVersion == 2);
        }
    }

    @Override
    public Object create(ComponentLookup lookup) {
        switch (this.caseId) {
            case 11:
                // Case 11 hands the lookup straight to the registrar's static method.
                return FirebaseInstallationsRegistrar.a(lookup);
            default:
                // Every other case gathers the registered Plugin set from the lookup and pairs it
                // with the shared registry.
                Set plugins = lookup.setOf(ComponentKey.of(Plugin.class));
                PluginRegistry registry = PluginRegistry.instance;
                // Double-checked creation: the unlocked read skips locking once the registry
                // exists, and the second read under the class lock stops two threads from each
                // creating and storing a registry.
                if (registry == null) {
                    synchronized (PluginRegistry.class) {
                        registry = PluginRegistry.instance;
                        if (registry == null) {
                            registry = new PluginRegistry(0);
                            PluginRegistry.instance = registry;
                        }
                    }
                }
                return new PluginSet(plugins, registry);
        }
    }

    @Override
    public MediaReader[] createReaders() {
        switch (this.caseId) {
            case 15:
                // Case 15 yields a single SegmentReader built from the default settings and 16;
                // every other case yields a single ContainerReader.
                return new MediaReader[]{new SegmentReader(ParserSettings.DEFAULT, 16)};
            default:
                return new MediaReader[]{new ContainerReader()};
        }
    }

    @Override
    public void drawToSurface(SurfaceRequestHandle request) {
        SurfaceTexture surfaceTexture = new SurfaceTexture(0);
        // The texture buffer is sized to the requested resolution, so frames written through the
        // surface come out at that size.
        surfaceTexture.setDefaultBufferSize(request.resolution.getWidth(), request.resolution.getHeight());
        surfaceTexture.detachFromGLContext();
        Surface surface = new Surface(surfaceTexture);
        // The surface goes to the request with DirectExecutor.INSTANCE and a SurfaceReleaser that
        // holds both the surface and its texture.
        request.provide(surface, DirectExecutor.INSTANCE, new SurfaceReleaser(surface, surfaceTexture, 0));
    }
}
