/*
 * Lazily created singleton that forwards each collected-data-file request to the
 * CollectFileService singleton without adding checks or state of its own. The requests cover
 * reading file info, downloading by file number, resuming from a break point, stopping syncs and
 * querying task status. Results reach the caller through the SensorProTransFileCallback it passed
 * in, which is handed straight to the service.
 */
package com.huawei.hiresearch.sensorprosdk.provider;

import com.huawei.hiresearch.sensorprosdk.datatype.BreakPointInfo;
import com.huawei.hiresearch.sensorprosdk.datatype.collectfile.CollectDataInfo;
import com.huawei.hiresearch.sensorprosdk.datatype.files.FinishCode;
import com.huawei.hiresearch.sensorprosdk.provider.callback.SensorProTransFileCallback;
import com.huawei.hiresearch.sensorprosdk.provider.interfaces.IDownloadProvider;
import com.huawei.hiresearch.sensorprosdk.service.sink.CollectFileService;

import java.util.List;

/**
 * 下载类别
 *
 */
public class DownloadProvider implements IDownloadProvider {
    /**
     * Private, so the only instance comes from getInstance.
     */
    private DownloadProvider() {
    }

    /**
     * SingletonInnerHolder is initialised on first access, and the JVM runs class initialisation
     * once, so concurrent first calls still get the same instance.
     */
    public static DownloadProvider getInstance() {
        return SingletonInnerHolder. INSTANCE;
    }

    /**
     * 静态内部类
     *
     */
    public static class SingletonInnerHolder {
        private static final DownloadProvider INSTANCE = new DownloadProvider();

        private SingletonInnerHolder() {
        }
    }

    @Override
    public void readCollectFileInfo(final SensorProTransFileCallback<List<CollectDataInfo>> callback) {
        CollectFileService.getInstance().getCollectFileInfo(callback);
    }

    /**
     * Reports CollectFileService's stop state; nothing is cached here.
     */
    public boolean isTaskStop() {
        return CollectFileService.getInstance().isTaskStop();
    }

    @Override
    public void downloadDataFileByNumber(int fileNumber, final SensorProTransFileCallback<FinishCode> callback) {
        // Passes null as sequenceId and otherwise behaves like the overload that takes one.
        CollectFileService.getInstance().getCollectFileByFileNumber(fileNumber, null, callback);
    }

    @Override
    public void downloadDataFileByNumber(int fileNumber, String sequenceId, final SensorProTransFileCallback<FinishCode> callback) {
        CollectFileService.getInstance().getCollectFileByFileNumber(fileNumber, sequenceId, callback);
    }

    @Override
    public void downloadDataFileByNumber(int fileNumber, String sequenceId, String filePath, final SensorProTransFileCallback<FinishCode> callback) {
        // This is the only overload that passes an explicit filePath, using the service's
        // four-argument method; the others call its three-argument method.
        CollectFileService.getInstance().getCollectFileByFileNumber(fileNumber, sequenceId, filePath, callback);
    }

    @Override
    public void resumeCollectFileByFileNumber(final BreakPointInfo breakPointInfo, final SensorProTransFileCallback<FinishCode> callback) {
        CollectFileService.getInstance().resumeCollectFileByFileNumber(breakPointInfo, callback);
    }

    public void stopAllFileSyncing() {
        CollectFileService.getInstance().stopAllCollectFile();
    }

    public void stopFileSyncingByFileName(String fileName) {
        CollectFileService.getInstance().stopCollectFileByFileName(fileName);
    }

    /**
     * Answers from CollectFileService's current state, so the result can change between calls.
     */
    public boolean hasCurrentTask() {
        return CollectFileService.getInstance().hasCurrentTask();
    }
}
