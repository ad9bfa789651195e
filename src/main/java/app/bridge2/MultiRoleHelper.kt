/*
 * Lets one class play many unrelated roles through two untyped slots, primary and secondary, plus
 * a kind code. Each constructor fills the slots with the objects one role needs, and each method
 * casts the slots back to those types, so a method only works on an instance built for its role.
 * Only onFailure, onSuccess and collect read kind. Every other method casts the slots directly, so
 * calling it on an instance built for another role makes the cast fail. Some roles need calls in
 * order: onListen must store a sink before sendEvent delivers anything, and createTracks must fill
 * the writer array before consume hands data to it.
 */
package app.bridge2

import android.content.ContentProviderClient
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Resources
import android.database.Cursor
import android.graphics.Rect
import android.media.MediaCodec
import android.media.MediaCrypto
import android.media.MediaFormat
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.HandlerThread
import android.os.IBinder
import android.os.Messenger
import android.os.RemoteException
import android.os.Trace
import android.text.TextUtils
import android.util.Log
import android.util.Pair
import android.util.Range
import android.util.Size
import android.view.Surface
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.camera.core.internal.compat.quirk.ImageCaptureFailedForSpecificCombinationQuirk
import androidx.camera.core.internal.compat.quirk.PreviewGreenTintQuirk
import backend.BackendConfig
import backend.BackendFactory
import backend.ConfigProvider
import binary.ByteReply
import bounds.BoundsMatcher
import push.PushWorker
import callbacks.CloseAction
import camera2.CameraController
import camera2.CodecConfiguration
import camera2.CombinationRegistry
import camera2.DeviceInfoSource
import camera2.InternalState
import camera2.SessionController
import camera2.SurfaceCombinations
import checks.Checks
import codecs.AdapterFactory
import codecs.CodecCallbackHandler
import codecs.CodecDescriptor
import com.alibaba.fastjson.JSON
import com.huawei.hiresearch.sensorprosdk.datatype.fitness.FitnessDetailData
import com.huawei.hiresearch.sensorprosdk.provider.callback.SensorProCallback
import com.xiaomi.push.service.J_2
import compat.InputCompat
import conditions.Condition
import emoji.EditTextWatcher
import emoji.WatcherEditableFactory
import channel.BinaryMessenger
import extract.CaptionSeiReader
import extract.TrackSource
import extract.TrackWriter
import flowabort.AbortSignal
import flowops.MappedCollector
import flows.ConditionCollector
import flows.ValueCollector
import flows.ValueFlow
import format.MediaFormatBuilder
import format.MediaFormatInfo
import format.MimeTypeUtil
import fragments.FragmentNode
import fragments.FragmentStack
import futures.ResultCallback
import geometry.RectUtils
import guards.ObjectGuards
import holder.NodeHolder
import imaging.ImageCodecs
import imaging.ImageSource
import impl.AttachedSurface
import impl.CameraConfigKeys
import impl.CameraInfoSource
import impl.CameraSettings
import impl.ConfigFactory
import impl.ConfigSource
import impl.QueuedCodecAdapter
import impl.SessionSettings
import impl.StreamSpecInfo
import impl.SurfaceClosedError
import impl.SurfaceSpec
import impl.UseCaseSettings
import inject.ValueSource
import input.InputCallbackHolder
import instances.InstanceHolder
import io.flutter.plugins.localauth.f_2
import java.io.IOException
import java.nio.ByteBuffer
import java.util.concurrent.CancellationException
import java.util.concurrent.CopyOnWriteArrayList
import jobs.JobChecks
import kotlin.coroutines.coroutineContext
import layout.BoundsCallback
import loader.ContextLoader
import loader.Loader
import loader.LoaderFactory
import media.ByteReader
import media.MediaChecks
import media.PlatformInfo
import channel.MethodChannel
import channel.EventSink
import messaging.MessageEncoder
import messaging.ReplyHandler
import channel.StreamHandler
import platformviews.ViewCallHandler
import channel.MethodResponder
import processing.OutputSpec
import processing.SurfaceOutput
import provider.CoreConfigUris
import publish.FormatPublisher
import quirks.QuirkRegistry
import app.callback.SensorPlugin
import app.holder.PluginHandler
import shared.FlowSource
import shared.PlaybackContext
import sources.PendingTask
import sources.SourceCallback
import sources.SourceReader
import streams.ConfigPair
import streams.StreamSpecHelper
import streams.StreamSpecResult
import support.BaseFactory
import support.MessengerCompat
import surfaces.ProcessorNode
import threads.ThreadSupplier
import tracks.IdGenerator
import transforms.ValueTransform
import usecase.DeferredAction
import usecase.PreviewCase
import usecase.StateError
import usecase.UseCaseBase
import app.parcel.Logger2
import util.ExecutorHelper
import util.SurfaceSpecs
import app.parcel.TargetNames
import video.StreamSharingCase

/**
 * Which of these interfaces actually work depends on how the instance was built, since every
 * override reads primary and secondary as the types its own role put there.
 */
