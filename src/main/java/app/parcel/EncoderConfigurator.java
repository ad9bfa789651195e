/*
 * Fills an EncoderRegistry with one encoder per message class and also acts as an ObjectFunction
 * that passes byte arrays through unchanged. configure makes 200 register calls, ten per domain
 * prefix (Session through Output), each pairing a class literal with a static INSTANCE. Two static
 * holders exist side by side: defaultInstance is built eagerly with version 1, while instance
 * starts null and is created with version 0 only when ensureInstance runs. Callers that read
 * instance must call ensureInstance first, or they get null. The version field only picks a branch
 * in apply, and both branches return the same thing.
 */
package app.parcel;

import app.encoderconfig.EncoderRegistry;
import app.events.ErrorEntry;
import app.function.ObjectFunction;
import app.metrics.ResultEvent;
import app.models.RequestEvent;
import app.options.StatusParams;
import app.records.OptionReport;

/**
 * configure never reads version, so every configurator, whatever its version, registers exactly
 * the same mappings.
 */
public final class EncoderConfigurator implements ObjectFunction {
  /**
   * Created during class initialization, so it exists before any caller runs. It is a separate
   * object from instance, which is created later with version 0.
   */
  public static final EncoderConfigurator defaultInstance =
      new EncoderConfigurator(1);

  /**
   * Any int is accepted without a range check. In apply only 2 has its own case, and every other
   * value, including 0 and 1 from the two static holders, goes to the default branch.
   */
  public EncoderConfigurator(int version) {

    this.version = version;
  }

