/*
 * Bundles several unrelated roles into one class that keeps four untyped Object slots plus a type
 * tag. Each constructor fills the slots for one role, and each method casts them back for its own
 * role. Type 0 is the shared instance: a background HandlerThread whose WorkerHandler receives
 * Intents from sendMessage under a lock object. Type 2 binds a BinaryMessenger channel name,
 * encoder and optional queue. Type 6 builds EventScheduler objects from four providers, and type 7
 * holds an invocation target with its receiver, payload and arguments. Calling a method meant for
 * another role fails with a ClassCastException or NullPointerException.
 */
package push;

import monitor.AbstractNode;
import monitor.MessageNode;

import command.PushCommand;

import channel.MessageReceiver;
import channel.BinaryMessenger;
import messaging.MessageEncoder;
import plugin.ReplyAdapter;
import messaging.ReplyHandler;

import log.LogTags;
import log.PushLogger;

import app.holder.PluginHandler;
import common.Readiness;

import response.ResponseSender;

import entries.EntrySet;

import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;
import android.os.HandlerThread;
import android.os.Message;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.LocaleSpan;
import android.text.style.TtsSpan;
import android.text.style.URLSpan;

import channel.HandlerQueue;
import channel.NodeReporter;

import io.flutter.view.p_2;

import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;
import java.util.concurrent.Executor;

import inject.LazyProvider;

import org.json.JSONArray;

import client.PushClientManager;

import command.ReceivedMessageEvent;

import factory.InstanceFactory;

import invoke.InvocationTarget;
import invoke.ValueSource;

import providers.InstanceProvider;

import backend.BackendLookup;

import scheduling.EventScheduler;
import scheduling.WorkPlanner;

import store.EventStorage;

import util.LogUtil;

import app.worker.WorkerHandler;

