package com.huawei.hiresearch.sensorprosdk.parse;

import com.huawei.hiresearch.sensorprosdk.datatype.decrypt.DecryptDataType;
import com.huawei.hiresearch.sensorprosdk.parse.callback.DecryptResponse;
import com.huawei.hiresearch.sensorprosdk.parse.callback.IConvertDataCallback;
import com.huawei.hiresearch.sensorprosdk.parse.service.PackageOriginalDataParseService;
import com.huawei.hiresearch.sensorprosdk.utils.LogUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 解析加密的原始数据文件
 *
 */
public class FileDecryptDataUtils {
    /**
     * A frame header occupies 15 bytes: three marker bytes, a two-byte length, then ten more bytes
     * before the payload. Declared frame lengths below this are treated as noise.
     */
    private static final int DATA_HEADER_LENGTH = 15;

    private static final String TAG = FileDecryptDataUtils.class.getSimpleName();

    /**
     * Shared by every static call, so the file name set in handleDecryptData and the path read in
     * attachFilePath both refer to whichever file was decrypted last.
     */
    private static PackageOriginalDataParseService pathParseService = new PackageOriginalDataParseService();

    private FileDecryptDataUtils() {
    }

    /**
     * 通过文件解密后附带文件路径
     *
     *
     * @return DecryptResponse
     */
    public static DecryptResponse attachFilePath(DecryptResponse mDecryptResponse) {
        // The path is attached only on success, and only when the parse service has one, so a
        // failed response keeps its original fields.
        if (mDecryptResponse.getSuccess()) {
            String path = pathParseService.getFilePath();
            if (path != null) {
                mDecryptResponse.setFilePath(path);
            }
        }
        return mDecryptResponse;
    }

    /**
     * 解密文件并回调解密结果
     */
    public static void decryptFileAndReport(String decFilePath, ObservableEmitter frameParser) {
        // Both branches call onNext then onComplete on frameParser, so the parser is always given a
        // response and then finished, whether or not decryption threw.
        try {
            FileDecryptDataUtils.handleDecryptData(decFilePath);
            DecryptResponse mDecryptResponse = new DecryptResponse(decFilePath);
            frameParser.onNext(mDecryptResponse);
            frameParser.onComplete();

        } catch (IOException e) {
            LogUtils.info(TAG, "[Transfer Task]: decrypt err " + e);
            DecryptResponse mDecryptResponse = new DecryptResponse(
                    DecryptDataType.FILE_DECRYPT_FAIL.getValue(),e.getMessage(), false);
            frameParser.onNext(mDecryptResponse);
            frameParser.onComplete();
        }
    }

    /**
     * Little-endian: the byte at position + byteNum - 1 is shifted in first and ends up as the
     * most significant. For example, bytes 0x20 0x00 at position give 0x0020 = 32. A null or empty
     * array gives 0.
     */
    private static int bytesToIntValue(byte[] bytes, int position, int byteNum) {
        int resultIntValue = 0;
        if (bytes != null && bytes.length > 0) {
            for (int i = byteNum + position - 1; i >= position; i--) {
                resultIntValue <<= 8;
                resultIntValue |= (bytes[i] & 0xFF);
            }
        }
        return resultIntValue;
    }

    /**
     * 获取解密文件工具实例
     *
     * @return FileDecryptDataUtils 文件解密工具实例
     */
    public static FileDecryptDataUtils getInstance() {
        return SingletonInnerHolder.INSTANCE;
    }

    /**
     * 截取指定区间的数据并交给解析服务处理
     */
    private static void getStartIndex(byte[] byteData, int startIndex, int endIndex) {
        int len = endIndex - startIndex;
        byte[] cmdBytes = new byte[len];
        System.arraycopy(byteData, startIndex, cmdBytes, 0, cmdBytes.length);
        pathParseService.parse(cmdBytes);
    }