  /**
   * Makes 200 register calls in a fixed order, with no branching and no return value. Each encoder
   * comes from a static INSTANCE field, so no encoder objects are created here. Calling configure
   * again on the same registry repeats the same class and encoder pairs; what that does depends on
   * EncoderRegistry.
   */
  public void configure(EncoderRegistry encoder) {
    // Each domain block lists its ten suffixes in the same order: Event, Info, Details, Summary,
    // Data, Stats, Entry, Params, State, Report. Keeping that order makes a missing or misplaced
    // entry easy to spot when a block is edited.
    encoder.register(SessionEvent.class, SessionEventEncoder.INSTANCE);
    encoder.register(SessionInfo.class, SessionInfoEncoder.INSTANCE);
    encoder.register(SessionDetails.class, SessionDetailsEncoder.INSTANCE);
    encoder.register(SessionSummary.class, SessionSummaryEncoder.INSTANCE);
    encoder.register(SessionData.class, SessionDataEncoder.INSTANCE);
    encoder.register(SessionStats.class, SessionStatsEncoder.INSTANCE);
    encoder.register(SessionEntry.class, SessionEntryEncoder.INSTANCE);
    encoder.register(SessionParams.class, SessionParamsEncoder.INSTANCE);
    encoder.register(SessionState.class, SessionStateEncoder.INSTANCE);
    encoder.register(SessionReport.class, SessionReportEncoder.INSTANCE);
    encoder.register(ModelEvent.class, ModelEventEncoder.INSTANCE);
    encoder.register(ModelInfo.class, ModelInfoEncoder.INSTANCE);
    encoder.register(ModelDetails.class, ModelDetailsEncoder.INSTANCE);
    encoder.register(ModelSummary.class, ModelSummaryEncoder.INSTANCE);
    encoder.register(ModelData.class, ModelDataEncoder.INSTANCE);
    encoder.register(ModelStats.class, ModelStatsEncoder.INSTANCE);
    encoder.register(ModelEntry.class, ModelEntryEncoder.INSTANCE);
    encoder.register(ModelParams.class, ModelParamsEncoder.INSTANCE);
    // Unlike the other nine Model entries, ModelState is paired with ThrowingEncoderFour rather
    // than an encoder named after its class. Editing this line changes only how ModelState values
    // are encoded.
    encoder.register(ModelState.class, ThrowingEncoderFour.INSTANCE);
    encoder.register(ModelReport.class, ModelReportEncoder.INSTANCE);
    encoder.register(ImageEvent.class, ImageEventEncoder.INSTANCE);
    encoder.register(ImageInfo.class, ImageInfoEncoder.INSTANCE);
    encoder.register(ImageDetails.class, ImageDetailsEncoder.INSTANCE);
    encoder.register(ImageSummary.class, ImageSummaryEncoder.INSTANCE);
    encoder.register(ImageData.class, ImageDataEncoder.INSTANCE);
    encoder.register(ImageStats.class, ImageStatsEncoder.INSTANCE);
    encoder.register(ImageEntry.class, ImageEntryEncoder.INSTANCE);
    encoder.register(ImageParams.class, ImageParamsEncoder.INSTANCE);
    encoder.register(ImageState.class, ImageStateEncoder.INSTANCE);
    encoder.register(ImageReport.class, ImageReportEncoder.INSTANCE);
    encoder.register(DeviceEvent.class, DeviceEventEncoder.INSTANCE);
    encoder.register(DeviceInfo.class, DeviceInfoEncoder.INSTANCE);
    encoder.register(DeviceDetails.class, DeviceDetailsEncoder.INSTANCE);
    encoder.register(DeviceSummary.class, DeviceSummaryEncoder.INSTANCE);
    encoder.register(DeviceData.class, DeviceDataEncoder.INSTANCE);
    encoder.register(DeviceStats.class, DeviceStatsEncoder.INSTANCE);
    encoder.register(DeviceEntry.class, DeviceEntryEncoder.INSTANCE);
    encoder.register(DeviceParams.class, DeviceParamsEncoder.INSTANCE);
    encoder.register(DeviceState.class, DeviceStateEncoder.INSTANCE);
    encoder.register(DeviceReport.class, DeviceReportEncoder.INSTANCE);
    // OptionReport is imported from app.records, so the Option block mixes that class with
    // OptionEvent and the rest, which resolve in app.parcel.
    encoder.register(OptionEvent.class, OptionEventEncoder.INSTANCE);
    encoder.register(OptionInfo.class, OptionInfoEncoder.INSTANCE);
    encoder.register(OptionDetails.class, OptionDetailsEncoder.INSTANCE);
    encoder.register(OptionSummary.class, OptionSummaryEncoder.INSTANCE);
    encoder.register(OptionData.class, OptionDataEncoder.INSTANCE);
    encoder.register(OptionStats.class, OptionStatsEncoder.INSTANCE);
    encoder.register(OptionEntry.class, OptionEntryEncoder.INSTANCE);
    encoder.register(OptionParams.class, OptionParamsEncoder.INSTANCE);
    encoder.register(OptionState.class, OptionStateEncoder.INSTANCE);
    encoder.register(OptionReport.class, OptionReportEncoder.INSTANCE);
    encoder.register(TimingEvent.class, TimingEventEncoder.INSTANCE);
    encoder.register(TimingInfo.class, TimingInfoEncoder.INSTANCE);
    encoder.register(TimingDetails.class, TimingDetailsEncoder.INSTANCE);
    encoder.register(TimingSummary.class, TimingSummaryEncoder.INSTANCE);
    encoder.register(TimingData.class, TimingDataEncoder.INSTANCE);
    encoder.register(TimingStats.class, TimingStatsEncoder.INSTANCE);
    encoder.register(TimingEntry.class, TimingEntryEncoder.INSTANCE);
    encoder.register(TimingParams.class, TimingParamsEncoder.INSTANCE);
    encoder.register(TimingState.class, TimingStateEncoder.INSTANCE);
    encoder.register(TimingReport.class, TimingReportEncoder.INSTANCE);
    encoder.register(ErrorEvent.class, ErrorEventEncoder.INSTANCE);
    encoder.register(ErrorInfo.class, ErrorInfoEncoder.INSTANCE);
    encoder.register(ErrorDetails.class, ErrorDetailsEncoder.INSTANCE);
    encoder.register(ErrorSummary.class, ErrorSummaryEncoder.INSTANCE);
    encoder.register(ErrorData.class, ErrorDataEncoder.INSTANCE);
    encoder.register(ErrorStats.class, ErrorStatsEncoder.INSTANCE);
    // ErrorEntry comes from app.events through an import, while its nine Error neighbours resolve
    // in this package. Renaming or moving either class changes which type this line registers.
    encoder.register(ErrorEntry.class, ErrorEntryEncoder.INSTANCE);
    encoder.register(ErrorParams.class, ErrorParamsEncoder.INSTANCE);
    encoder.register(ErrorState.class, ErrorStateEncoder.INSTANCE);
    encoder.register(ErrorReport.class, ErrorReportEncoder.INSTANCE);
    // ResultEvent is imported from app.metrics and paired with ThrowingEncoderOne rather than a
    // ResultEventEncoder. Both Result entries that break the naming pattern sit together at the
    // start of this block.
    encoder.register(ResultEvent.class, ThrowingEncoderOne.INSTANCE);
    // ResultInfo is the second Result entry mapped to a Throwing encoder, here
    // ThrowingEncoderFive.
    encoder.register(ResultInfo.class, ThrowingEncoderFive.INSTANCE);
    encoder.register(ResultDetails.class, ResultDetailsEncoder.INSTANCE);
    encoder.register(ResultSummary.class, ResultSummaryEncoder.INSTANCE);
    encoder.register(ResultData.class, ResultDataEncoder.INSTANCE);
    encoder.register(ResultStats.class, ResultStatsEncoder.INSTANCE);
    encoder.register(ResultEntry.class, ResultEntryEncoder.INSTANCE);
    encoder.register(ResultParams.class, ResultParamsEncoder.INSTANCE);
    encoder.register(ResultState.class, ResultStateEncoder.INSTANCE);
    encoder.register(ResultReport.class, ResultReportEncoder.INSTANCE);
    encoder.register(ConfigEvent.class, ConfigEventEncoder.INSTANCE);
    encoder.register(ConfigInfo.class, ConfigInfoEncoder.INSTANCE);
    encoder.register(ConfigDetails.class, ConfigDetailsEncoder.INSTANCE);
    encoder.register(ConfigSummary.class, ConfigSummaryEncoder.INSTANCE);
    encoder.register(ConfigData.class, ConfigDataEncoder.INSTANCE);
    encoder.register(ConfigStats.class, ConfigStatsEncoder.INSTANCE);
    encoder.register(ConfigEntry.class, ConfigEntryEncoder.INSTANCE);
    encoder.register(ConfigParams.class, ConfigParamsEncoder.INSTANCE);
    encoder.register(ConfigState.class, ConfigStateEncoder.INSTANCE);
    encoder.register(ConfigReport.class, ConfigReportEncoder.INSTANCE);
    encoder.register(MetricEvent.class, MetricEventEncoder.INSTANCE);
    encoder.register(MetricInfo.class, MetricInfoEncoder.INSTANCE);
    encoder.register(MetricDetails.class, MetricDetailsEncoder.INSTANCE);
    encoder.register(MetricSummary.class, MetricSummaryEncoder.INSTANCE);
    encoder.register(MetricData.class, MetricDataEncoder.INSTANCE);
    encoder.register(MetricStats.class, MetricStatsEncoder.INSTANCE);
    encoder.register(MetricEntry.class, MetricEntryEncoder.INSTANCE);
    encoder.register(MetricParams.class, MetricParamsEncoder.INSTANCE);
    encoder.register(MetricState.class, MetricStateEncoder.INSTANCE);
    encoder.register(MetricReport.class, MetricReportEncoder.INSTANCE);
    encoder.register(StageEvent.class, StageEventEncoder.INSTANCE);
    encoder.register(StageInfo.class, StageInfoEncoder.INSTANCE);
    encoder.register(StageDetails.class, StageDetailsEncoder.INSTANCE);
    encoder.register(StageSummary.class, StageSummaryEncoder.INSTANCE);
    encoder.register(StageData.class, StageDataEncoder.INSTANCE);
    encoder.register(StageStats.class, StageStatsEncoder.INSTANCE);
    encoder.register(StageEntry.class, StageEntryEncoder.INSTANCE);
    encoder.register(StageParams.class, StageParamsEncoder.INSTANCE);
    encoder.register(StageState.class, StageStateEncoder.INSTANCE);
    encoder.register(StageReport.class, StageReportEncoder.INSTANCE);
    encoder.register(TaskEvent.class, TaskEventEncoder.INSTANCE);
    encoder.register(TaskInfo.class, TaskInfoEncoder.INSTANCE);
    encoder.register(TaskDetails.class, TaskDetailsEncoder.INSTANCE);
    encoder.register(TaskSummary.class, TaskSummaryEncoder.INSTANCE);
    encoder.register(TaskData.class, TaskDataEncoder.INSTANCE);
    encoder.register(TaskStats.class, TaskStatsEncoder.INSTANCE);
    encoder.register(TaskEntry.class, TaskEntryEncoder.INSTANCE);
    encoder.register(TaskParams.class, TaskParamsEncoder.INSTANCE);
    encoder.register(TaskState.class, TaskStateEncoder.INSTANCE);
    encoder.register(TaskReport.class, TaskReportEncoder.INSTANCE);
    // RequestEvent is imported from app.models; the other nine Request classes resolve in
    // app.parcel.
    encoder.register(RequestEvent.class, RequestEventEncoder.INSTANCE);
    encoder.register(RequestInfo.class, RequestInfoEncoder.INSTANCE);
    encoder.register(RequestDetails.class, RequestDetailsEncoder.INSTANCE);
    encoder.register(RequestSummary.class, RequestSummaryEncoder.INSTANCE);
    encoder.register(RequestData.class, RequestDataEncoder.INSTANCE);
    encoder.register(RequestStats.class, RequestStatsEncoder.INSTANCE);
    encoder.register(RequestEntry.class, RequestEntryEncoder.INSTANCE);
    encoder.register(RequestParams.class, RequestParamsEncoder.INSTANCE);
    encoder.register(RequestState.class, RequestStateEncoder.INSTANCE);
    encoder.register(RequestReport.class, RequestReportEncoder.INSTANCE);
    encoder.register(ResponseEvent.class, ResponseEventEncoder.INSTANCE);
    encoder.register(ResponseInfo.class, ResponseInfoEncoder.INSTANCE);
    encoder.register(ResponseDetails.class, ResponseDetailsEncoder.INSTANCE);
    encoder.register(ResponseSummary.class, ResponseSummaryEncoder.INSTANCE);
    encoder.register(ResponseData.class, ResponseDataEncoder.INSTANCE);
    encoder.register(ResponseStats.class, ResponseStatsEncoder.INSTANCE);
    encoder.register(ResponseEntry.class, ResponseEntryEncoder.INSTANCE);
    encoder.register(ResponseParams.class, ResponseParamsEncoder.INSTANCE);
    encoder.register(ResponseState.class, ResponseStateEncoder.INSTANCE);
    encoder.register(ResponseReport.class, ResponseReportEncoder.INSTANCE);
    encoder.register(UsageEvent.class, UsageEventEncoder.INSTANCE);
    encoder.register(UsageInfo.class, UsageInfoEncoder.INSTANCE);
    encoder.register(UsageDetails.class, UsageDetailsEncoder.INSTANCE);
    encoder.register(UsageSummary.class, UsageSummaryEncoder.INSTANCE);
    encoder.register(UsageData.class, UsageDataEncoder.INSTANCE);
    encoder.register(UsageStats.class, UsageStatsEncoder.INSTANCE);
    encoder.register(UsageEntry.class, UsageEntryEncoder.INSTANCE);
    encoder.register(UsageParams.class, UsageParamsEncoder.INSTANCE);
    encoder.register(UsageState.class, UsageStateEncoder.INSTANCE);
    encoder.register(UsageReport.class, UsageReportEncoder.INSTANCE);
    encoder.register(StatusEvent.class, StatusEventEncoder.INSTANCE);
    encoder.register(StatusInfo.class, StatusInfoEncoder.INSTANCE);
    // StatusDetails maps to ThrowingEncoderThree. In the same block, StatusParams is imported from
    // app.options.
    encoder.register(StatusDetails.class, ThrowingEncoderThree.INSTANCE);
    encoder.register(StatusSummary.class, StatusSummaryEncoder.INSTANCE);
    encoder.register(StatusData.class, StatusDataEncoder.INSTANCE);
    encoder.register(StatusStats.class, StatusStatsEncoder.INSTANCE);
    encoder.register(StatusEntry.class, StatusEntryEncoder.INSTANCE);
    encoder.register(StatusParams.class, StatusParamsEncoder.INSTANCE);
    encoder.register(StatusState.class, StatusStateEncoder.INSTANCE);
    encoder.register(StatusReport.class, StatusReportEncoder.INSTANCE);
    encoder.register(SourceEvent.class, SourceEventEncoder.INSTANCE);
    encoder.register(SourceInfo.class, SourceInfoEncoder.INSTANCE);
    encoder.register(SourceDetails.class, SourceDetailsEncoder.INSTANCE);
    encoder.register(SourceSummary.class, SourceSummaryEncoder.INSTANCE);
    encoder.register(SourceData.class, SourceDataEncoder.INSTANCE);
    encoder.register(SourceStats.class, SourceStatsEncoder.INSTANCE);
    encoder.register(SourceEntry.class, SourceEntryEncoder.INSTANCE);
    encoder.register(SourceParams.class, SourceParamsEncoder.INSTANCE);
    encoder.register(SourceState.class, SourceStateEncoder.INSTANCE);
    encoder.register(SourceReport.class, SourceReportEncoder.INSTANCE);
    encoder.register(TargetEvent.class, TargetEventEncoder.INSTANCE);
    encoder.register(TargetInfo.class, TargetInfoEncoder.INSTANCE);
    encoder.register(TargetDetails.class, TargetDetailsEncoder.INSTANCE);
    encoder.register(TargetSummary.class, TargetSummaryEncoder.INSTANCE);
    encoder.register(TargetData.class, TargetDataEncoder.INSTANCE);
    encoder.register(TargetStats.class, TargetStatsEncoder.INSTANCE);
    encoder.register(TargetEntry.class, TargetEntryEncoder.INSTANCE);
    encoder.register(TargetParams.class, TargetParamsEncoder.INSTANCE);
    encoder.register(TargetState.class, TargetStateEncoder.INSTANCE);
    encoder.register(TargetReport.class, TargetReportEncoder.INSTANCE);
    encoder.register(InputEvent.class, InputEventEncoder.INSTANCE);
    encoder.register(InputInfo.class, InputInfoEncoder.INSTANCE);
    encoder.register(InputDetails.class, InputDetailsEncoder.INSTANCE);
    encoder.register(InputSummary.class, InputSummaryEncoder.INSTANCE);
    encoder.register(InputData.class, InputDataEncoder.INSTANCE);
    encoder.register(InputStats.class, InputStatsEncoder.INSTANCE);
    encoder.register(InputEntry.class, InputEntryEncoder.INSTANCE);
    encoder.register(InputParams.class, InputParamsEncoder.INSTANCE);
    encoder.register(InputState.class, InputStateEncoder.INSTANCE);
    // InputReport, the last Input entry, maps to ThrowingEncoderTwo rather than an
    // InputReportEncoder.
    encoder.register(InputReport.class, ThrowingEncoderTwo.INSTANCE);
    encoder.register(OutputEvent.class, OutputEventEncoder.INSTANCE);
    encoder.register(OutputInfo.class, OutputInfoEncoder.INSTANCE);
    encoder.register(OutputDetails.class, OutputDetailsEncoder.INSTANCE);
    encoder.register(OutputSummary.class, OutputSummaryEncoder.INSTANCE);
    encoder.register(OutputData.class, OutputDataEncoder.INSTANCE);
    encoder.register(OutputStats.class, OutputStatsEncoder.INSTANCE);
    encoder.register(OutputEntry.class, OutputEntryEncoder.INSTANCE);
    encoder.register(OutputParams.class, OutputParamsEncoder.INSTANCE);
    encoder.register(OutputState.class, OutputStateEncoder.INSTANCE);
    encoder.register(OutputReport.class, OutputReportEncoder.INSTANCE);
  }

