package app.ble.events;

import callbacks.CallbackHolder;

import channel.EventSink;

import listener.EventListener;

import com.goodix.ble.libble.v2.impl.e_2;

import com.goodix.ble.libble.v2.impl.procedure.d_2;

import app.callback.OtaPlugin;

import connection.BleState;

import task.TimeoutController;

import java.util.Collection;
import java.util.HashMap;

/**
 * Reports the result of a task to the callback holder, then completes the handler.
 */
public final class ConnectionCallback
	  implements
	  EventListener {

	public final e_2 device;
	public final BleState bleState;
	public final CallbackHolder callbackHolder;

	public ConnectionCallback(CallbackHolder callbackHolder, e_2 device, BleState bleState) {
		this.callbackHolder = callbackHolder;
		this.device = device;
		this.bleState = bleState;
	}

	@Override
	public void onEvent(Object event, Object eventData, int eventMask) {
		// eventData must be a TimeoutController.
		TimeoutController cntrl = (TimeoutController) eventData;

		// busy is cleared first, even when no plugin is attached.
		this.callbackHolder.busy = false;

		OtaPlugin plugin = (OtaPlugin) this.callbackHolder.plugin;
		if (plugin != null) {
			// A non-null error alone decides failure; code only chooses the reported message.
			if (cntrl.error != null) {
				e_2 connectDevice = this.device;
				d_2 procedure = new d_2();
				procedure.w = connectDevice;
				procedure.A = true;

				Object plugin0 = connectDevice.a;
				if (plugin0 != null) {
					procedure.E(plugin0);
				}

				procedure.r(null);

				// Code -2 is reported as "ABORT", anything else with the error's message.
				if (cntrl.code == -2) {
					plugin = (OtaPlugin) this.callbackHolder.plugin;
					plugin.notifyListenersError("ABORT", cntrl.error);
				} else {
					plugin = (OtaPlugin) this.callbackHolder.plugin;
					plugin.notifyListenersError(cntrl.error.getMessage(), cntrl.error);
				}
			} else {
				// No error: report a state of 100 to every reply.
				plugin.state = 100;
				HashMap replies = plugin.pendingListeners;
				if (!replies.isEmpty()) {
					for (EventSink reply : (Collection<EventSink>) replies.values()) {
						Integer state = plugin.state;
						plugin.resultSender.sendEvent(reply, state);
					}
				}
			}
		}

		// Always complete the pending handler.
		this.bleState.handler.complete(null);
	}
}
