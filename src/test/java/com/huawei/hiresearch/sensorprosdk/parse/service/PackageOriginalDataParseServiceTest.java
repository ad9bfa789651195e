package com.huawei.hiresearch.sensorprosdk.parse.service;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import com.huawei.hiresearch.sensorprosdk.parse.callback.DecryptResponse;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

/**
 * A raw capture frame (ACC and PPG TLVs) into rows of a tab-separated text file.
 */
@RunWith(RobolectricTestRunner.class)
public class PackageOriginalDataParseServiceTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void writesOneRowPerSample() throws Exception {
        byte[] acc = {
            0x02, 0x08, (byte) 0xE8, 0x03, 0, 0, 0, 0, 0, 0,   // time 1000
            0x04, 0x01, 0x02,                                  // 2 bytes per axis
            0x05, 0x0C, 0x00, 1, 0, 2, 0, 3, 0, (byte) 0xFF, (byte) 0xFF, 5, 0, 6, 0};
        byte[] ppg = {
            0x08, 0x08, (byte) 0xD0, 0x07, 0, 0, 0, 0, 0, 0,   // time 2000
            0x09, 0x01, 0x02,                                  // channel GREEN1
            0x0A, 0x01, 0x04,                                  // 4 bytes per value
            0x0B, 0x08, 0x00, 100, 0, 0, 0, (byte) 200, 0, 0, 0};
        byte[] frame = new byte[3 + acc.length + 3 + ppg.length];
        frame[0] = (byte) 0x81;
        frame[1] = (byte) acc.length;
        System.arraycopy(acc, 0, frame, 3, acc.length);
        frame[3 + acc.length] = (byte) 0x87;
        frame[4 + acc.length] = (byte) ppg.length;
        System.arraycopy(ppg, 0, frame, 6 + acc.length, ppg.length);

        PackageOriginalDataParseService service = new PackageOriginalDataParseService();
        service.setFileName(new File(folder.getRoot(), "raw/capture.bin").getPath());
        service.parse(frame);
        service.finish();

        List<String> lines = Files.readAllLines(new File(service.getFilePath()).toPath());
        assertEquals(3, lines.size());
        assertEquals("1000\t2000\t0\t0\t100\t0\t0\t0\t0\t0\t0\t1\t2\t3\t0\t0\t0", lines.get(1));
        assertEquals("1000\t2000\t0\t0\t200\t0\t0\t0\t0\t0\t0\t-1\t5\t6\t0\t0\t0", lines.get(2));
    }

    @Test
    public void decryptResponseComesBackFromAParcelWithItsPath() {
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(new DecryptResponse("/data/decrypted.bin"), 0);
        parcel.setDataPosition(0);
        Object read = parcel.readParcelable(DecryptResponse.class.getClassLoader());
        parcel.recycle();

        assertEquals("/data/decrypted.bin", ((DecryptResponse) read).getFilePath());
    }
}
