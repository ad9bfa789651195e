/*
 * Bundles many unrelated adapters into one class: the kind value set by each constructor picks a
 * role, and ref holds the one object that role reads or forwards to. Roles include a barcode
 * parcel turned into value objects, an image reader, a device-quirk list, an array of sequential
 * loaders merged into one, a camera presence source, a DASH manifest loader and platform channel
 * state. Apart from the constructors, only equals, hashCode, toString and onMethodCall branch on
 * kind. The other instance methods read ref through a cast to the type they expect, so an instance
 * must come from the constructor matching the methods that will be called on it, or the cast fails
 * at runtime.
 */
package app.presence

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Point
import android.graphics.Rect
import android.net.ConnectivityManager
import android.net.Uri
import android.util.Size
import android.util.SparseIntArray
import android.view.Surface
import android.widget.TextView

import androidx.camera.camera2.internal.compat.quirk.CaptureSessionOnClosedNotCalledQuirk

import app.parcel.BarcodeParcel
import app.parcel.Logger2 as CameraLog
import app.parcel.FeatureValidator

import barcode.AddressValue
import barcode.EmailValue
import barcode.GeoValue
import barcode.LicenseValue
import barcode.PhoneValue
import barcode.WifiValue

import rpc.BinderProxy

import caches.CacheMap

import callbacks.ListenerAdapter

import camera.CameraIdentifier
import camera.CapturedImage
import cameracore.ImageSource as ImageReaderBridge
import camera.ResolutionDetails
import camera.SessionConfig
import camera.WrappedImage

import cameracore.CameraDetails
import cameracore.CameraPresence
import cameracore.DataObserver
import app.quirk.QuirkSource as DeviceQuirk
import cameracore.ImageAvailableListener
import cameracore.ImageSource
import cameracore.PresenceListener
import cameracore.Tags

import capabilities.Capabilities

import channel.MethodResponder as ChannelResult
import channels.RestorationState

import connectivity.ConnectivityHelper

import dash.DashSource
import dash.IsoDateParser

import datasource.DataSourceFailure
import datasource.HttpStatusError

import defaults.NoOpHandler
import defaults.XsDateParser

import engine.EngineMessenger

import events.LoadEvent

import featuregroup.FeatureSet

import features.SessionFeature

import gmsclient.ClientImpl
import gmsclient.ParcelUtil
import gmsclient.ServiceProxy
import gmsclient.TaskCallback

import gmstasks.BinderCall

import handlers.HandlerBox

import holders.ValueBox

import imageinfo.FixedImageInfo

import imaging.ImageInfoWrapper
import imaging.UnsupportedConfigException

import channel.MessageChannel

import loaders.SequentialLoader

import loadactions.RetryDecision

import loading.ErrorThrower
import loading.Loader

import manifest.DashManifestData
import manifest.StringPair

import media.MimeTypeUtil
import media.ParseFailure
import media.TrackFormat

import mediautil.MediaLog
import media.PlatformInfo as PlatformUtil

import channel.MethodChannel
import channel.MethodHandler
import channel.EventSink
import channel.MethodCall
import channel.BinaryMessenger
import channel.MethodResponder
import channel.StreamHandler

import pools.Pool

import push.CachedPackageSource
import push.ContextUtil
import log.PushLogger

import pushclient.PushClient

import records.StructuredValue

import requests.RemoteRequest

import resolution.ResolutionResult
import resolution.ResolvedGroup
import resolution.UnresolvedGroup

import scanning.ScannedCode

import shared.EventSinkState
import shared.PairValue
import shared.StaleManifestError

import flows.ValueCollector
import flows.ValueFlow

import streamsupport.CheckedCollector

import support.Capability

import tasks.TaskSource

import textsupport.TextViewHelper

import upstream.LoadCallback
import upstream.LoadTask
import upstream.ParsingTask
import upstream.UnexpectedLoadError

import values.RawDateTime

import java.io.FileNotFoundException
import java.io.IOException
import java.util.Objects
import java.util.concurrent.Executor

import kotlin.coroutines.coroutineContext

/**
 * Several interfaces are implemented at once, but an override only works when ref holds that
 * role's object; calling getWidth on a barcode-backed instance, for example, fails at the cast.
 */