class MultiRoleHelper : StreamHandler, ReplyHandler, ValueFlow, ResultCallback<Any?>, AdapterFactory,
    ValueSource<Any>, SensorProCallback<FitnessDetailData>, LoaderFactory {
    /**
     * Role code set by each constructor. onFailure and onSuccess treat 15 as the surface-processor
     * role and anything else as the camera role, while collect treats 9 as the conditional role
     * and anything else as the mapping role.
     */
    @JvmField
    val kind: Int
    /**
     * First slot. Its type depends on the constructor used, and methods cast it without checking.
     */
    @JvmField
    var primary: Any? = null
    /**
     * Second slot, typed per role like primary. onListen and onCancel replace it at runtime, and
     * getInstance fills it after construction.
     */
    @JvmField
    var secondary: Any? = null

    /**
     * The byte only tells this signature apart from the Int one. Both slots stay null here, and
     * getInstance fills them right after construction.
     */
    constructor(marker: Byte, kind: Int) {
        this.kind = kind
    }

    /**
     * Stores the arguments in order. Roles such as kind 15 and kind 9 depend on which object goes
     * first.
     */
    constructor(one: Any?, two: Any?, t: Int) {
        kind = t
        this.primary = one
        this.secondary = two
    }

    /**
     * The Boolean's value is never read; choosing this overload is what swaps the order. For
     * example, fromIntent passes (pkgName, bundle), so the Bundle lands in primary, where
     * getString and the put methods look for it.
     */
    constructor(one: Any?, two: Any?, t: Int, reversed: Boolean) {
        kind = t
        this.primary = two
        this.secondary = one
    }

    constructor(context: Context, type: Int) {
        kind = type

        // Type 29 stores the application context and a BaseFactory, the pair that build() later
        // reads. Any other type stores Resources and a package name, the pair that
        // getStringResource needs.
        when (type) {
            29 -> {
                val sdkInfo = BaseFactory(6)
                this.primary = context.applicationContext
                this.secondary = sdkInfo
            }
            else -> {
                // Checks the context before it is used, so a null context fails here rather than
                // during a later resource lookup.
                ObjectGuards.checkNotNull(context)
                val resources: Resources = context.resources
                this.primary = resources
                // Stores the package that owns this resource id, so that getIdentifier lookups in
                // getStringResource search that package.
                this.secondary = resources.getResourcePackageName(2131820732)
            }
        }
    }

    /**
     * The binder's interface descriptor decides which wrapper is made: a plain Messenger goes in
     * primary, a MessengerCompat goes in secondary, and the other slot is null. Any other
     * descriptor is logged and makes construction throw RemoteException.
     */
    @Throws(RemoteException::class)
    constructor(binder: IBinder) {
        kind = 2
        val str = binder.interfaceDescriptor
        if ("android.os.IMessenger" == str) {
            this.primary = Messenger(binder)
            this.secondary = null
        } else if ("com.google.android.gms.iid.IMessengerCompat" == str) {
            this.secondary = MessengerCompat(binder)
            this.primary = null
        } else {
            val valueOf = str.toString()
            Log.w(
                "MessengerIpcClient",
                if (valueOf.isNotEmpty()) "Invalid interface descriptor: $valueOf" else String("Invalid interface descriptor: ".toCharArray())
            )
            throw RemoteException()
        }
    }

    /**
     * Fragment-lifecycle role. A copy-on-write list lets the dispatch methods iterate it while
     * other threads modify it, without a ConcurrentModificationException.
     */
    constructor(fragmentManager: FragmentStack) {
        kind = 3
        this.primary = fragmentManager
        this.secondary = CopyOnWriteArrayList<Any>()
    }

    constructor(view: View, inputMethodManager: InputMethodManager, holder: InputCallbackHolder) {
        kind = 21
        // On API 33 and above the view is prepared before it is stored.
        if (Build.VERSION.SDK_INT >= 33) {
            InputCompat.prepareForInput(view)
        }
        this.secondary = view
        this.primary = inputMethodManager
        // From here on the holder can call back into this object, so both slots are assigned
        // before the registration.
        holder.listener = this
    }

    /**
     * Caches two device quirks from the process-wide registry, one in each slot, so they are
     * looked up once per instance.
     */
    constructor() {
        kind = 13
        this.primary = QuirkRegistry.INSTANCE.getQuirk(ImageCaptureFailedForSpecificCombinationQuirk::class.java).also {
            this.secondary = QuirkRegistry.INSTANCE.getQuirk(PreviewGreenTintQuirk::class.java)
        }
    }

    /**
     * The writer array matches the formats list index for index and holds nulls until createTracks
     * opens a track for each position.
     */
    constructor(formats: List<*>) {
        kind = 16
        this.primary = formats
        this.secondary = arrayOfNulls<TrackWriter>(formats.size)
    }

    /**
     * Registers a platform-view call handler that wraps this object on the named method channel.
     * Secondary stays null, and the channel is kept in primary.
     */
    constructor(messenger: BinaryMessenger) {
        kind = 6
        val handler = ViewCallHandler(this, 8)

        val channel = MethodChannel(
            messenger,
            "flutter/platform_views_2"
        )
        this.primary = channel
        channel.setMethodCallHandler(handler)
    }

    /**
     * Keeps the reader in primary and the callback in secondary.
     */
    constructor(reader: SourceReader, callback: SourceCallback) {
        kind = 23
        this.primary = reader
        this.secondary = callback
        val builder = MediaFormatBuilder()
        MediaFormatInfo(builder)
    }

    /**
     * Two thread suppliers for the same track type but with different second arguments.
     * createAdapter takes one thread from each: the secondary thread goes to the callback handler
     * and the primary thread to the adapter.
     */
    constructor(trackType: Int) {
        kind = 18
        val callbackThreads = ThreadSupplier(trackType, 2)
        val queueingThreads = ThreadSupplier(trackType, 3)
        this.primary = callbackThreads
        this.secondary = queueingThreads
    }

    /**
     * Secondary starts null, so calculateStreamSpecs throws IllegalStateException until a
     * CombinationRegistry has been placed in it.
     */
    constructor(deviceInfo: DeviceInfoSource) {
        kind = 11
        this.primary = deviceInfo
        this.secondary = null
    }

    /**
     * One matcher is created here and reused by every findViewInBounds call. Its flags start at 0.
     */
    constructor(callback: BoundsCallback) {
        kind = 19
        this.primary = callback
        val matcher = BoundsMatcher()
        matcher.flags = 0
        this.secondary = matcher
    }

    /**
     * Attaches a text watcher to the field, then swaps in a shared editable factory so new
     * editables go through it.
     */
    constructor(editText: EditText) {
        kind = 1
        this.primary = editText
        val watcher = EditTextWatcher(editText)
        this.secondary = watcher
        editText.addTextChangedListener(watcher)
        // Double-checked locking: the outer check skips the lock once the factory exists, and the
        // inner check stops two threads that both saw null from each creating one.
        if (WatcherEditableFactory.instance == null) {
            synchronized(WatcherEditableFactory.LOCK) {
                if (WatcherEditableFactory.instance == null) {
                    val factory = WatcherEditableFactory()
                    // The class is loaded by name with initialization turned off, through the
                    // factory's own class loader. If loading fails, watcherClass stays unset but
                    // the factory is still published.
                    try {
                        WatcherEditableFactory.watcherClass = Class.forName(
                            "android.text.DynamicLayout\$ChangeWatcher",
                            false,
                            WatcherEditableFactory::class.java.classLoader
                        )
                    } catch (e: Throwable) {
                        // the watcher class stays unset when it cannot be loaded
                    }
                    WatcherEditableFactory.instance = factory
                }
            }
        }
        // Every EditText set up this way shares the one process-wide factory instance.
        editText.setEditableFactory(WatcherEditableFactory.instance)
    }

    /**
     * Stores b, then passes this object to b.l0.
     */
    constructor(b: J_2) {
        kind = 8
        this.primary = b
        b.l0(this)
    }

    /**
     * Keeps the wrapped source in primary and the int array unchanged in secondary.
     */
    constructor(source: ImageSource, c: IntArray) {
        kind = 10
        this.primary = ImageCodecs.wrap(source)
        this.secondary = c
    }

    /**
     * Sends a map to the event sink with an "event" key added, without changing the caller's map.
     */
    fun sendEvent(
        hashMap: HashMap<String?, Any?>,
        str: String?,
    ) {
        // The sink comes from onListen and is cleared by onCancel. While no one is listening, the
        // event is dropped without error.
        val sink: EventSink? = this.secondary as EventSink?
        if (sink != null) {
            val entry = "event" to str
            // For an empty input map the payload is the single pair event=str. For {a=1, event=x}
            // the copy becomes {a=1, event=str}, so str always overwrites an existing "event" key.
            val linkedHashMap2: Map<*, *> = (if (hashMap.isEmpty())
                mapOf(entry)
            else {
                val linkedHashMap: MutableMap<String?, Any?> = LinkedHashMap<String?, Any?>(hashMap)
                linkedHashMap["event"] = str
                linkedHashMap
            })
            sink.success(linkedHashMap2)
        }
    }

    /**
     * Opens the named preferences file in private mode (0), using the enum constant's name as the
     * key. A missing key returns "" rather than null.
     */
    @Synchronized
    fun getExtra(key: PushAction): String? {
        return (primary as Context).getSharedPreferences("mipush_extra", 0).getString(key.name, "")
    }

    /**
     * apply() updates the in-memory preferences at once and writes to disk in the background, so a
     * following getExtra sees the new value.
     */
    @Synchronized
    fun putExtra(key: PushAction, str: String?) {
        val sharedPreferences: SharedPreferences = (primary as Context).getSharedPreferences("mipush_extra", 0)
        sharedPreferences.edit().putString(key.name, str).apply()
    }

    /**
     * Looks up a counter by name in the singleton's entry list and returns 0 when no entry
     * matches.
     */
    fun getCount(name: String?): Int {
        val entries = secondary as ArrayList<CountEntry>
        synchronized(entries) {
            val probe = CountEntry()
            probe.name = name
            // Matching uses CountEntry's equals, and the probe only has its name set, so equality
            // has to come from the name alone for a lookup to succeed.
            if (entries.contains(probe)) {
                for (entry in entries) {
                    if (entry == probe) {
                        return entry.count
                    }
                }
                return 0
            }
            return 0
        }
    }

    /**
     * Replaces any existing entry for the name with a fresh one at count 0 and appends it to the
     * end of the list, so the name always exists after this call.
     */
    fun resetCount(name: String?) {
        val entries = secondary as ArrayList<CountEntry>
        synchronized(entries) {
            val probe = CountEntry()
            probe.count = 0
            probe.name = name
            if (entries.contains(probe)) {
                entries.remove(probe)
            }
            entries.add(probe)
        }
    }

    /**
     * The lock is released before returning true. The result reflects the list at the moment of
     * the check.
     */
    fun hasEntry(name: String?): Boolean {
        val entries = secondary as ArrayList<CountEntry>
        synchronized(entries) {
            val probe = CountEntry()
            probe.name = name
            if (!entries.contains(probe)) {
                return false
            }
        }
        return true
    }

    /**
     * Adds one to a name's counter. An unknown name starts a new entry at 1. An existing entry at
     * 4 becomes 5 and is moved to the end of the list.
     */
    fun incrementCount(name: String?) {
        val entries = secondary as ArrayList<CountEntry>
        synchronized(entries) {
            var target = CountEntry()
            target.name = name
            if (entries.contains(target)) {
                for (entry in entries) {
                    if (target == entry) {
                        target = entry
                        break
                    }
                }
            }
            // Removing the entry and adding it back puts it last, so the list order follows the
            // most recent increment.
            target.count++
            entries.remove(target)
            entries.add(target)
        }
    }

    /**
     * Deletes the entry whose name matches. Nothing happens when the name is absent.
     */
    fun removeEntry(name: String?) {
        val entries = secondary as ArrayList<CountEntry>
        synchronized(entries) {
            val probe = CountEntry()
            probe.name = name
            if (entries.contains(probe)) {
                entries.remove(probe)
            }
        }
    }

    /**
     * Forwards the event to the parent stack's dispatcher first, passing true, so ancestors see
     * each child event before this level looks at its own registered list.
     */
    fun dispatchAttach(f: FragmentNode, onlyRecursive: Boolean) {
        val fragmentManager = primary as FragmentStack
        val hostContext = fragmentManager.host.context
        val parent = fragmentManager.parentNode
        if (parent != null) {
            parent.getParentStack().lifecycleDispatcher.dispatchAttach(f, true)
        }
        val iterator = (secondary as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw ClassCastException()
            }
            if (onlyRecursive) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    fun dispatchCreate(f: FragmentNode, onlyRecursive: Boolean) {
        val parent = (primary as FragmentStack).parentNode
        if (parent != null) {
            parent.getParentStack().lifecycleDispatcher.dispatchCreate(f, true)
        }
        val iterator = (secondary as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw ClassCastException()
            }
            if (onlyRecursive) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    fun dispatchActivityCreated(f: FragmentNode, onlyRecursive: Boolean) {
        val parent = (primary as FragmentStack).parentNode
        if (parent != null) {
            parent.getParentStack().lifecycleDispatcher.dispatchActivityCreated(f, true)
        }
        val iterator = (secondary as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw ClassCastException()
            }
            if (onlyRecursive) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    fun dispatchStart(f: FragmentNode, onlyRecursive: Boolean) {
        val parent = (primary as FragmentStack).parentNode
        if (parent != null) {
            parent.getParentStack().lifecycleDispatcher.dispatchStart(f, true)
        }
        val iterator = (secondary as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw ClassCastException()
            }
            if (onlyRecursive) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    fun dispatchResume(f: FragmentNode, onlyRecursive: Boolean) {
        val parent = (primary as FragmentStack).parentNode
        if (parent != null) {
            parent.getParentStack().lifecycleDispatcher.dispatchResume(f, true)
        }
        val iterator = (secondary as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw ClassCastException()
            }
            if (onlyRecursive) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    fun dispatchPause(f: FragmentNode, onlyRecursive: Boolean) {
        val fragmentManager = primary as FragmentStack
        val hostContext = fragmentManager.host.context
        val parent = fragmentManager.parentNode
        if (parent != null) {
            parent.getParentStack().lifecycleDispatcher.dispatchPause(f, true)
        }
        val iterator = (secondary as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw ClassCastException()
            }
            if (onlyRecursive) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    fun dispatchStop(f: FragmentNode, onlyRecursive: Boolean) {
        val parent = (primary as FragmentStack).parentNode
        if (parent != null) {
            parent.getParentStack().lifecycleDispatcher.dispatchStop(f, true)
        }
        val iterator = (secondary as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw ClassCastException()
            }
            if (onlyRecursive) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    fun dispatchDestroy(f: FragmentNode, onlyRecursive: Boolean) {
        val parent = (primary as FragmentStack).parentNode
        if (parent != null) {
            parent.getParentStack().lifecycleDispatcher.dispatchDestroy(f, true)
        }
        val iterator = (secondary as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw ClassCastException()
            }
            if (onlyRecursive) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    /**
     * Passes the same state bundle up to the parent dispatcher without changing it.
     */
    fun dispatchSaveInstanceState(f: FragmentNode, state: Bundle?, onlyRecursive: Boolean) {
        val parent = (primary as FragmentStack).parentNode
        if (parent != null) {
            parent.getParentStack().lifecycleDispatcher.dispatchSaveInstanceState(f, state, true)
        }
        val iterator = (secondary as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw ClassCastException()
            }
            if (onlyRecursive) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    fun dispatchDestroyView(f: FragmentNode, onlyRecursive: Boolean) {
        val parent = (primary as FragmentStack).parentNode
        if (parent != null) {
            parent.getParentStack().lifecycleDispatcher.dispatchDestroyView(f, true)
        }
        val iterator = (secondary as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw ClassCastException()
            }
            if (onlyRecursive) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    fun dispatchViewCreated(f: FragmentNode, onlyRecursive: Boolean) {
        val parent = (primary as FragmentStack).parentNode
        if (parent != null) {
            parent.getParentStack().lifecycleDispatcher.dispatchViewCreated(f, true)
        }
        val iterator = (secondary as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw ClassCastException()
            }
            if (onlyRecursive) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    fun dispatchDetach(f: FragmentNode, onlyRecursive: Boolean) {
        val parent = (primary as FragmentStack).parentNode
        if (parent != null) {
            parent.getParentStack().lifecycleDispatcher.dispatchDetach(f, true)
        }
        val iterator = (secondary as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw ClassCastException()
            }
            if (onlyRecursive) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    fun dispatchPreAttach(f: FragmentNode, onlyRecursive: Boolean) {
        val parent = (primary as FragmentStack).parentNode
        if (parent != null) {
            parent.getParentStack().lifecycleDispatcher.dispatchPreAttach(f, true)
        }
        val iterator = (secondary as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw ClassCastException()
            }
            if (onlyRecursive) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    /**
     * Walks children from fromIndex toward toIndex, excluding toIndex. It returns the first child
     * that passes the preferred flags, or else the last child that passed the acceptable flags, or
     * else null. Equal indices return null without checking any child.
     */
    fun findViewInBounds(fromIndex: Int, toIndex: Int, preferredFlags: Int, acceptableFlags: Int): View? {
        val callback = primary as BoundsCallback
        val parentStart = callback.getParentStart()
        val parentEnd = callback.getParentEnd()
        // When toIndex is less than or equal to fromIndex the walk goes backward. For example,
        // from 5 to -1 it checks 5, 4, 3, 2, 1, 0.
        val step = if (toIndex > fromIndex) 1 else -1
        var acceptableMatch: View? = null
        var index = fromIndex
        while (index != toIndex) {
            val child = callback.getChildAt(index)
            val childStart = callback.getChildStart(child)
            val childEnd = callback.getChildEnd(child)
            // The shared matcher's four bounds are overwritten for each child before any flags
            // test runs.
            val matcher = secondary as BoundsMatcher
            matcher.parentStart = parentStart
            matcher.parentEnd = parentEnd
            matcher.childStart = childStart
            matcher.childEnd = childEnd
            // A zero flag set skips that test altogether. A preferred match ends the search at
            // once.
            if (preferredFlags != 0) {
                matcher.flags = preferredFlags
                if (matcher.matches()) {
                    return child
                }
            }
            // An acceptable match is only remembered and can be replaced. If children 1 and 2 both
            // pass the acceptable flags while nothing passes the preferred flags, child 2 is
            // returned.
            if (acceptableFlags != 0) {
                matcher.flags = acceptableFlags
                if (matcher.matches()) {
                    acceptableMatch = child
                }
            }
            index += step
        }
        return acceptableMatch
    }

    /**
     * Looks up a string resource by name in the stored package. getIdentifier returns 0 when no
     * such resource exists, and that case becomes null.
     */
    fun getStringResource(name: String?): String? {
        val packageName = secondary as String?
        val resources = primary as Resources
        val identifier = resources.getIdentifier(name, "string", packageName)
        if (identifier == 0) {
            return null
        }
        return resources.getString(identifier)
    }

    /**
     * Inserts the item at the front of the stored list and then sends the whole list through the
     * other helper held in primary, using that helper's reply.
     */
    fun prependAndReply(item: f_2) {
        val list = secondary as ArrayList<Any?>
        list.add(0, item)
        (primary as MultiRoleHelper).reply(list)
    }

    /**
     * Builds a new BackendFactory on every call, from the held context and the configuration the
     * provider returns at that moment.
     */
    override fun get(): Any {
        val context = (this.primary as InstanceHolder).value as Context
        return BackendFactory(context, (this.secondary as ConfigProvider).get() as BackendConfig)
    }

    companion object {

        @Volatile
        @JvmField
        var instance: MultiRoleHelper? = null

        /**
         * Creates the instance once under a class-level lock, with double-checked locking so later
         * calls skip the lock. The context passed on later calls is ignored.
         */
        @JvmStatic
        fun getInstance(context: Context): MultiRoleHelper {
            if (instance == null) {
                synchronized(MultiRoleHelper::class.java) {
                    if (instance == null) {
                        instance = MultiRoleHelper(0.toByte(), 0).apply {
                            secondary = ArrayList<Any>()
                            // The application context is preferred so the singleton does not hold
                            // on to a short-lived context. The given context is used only when
                            // applicationContext is null.
                            primary = context.applicationContext ?: context
                        }
                    }
                }
            }
            return instance as MultiRoleHelper
        }

        /**
         * Wraps an intent's extras for reading and writing. The package name comes from the
         * extras, and missing names are only logged, never rejected.
         */
        @JvmStatic
        fun fromIntent(intent: Intent): MultiRoleHelper {
            val bundle = intent.extras
            val pkgName = bundle?.getString("client_pkgname")
            // An empty package name is stored as null, so callers never see "".
            val str3 = if (TextUtils.isEmpty(pkgName)) null else pkgName
            val missingPkgName = TextUtils.isEmpty(str3)
            if (missingPkgName) {
                CoreLog.warn("BundleWapper", "create warning: pkgName is null")
            }
            val missingPackage = TextUtils.isEmpty(intent.getPackage())
            // Warns only when both the intent's explicit package and its component's package are
            // empty.
            if (missingPackage && TextUtils.isEmpty(intent.component?.packageName)) {
                CoreLog.warn("BundleWapper", "create warning: targetPkgName is null")
            }

            // The reversed constructor puts the extras bundle in primary for the Bundle accessors
            // and the package name in secondary.
            return MultiRoleHelper(str3, bundle, 25, false)
        }

        /**
         * Reads one app-state value from the config provider. It returns the queryAppState column
         * of the first matching row, or null when the context is null, when no cursor is obtained,
         * when there are no rows, or on any exception.
         */
        @JvmStatic
        fun queryCoreConfig(context: Context?, param: String?): String? {
            var contentProviderClient: ContentProviderClient? = null
            var cursor: Cursor? = null

            try {
                if (context == null) {
                    CoreLog.debug("CoreConfigManager", "queryFromCoreSdk context is null")
                    return null
                }

                val uri: Uri = CoreConfigUris.appStateUri
                // An unstable client is tried first. If it is null, or its query gives no cursor,
                // the plain content resolver query below is used instead.
                contentProviderClient = context.contentResolver.acquireUnstableContentProviderClient(uri)
                if (contentProviderClient != null) {
                    CoreLog.debug("CoreConfigManager", "queryFromCoreSdk client is null")
                    cursor = contentProviderClient.query(uri, null, "queryParameter = ?  ", arrayOf(param), null)
                }
                if (cursor == null) {
                    cursor = context.contentResolver.query(uri, null, "queryParameter = ?  ", arrayOf(param), null)
                }
                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        return cursor.getString(cursor.getColumnIndex("queryAppState"))
                    }
                    return null
                }
                CoreLog.debug("CoreConfigManager", "queryFromCoreSdk cursor is null")
                return null
            } catch (e: Exception) {
                CoreLog.error("CoreConfigManager", "queryFromCoreSdk error ", e)
                return null
            } finally {
                try {
                    cursor?.close()
                    contentProviderClient?.close()
                } catch (e2: Exception) {
                    CoreLog.error("CoreConfigManager", "queryFromCoreSdk close error", e2)
                }
            }
        }
    }

    /**
     * For kind 15, logs why a downstream surface was not provided. For the camera role, handles a
     * failed capture session setup.
     */
    override fun onFailure(error: Throwable) {
        when (this.kind) {
            15 -> {
                val targets: Int = (this.primary as OutputSpec).targets
                // A cancellation when targets is 2 is only logged at debug level. Every other
                // failure is logged as a warning that includes the target description.
                if (targets == 2 && error is CancellationException) {
                    Logger2.debug("DualSurfaceProcessorNode")
                } else {
                    Logger2.warn(
                        "DualSurfaceProcessorNode",
                        "Downstream node failed to provide Surface. Target: " + TargetNames.describe(targets),
                        error
                    )
                }
            }
            else -> {
                // A closed surface is traced back to the first session config that lists it. That
                // config's error listener, if set, is posted to the main thread, and no camera
                // state changes.
                if (error is SurfaceClosedError) {
                    var found: SessionSettings? = null
                    val closedSurface = error.surface
                    val camera = (this.secondary as CameraController)
                    for (item in camera.attachState.getSessionConfigs()) {
                        val sessionConfig = item as SessionSettings
                        if (sessionConfig.getSurfaces().contains(closedSurface)) {
                            found = sessionConfig
                            break
                        }
                    }
                    if (found != null) {
                        val executor = ExecutorHelper.mainThreadExecutor()
                        val listener = found.errorListener
                        if (listener != null) {
                            Throwable()
                            camera.debugLog("Posting surface closed")

                            executor.execute(
                                PendingTask(
                                    listener,
                                    found,
                                    14
                                )
                            )
                        }
                    }
                    return
                }
                // A cancelled setup is only logged, so the camera keeps its state and session.
                if (error is CancellationException) {
                    (this.secondary as CameraController).debugLog("Unable to configure camera cancelled")
                    return
                }

                // Only an OPENED camera moves to an error state; a camera in any other state keeps
                // it.
                if ((this.secondary as CameraController).state == InternalState.OPENED) {
                    (this.secondary as CameraController).setStateWithError(InternalState.OPENED, StateError(error, 4), true)
                }
                Logger2.error("Camera2CameraImpl", "Unable to configure camera " + this.secondary, error)

                val camera = this.secondary as CameraController
                // The session is reset only if it is still the camera's current one. If a newer
                // session has replaced it since, the newer one is left alone.
                if (camera.captureSession === this.primary as SessionController) {
                    camera.resetSession()
                }
            }
        }
    }

    /**
     * For kind 15, hands a ready surface output to the processor node. For the camera role, marks
     * the camera configured.
     */
    override fun onSuccess(value: Any?) {
        when (this.kind) {
            15 -> {
                val output = value as SurfaceOutput
                val node = (this.secondary as NodeHolder).node as ProcessorNode
                // Once the node has been released, the output is closed immediately instead of
                // being queued. Otherwise the work goes through node.execute together with a
                // CloseAction for the same output.
                if (node.released.get()) {
                    output.close()
                } else {
                    val action = DeferredAction(node, output, 28)
                    node.execute(action, CloseAction(output, 15))
                }
            }
            else -> {
                // The camera moves to CONFIGURED only when the session tracker reports status 2
                // and the camera is still OPENED.
                if ((this.secondary as CameraController).sessionTracker.getStatus() == 2 &&
                    (this.secondary as CameraController).state == InternalState.OPENED
                ) {
                    (this.secondary as CameraController).setState(InternalState.CONFIGURED)
                }
            }
        }
    }

    /**
     * Kind 9 collects the upstream flow through a condition-checking collector. Any other kind
     * maps each upstream value with the stored transform before passing it to the collector.
     */
    override suspend fun collect(collector: ValueCollector) {
        when (this.kind) {
            9 -> {
                val upstream = this.primary as FlowSource
                val conditionCollector = ConditionCollector(this.secondary as Condition, collector)
                try {
                    upstream.collect(conditionCollector)
                } catch (signal: AbortSignal) {
                    // only an abort raised for this collector ends the flow quietly
                    if (signal.owner !== conditionCollector) {
                        throw signal
                    }
                    // After the abort is swallowed, this still throws if the coroutine itself was
                    // cancelled, so a cancellation is never hidden.
                    JobChecks.ensureActive(coroutineContext)
                }
            }
            else -> {
                (this.primary as ValueFlow).collect(MappedCollector(collector, this.secondary as ValueTransform, 2))
            }
        }
    }

    /**
     * Clearing the sink makes later sendEvent calls no-ops.
     */
    override fun onCancel(arguments: Any?) {
        this.secondary = null
    }

    /**
     * Stores the sink so sendEvent can deliver events to it.
     */
    override fun onListen(arguments: Any?, events: EventSink?) {
        this.secondary = events
    }

    /**
     * Sends the result code and data as a JSON string through the plugin's result sender. A null
     * response is replaced with an empty data object, so "data" is always present.
     */
    override fun onResponse(int: Int, response: FitnessDetailData?) {
        val hashMap = HashMap<String, Any>()
        hashMap["code"] = int
        hashMap["data"] = response ?: FitnessDetailData()
        (this.secondary as SensorPlugin).resultSender.sendSuccess(
            this.primary as MethodResponder, JSON.toJSONString(hashMap)
        )
    }

    /**
     * Returns null when no Bundle exists yet, rather than creating one.
     */
    fun getString(key: String?): String? {
        val bundle = this.primary as Bundle?
        return if (bundle == null) null else bundle.getString(key)
    }

    /**
     * Each put method creates the Bundle on first use, so an instance built with a null bundle can
     * still take values.
     */
    fun putInt(key: String?, value: Int) {
        if ((this.primary as Bundle?) == null) {
            this.primary = Bundle()
        }
        (this.primary as Bundle).putInt(key, value)
    }

    fun putString(key: String?, value: String?) {
        if ((this.primary as Bundle?) == null) {
            this.primary = Bundle()
        }
        (this.primary as Bundle).putString(key, value)
    }

    fun putStringArrayList(key: String?, arrayList: ArrayList<String>?) {
        if ((this.primary as Bundle?) == null) {
            this.primary = Bundle()
        }
        (this.primary as Bundle).putStringArrayList(key, arrayList)
    }

    fun putLong(key: String?, value: Long) {
        if ((this.primary as Bundle?) == null) {
            this.primary = Bundle()
        }
        (this.primary as Bundle).putLong(key, value)
    }

    /**
     * Note the argument order: the default comes first. It is also returned when no Bundle exists
     * yet.
     */
    fun getInt(defaultValue: Int, key: String?): Int {
        val bundle = this.primary as Bundle? ?: return defaultValue
        return bundle.getInt(key, defaultValue)
    }

    /**
     * Returns 0 when the support bits in the cached pushSupport config overlap the flag, and a
     * nonzero status otherwise. On the first call the cache is filled from the config provider.
     */
    fun checkSupport(flag: Int): Int {
        val configs = this.secondary as HashMap<String?, String?>?
        val context = this.primary as Context?
        val status: Int
        // Codes used: 8002 no context, 8008 no cursor, 8005 provider exception, 8006 still no
        // configs, 2 no pushSupport value, 8007 unparsable value, 1 no overlapping bits.
        if (context == null) {
            status = 8002
        } else if (configs!!.size <= 0) {
            var cursor: Cursor? = null
            var client: ContentProviderClient? = null
            status = try {
                val uri: Uri = CoreConfigUris.configUri
                client = context.contentResolver.acquireUnstableContentProviderClient(uri)
                if (client != null) {
                    cursor = client.query(uri, null, null, null, null)
                }
                if (cursor == null) {
                    cursor = context.contentResolver.query(uri, null, null, null, null)
                }
                if (cursor == null) {
                    CoreLog.debug("CoreConfigManager", "cursor is null")
                    8008
                } else {
                    while (cursor.moveToNext()) {
                        val name = cursor.getString(cursor.getColumnIndex("name"))
                        val value = cursor.getString(cursor.getColumnIndex("value"))
                        // Rows with an empty name are skipped, and a later row with the same name
                        // overwrites the earlier value.
                        if (!TextUtils.isEmpty(name)) {
                            configs[name] = value
                        }
                    }
                    0
                }
            } catch (e: Exception) {
                CoreLog.error("CoreConfigManager", "provider exception", e)
                8005
            } finally {
                try {
                    cursor?.close()
                    client?.close()
                } catch (e: Exception) {
                    CoreLog.error("CoreConfigManager", "close err ", e)
                }
            }
        } else {
            status = 0
        }
        if (status != 0) {
            return status
        }
        if (configs != null && configs.size != 0) {
            val support = configs["pushSupport"]
            if (!TextUtils.isEmpty(support)) {
                val parsed: Int
                try {
                    parsed = Integer.parseInt(support)
                } catch (e: Exception) {
                    return 8007
                }
                // Bitwise test: with pushSupport "6", flag 2 gives 6 and 2 = 2, which returns 0,
                // while flag 1 gives 0, which returns 1.
                if ((flag and parsed) > 0) {
                    return 0
                }
                return 1
            }
            return 2
        }
        return 8006
    }

    /**
     * Builds stream specs for a camera. Specs of use cases already attached are rebuilt into
     * surface descriptions, and a combined resolution is then run over those plus the new use
     * cases. It returns the frame-rate limit and one map from use case to spec.
     */
    fun calculateStreamSpecs(
        cameraMode: Int,
        cameraInfoInternal: CameraInfoSource,
        newUseCases: ArrayList<UseCaseBase>,
        attachedUseCases: ArrayList<UseCaseBase>,
        cameraConfig: CameraSettings,
        targetFrameRate: Range<*>,
        strictMode: Boolean
    ): StreamSpecResult {
        val attachedSurfaceInfos = ArrayList<Any?>()
        val cameraId: String = cameraInfoInternal.getCameraId()
        val attachedStreamSpecs = LinkedHashMap<Any?, Any?>()
        val surfaceInfoToUseCase = LinkedHashMap<Any?, Any?>()
        // Every attached use case must already have a stream spec and resolution, and its camera
        // id must be in the registry; otherwise an exception is thrown.
        for (useCase in attachedUseCases) {
            val streamSpec = useCase.attachedStreamSpec
                ?: throw IllegalArgumentException("Attached stream spec cannot be null for already attached use cases.")
            val registry = this.secondary as CombinationRegistry?
                ?: throw IllegalStateException("Required value was null.")
            val inputFormat = useCase.currentConfig.getInputFormat()
            val resolution: Size = useCase.attachedStreamSpec?.resolution
                ?: throw IllegalArgumentException("Attached surface resolution cannot be null for already attached use cases.")
            val captureType = useCase.currentConfig.getCaptureType()
            val combination = registry.combinationsById.get(cameraId) as SurfaceCombinations?
            Checks.checkArgument("No such camera id in supported combination list: $cameraId", combination != null)
            val sizeDefinition = combination!!.getSizeDefinition(inputFormat)
            val source = ConfigSource.CAPTURE_SESSION_TABLES
            val defaultCaptureType = SurfaceSpec.defaultCaptureType
            val surfaceSpec = SurfaceSpecs.create(inputFormat, resolution, sizeDefinition, cameraMode, source, captureType)
            val imageFormat = useCase.currentConfig.getInputFormat()
            val size: Size = useCase.attachedStreamSpec?.resolution!!
            val captureTypes = StreamSharingCase.captureTypesOf(useCase)
            val sessionType = useCase.currentConfig.retrieveOption(UseCaseSettings.OPTION_SESSION_TYPE, 0) as Int
            val frameRateRange = useCase.currentConfig.retrieveOption(UseCaseSettings.OPTION_TARGET_FRAME_RATE, StreamSpecInfo.defaultRange) as Range<*>?
                ?: throw IllegalArgumentException("Required value was null.")
            val strictFrameRate = (useCase.currentConfig.retrieveOption(UseCaseSettings.OPTION_STRICT_FRAME_RATE, false) as Boolean?)!!
            val dynamicRange = streamSpec.dynamicRange
            val implementationOptions = streamSpec.implementationOptions
            val surfaceInfo = AttachedSurface(
                surfaceSpec, imageFormat, size, dynamicRange, captureTypes,
                implementationOptions, sessionType, frameRateRange, strictFrameRate
            )
            attachedSurfaceInfos.add(surfaceInfo)
            // Two maps are kept: the surface description back to its use case, for mapping
            // resolved specs back, and the use case to its current spec, as the starting point of
            // the result.
            surfaceInfoToUseCase[surfaceInfo] = useCase
            attachedStreamSpecs[useCase] = streamSpec
        }
        val pair = Pair(attachedStreamSpecs, surfaceInfoToUseCase)
        val surfaceInfoMap: Map<Any?, Any?> = pair.second
        val defaultFactory = ConfigFactory.EMPTY
        // Asks for extended and default configs for each new use case, using the camera's config
        // factory (or the empty one), the device info in primary, and the target frame rate.
        val suggestedConfigs = StreamSpecHelper.suggestConfigs(
            newUseCases,
            cameraConfig.retrieveOption(CameraConfigKeys.OPTION_CONFIG_FACTORY, defaultFactory) as ConfigFactory,
            this.primary as DeviceInfoSource?,
            targetFrameRate
        )
        val newCameraId: String = cameraInfoInternal.getCameraId()
        val newStreamSpecs = LinkedHashMap<Any?, Any?>()
        val frameRateLimit: Int
        if (!newUseCases.isEmpty()) {
            val configToUseCase = LinkedHashMap<Any?, Any?>()
            val configToSupportedSizes = LinkedHashMap<Any?, Any?>()
            var sensorRect: Rect? = null
            // A NullPointerException while reading the sensor rect is caught, and the size
            // resolver then gets a null sensor size.
            try {
                sensorRect = cameraInfoInternal.getSensorRect()
            } catch (e1: NullPointerException) {
            }
            val sizeResolver = J_2(cameraInfoInternal, if (sensorRect != null) RectUtils.sizeOf(sensorRect) else null)
            var hasVideo = false
            // Each new use case's merged config is the key that links it to its supported sizes
            // and, after resolution, to its spec.
            for (useCase in newUseCases) {
                val suggestion = suggestedConfigs[useCase] ?: throw IllegalArgumentException("Required value was null.")
                val configPair = suggestion as ConfigPair
                val merged: UseCaseSettings = useCase.mergeConfigs(cameraInfoInternal, configPair.extendedConfig, configPair.defaultConfig)
                configToUseCase[merged] = useCase
                configToSupportedSizes[merged] = sizeResolver.Y(merged)
                if (useCase is PreviewCase || useCase is StreamSharingCase) {
                    hasVideo = merged.getStabilizationMode() == 2
                }
            }
            val registry = this.secondary as CombinationRegistry?
                ?: throw IllegalStateException("Required value was null.")
            val attachedSurfaces = ArrayList<Any?>(surfaceInfoMap.keys)
            var hasNewUseCaseAttached = false
            // Records whether any new use case needs attachment. That flag goes into the
            // resolution below.
            for (useCase in newUseCases) {
                if (StreamSpecHelper.requiresAttachment(useCase)) {
                    hasNewUseCaseAttached = true
                    break
                }
            }
            // Resolution needs at least one new use case with a merged config. An empty map fails
            // this check.
            Checks.checkArgument("No new use cases to be bound.", configToSupportedSizes.isNotEmpty())
            val combination = registry.combinationsById.get(newCameraId) as SurfaceCombinations?
            Checks.checkArgument("No such camera id in supported combination list: $newCameraId", combination != null)
            val resolution = combination!!.resolveStreamSpecs(
                cameraMode, attachedSurfaces, configToSupportedSizes, hasVideo, hasNewUseCaseAttached, strictMode
            )
            // Every new use case must get a spec from the resolution, otherwise an exception is
            // thrown.
            for (entry in configToUseCase.entries) {
                val spec = resolution.newSpecs[entry.key] ?: throw IllegalArgumentException("Required value was null.")
                newStreamSpecs[entry.value] = spec
            }
            // Resolved specs for already attached surfaces replace the old spec of the use case
            // behind that surface. Surfaces this call didn't describe are ignored.
            for (entry in resolution.attachedSpecs.entries) {
                if (surfaceInfoMap.containsKey(entry.key)) {
                    val attachedUseCase = surfaceInfoMap[entry.key] ?: throw IllegalArgumentException("Required value was null.")
                    newStreamSpecs[attachedUseCase] = entry.value
                }
            }
            frameRateLimit = resolution.maxFrameRate
        } else {
            // With no new use cases nothing is resolved, and the limit stays unbounded at
            // Int.MAX_VALUE.
            frameRateLimit = Int.MAX_VALUE
        }
        val attachedSpecs: Map<Any?, Any?> = pair.first
        // The old attached specs go in first and the new results overwrite them. An attached use
        // case that was re-resolved keeps its place in the map order but gets its new spec.
        val allSpecs = LinkedHashMap<Any?, Any?>(attachedSpecs)
        allSpecs.putAll(newStreamSpecs)
        return StreamSpecResult(frameRateLimit, allSpecs)
    }

    /**
     * Reads a 9-byte header made of two ints and an unsigned byte. Caption data is passed to the
     * track writers only when all three match the fixed values. With fewer than 9 bytes left,
     * nothing is read.
     */
    fun consume(timeUs: Long, data: ByteReader) {
        if (data.bytesLeft() >= 9) {
            val countryCode = data.readInt()
            val userIdentifier = data.readInt()
            val userDataType = data.readUnsignedByte()
            // A header that doesn't match has still been consumed, and the rest of the data is
            // ignored.
            if (countryCode == 434 && userIdentifier == 1195456820 && userDataType == 3) {
                CaptionSeiReader.consume(timeUs, data, this.secondary as Array<TrackWriter?>)
            }
        }
    }

    /**
     * Opens one track per configured format, in list order, and stores each writer at the same
     * index as its format, so consume can write captions to them.
     */
    fun createTracks(extractorOutput: TrackSource, idGenerator: IdGenerator) {
        var index = 0
        while (true) {
            val outputs = this.secondary as Array<TrackWriter?>
            if (index >= outputs.size) {
                return
            }
            // Each track gets a new id. The generator's initialization is checked before its track
            // id and format id are read.
            idGenerator.generateNewId()
            idGenerator.checkInitialized()
            val output = extractorOutput.openTrack(idGenerator.trackId, 3)
            val sourceFormat = (this.primary as List<*>)[index] as MediaFormatInfo
            val mimeType = sourceFormat.sampleMimeType
            // Only the two caption MIME types pass this check, so any other format in the list is
            // rejected here.
            val isCaption = "application/cea-608" == mimeType || "application/cea-708" == mimeType
            MediaChecks.checkArgument("Invalid closed caption MIME type provided: $mimeType", isCaption)
            val builder = MediaFormatBuilder()
            idGenerator.checkInitialized()
            builder.id = idGenerator.formatId as String
            builder.sampleMimeType = MimeTypeUtil.normalize(mimeType)
            builder.selectionFlags = sourceFormat.selectionFlags
            builder.language = sourceFormat.language
            builder.accessibilityChannel = sourceFormat.accessibilityChannel
            builder.initializationData = sourceFormat.initializationData
            FormatPublisher.publishFormat(builder, output)
            outputs[index] = output
            index++
        }
    }

    /**
     * Creates the named codec and wraps it in a queued adapter driven by two supplied threads,
     * then configures it. If any step fails, whatever was already created is released before the
     * exception is rethrown.
     */
    @Throws(IOException::class)
    override fun createAdapter(configuration: CodecConfiguration): QueuedCodecAdapter {
        val codecName = (configuration.codecInfo as CodecDescriptor).name
        var adapter: QueuedCodecAdapter? = null
        var mediaCodec: MediaCodec? = null
        try {
            Trace.beginSection("createCodec:$codecName")
            mediaCodec = MediaCodec.createByCodecName(codecName)
            // The callback handler runs on the thread from secondary, while the adapter itself
            // gets the thread from primary.
            val callbackHandler = CodecCallbackHandler(
                mediaCodec,
                (this.secondary as ThreadSupplier).get() as HandlerThread
            )
            adapter = QueuedCodecAdapter(
                mediaCodec,
                (this.primary as ThreadSupplier).get() as HandlerThread,
                callbackHandler,
                configuration.playbackContext as PlaybackContext
            )
            Trace.endSection()
            val surface = configuration.surface as Surface?
            var flags = 0
            // Flags stay 0 unless no output surface was given, the codec supports a detached
            // surface, and the SDK level is at least 35. Then flags is set to 8.
            if (surface == null && (configuration.codecInfo as CodecDescriptor).supportsDetachedSurface && PlatformInfo.sdkInt >= 35) {
                flags = 8
            }
            QueuedCodecAdapter.configureAdapter(adapter, configuration.mediaFormat as MediaFormat?, surface, configuration.crypto as MediaCrypto?, flags)
            return adapter
        } catch (e: Exception) {
            // Once the adapter exists it owns the codec, so releasing the adapter is enough.
            // Before that, the bare codec is released directly.
            if (adapter == null) {
                if (mediaCodec != null) {
                    mediaCodec.release()
                }
            } else {
                adapter.release()
            }
            throw e
        }
    }

    /**
     * Builds the inner loader from the stored factory and wraps it together with the stored
     * context.
     */
    override fun build(): Loader {
        val loader = (this.secondary as BaseFactory).build()
        return ContextLoader(this.primary as Context, loader)
    }

    /**
     * Encodes the value with the encoder reached through the handler's worker context and sends
     * the bytes through the stored reply.
     */
    override fun reply(value: Any?) {
        val buffer: ByteBuffer = (((this.secondary as PluginHandler).state as PushWorker).context as MessageEncoder).encode(value)
        (this.primary as ByteReply).reply(buffer)
    }
}
