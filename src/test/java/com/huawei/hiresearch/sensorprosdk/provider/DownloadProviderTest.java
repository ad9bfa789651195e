package com.huawei.hiresearch.sensorprosdk.provider;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.huawei.hiresearch.sensorprosdk.WearableTestSupport;
import com.huawei.hiresearch.sensorprosdk.datatype.BreakPointInfo;
import com.huawei.hiresearch.sensorprosdk.datatype.collectfile.CollectDataInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import wearable.WearableStandIn;

/**
 * Collected raw files: the list the device keeps, a download to a folder, a resumed download, and
 * the device's error for a file it doesn't hold.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadProviderTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private WearableStandIn band;
    private final List<Object> answers = new ArrayList<>();
    private final byte[] collected = new byte[700];

    @Before
    public void setUp() {
        band = WearableTestSupport.startWithBand();
        for (int i = 0; i < collected.length; i++) {
            collected[i] = (byte) (i * 7);
        }
        // File 0 lists the collected files: a 32-byte header, then one 24-byte record each.
        ByteBuffer list = ByteBuffer.allocate(32 + 24).order(ByteOrder.LITTLE_ENDIAN);
        list.position(32);
        list.put(new byte[] {0x0C, 0x09, 0x0A, 0x5A}).putInt(1700000000).putInt(1700003600)
                .putInt(collected.length).putInt(0).putShort((short) 1).putShort((short) 0);
        band.putCommonFile(99, 0, list.array());
        band.putCommonFile(100, 0, collected);
        WearableTestSupport.connect(band);
    }

    @After
    public void tearDown() {
        WearableTestSupport.disconnectAll();
    }

    @Test
    public void collectedFilesAreListedAndDownloaded() throws Exception {
        DownloadProvider provider = DownloadProvider.getInstance();
        provider.readCollectFileInfo(WearableTestSupport.collect(answers));
        WearableTestSupport.runUntil(() -> answers.size() == 2);
        CollectDataInfo info = (CollectDataInfo) ((List<?>) answers.get(1)).get(0);
        assertEquals(Arrays.asList(0, 1, 700, 1700000000), Arrays.asList(answers.get(0), info.getFileNumber(),
                info.getFileLen(), info.getStartTime()));

        answers.clear();
        String path = folder.getRoot().getAbsolutePath();
        provider.downloadDataFileByNumber(info.getFileNumber(), path, WearableTestSupport.collect(answers));
        WearableTestSupport.runUntil(() -> answers.size() == 2);
        assertEquals(0, answers.get(0));
        assertArrayEquals(collected, Files.readAllBytes(new File(path, info.getFileName()).toPath()));
    }

    @Test
    public void brokenDownloadIsResumedAtItsOffset() throws Exception {
        File part = folder.newFile("collect_data0.bin");
        Files.write(part.toPath(), Arrays.copyOf(collected, 300));
        BreakPointInfo breakPoint = new BreakPointInfo();
        breakPoint.setFileNumber(1);
        breakPoint.setFileId(100);
        breakPoint.setFileSize(collected.length);
        breakPoint.setCurrentOffset(300);
        breakPoint.setFileName("collect_data0.bin");
        breakPoint.setSinkName(part.getName());
        breakPoint.setSinkPath(folder.getRoot().getAbsolutePath());
        DownloadProvider.getInstance().resumeCollectFileByFileNumber(breakPoint, WearableTestSupport.collect(answers));
        WearableTestSupport.runUntil(() -> answers.size() == 2);
        assertEquals(0, answers.get(0));
        assertArrayEquals(collected, Files.readAllBytes(part.toPath()));
    }

    @Test
    public void fileTheBandDoesNotHoldAnswersItsError() throws Exception {
        DownloadProvider.getInstance().downloadDataFileByNumber(9, folder.getRoot().getAbsolutePath(),
                WearableTestSupport.collect(answers));
        WearableTestSupport.runUntil(() -> answers.size() == 2);
        assertEquals(Arrays.asList(WearableStandIn.CODE_NOT_FOUND, null), answers);
    }
}
