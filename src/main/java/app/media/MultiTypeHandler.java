/*
 * Bundles many unrelated single-method callbacks into one class. The int type chosen at
 * construction selects which branch accept, apply and fromBundle run, while decodeBitmap,
 * getForbiddenStatus, isEnabled, createExtractors and getComponentRegistrars behave the same for
 * every type. Cases 3 and 23 of apply build a second handler of type 25 and use it to map each
 * queued SessionInfo to its label. Branches cast their argument without checking, so an object of
 * the wrong class fails with ClassCastException. Bundle-reading branches use keys made by
 * Integer.toString in base 36, so keys 0 to 6 are the strings "0" to "6".
 */
package app.media;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Pair;

import app.bundle.Bundleable;
import app.bundle.BundleFactory;
import app.bundle.Format;
import app.check.Assertions;
import app.command.CommandMessage;
import app.core.SessionInfo;
import app.creator.BundleCreator;
import app.frame.SensorFrame;
import app.frameio.FrameHolder;
import app.function.ResultConsumer;
import app.http.ForbiddenStatusSource;
import app.http.FrameParser;
import app.image.ImageDecodeException;
import app.jobs.ConfigSource;
import app.load.LoadResult;
import app.load.MediaGroup;
import app.load.MediaGroupList;
import app.marker.MediaTimeSource;
import app.messaging.model.MessageModel;
import app.misc.Extension;
import app.parcel.ExifBitmapRotator;
import app.pipeline.Pipeline;
import app.proto.ProtoEncoder;
import app.receiver.ListenerEvent;
import app.seek.Extractor;
import app.seek.ExtractorsFactory;
import app.source.ItemQueue;
import app.source.MediaSourceWrapper;
import app.source.SourceEvent;
import app.stats.StatsSource;
import app.stream.ComponentRegistrarSource;
import app.track.TrackInfo;
import app.track.TrackSet;
import app.util.StreamSource;