    /**
     * 数据处理
     *
     *
     * @throws IOException
     */
    private static void handleDecryptData(String decFile) throws IOException {
        // The read buffer is 17 MiB (17 x 1024 x 1024). A frame split across reads is carried into
        // the next pass through leftBytes.
        byte[] readBuf = new byte[17825792];
        byte[] leftBytes = new byte[0];
        int readLen;
        pathParseService.setFileName(decFile);
        try (InputStream in = new BufferedInputStream(new FileInputStream(decFile))) {
        while ((readLen = in.read(readBuf)) != -1) {
            LogUtils.info(TAG, "[Transfer Task]:read data!length=" + readLen);
            // When nothing is carried over and the read filled the buffer, the whole buffer is
            // scanned; otherwise only the carried bytes and the readLen bytes just read are scanned.
            byte[] allBytes = readBuf;
            if (leftBytes.length > 0 || readLen < readBuf.length) {
                allBytes = new byte[leftBytes.length + readLen];
                System.arraycopy(leftBytes, 0, allBytes, 0, leftBytes.length);
                System.arraycopy(readBuf, 0, allBytes, leftBytes.length, readLen);
            }
            int index = 0;
            int step;
            int startIndex = 0;
            while (index < allBytes.length) {
                // 帧头标识 0x0A 0x09 0x0C，随后两个字节为帧长度
                if (index + 4 < allBytes.length && allBytes[index] == '\n' && allBytes[index + 1] == '\t'
                        && allBytes[index + 2] == '\f') {
                    step = bytesToIntValue(allBytes, index + 3, 2);
                    // A length shorter than the header cannot hold a payload, so only the marker
                    // position is skipped and scanning resumes one byte later.
                    if (step < DATA_HEADER_LENGTH || step == 0) {
                        index += 1;
                        continue;
                    }
                    // The long cast keeps index + step from overflowing. A frame that runs past
                    // the data stops the scan, and startIndex is set so that the carry-over begins
                    // at this frame's header.
                    if ((long) index + step > allBytes.length) {
                        startIndex = index + DATA_HEADER_LENGTH;
                        break;
                    }
                    startIndex = index + DATA_HEADER_LENGTH;
                    getStartIndex(allBytes, startIndex, index + step);
                    index = index + step;
                    startIndex = index + DATA_HEADER_LENGTH;
                } else {
                    index += 1;
                }
            }
            // remain points back to the header of an incomplete frame, or just past the last parsed
            // frame. For example, startIndex 115
            // gives remain 100, and bytes from 100 onward are kept for the next read. If no frame
            // was found, remain is -15 and nothing is kept.
            int remain = startIndex - DATA_HEADER_LENGTH;
            if (remain >= 0 && remain <= allBytes.length) {
                leftBytes = new byte[allBytes.length - remain];
                System.arraycopy(allBytes, remain, leftBytes, 0, leftBytes.length);
            } else {
                leftBytes = new byte[0];
            }
        }
        // The stream is closed when the loop ends, whether normally or because read throws.
        }
    }

    public static void onFinish() {
        LogUtils.info(TAG, "Decrypt finish");
        pathParseService.finish();
    }

    public static void parseData(byte[] bytes, IConvertDataCallback callBack) {
        return;
    }

    private static Observable parse(String fileFullPath) {
        // 组装文件解析流程: read and report the file, then attach the parsed file's path
        Observable<DecryptResponse> splitStream = Observable.create(emitter -> decryptFileAndReport(fileFullPath, emitter));
        Observable<DecryptResponse> processStream = splitStream.map(FileDecryptDataUtils::attachFilePath);
        return processStream.subscribeOn(Schedulers.io()).observeOn(Schedulers.io());
    }

    public Observable decryptFile(String decFile) {
        File file = new File(decFile);
        long fileSize = file.length();
        // An empty or missing file (length 0) never reaches the parse chain. It returns a response
        // built with FILE_NO_SIZE.
        if (fileSize > 0L) {
            return parse(decFile);
        } else {
            LogUtils.error(TAG, "parse file size 0");
            DecryptResponse mDecryptResponse = new DecryptResponse(DecryptDataType.FILE_NO_SIZE.getValue(),"parse file size 0", false);
            return Observable.just(mDecryptResponse);
        }
    }

    /**
     * 文件解密工具单例实例
     *
     */
    public static class SingletonInnerHolder {
        private static final FileDecryptDataUtils INSTANCE = new FileDecryptDataUtils();

        private SingletonInnerHolder() {
        }
    }
}