public final class PushWorker
  implements Readiness, InstanceFactory, ValueSource {

  /**
   * Created lazily by getInstance and shared afterwards; it is always a type 0 worker.
   */
  public static PushWorker instance;

  // Selects which of the roles below this instance plays; the Object fields are read according to it.
  public final int type;

  public Object extra;

  public Object primary;

  public Object handler;

  public Object context;

  public PushWorker(int type) {
    this.type = type;
  }

  /**
   * Synchronized on the class so concurrent first calls build one worker and start only one
   * HandlerThread.
   */
  public synchronized static PushWorker getInstance() {
    if (instance == null) {
      instance = new PushWorker();
    }
    return instance;
  }

  @Override
  public boolean isReady() {
    // Ready only when both handler and primary are non-null.
    return (Class) handler != null && primary != null;
  }

  public void reportNodeMonitor(PushCommand command) {
    // Returns early unless the intent sets this flag; a missing extra counts as false.
    if (
      !((Intent) command.intent).getBooleanExtra(
          "core_support_monitor",
          false
        )
    ) {
      PushLogger.debug("core is not support monitor report");
      return;
    }
    StringBuilder builder = new StringBuilder(
      "reportNodeMonitorInfo() , isNeedCollectNodeMonitor: "
    );
    // A null extras bundle reads as false here and again below, so logging and the decision agree.
    BaseBundle extras = ((Intent) command.intent).getExtras();
    builder.append(
      extras == null
        ? false
        : extras.getBoolean("client_collect_node", false)
    );
    PushLogger.debug(builder.toString());
    BaseBundle extras2 = ((Intent) command.intent).getExtras();
    boolean collectNode = extras2 == null
      ? false
      : extras2.getBoolean("client_collect_node", false);
    if (collectNode) {
      // This step only logs. It does so when the message id is empty or there is no first node;
      // otherwise it does nothing.
      if ((HandlerQueue) this.context != null) {
        MessageNode firstNode = (MessageNode) this.primary;
        if (TextUtils.isEmpty(command.getMessageId())) {
          PushLogger.debug("addToCache error. messageID is null");
        } else if (firstNode == null) {
          PushLogger.debug("addToCache error. firstNode is null");
        }
      }
      if ((NodeReporter) this.handler != null) {
        MessageNode firstNode2 = (MessageNode) this.primary;
        // Throws NullPointerException when primary is null, so the reporting branch needs a first
        // node.
        firstNode2.getClass();
        JSONArray jSONArray = new JSONArray();
        AbstractNode node = firstNode2;
        // Follows next links and adds each node's JSON. A failing node stops the walk but keeps
        // earlier nodes, so a chain of three whose second fails gives an array of one.
        while (node != null) {
          try {
            jSONArray.put(node.toJson());
            node = node.next;
          } catch (Exception e) {
            PushLogger.error("AbstractMessageNodeMoni", e);
            break;
          }
        }
        String string = jSONArray.toString();
        String string2 = command.getMessageId();
        ReceivedMessageEvent receivedMessageEvent = null;
        // An empty chain still yields "[]", which is not empty, so an event is built whenever the
        // message id is present.
        if (!TextUtils.isEmpty(string2) && !TextUtils.isEmpty(string)) {
          ReceivedMessageEvent receivedMessageEvent2 = new ReceivedMessageEvent(string2);
          receivedMessageEvent2.nodeInfo = string;
          receivedMessageEvent = receivedMessageEvent2;
        } else {
          PushLogger.debug(
            "convertOffLineMsg() error, mMessageID = " +
            string2 +
            ", mNodeArrayInfo = " +
            string
          );
        }

        if (receivedMessageEvent != null) {
          PushClientManager.getInstance().post(receivedMessageEvent);
        }
        PushLogger.debug(
          "reportNodeMonitorInfo() , report client NodeInfo\uff01\uff01\uff01"
        );
      } else {
        PushLogger.debug(
          "onNodeError , mReporter is null\uff0c can not report"
        );
      }
    }
  }

  public void sendMessage(Intent intent) {
    // The no-argument constructor leaves context null, so it must be assigned before messages go
    // anywhere.
    if ((Context) this.context == null) {
      PushLogger.warn(
        "CommandWorker",
        " sendMessage error: intent : " +
        intent +
        ", mContext: " +
        ((Context) this.context)
      );
      return;
    }
    // The pooled Message carries the intent in obj; what stays 0.
    Message obtain = Message.obtain();
    obtain.obj = intent;
    // Locks on primary, the lock object from the no-argument constructor, so the handler check and
    // send happen together.
    synchronized (this.primary) {
      WorkerHandler workerHandler = (WorkerHandler) this.handler;
      // With no handler the message is dropped and nothing is queued.
      if (workerHandler == null) {
        new StringBuilder("Dead worker dropping a message: ").append(
          obtain.what
        );
        String simpleName = PushWorker.class.getSimpleName();
        Thread.currentThread().getId();
        if (PushLogger.debugEnabled) {
          "VivoPush.Client.".concat(simpleName);
          String str = LogTags.prefix;
        }
      } else {
        workerHandler.sendMessage(obtain);
      }
    }
  }

  public SpannableString toSpannable() {
    // A null text yields null rather than an empty spannable.
    if ((String) this.extra == null) {
      return null;
    }
    SpannableString spannableString = new SpannableString(
      (String) this.extra
    );
    ArrayList arrayList = (ArrayList) this.primary;
    if (arrayList != null) {
      Iterator it = arrayList.iterator();
      while (it.hasNext()) {
        p_2 attribute = (p_2) it.next();
        // Each attribute spans a to b. Ordinal 0 gets a verbatim TtsSpan, ordinal 1 a LocaleSpan
        // from its language tag, and any other ordinal is skipped.
        int ordinal = attribute.c.ordinal();
        if (ordinal != 0) {
          if (ordinal != 1) {
            continue;
          }
          spannableString.setSpan(
            new LocaleSpan(Locale.forLanguageTag(((io.flutter.view.n_2) attribute).d)),
            attribute.a,
            attribute.b,
            0
          );
        } else {
          spannableString.setSpan(
            new TtsSpan.Builder<>(
              TtsSpan.TYPE_VERBATIM
            )
              .build(),
            attribute.a,
            attribute.b,
            0
          );
        }
      }
    }
    String str = (String) this.handler;
    // A non-empty URL string links the whole text, from 0 to its length.
    if (str != null && !str.isEmpty()) {
      spannableString.setSpan(
        new URLSpan((String) this.handler),
        0,
        ((String) this.extra).length(),
        0
      );
    }
    String str2 = (String) this.context;
    // A non-empty language tag such as "en-US" applies one locale to the whole text.
    if (str2 != null && !str2.isEmpty()) {
      spannableString.setSpan(
        new LocaleSpan(Locale.forLanguageTag((String) this.context)),
        0,
        ((String) this.extra).length(),
        0
      );
    }
    return spannableString;
  }

  /**
   * Encodes obj with the codec in context and sends it on the channel named by extra. A reply
   * adapter is created only when a callback is given.
   */
  public void sendBinaryMessage(Object obj, ReplyHandler callback) {
    String str = (String) this.extra;
    ByteBuffer buffer = ((MessageEncoder) this.context).encode(obj);
    ReplyAdapter reply = callback == null ? null : new ReplyAdapter(this, callback, 0);
    ((BinaryMessenger) this.primary).send(str, buffer, reply);
  }

  /**
   * A null receiver registers null, which clears the channel's handler. The overload taking a
   * queue is used only when one was supplied.
   */
  public void setMessageHandler(MessageReceiver messageHandler) {
    String str = (String) this.extra;
    BinaryMessenger messenger = (BinaryMessenger) this.primary;
    PluginHandler pluginHandler = null;
    HandlerQueue queue = (HandlerQueue) this.handler;
    if (queue != null) {
      messenger.setMessageHandler(
        str,
        messageHandler != null
          ? new PluginHandler(this, messageHandler, 7, false)
          : pluginHandler,
        queue
      );
    } else {
      messenger.setMessageHandler(
        str,
        messageHandler != null
          ? new PluginHandler(this, messageHandler, 7, false)
          : pluginHandler
      );
    }
  }

  @Override
  public Object get() {
    return new EventScheduler(
      (Executor) ((InstanceProvider) this.primary).get(),
      (BackendLookup) ((InstanceProvider) this.context).get(),
      (WorkPlanner) ((LazyProvider) this.handler).get(),
      (EventStorage) ((InstanceProvider) this.extra).get()
    );
  }

  @Override
  public String toString() {
    // Only type 7 delegates to its target's text; every other type uses the default.
    switch (this.type) {
      case 7:
        return ((ResponseSender) ((InvocationTarget) this.extra)).toString();
      default:
        return super.toString();
    }
  }

  /**
   * Starts a HandlerThread named after the class and binds a WorkerHandler to its looper, so
   * intents from sendMessage are handled on that thread.
   */
  public PushWorker() {
    this.type = 0;
    this.primary = new Object();
    HandlerThread handlerThread = new HandlerThread(
      PushWorker.class.getSimpleName(),
      1
    );
    handlerThread.start();
    this
      .handler = new WorkerHandler(this, handlerThread.getLooper(), 7);
    this.extra = "";
  }

  /**
   * Type 2: primary is the messenger, extra the channel name, context the codec, and handler the
   * optional queue.
   */
  public PushWorker(BinaryMessenger messenger, String name, MessageEncoder codec, HandlerQueue queue) {
    this.type = 2;
    this.primary = messenger;
    this.extra = name;
    this.context = codec;
    this.handler = queue;
  }

  @Override
  public String getMiuiRegion() {
    Context context = Context.class.cast(this.context);
    Method method = (Method) this.extra;
    Object obj = this.primary;
    if (obj != null && method != null) {
      try {
        Object invoke = method.invoke(obj, context);
        if (invoke != null) {
          return (String) invoke;
        }
      } catch (Exception e) {
        LogUtil.warn("miui invoke error", e);
      }
    }
    return null;
  }

  /**
   * Type 6 slots, read back in this order by get().
   */
  public PushWorker(
    InstanceProvider executorProvider,
    InstanceProvider backendProvider,
    LazyProvider plannerProvider,
    InstanceProvider storageProvider
  ) {
    this.type = 6;
    this.primary = executorProvider;
    this.context = backendProvider;
    this.handler = plannerProvider;
    this.extra = storageProvider;
  }

  /**
   * Type 4: the two new flag arrays match the entry set's size and start all false.
   */
  public PushWorker(EntrySet entrySet, boolean[] flags) {
    this.type = 4;
    this.primary = entrySet;
    this.context = flags;
    int length = entrySet.size;
    this.handler = new boolean[length];
    this.extra = new boolean[length];
  }

  /**
   * Type 7: toString relies on the target being a ResponseSender.
   */
  public PushWorker(InvocationTarget target, Object receiver, Object payload, Object[] arguments) {
    this.type = 7;
    this.extra = target;
    this.primary = receiver;
    this.context = payload;
    this.handler = arguments;
  }
}