import com.google.common.base.Function;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Iterables;
import com.google.firebase.messaging.FirebaseMessagingRegistrar;
import com.google.firebase.messaging.l_2;
import com.huawei.hiresearch.bridge.model.response.base.HttpMessageDataResponse;
import com.huawei.hiresearch.research.CommonHandler;
import com.huawei.hiresearch.research.ScheduleManager;
import com.huawei.hiresearch.sensorprosdk.parse.FileDecryptDataUtils;
import com.huawei.hiresearch.sensorprosdk.parse.callback.DecryptResponse;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/** Multi-purpose callback whose behaviour is selected by {@link #type}. */
public final class MultiTypeHandler
        implements ExtractorsFactory,
        MediaTimeSource,
        ComponentRegistrarSource,
        Extension,
        BundleFactory,
        ForbiddenStatusSource,
        StatsSource,
        ConfigSource,
        ResultConsumer,
        Function,
        ListenerEvent {
    /**
     * Selects the branch. A value that a switch does not match falls to that switch's default, so
     * a type meant for one method still runs the default branch of the other methods.
     */
    public final int type;

    public MultiTypeHandler(int type) {
        this.type = type;
    }

    /**
     * The source argument is not stored; this constructor only sets type 5.
     */
    public MultiTypeHandler(StreamSource source) {
        type = 5;
    }

    /**
     * Failures of ExifBitmapRotator.decodeOrientedBitmap become ImageDecodeException. An
     * IllegalStateException gets a message with both the array length and the given length, for
     * example data.length = 4096 and input length = 1000. An IOException is wrapped as the cause.
     * Any other exception passes through unchanged.
     */
    public static Bitmap decodeBitmap(int length, byte[] data) throws ImageDecodeException {
        try {
            return ExifBitmapRotator.decodeOrientedBitmap(length, data);
        } catch (IllegalStateException exception) {
            throw new ImageDecodeException(
                    "Could not decode image data with BitmapFactory. (data.length = "
                            + data.length
                            + ", input length = "
                            + length
                            + ")",
                    exception);
        } catch (IOException e) {
            throw new ImageDecodeException(e);
        }
    }

    /**
     * Ignores the parser and always returns the Integer 403.
     */
    @Override
    public Object getForbiddenStatus(FrameParser errorResponse) {
        int statusCode = 403;
        return statusCode;
    }

    @Override
    public void accept(Object t) {
        switch (type) {
            case 7:
                LoadResult extraction = (LoadResult) t;
                // getClass() is called only so that a null data field throws NullPointerException
                // here.
                extraction.data.getClass();
                break;
            case 17:
                // Types 17 to 19 hand the argument to static helpers on CommonHandler and
                // ScheduleManager after casting it.
                CommonHandler.checkSuccess(
                        (HttpMessageDataResponse) t);
                break;
            case 18:
                CommonHandler.logError((Throwable) t);
                break;
            case 19:
                ScheduleManager.initError((Throwable) t);
                break;
            default:
                SourceEvent info = (SourceEvent) t;
                // Applies the same null check to payload. This default branch also runs for every
                // type other than 7, 17, 18 and 19.
                info.payload.getClass();
                break;
        }
    }

    @Override
    public Object apply(Object t) {
        switch (type) {
            case 3:
                Pipeline item =
                        (Pipeline) t;
                item.prepareItems();
                ItemQueue queue = item.items;
                MultiTypeHandler mapper =
                        new MultiTypeHandler(25);
                // Iterables.transform returns a lazy view, and ImmutableList.copyOf walks it once,
                // so every label is computed at this point. A null label makes copyOf throw
                // NullPointerException.
                return ImmutableList.copyOf(Iterables.transform(queue.elements, mapper));
            case 5:
                Void ignored = (Void) t;
                // The argument is ignored and the shared empty frame is returned.
                return SensorFrame.EMPTY;
            case 16:
                byte[] output;
                MessageModel message = (MessageModel) t;
                message.getClass();
                // The encoder comes from a static field. The getClass() calls make a null message
                // or encoder fail before any encoding starts.
                ProtoEncoder encoder =
                        l_2.a;
                encoder.getClass();
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                try {
                    // If encode throws, the bytes written before the failure are still returned,
                    // which may be none.
                    encoder.encode(message, stream);
                } catch (IOException e) {
                    /* ignore */
                }
                output = stream.toByteArray();
                return output;
            case 20:
                DecryptResponse response = (DecryptResponse) t;
                return FileDecryptDataUtils.attachFilePath(response);
            case 21:
                FrameHolder frame = (FrameHolder) t;
                // Wraps the single frame in a one-element immutable list. A null frame field
                // throws NullPointerException.
                return ImmutableList.of(frame.frame);
            case 22:
                Extractor resultExt =
                        (Extractor) t;
                resultExt.getClass();
                // Returns the simple name of the runtime class; for example, a
                // ProgressiveExtractor instance gives "ProgressiveExtractor".
                Class<? extends Extractor> extractor = resultExt.getClass();
                String simpleName = extractor.getSimpleName();
                return simpleName;
            case 23:
                MediaSourceWrapper sourceWrapper =
                        (MediaSourceWrapper) t;
                // Maps labels the same way as type 3, but the queue comes from getItems() and
                // there is no prepare step.
                final ItemQueue queue1 = sourceWrapper.getItems();
                MultiTypeHandler mapper1 =
                        new MultiTypeHandler(25);
                return ImmutableList.copyOf(Iterables.transform(queue1.elements, mapper1));
            case 25:
                SessionInfo sessionInfo = (SessionInfo) t;
                return sessionInfo.label;
            case 27:
                Pair value = (Pair) t;
                // Type 27 and the default branch split a Pair: type 27 returns first, and every
                // other unmatched type returns second.
                return value.first;
            default:
                Pair value1 = (Pair) t;
                return value1.second;
        }
    }

    /**
     * Ignores all five arguments and returns false for every type.
     */
    public boolean isEnabled(int conversionFlags, int rgbBitsNeeded, int rgbaBitsNeeded, int yuvBitsNeeded, int structFormatBitsNeeded) {
        return false;
    }

    /**
     * Builds a new one-element array on each call, whatever the type.
     */
    public Extractor[] createExtractors() {
        return new Extractor[] {new ProgressiveExtractor()};
    }

    @Override
    public Bundleable fromBundle(Bundle bundle) {
        switch (type) {
            case 8:
                // Type 8 rebuilds a MediaGroup. Key "0" holds the format bundles, decoded with
                // Format.bundleCreator, and key "1" holds the name. A missing list gives a group
                // with no formats, and a missing name reads as "".
                BundleCreator creator = Format.bundleCreator;
                String factoryName = Integer.toString(0, Character.MAX_RADIX);
                ArrayList parcelableArrayList = bundle.getParcelableArrayList(factoryName);
                ImmutableList uninitializedAssets = ImmutableList.of();
                ImmutableList list = ImmutableList.of();
                if (parcelableArrayList != null) {
                    list = Assertions.mapBundles(creator, parcelableArrayList);
                }
                String nameAssets = Integer.toString(1, Character.MAX_RADIX);
                String name = bundle.getString(nameAssets, "");
                Format[] formats = (Format[]) list.toArray(new Format[0]);
                return new MediaGroup(name, formats);
            case 9:
                // Type 9 decodes the nested groups with MediaGroup.EMPTY as the creator. That
                // creator is a MultiTypeHandler, so each bundle under key "0" goes through its
                // fromBundle.
                MultiTypeHandler factory1 = MediaGroup.EMPTY;
                String factoryName1 = Integer.toString(0, Character.MAX_RADIX);
                ArrayList parcelableArrayList1 = bundle.getParcelableArrayList(factoryName1);
                ImmutableList uninitializedAssets1 = ImmutableList.of();
                ImmutableList list1 = ImmutableList.of();
                if (parcelableArrayList1 != null) {
                    list1 = Assertions.mapBundles(factory1, parcelableArrayList1);
                }
                MediaGroup[] mediaGroups = (MediaGroup[]) list1.toArray(new MediaGroup[0]);
                return new MediaGroupList(mediaGroups);
            case 10:
                TrackInfo[] tracks;
                String str = Integer.toString(1, Character.MAX_RADIX);
                // Track bundles are read from key "1", not "0". A missing list gives zero tracks;
                // otherwise each element must be a Bundle and is decoded in order by
                // TrackInfo.creator.
                ArrayList bundleArrayList = bundle.getParcelableArrayList(str);
                if (bundleArrayList == null) {
                    tracks = new TrackInfo[0];
                } else {
                    tracks = new TrackInfo[bundleArrayList.size()];
                    for (int j = 0; j < bundleArrayList.size(); j++) {
                        Bundle b = (Bundle) bundleArrayList.get(j);
                        tracks[j] = (TrackInfo) TrackInfo.creator.fromBundle(b);
                    }
                }
                String startUsStr = Integer.toString(2, Character.MAX_RADIX);
                // Missing keys default to a start of 0, the fixed duration constant, and an item
                // index of 0, which is Bundle.getInt's default.
                long startUs = bundle.getLong(startUsStr, 0L);
                String durationUsStr = Integer.toString(3, Character.MAX_RADIX);
                long durationUs = bundle.getLong(durationUsStr, -9223372036854775807L);
                String itemIndexStr = Integer.toString(4, Character.MAX_RADIX);
                int itemIndex = bundle.getInt(itemIndexStr);
                return new TrackSet(tracks, startUs, durationUs, itemIndex);
            default:
                // The default branch builds a TrackInfo from keys "0" to "6". A missing segment
                // number reads as -1, and missing long and boolean values read as 0 and false.
                String segmentTimeUsStr = Integer.toString(0, Character.MAX_RADIX);
                long segmentTimeUs = bundle.getLong(segmentTimeUsStr);
                String segmentNumStr = Integer.toString(1, Character.MAX_RADIX);
                int segmentNum = bundle.getInt(segmentNumStr, -1);
                String urisStr = Integer.toString(2, Character.MAX_RADIX);
                ArrayList bundleArrayList1 = bundle.getParcelableArrayList(urisStr);
                String indexesStr = Integer.toString(3, Character.MAX_RADIX);
                int[] indexes = bundle.getIntArray(indexesStr);
                String sizesStr = Integer.toString(4, Character.MAX_RADIX);
                long[] sizes = bundle.getLongArray(sizesStr);
                String durationUsStr1 = Integer.toString(5, Character.MAX_RADIX);
                long durationUs1 = bundle.getLong(durationUsStr1);
                String isPreloadedStr = Integer.toString(6, Character.MAX_RADIX);
                boolean isPreloaded = bundle.getBoolean(isPreloadedStr);
                // Absent arrays are replaced by empty ones, so the TrackInfo never receives null
                // indexes, uris or sizes.
                if (indexes == null) {
                    indexes = new int[0];
                }
                Uri[] uriArray = new Uri[0];
                Uri[] uris = uriArray;
                if (bundleArrayList1 != null) {
                    // toArray given a zero-length array allocates a new Uri array of the list's
                    // size. An element that is not a Uri throws ArrayStoreException.
                    uris = (Uri[]) bundleArrayList1.toArray(uriArray);
                }
                if (sizes == null) {
                    sizes = new long[0];
                }
                TrackInfo info =
                        new TrackInfo(
                                segmentTimeUs, segmentNum, indexes, uris, sizes, durationUs1, isPreloaded);
                return info;
        }
    }

    @Override
    public Object getComponentRegistrars(CommandMessage container) {
        // Calls the messaging registrar's static method with the container and returns its result
        // unchanged.
        Object obj =
                FirebaseMessagingRegistrar.a(container);
        return obj;
    }
}