  /**
   * Synchronizing on the class makes the null check and the assignment one step. If two threads
   * call at once, only one constructor call happens, and later calls leave the existing object in
   * place.
   */
  public static synchronized void ensureInstance() {
    // The null test makes the method idempotent: only the first successful call creates an object.
    if (instance == null) {
      // Version 0 has no case in apply, so this object takes the default branch.
      instance = new EncoderConfigurator(0);
    }
  }

  /**
   * Null until ensureInstance has run. The field is public and not final, so code outside the
   * class can also assign it.
   */
  public static EncoderConfigurator instance;

  /**
   * Casts the argument to byte[] and returns that same reference, so no bytes are copied or
   * changed. A null argument passes the cast and comes back as null. Any other type throws
   * ClassCastException, whatever the version.
   */
  @Override
  public Object apply(Object inputObject) {
    byte[] input;
    // Trace: with version 2, case 2 casts and returns; with version 0 or 1, the default branch
    // does the same cast and return. The result is identical in every case, so version does not
    // affect the output today.
    switch (version) {
      case 2:
        // The cast is checked at run time; for example, a String argument fails here before
        // anything is returned.
        input = (byte[]) inputObject;
        return input;
      default:
        input = (byte[]) inputObject;
        return input;
    }
  }

  /**
   * Assigned once in the constructor and read only by the switch in apply; being final, it cannot
   * change after construction.
   */
  public final int version;
}
