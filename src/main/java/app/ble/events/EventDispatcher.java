/*
 * Routes events by the eventKind fixed at construction, which also decides how target and
 * eventData are cast. Kind 0 marks the CallbackHolder busy, resets the plugin state to 0 and sends
 * each pending listener a map holding code "0" and that state. Kind 1 stores the Integer data as
 * the plugin state and sends it to each pending listener. Any other kind treats target as a
 * Session and acts only on events from its active task.
 */
package app.ble.events;

import callbacks.CallbackHolder;

import channel.EventSink;

import task.Session;
import task.TaskEvent;
import task.TimeoutController;


import listener.EventListener;

import app.callback.OtaPlugin;

import java.util.Collection;
import java.util.HashMap;

public final class EventDispatcher
implements
		EventListener {

	public final Object target;
	public final int eventKind;

	public EventDispatcher(Object target, int eventKind) {
		this.target = target;
		this.eventKind = eventKind;
	}

	@Override
	public final void onEvent(Object event, Object eventData, int eventMask) {
		// A target or eventData of the wrong type for this eventKind fails with
		// ClassCastException.
		switch (eventKind) {
			case 0:
				Void voidData = (Void) eventData;
				CallbackHolder cbHolder = (CallbackHolder) target;
				cbHolder.busy = true;
				OtaPlugin plugin = (OtaPlugin) cbHolder.plugin;
				if (plugin != null) {
					plugin.state = 0;
					HashMap replies = plugin.pendingListeners;
					if (!replies.isEmpty()) {
						for (EventSink reply : (Collection<EventSink>) replies.values()) {
							HashMap message = new HashMap(0);
							message.put("code", "0");
							message.put("data", plugin.state);
							plugin.resultSender.sendEvent(reply, message);
						}
					}
				}
				break;
			case 1:
				Integer integerData = (Integer) eventData;
				plugin = (OtaPlugin) ((CallbackHolder) target).plugin;
				if (plugin != null) {
					plugin.state = integerData;
					HashMap replies = plugin.pendingListeners;
					if (!replies.isEmpty()) {
						for (EventSink reply : (Collection<EventSink>) replies.values()) {
							Integer state = plugin.state;
							plugin.resultSender.sendEvent(reply, state);
						}
					}
				}
				break;
			default:
				TaskEvent timeoutController = (TaskEvent) event;
				Session s = (Session) target;
				plugin = (OtaPlugin) s.plugin;
				TaskEvent task;
				// The active task is read under the session's lock and then compared by identity,
				// so an event from a replaced task takes the logging branch.
				synchronized (s) {
					task = s.activeTask;
				}

				// Only events of the currently active task are handled.
				if (timeoutController == task) {
					// Mask 340 resets the state to 0 and fires onTimeout, and mask 341 stores the
					// Integer data as state and fires onError. Any other mask is ignored.
					if (eventMask == 340) {
						Session.setState(s, 0);
						s.onTimeout.fire(timeoutController);
					} else if (eventMask == 341) {
						Session.setState(s, (Integer) eventData);
						s.onError.fire(timeoutController);
					} else if (eventMask == 342) {
						TimeoutController inputController = (TimeoutController) eventData;
						TimeoutController controller = (TimeoutController) timeoutController;

						// All three references receive the same session device before onDone
						// listeners run.
						controller.timeoutRef.set(s.device);
						controller.retryRef.set(((Session) target).device);
						controller.abortRef.set(((Session) target).device);
	
						s.onDone.fire(timeoutController);
						// The session is finished only after onDone has fired.
						s.finish();
					}
				} else if (plugin != null) {
					// Events that do not belong to the active task are only logged, and only when
					// a plugin is attached. Otherwise they are dropped silently.
					OtaPlugin.logWarning(("Unexpected event: src = " + ((TimeoutController) timeoutController).source) + ", type = "
						+ eventMask + ", data = " + eventData);
				}
				break;
		}
	}
}