class ProxyDelegate : MethodHandler, ImageSource, DataObserver, CachedPackageSource, ValueFlow, StreamHandler,
    LoadCallback, BinderCall, ErrorThrower, SequentialLoader, ScannedCode, Capability {

    // Selects which of the wrapped roles this instance plays.
    @JvmField
    val kind: Int

    /**
     * Role object for the current kind. The (kind, flag) constructor leaves it null, and getHelper
     * is the only method that assigns it after construction.
     */
    @JvmField
    var ref: Any? = null

    /**
     * Ignores flag and leaves ref null. getInstance uses this with kind 0, and an instance built
     * this way suits getHelper, which fills ref lazily.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    /**
     * Stores any target as ref without checking it, so the caller must pair the target's type with
     * the kind and with the methods it will call, e.g. a BarcodeParcel for the barcode getters or
     * a DashSource for the load callbacks.
     */
    constructor(target: Any?, kind: Int) {
        this.kind = kind
        ref = target
    }

    /**
     * Kind 5: opens the navigation channel on the engine's binary messenger, installs a
     * NoOpHandler on it and keeps the channel in ref.
     */
    constructor(messenger: EngineMessenger) {
        kind = 5
        val handler = NoOpHandler()
        val channel = MethodChannel(messenger.binaryMessenger, "flutter/navigation")
        ref = channel
        channel.setMethodCallHandler(handler)
    }

    /**
     * Builds a default role object from kind alone: 22 gives Pool(6), 24 gives a SparseIntArray,
     * and any other value, including kinds used by other constructors, gives CacheMap(5, 1.0f,
     * false, 0).
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            22 -> ref = Pool(6)
            24 -> {
                ref = SparseIntArray()
                SparseIntArray()
            }
            else -> ref = CacheMap(5, 1.0f, false, 0)
        }
    }

    /**
     * Kind 11, the device-quirk list role: the list is copied into a new ArrayList, so later
     * changes to the caller's list are not seen by hasFeature, findFeature, findAllFeatures or
     * describeQuirks.
     */
    constructor(list: List<*>) {
        kind = 11
        ref = ArrayList(list)
    }

    /**
     * Kind 1: looks up CaptureSessionOnClosedNotCalledQuirk in another instance's quirk list by
     * exact class and keeps it in ref, or null when that list has no such quirk; the argument must
     * be in the quirk-list role.
     */
    constructor(quirks: ProxyDelegate) {
        kind = 1
        ref = quirks.findFeature(CaptureSessionOnClosedNotCalledQuirk::class.java) as CaptureSessionOnClosedNotCalledQuirk?
    }

    /**
     * Kind 4: keeps a message channel named for key events on the given messenger; no handler is
     * set here.
     */
    constructor(messenger: BinaryMessenger) {
        kind = 4
        ref = MessageChannel(messenger, "flutter/keyevent")
    }

    /**
     * Kind 3: wraps a ResolutionDetails value. equals, hashCode and toString delegate to it, so
     * two such instances with equal details compare equal.
     */
    constructor(size: Size, cropRect: Rect, rotation: Int) {
        kind = 3
        ref = ResolutionDetails(size, cropRect, rotation)
    }

    /**
     * Kind 2: keeps a TextViewHelper built for the given view.
     */
    constructor(view: TextView) {
        kind = 2
        ref = TextViewHelper(view)
    }

    /**
     * Kind 13: keeps the suspend block that collect runs on each call.
     */
    constructor(block: suspend (ValueCollector) -> Unit) {
        kind = 13
        ref = block
    }

    /**
     * Barcode role: copies the parcel's email part into an EmailValue, or returns null when the
     * parcel carries none. The other barcode getters below follow the same pattern of null in,
     * null out.
     */
    override fun getRegion(): EmailValue? {
        val email = (ref as BarcodeParcel).email ?: return null
        return EmailValue(email.type, email.address, email.subject, email.body)
    }

    /**
     * Copies SSID, password and encryption type in that order; null when the parcel has no Wi-Fi
     * part.
     */
    override fun getDimensions(): WifiValue? {
        val wifi = (ref as BarcodeParcel).wifi
        if (wifi != null) {
            return WifiValue(wifi.ssid, wifi.password, wifi.encryptionType)
        }
        return null
    }

    /**
     * Matches by subtype via isAssignableFrom, so asking for a base class finds a quirk whose
     * class extends it. It returns on the first match and gives false for an empty list;
     * findFeature, by contrast, needs the exact class.
     */
    fun hasFeature(quirkClass: Class<*>): Boolean {
        val quirks = ref as ArrayList<DeviceQuirk>
        for (quirk in quirks) {
            if (quirkClass.isAssignableFrom(quirk.javaClass)) return true
        }
        return false
    }

    /**
     * Wraps the collector in a CheckedCollector tied to the caller's coroutine context before
     * running the stored block. release sits in finally, so it runs whether the block returns,
     * throws or is cancelled.
     */
    override suspend fun collect(collector: ValueCollector) {
        val checkedCollector = CheckedCollector(collector, coroutineContext)
        try {
            (ref as suspend (ValueCollector) -> Unit).invoke(checkedCollector)
        } finally {
            checkedCollector.release()
        }
    }

    /**
     * True as soon as one loader reports activity, so later loaders are not asked; an empty array
     * gives false.
     */
    override fun isAnyActive(): Boolean {
        val loaders = ref as Array<SequentialLoader>
        for (loader in loaders) {
            if (loader.isAnyActive()) return true
        }
        return false
    }

    /**
     * Image-reader role: the size, format, surface and close methods forward unchanged to the
     * wrapped reader.
     */
    override fun getWidth(): Int {
        return (ref as ImageReaderBridge).getWidth()
    }

    /**
     * Returns Capabilities.create with first argument 0 when the MIME type is null or not an
     * image, 4 for the listed image types and 1 for other images. image/avif needs SDK 34, and
     * image/heic or image/heif need SDK 26. Below those levels the if fails, control leaves the
     * when and the result is 1. For example, image/heif on SDK 25 gives 1, and image/png on any
     * SDK gives 4.
     */
    fun getImageFormatSupport(format: TrackFormat): Int {
        val mimeType = format.sampleMimeType
        if (mimeType != null && MimeTypeUtil.isImage(mimeType)) {
            val sdkInt = PlatformUtil.sdkInt
            when (mimeType) {
                "image/avif" -> if (sdkInt >= 34) {
                    return Capabilities.create(4, 0, 0, 0)
                }
                "image/heic", "image/heif" -> if (sdkInt >= 26) {
                    return Capabilities.create(4, 0, 0, 0)
                }
                "image/jpeg", "image/webp", "image/bmp", "image/png" -> return Capabilities.create(4, 0, 0, 0)
            }
            return Capabilities.create(1, 0, 0, 0)
        }
        return Capabilities.create(0, 0, 0, 0)
    }

    /**
     * Reads the stored current-package string from the preferences in ref, returning null when the
     * key is absent, and logs the value read at debug level.
     */
    override fun getCurrentPackage(): String? {
        val sp = ref as SharedPreferences
        val result = sp.getString("com.vivo.push.cur_pkg", null)
        PushLogger.debug("SpCache", "getString com.vivo.push.cur_pkg is $result")
        return result
    }

    /**
     * Exact runtime-class match only: a quirk whose class extends quirkClass is not returned here,
     * unlike with hasFeature and findAllFeatures. The first match in list order wins, and null is
     * returned when none matches.
     */
    fun findFeature(quirkClass: Class<*>): DeviceQuirk? {
        val quirks = ref as ArrayList<DeviceQuirk>
        for (quirk in quirks) {
            if (quirk.javaClass == quirkClass) return quirk
        }
        return null
    }

    /**
     * Minimum over the loaders, skipping any that report Long.MIN_VALUE; when every loader does
     * so, or the array is empty, Long.MIN_VALUE is returned. For example, reports of MIN_VALUE,
     * 300 and 100 give 100.
     */
    override fun getEarliestTimestamp(): Long {
        var earliest = Long.MAX_VALUE
        val loaders = ref as Array<SequentialLoader>
        for (loader in loaders) {
            val ts = loader.getEarliestTimestamp()
            if (ts != Long.MIN_VALUE) {
                earliest = Math.min(earliest, ts)
            }
        }
        return if (earliest == Long.MAX_VALUE) Long.MIN_VALUE else earliest
    }

    /**
     * Builds the parcel in a fixed order: the request, then a TaskCallback binder wrapping
     * taskSource, then a null string. It sends the parcel with transactOneway and code 63. Parcel
     * fields are read back by position, so the write order must not change.
     */
    override fun writeToBinder(client: Any?, task: Any?) {
        val taskSource = task as TaskSource
        val gmsClient: com.google.android.gms.common.internal.a_2 = client as ClientImpl
        val request = ref as RemoteRequest
        val remote: BinderProxy = gmsClient.n() as ServiceProxy
        val callback = TaskCallback(0, taskSource)
        val data = remote.obtainData()
        ParcelUtil.writeParcelable(data, request)
        data.writeStrongBinder(callback)
        data.writeString(null)
        remote.transactOneway(data, 63)
    }

    override fun getSourceId(): String? {
        return (ref as BarcodeParcel).displayValue
    }

    /**
     * Calendar-event role: start and end each wrap their raw value in a RawDateTime with 1, and
     * stay null when the event lacks them. The result is null when the parcel has no calendar
     * event.
     */
    override fun getDetails(): StructuredValue? {
        val event = (ref as BarcodeParcel).calendarEvent ?: return null
        val start = event.start?.let { RawDateTime(it.rawValue, 1) }
        val end = event.end?.let { RawDateTime(it.rawValue, 1) }
        return StructuredValue(event.summary, event.description, event.location, event.organizer, event.status, start, end)
    }

    override fun getValueType(): Int {
        return (ref as BarcodeParcel).valueType
    }

    override fun getCornerPoints(): Array<Point>? {
        return (ref as BarcodeParcel).cornerPoints
    }

    override fun close() {
        (ref as ImageReaderBridge).close()
    }

    /**
     * Same reduction as getEarliestTimestamp, applied to each loader's getEarliestTimestamp2.
     */
    override fun getEarliestTimestamp2(): Long {
        var earliest = Long.MAX_VALUE
        val loaders = ref as Array<SequentialLoader>
        for (loader in loaders) {
            val ts = loader.getEarliestTimestamp2()
            if (ts != Long.MIN_VALUE) {
                earliest = Math.min(earliest, ts)
            }
        }
        return if (earliest == Long.MAX_VALUE) Long.MIN_VALUE else earliest
    }

    override fun getRange(): GeoValue? {
        val r = (ref as BarcodeParcel).geoPoint ?: return null
        return GeoValue(r.latitude, r.longitude)
    }

    /**
     * Copies message then phone number, with the constant 20, into a PairValue; null when the
     * parcel has no SMS part.
     */
    override fun getSms(): PairValue? {
        val sms = (ref as BarcodeParcel).sms ?: return null
        return PairValue(sms.message, sms.phoneNumber, 20)
    }

    override fun close2() {
        (ref as ImageReaderBridge).close2()
    }

    override fun getMaxSize(): Int {
        return (ref as ImageReaderBridge).getMaxSize()
    }

    /**
     * Both acquire methods pass the reader's image through wrapImage, so a null image from the
     * reader stays null.
     */
    override fun acquireNextImage(): CapturedImage? {
        return wrapImage((ref as ImageReaderBridge).acquireNextImage())
    }

    override fun acquireLatestImage(): CapturedImage? {
        return wrapImage((ref as ImageReaderBridge).acquireLatestImage())
    }

    override fun getImageFormat(): Int {
        return (ref as ImageReaderBridge).getImageFormat()
    }

    override fun getSurface(): Surface? {
        return (ref as ImageReaderBridge).getSurface()
    }

    override fun getHeight(): Int {
        return (ref as ImageReaderBridge).getHeight()
    }

    /**
     * Wraps the listener in a ListenerAdapter given this instance and 5, then registers that
     * adapter, not the raw listener, on the wrapped reader with the caller's executor.
     */
    override fun setOnImageAvailableListener(listener: ImageAvailableListener, executor: Executor) {
        val adapter = ListenerAdapter(this, listener, 5)
        (ref as ImageReaderBridge).setOnImageAvailableListener(adapter, executor)
    }

    /**
     * Camera-presence role: reconciles the stored camera list with a new list from the source. It
     * does nothing while presence is inactive or has no camera factory. It triggers a refresh when
     * the factory update throws, and otherwise applies the change as a sequence that is rolled
     * back if any step throws.
     */
    override fun onNewData(value: Any?) {
        val identifiers = value as List<CameraIdentifier>?
        val presence = ref as CameraPresence
        if (!presence.active.get()) return
        val cameraFactory = presence.cameraFactory ?: return
        // A null value is treated as an empty list, so the factory is updated with no camera ids.
        val ids = identifiers?.map { it.internalId() } ?: emptyList()
        try {
            cameraFactory.update(ids)
        } catch (e: Exception) {
            // A failed factory update skips the comparison entirely; presence.refresher, when set,
            // is asked to refresh instead.
            CameraLog.error("CameraPresencePrvdr", "CameraFactory failed to update. Triggering refresh.", e)
            presence.refresher?.refresh()
            return
        }
        // The new list is rebuilt from the factory's available ids rather than from value, so it
        // reflects what the factory accepted.
        val current = ArrayList<CameraIdentifier>()
        for (id in cameraFactory.getAvailableIds()) {
            current.add(CameraIdentifier(arrayListOf(id), null))
        }
        val previous = presence.identifiers.toList()
        // List equality is order-sensitive. Previous [A, B] and current [B, A] differ, so the
        // steps below run, yet added and removed come out empty, and only the listeners and the
        // stored list see the new order.
        if (current == previous) return
        val previousSet = previous.toSet()
        val currentSet = current.toSet()
        // Set differences, e.g. previous {A, B} and current {B, C} give added {C} and removed {A}.
        val added = currentSet - previousSet
        val removed = previousSet - currentSet
        // Listeners already told about the new list, undone in reverse order on failure.
        val notified = ArrayList<PresenceListener>()
        val currentIds = current.map { it.internalId() }
        try {
            // Order matters here. Cameras are removed first, then the registry and listeners
            // receive the full new id list, then the list is stored. Only after that are added
            // cameras registered and notifyChanges called.
            for (identifier in removed) {
                presence.removeCamera(identifier.internalId())
            }
            val registry = presence.registry
            if (registry != null) {
                CameraLog.debug("CameraPresencePrvdr")
                registry.onCamerasChanged(currentIds)
                // Each listener is recorded only after its call returns, so the rollback below
                // revisits just those that accepted the new list.
                notified.add(registry)
                CameraLog.debug("CameraPresencePrvdr")
            }
            if (!presence.listeners.isEmpty()) {
                presence.listeners.size
                CameraLog.debug("CameraPresencePrvdr")
                for (listener in presence.listeners) {
                    listener.onCamerasChanged(currentIds)
                    notified.add(listener)
                }
            }
            presence.identifiers = current
            for (identifier in added) {
                presence.addCamera(identifier.internalId())
            }
            presence.notifyChanges(added, removed)
        } catch (e: Exception) {
            CameraLog.error("CameraPresencePrvdr", "A core module failed to update. Rolling back changes.", e)
            val previousIds = previous.map { it.internalId() }
            presence.identifiers = ArrayList(previous)
            for (listener in notified.asReversed()) {
                try {
                    listener.onCamerasChanged(previousIds)
                } catch (e1: Exception) {
                    CameraLog.error("CameraPresencePrvdr", "Failed to rollback listener: $listener", e1)
                }
            }
            for (identifier in removed) {
                presence.addCamera(identifier.internalId())
            }
            for (identifier in added) {
                presence.removeCamera(identifier.internalId())
            }
        }
    }

    /**
     * Errors from the source are logged and trigger a refresh only while presence is active;
     * otherwise they are dropped.
     */
    override fun onError(error: Throwable) {
        val presence = ref as CameraPresence
        if (presence.active.get()) {
            CameraLog.error("CameraPresencePrvdr", "Error from source camera presence observable. Triggering refresh.", error)
            presence.refresher?.refresh()
        }
    }

    /**
     * DASH manifest role. Reports the completed load and counts how many old periods start before
     * the new manifest's first period. A dynamic manifest that is out of sync or stale is rejected
     * with a delayed reload or a fatal error. An accepted manifest is installed; a dynamic one
     * without a known clock offset first resolves that offset through its UTC timing scheme, and
     * otherwise processManifest(true) runs at once.
     */
    override fun onLoadCompleted(loadable: LoadTask, elapsedRealtimeMs: Long, loadDurationMs: Long) {
        val task = loadable as ParsingTask
        val source = ref as DashSource
        val eventIdSource = LoadEvent.idCounter
        val taskId = task.loadTaskId
        val lastUri = task.dataSource.lastOpenedUri
        val eventInfo = LoadEvent(loadDurationMs)
        source.eventDispatcher.loadCompleted(eventInfo, task.type)
        val loaded = task.result as DashManifestData
        val oldManifest = source.manifest
        // With no previous manifest the count is 0, so the loop below does not run and
        // removedPeriodCount stays 0.
        val oldPeriodCount = if (oldManifest == null) 0 else oldManifest.periods.size
        val newFirstPeriodStartMs = loaded.getPeriod(0).startMs
        var removedPeriodCount = 0
        // Counts leading old periods that start before the new first period. Old starts of 0,
        // 10000 and 20000 ms against a new first start of 10000 give 1. source.manifest is still
        // the old manifest at this point.
        while (removedPeriodCount < oldPeriodCount && source.manifest.getPeriod(removedPeriodCount).startMs < newFirstPeriodStartMs) {
            removedPeriodCount++
        }
        if (loaded.dynamic) {
            var outOfDate = true
            // Out of sync when the old periods that remain outnumber the new ones. For example, 3
            // old periods with 1 removed leave 2, which exceeds a new manifest of 1 period.
            if (oldPeriodCount - removedPeriodCount > loaded.periods.size) {
                MediaLog.warn("DashMediaSource", "Loaded out of sync manifest")
            } else {
                val expiredPublishTimeUs = source.expiredPublishTimeUs
                // While expiredPublishTimeUs holds -9223372036854775807, any publish time is
                // accepted. Otherwise publishTimeMs times 1000, in microseconds, must be strictly
                // greater, so an equal publish time counts as stale.
                if (expiredPublishTimeUs == -9223372036854775807L || loaded.publishTimeMs * 1000L > expiredPublishTimeUs) {
                    source.staleReloadAttempt = 0
                    outOfDate = false
                } else {
                    MediaLog.warn("DashMediaSource", "Loaded stale dynamic manifest: " + loaded.publishTimeMs + ", " + source.expiredPublishTimeUs)
                }
            }
            if (outOfDate) {
                // The attempt counter is compared before it increments. With a minimum retry count
                // of 3, stale loads reschedule refreshRunnable after 0, 1000 and 2000 ms, and the
                // fourth sets fatalError; delays cap at 5000 ms. The rejected manifest is not
                // installed, and checkError later throws the fatal error.
                if (source.staleReloadAttempt++ < source.errorPolicy.getMinimumRetryCount(task.type)) {
                    val delayMs = Math.min((source.staleReloadAttempt - 1) * 1000, 5000).toLong()
                    source.handler.postDelayed(source.refreshRunnable, delayMs)
                    return
                }
                source.fatalError = StaleManifestError()
                return
            }
        }
        source.manifest = loaded
        // loadPending stays true only if it already was and the new manifest is dynamic.
        source.loadPending = source.loadPending and loaded.dynamic
        // Load start is back-computed from the finish time, e.g. elapsedRealtimeMs 10000 with a
        // 250 ms load gives 9750.
        source.loadStartMs = elapsedRealtimeMs - loadDurationMs
        source.loadEndMs = elapsedRealtimeMs
        // Shifts the first period id by the number of dropped leading periods, e.g. 4 with one
        // period dropped becomes 5.
        source.firstPeriodId += removedPeriodCount
        // Under uriLock, the URI is replaced only if this task loaded the very Uri object that is
        // still current (a reference comparison), so a manifestUri changed meanwhile is kept. The
        // replacement is the manifest's own location, or the data source's last opened URI when
        // the manifest has none.
        synchronized(source.uriLock) {
            if (task.dataSpec.uri === source.manifestUri) {
                val location: Uri? = source.manifest.location
                source.manifestUri = location ?: task.dataSource.lastOpenedUri
            }
        }
        val current = source.manifest
        // Offset resolution is needed only for dynamic manifests whose elapsedRealtimeOffsetMs
        // still holds -9223372036854775807; once it is set, later loads go straight to
        // processManifest.
        if (current.dynamic && source.elapsedRealtimeOffsetMs == -9223372036854775807L) {
            val timing = current.utcTiming
            if (timing != null) {
                val scheme = timing.first
                val sdkInt = PlatformUtil.sdkInt
                // Direct schemes carry the time in the timing value itself, and the offset is that
                // parsed time minus loadEndMs: a parsed 1000000 ms with loadEndMs 400 gives
                // 999600. A parse failure is reported to onUtcResolutionError, and processManifest
                // is not called.
                if (scheme == "urn:mpeg:dash:utc:direct:2014" || scheme == "urn:mpeg:dash:utc:direct:2012") {
                    try {
                        source.elapsedRealtimeOffsetMs = PlatformUtil.parseXsDateTime(timing.second) - source.loadEndMs
                        source.processManifest(true)
                    } catch (e: ParseFailure) {
                        source.onUtcResolutionError(e)
                    }
                    return
                }
                // HTTP schemes start a separate load of the timing URI with type 5 and the
                // matching date parser, handled by HandlerBox(source, 21), and report loadStarted.
                // This method then returns without calling processManifest.
                if (scheme == "urn:mpeg:dash:utc:http-iso:2014" || scheme == "urn:mpeg:dash:utc:http-iso:2012") {
                    val parser = IsoDateParser()
                    val timingTask = ParsingTask(source.dataSource, Uri.parse(timing.second), 5, parser)
                    val callback = HandlerBox(source, 21)
                    source.loader.startLoading(timingTask, callback, 1)
                    val startEvent = LoadEvent(timingTask.dataSpec)
                    source.eventDispatcher.loadStarted(startEvent, timingTask.type, -1, null, 0, null, -9223372036854775807L, -9223372036854775807L)
                    return
                }
                // Same as the ISO branch, but the timing response is parsed with XsDateParser.
                if (scheme == "urn:mpeg:dash:utc:http-xsdate:2014" || scheme == "urn:mpeg:dash:utc:http-xsdate:2012") {
                    val parser = XsDateParser()
                    val timingTask = ParsingTask(source.dataSource, Uri.parse(timing.second), 5, parser)
                    val callback = HandlerBox(source, 21)
                    source.loader.startLoading(timingTask, callback, 1)
                    val startEvent = LoadEvent(timingTask.dataSpec)
                    source.eventDispatcher.loadStarted(startEvent, timingTask.type, -1, null, 0, null, -9223372036854775807L, -9223372036854775807L)
                    return
                }
                // NTP schemes delegate to loadNtpTimeOffset.
                if (scheme == "urn:mpeg:dash:utc:ntp:2014" || scheme == "urn:mpeg:dash:utc:ntp:2012") {
                    source.loadNtpTimeOffset()
                    return
                }
                // Any other scheme is reported to onUtcResolutionError as an IOException.
                source.onUtcResolutionError(IOException("Unsupported UTC timing scheme"))
                return
            }
            // A dynamic manifest with no UTC timing element also falls back to NTP.
            source.loadNtpTimeOffset()
            return
        }
        source.processManifest(true)
    }

    /**
     * Parse failures, missing files, HTTP status errors and UnexpectedLoadError are never retried.
     * Other IOExceptions are retried unless their cause chain holds the stop reason checked below.
     * The result is Loader.fatalAction or a RetryDecision carrying the delay, and the load error
     * is reported together with whether it will be retried.
     */
    override fun onLoadError(loadable: LoadTask, elapsedRealtimeMs: Long, loadDurationMs: Long, error: IOException, errorCount: Int): RetryDecision {
        val task = loadable as ParsingTask
        val source = ref as DashSource
        val eventIdSource = LoadEvent.idCounter
        val taskId = task.loadTaskId
        val lastUri = task.dataSource.lastOpenedUri
        val eventInfo = LoadEvent(loadDurationMs)
        var retryDelayMs = -9223372036854775807L
        if (error !is ParseFailure && error !is FileNotFoundException && error !is HttpStatusError && error !is UnexpectedLoadError) {
            val defaultReason = DataSourceFailure.defaultReason
            // Reason 2008 anywhere in the cause chain means the error is not retried.
            var cause: Throwable? = error
            while (cause != null && !(cause is DataSourceFailure && cause.reason == 2008)) {
                cause = cause.cause
            }
            if (cause == null) {
                // The delay grows by 1000 ms per prior failure and caps at 5000: errorCount 1
                // gives 0, 3 gives 2000, and 7 or more gives 5000.
                retryDelayMs = Math.min((errorCount - 1) * 1000, 5000).toLong()
            }
        }
        // retryDelayMs still at -9223372036854775807 means no branch above chose a retry.
        val action = if (retryDelayMs == -9223372036854775807L) Loader.fatalAction
            else RetryDecision(0, 3, retryDelayMs, false)
        val notRetried = !action.isRetry()
        source.eventDispatcher.loadError(eventInfo, task.type, error, notRetried)
        return action
    }

    /**
     * Forwards only the task and its duration; elapsed time and the released flag are not passed
     * on.
     */
    override fun onLoadCanceled(loadable: LoadTask, elapsedRealtimeMs: Long, loadDurationMs: Long, released: Boolean) {
        (ref as DashSource).onLoadCanceled(loadable as ParsingTask, loadDurationMs)
    }

    /**
     * Copies number and type; null when the parcel has no phone part.
     */
    override fun getLocation(): PhoneValue? {
        val r = (ref as BarcodeParcel).phone ?: return null
        return PhoneValue(r.number, r.type)
    }

    override fun getFormat(): Int {
        return (ref as BarcodeParcel).format
    }

    override fun getRawValue(): String? {
        return (ref as BarcodeParcel).rawValue
    }

    override fun getRawBytes(): ByteArray? {
        return (ref as BarcodeParcel).rawBytes
    }

    /**
     * Copies title then url, with the constant 1, into a StringPair; null when the parcel has no
     * URL part.
     */
    override fun getUrl(): StringPair? {
        val url = (ref as BarcodeParcel).url ?: return null
        return StringPair(url.title, url.url, 1)
    }

    /**
     * Copies all fourteen licence fields by position, so the argument order must match
     * LicenseValue's constructor.
     */
    override fun getDriverLicense(): LicenseValue? {
        val r = (ref as BarcodeParcel).driverLicense ?: return null
        return LicenseValue(
            r.documentType, r.firstName, r.middleName, r.lastName, r.gender, r.addressStreet, r.addressCity,
            r.addressState, r.addressZip, r.licenseNumber, r.issueDate, r.expiryDate, r.birthDate, r.issuingCountry
        )
    }

    /**
     * Smallest rectangle containing every corner point: points (2,5), (8,1) and (6,9) give left 2,
     * top 1, right 8 and bottom 9. An empty array leaves the start values, giving left
     * Int.MAX_VALUE and right Int.MIN_VALUE.
     */
    override fun getBoundingBox(): Rect? {
        val points = (ref as BarcodeParcel).cornerPoints ?: return null
        var right = Int.MIN_VALUE
        var left = Int.MAX_VALUE
        var top = Int.MAX_VALUE
        var bottom = Int.MIN_VALUE
        for (point in points) {
            left = Math.min(left, point.x)
            right = Math.max(right, point.x)
            top = Math.min(top, point.y)
            bottom = Math.max(bottom, point.y)
        }
        return Rect(left, top, right, bottom)
    }

    /**
     * Contact role: a missing name stays null, and missing phone, email and address arrays become
     * empty lists. Null entries inside those arrays are skipped. urls is a list view over the
     * parcel's array rather than a copy.
     */
    override fun getFullDetails(): StructuredValue? {
        val contact = (ref as BarcodeParcel).contactInfo ?: return null
        val nameParcel = contact.name
        val name = if (nameParcel == null) null else StructuredValue(
            nameParcel.formattedName, nameParcel.pronunciation, nameParcel.prefix, nameParcel.first,
            nameParcel.middle, nameParcel.last, nameParcel.suffix
        )
        val phones = ArrayList<PhoneValue>()
        val phoneParcels = contact.phones
        if (phoneParcels != null) {
            for (phone in phoneParcels) {
                if (phone != null) {
                    phones.add(PhoneValue(phone.number, phone.type))
                }
            }
        }
        val emails = ArrayList<EmailValue>()
        val emailParcels = contact.emails
        if (emailParcels != null) {
            for (email in emailParcels) {
                if (email != null) {
                    emails.add(EmailValue(email.type, email.address, email.subject, email.body))
                }
            }
        }
        val urlArray = contact.urls
        val urls: List<String> = if (urlArray != null) urlArray.asList() else ArrayList()
        val addresses = ArrayList<AddressValue>()
        val addressParcels = contact.addresses
        if (addressParcels != null) {
            for (address in addressParcels) {
                if (address != null) {
                    addresses.add(AddressValue(address.type, address.lines))
                }
            }
        }
        return StructuredValue(name, contact.organization, contact.title, phones, emails, urls, addresses)
    }

    /**
     * Lazily creates one PushClient from the resolved application context. It is synchronized, so
     * concurrent first calls build a single client. Once created, the client is returned even for
     * a null context; a null context before creation returns null without creating anything.
     */
    @Synchronized
    fun getHelper(context: Context?): PushClient? {
        val client = ref as PushClient?
        if (client != null) return client
        if (context == null) return null
        if (client == null) {
            val appContext = ContextUtil.resolve(context.applicationContext)
            ref = PushClient(appContext)
        }
        return ref as PushClient?
    }

    /**
     * Kind 3 compares the wrapped ResolutionDetails, and only with another kind-3 instance; every
     * other kind falls back to identity. hashCode and toString follow the same split, so equal
     * instances hash alike.
     */
    override fun equals(other: Any?): Boolean {
        return when (kind) {
            3 -> other is ProxyDelegate && other.kind == 3 && (ref as ResolutionDetails).equals(other.ref)
            else -> super.equals(other)
        }
    }

    override fun hashCode(): Int {
        return when (kind) {
            3 -> (ref as ResolutionDetails).hashCode()
            else -> super.hashCode()
        }
    }

    override fun toString(): String {
        return when (kind) {
            3 -> (ref as ResolutionDetails).toString()
            else -> super.toString()
        }
    }

    /**
     * Throws the loader's pending error first, then any fatalError, such as the one set when
     * stale-manifest reloads run out.
     */
    override fun checkError() {
        val source = ref as DashSource
        source.loader.maybeThrowError()
        val error = source.fatalError
        if (error != null) throw error
    }

    /**
     * Advances the merged loaders in rounds. Each round takes the overall earliest timestamp and
     * advances every loader whose own timestamp equals it or is at or before positionUs. Rounds
     * repeat while any loader reports progress. A loader matching the earliest timestamp is
     * advanced even when that timestamp is past positionUs; with loaders at 100 and 300 and
     * positionUs 200, the first round advances only the one at 100.
     */
    override fun advanceTo(positionUs: Long): Boolean {
        var madeProgress = false
        var progressThisRound: Boolean
        do {
            val next = getEarliestTimestamp()
            // Long.MIN_VALUE means no loader has anything pending, which ends the loop with the
            // progress gathered so far.
            if (next == Long.MIN_VALUE) return madeProgress
            val loaders = ref as Array<SequentialLoader>
            progressThisRound = false
            for (loader in loaders) {
                val loaderNext = loader.getEarliestTimestamp()
                if (loaderNext == next || (loaderNext != Long.MIN_VALUE && loaderNext <= positionUs)) {
                    progressThisRound = progressThisRound or loader.advanceTo(positionUs)
                }
            }
            madeProgress = madeProgress or progressThisRound
        } while (progressThisRound)
        return madeProgress
    }

    /**
     * Passes the position to every loader in array order.
     */
    override fun reevaluateBuffer(positionUs: Long) {
        val loaders = ref as Array<SequentialLoader>
        for (loader in loaders) {
            loader.reevaluateBuffer(positionUs)
        }
    }

    /**
     * Like hasFeature, but keeps every subtype match in list order; an empty list is returned when
     * none matches.
     */
    fun findAllFeatures(quirkClass: Class<*>): ArrayList<DeviceQuirk> {
        val quirks = ref as ArrayList<DeviceQuirk>
        val result = ArrayList<DeviceQuirk>()
        for (quirk in quirks) {
            if (quirkClass.isAssignableFrom(quirk.javaClass)) {
                result.add(quirk)
            }
        }
        return result
    }

    /**
     * Kind 6 serves restoration data, kind 7 serves spell-check requests and every other kind
     * serves a connectivity check; unknown method names get notImplemented.
     */
    override fun onMethodCall(call: MethodCall, result: MethodResponder) {
        when (kind) {
            6 -> {
                val method = call.method
                val state = ref as RestorationState
                if (method != "get") {
                    // put stores the argument bytes, null included, and replies at once. get marks
                    // that the framework asked, then either answers now with the packaged data or,
                    // while the engine has not provided data and waitForData is set, parks result
                    // in pendingRequest without replying.
                    if (method != "put") {
                        (result as ChannelResult).notImplemented()
                    } else {
                        state.restorationData = call.arguments as ByteArray?
                        (result as ChannelResult).success(null)
                    }
                } else {
                    state.frameworkRequestedData = true
                    if (!state.engineHasProvidedData && state.waitForData) {
                        state.pendingRequest = result as ChannelResult
                    } else {
                        val data = RestorationState.packageData(state.restorationData as ByteArray?)
                        (result as ChannelResult).success(data)
                    }
                }
            }
            7 -> {
                val holder = ref as ValueBox
                // When holder.value is null, the call returns without replying.
                if (holder.value != null) {
                    val method = call.method
                    val arguments = call.arguments
                    if (method != "SpellCheck.initiateSpellCheck") {
                        (result as ChannelResult).notImplemented()
                    } else {
                        // Arguments must be a list of locale then text. Only IllegalStateException
                        // is turned into an error reply, so a malformed argument list throws out
                        // of this method.
                        try {
                            val args = arguments as ArrayList<*>
                            val locale = args[0] as String
                            val text = args[1] as String
                            (holder.value as io.flutter.plugin.editing.h_2).a(locale, text, result as ChannelResult)
                        } catch (e: IllegalStateException) {
                            val errorMsg = e.message
                            (result as ChannelResult).error("error", errorMsg, null)
                        }
                    }
                }
            }
            else -> {
                // Answers check with the description that ConnectivityHelper builds from the
                // active network's capabilities.
                if ("check" == call.method) {
                    val manager = (ref as ConnectivityHelper).manager as ConnectivityManager
                    val types = ConnectivityHelper.describe(manager.getNetworkCapabilities(manager.activeNetwork))
                    (result as ChannelResult).success(types)
                } else {
                    (result as ChannelResult).notImplemented()
                }
            }
        }
    }

    /**
     * Wraps the sink in a ValueBox and stores it on the shared state before calling update, so
     * update sees the new sink; onCancel clears it the same way.
     */
    override fun onListen(arguments: Any?, sink: EventSink) {
        val holder = ValueBox(sink, 21)
        val state = (ref as HandlerBox).target as EventSinkState
        state.sink = holder
        state.update()
    }

    override fun onCancel(arguments: Any?) {
        val state = (ref as HandlerBox).target as EventSinkState
        state.sink = null
        state.update()
    }

    /**
     * Depth-first search over optional features. At each index it first tries including
     * features[index], then excluding it. It returns the first combination that passes
     * FeatureValidator once the required features are added. For features [A, B] the order tried
     * is {A, B}, {A}, {B}, {}, so earlier features are preferred, and n features can cost up to
     * 2^n validations.
     */
    fun resolveFeatures(config: SessionConfig, features: ArrayList<SessionFeature>, index: Int, selected: List<SessionFeature>): ResolutionResult {
        if (index >= features.size) {
            val required = config.requiredFeatures as Set<SessionFeature>
            // A set plus a list gives a set, so an optional feature that is already required is
            // not counted twice.
            val combined = required + selected
            combined.toString()
            Objects.toString(config.preferredFeatures as List<*>?)
            CameraLog.debug("DefaultFeatureGroupResolver")
            val group = FeatureSet(combined)
            val cameraDetails = ref as CameraDetails
            try {
                FeatureValidator.validate(cameraDetails, config, group)
            } catch (e: IllegalArgumentException) {
                // A rejection by either exception yields UnresolvedGroup.instance for this branch,
                // which sends the search on to the next combination.
                CameraLog.debug("CameraInfoInternal")
                return UnresolvedGroup.instance
            } catch (e: UnsupportedConfigException) {
                CameraLog.debug("CameraInfoInternal")
                return UnresolvedGroup.instance
            }
            return ResolvedGroup(FeatureSet(combined))
        }
        val next = index + 1
        val withFeature = resolveFeatures(config, features, next, selected + features[index])
        // Only a ResolvedGroup stops the search; any other result falls through to the branch
        // without the feature.
        if (withFeature is ResolvedGroup) return withFeature
        return resolveFeatures(config, features, next, selected)
    }

    companion object {
        @JvmField
        @Volatile
        var sharedInstance: ProxyDelegate? = null

        /**
         * Lazily creates the shared kind-0 instance with a null ref. It is synchronized, so two
         * first callers get the same object. sharedInstance is a public volatile var, so other
         * code can replace it.
         */
        @JvmStatic
        @Synchronized
        fun getInstance(): ProxyDelegate {
            var current = sharedInstance
            if (current == null) {
                current = ProxyDelegate(0, false)
                sharedInstance = current
            }
            return current
        }

        /**
         * Null passes through. Otherwise it wraps the image with its own width and height and new
         * image info carrying empty tags and the source image's timestamp.
         */
        @JvmStatic
        fun wrapImage(image: CapturedImage?): WrappedImage? {
            if (image == null) return null
            val tags = Tags.empty
            val info = ImageInfoWrapper(FixedImageInfo(null, tags, image.getImageInfo().getTimestamp()))
            return WrappedImage(image, Size(image.getWidth(), image.getHeight()), info)
        }

        /**
         * Counts how many complete rows of rowSize items fit in count items. For rowSize 3, count
         * 7 gives 2 and count 9 gives 3, i.e. count / rowSize. A rowSize of 0 or less makes every
         * item a row, and the final check adds one more, so count 2 gives 3.
         */
        @JvmStatic
        fun countFullRows(count: Int, rowSize: Int): Int {
            var column = 0
            var rows = 0
            for (i in 0 until count) {
                if (++column == rowSize) {
                    rows++
                    column = 0
                } else if (column > rowSize) {
                    rows++
                    column = 1
                }
            }
            return if (column + 1 > rowSize) rows + 1 else rows
        }

        /**
         * Collects the simple class name of each quirk in another instance's quirk list, in list
         * order.
         */
        @JvmStatic
        fun describeQuirks(delegate: ProxyDelegate) {
            val names = ArrayList<String>()
            for (quirk in delegate.ref as ArrayList<DeviceQuirk>) {
                names.add(quirk.javaClass.simpleName)
            }
            names.joinToString(" | ")
        }
    }
}
