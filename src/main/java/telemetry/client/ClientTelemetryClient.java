/*
 * Exposes a telemetry client. A static API descriptor is built once from a key and builder, and
 * fetchConfig wraps a record in a bound call and submits it as a task that requires the main
 * telemetry feature.
 */
package telemetry.client;

import apiclient.ApiOptions;
import apiclient.ClientConfig;
import apiclient.SensorFrame;

import calls.TaskSpec;

import callbacks.BoundCall;

import app.holder.PluginHandler;

import feature.ApiFeature;

import keys.TypedKey;

import records.TelemetryRecord;

import rpc.TelemetryFeatures;

import android.content.Context;

import tasks.Task;

public final class ClientTelemetryClient extends SensorFrame {

  /**
   * Built once in the static initializer and shared by every client.
   */
  public static final PluginHandler API;

  static {
    TypedKey clientKey = new TypedKey(2);
    TelemetryClientBuilder clientBuilder = new TelemetryClientBuilder(0);
    API = new PluginHandler("ClientTelemetry.API", clientBuilder, clientKey);
  }

  public final Task fetchConfig(TelemetryRecord record) {
    TaskSpec builder = TaskSpec.create();
    ApiFeature[] features = {TelemetryFeatures.main};
    builder.features = features;
    // Auto-resolve is turned off for this task, which runs the record through the bound call.
    builder.autoResolve = false;
    builder.runner = new BoundCall(record, 11);
    return submitTask(2, builder.build());
  }

  /**
   * Passes everything to the superclass unchanged.
   */
  public ClientTelemetryClient(Context context, PluginHandler api, ApiOptions options, ClientConfig config) {
    super(context, api, options, config);
  }
}
