package com.huawei.hiresearch.bridge.provider;

import static com.huawei.hiresearch.bridge.BridgeTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.huawei.hiresearch.bridge.BridgeManager;
import com.huawei.hiresearch.bridge.BridgeTestSupport;
import com.huawei.hiresearch.bridge.model.response.base.HttpMessageResponse;
import com.huawei.hiresearch.bridge.model.response.base.MessageResponse;
import com.huawei.hiresearch.bridge.model.response.dataupload.UploadFileResp;
import com.huawei.hiresearch.common.model.LocalUploadFileMetadata;
import com.huawei.hiresearch.common.model.metadata.health.ExaminationReport;
import com.huawei.hiresearch.common.security.data.Archive;
import com.huawei.hiresearch.common.security.data.JsonArchiveFile;

import io.reactivex.observers.TestObserver;

import org.joda.time.DateTime;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import researchserver.ResearchServer;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;

/**
 * Uploads through the bridge data provider against the research server stand-in: the server hands
 * out an upload session and a PUT URL on itself, checks each file's length and SHA-256, and takes
 * the completion.
 */
@RunWith(RobolectricTestRunner.class)
public class BridgeDataProviderTest {
    private ResearchServer server;

    private Context context;

    private BridgeDataProvider provider;

    @Before
    public void setUp() throws Exception {
        server = new ResearchServer().start(0);
        context = RuntimeEnvironment.getApplication();
        BridgeManager bridge = BridgeTestSupport.joinedBridge(server, context);
        provider = bridge.getBridgeDataProvider();
    }

    @After
    public void tearDown() {
        server.storageGate = null;
        server.stop();
    }

    /** The report topic: its schema names the fields, the report file being an attachment. */
    private void reportTopic() {
        reportTopic(new String[][] {{"reportName", "String"}, {"diagnoseReportPath", "Attachment"}});
    }

    private void reportTopic(String[][] fields) {
        JsonArray schema = new JsonArray();
        for (String[] field : fields) {
            JsonObject item = new JsonObject();
            item.addProperty("name", field[0]);
            item.addProperty("type", field[1]);
            schema.add(item);
        }
        JsonObject topic = new JsonObject();
        topic.addProperty("metaName", "ExaminationReport");
        topic.addProperty("metaType", "health");
        topic.addProperty("isSystemMeta", true);
        topic.add("recordSchema", schema);
        server.projects.get("proj").topics.put("ExaminationReport", topic);
    }

    private ExaminationReport report(String name) throws Exception {
        File file = new File(context.getFilesDir(), name + ".pdf");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(("report file of " + name).getBytes(StandardCharsets.UTF_8));
        }
        ExaminationReport report = new ExaminationReport();
        report.setReportName(name);
        report.setDiagnoseReportPath(file.getPath());
        report.setRecordtime(1700000000000L);
        return report;
    }

    private ResearchServer.Upload onlyUpload() {
        assertEquals(1, server.uploads.size());
        return server.uploads.values().iterator().next();
    }

    @Test
    public void metadataRecordIsZippedPutAndCompleted() throws Exception {
        reportTopic();

        HttpMessageResponse resp = (HttpMessageResponse) await(provider.upload(report("blood-test"), null));

        assertTrue(resp.getMessage(), resp.getSuccess());
        ResearchServer.Upload upload = onlyUpload();
        assertNotNull(upload.completion);
        assertEquals(1, upload.files.size());
        assertTrue(ResearchServer.decryptedContains(upload, upload.files.get(0).content, "blood-test"));
    }

    @Test
    public void emptyBatchIsRefusedWithItsMessage() throws Exception {
        HttpMessageResponse resp = (HttpMessageResponse) await(
                provider.upload(new java.util.ArrayList<ExaminationReport>(), null));

        assertFalse(resp.getSuccess());
        assertEquals("5100", resp.getCode());
        assertEquals("No data to upload", resp.getMessage());
        assertTrue(server.uploads.isEmpty());
    }

    @Test
    public void recordWithAttachmentPutsTheFileAndTheRecord() throws Exception {
        reportTopic();

        Object resp = await(provider.uploadWithAttachment(report("x-ray"), null, true));

        assertTrue(((MessageResponse) resp).getSuccess());
        ResearchServer.Upload upload = onlyUpload();
        assertNotNull(upload.completion);
        assertEquals(2, upload.files.size());
        // the attachment is put first; the record then names it by its object key
        ResearchServer.StoredFile attachment = upload.files.get(0);
        assertTrue(ResearchServer.decryptedContains(upload, attachment.content, "report file of x-ray"));
        assertTrue(ResearchServer.decryptedContains(upload, upload.files.get(1).content,
                "\"" + attachment.objectKey + "\""));
    }

    @Test
    public void batchOfRecordsWithAttachmentsIsUploadedUnderOneSession() throws Exception {
        reportTopic();

        Object resp = await(provider.uploadWithAttachment(Arrays.asList(report("first"), report("second"))));

        assertTrue(((MessageResponse) resp).getSuccess());
        ResearchServer.Upload upload = onlyUpload();
        assertNotNull(upload.completion);
        // the two attachment zips and the metadata zip
        assertEquals(3, upload.files.size());
    }

    @Test
    public void medicalReportFileIsPutThenTheReportSaved() throws Exception {
        ExaminationReport report = report("liver");

        HttpMessageResponse resp = (HttpMessageResponse) await(provider.uploadReport(report, null));

        assertTrue(resp.getMessage(), resp.getSuccess());
        ResearchServer.Account account = server.account("open-1", "proj");
        assertEquals(1, account.reports.size());
        assertEquals("liver", account.reports.get(0).get("reportName").getAsString());
        ResearchServer.StoredFile stored = server.storage.get("storage/reports/open-1/1700000000000");
        assertEquals("report file of liver", new String(stored.content, StandardCharsets.UTF_8));
    }

    @Test
    public void abortStopsARunningPutAndDeletesTheZip() throws Exception {
        Archive archive = new Archive("proj");
        archive.add(new JsonArchiveFile("answers.json", "answers", "1", new DateTime(), "{\"a\":1}", null));
        LocalUploadFileMetadata zip = ((UploadFileResp) await(provider.compression2Zip(archive, false))).getData();
        server.storageGate = new CountDownLatch(1);

        TestObserver running = provider.resumableUpload(zip, null).test();
        for (int i = 0; i < 500 && !provider.deprecatedUploadService.runningUploads.containsKey(zip.getFilePath()); i++) {
            Thread.sleep(10);
        }
        Boolean aborted = (Boolean) provider.abort(zip.getFilePath()).blockingFirst();
        server.storageGate.countDown();

        assertTrue(aborted);
        assertFalse(new File(zip.getFilePath()).exists());
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        running.assertNoValues();
        assertNull(onlyUpload().completion);
    }

    @Test
    public void recordWithoutAttachmentFieldsIsUploadedThroughTheAttachmentPath() throws Exception {
        reportTopic(new String[][] {{"reportName", "String"}});

        Object resp = await(provider.uploadWithAttachment(report("plain"), null, true));

        assertTrue(((MessageResponse) resp).getSuccess());
        ResearchServer.Upload upload = onlyUpload();
        assertNotNull(upload.completion);
        assertEquals(1, upload.files.size());
    }
}
