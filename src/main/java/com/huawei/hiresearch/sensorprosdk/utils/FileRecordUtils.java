/*
 * Writes SDK data into text files in a SensorPro folder under the app's external files directory,
 * and reads files from that folder back as hex. getLogFile adds a millisecond timestamp to the
 * name so each call targets a new file, while getLogFileAppend uses the bare name so repeated
 * calls reach one file. All writers except saveByteInputToSdFile do nothing unless the static
 * recordFlag was set true through setRecordFlag. I/O exceptions are caught inside each method
 * instead of being thrown.
 */
package com.huawei.hiresearch.sensorprosdk.utils;

import com.huawei.hiresearch.sensorprosdk.SensorProManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class FileRecordUtils {
    private static final String TAG = "FileRecordUtils";

    /**
     * Shared by every caller; false until setRecordFlag(true), so the guarded writers are off by
     * default.
     */
    public static boolean recordFlag = false;

    public static File getLogFile(String fileName) {
        SensorProManager.getInstance();
        String sdcardPath =SensorProManager.getContext().getExternalFilesDir("").getAbsolutePath() + "/SensorPro";
        // The English locale keeps the digits ASCII; name "acc" becomes "acc_" plus the
        // yyyyMMdd_HHmmssSSS stamp plus ".txt".
        String logDate = new SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.ENGLISH).format(new Date());
        String logFileName = fileName + "_" + logDate + ".txt";
        File pathFile = new File(sdcardPath);
        // Creates the SensorPro folder on first use so the returned File can be opened for
        // writing; the file itself is not created here.
        if (!pathFile.exists()) {
            pathFile.mkdir();
        }
        File logFile = new File(sdcardPath, logFileName);
        return logFile;
    }

    public static File getLogFileAppend(String fileName) {
        SensorProManager.getInstance();
        String sdcardPath =SensorProManager.getContext().getExternalFilesDir("").getAbsolutePath() + "/SensorPro";
        // No timestamp, so each call with the same name maps to the same file, which the real-time
        // writers open in append mode.
        String logFileName = fileName + ".txt";
        File pathFile = new File(sdcardPath);
        if (!pathFile.exists()) {
            pathFile.mkdir();
        }
        File logFile = new File(sdcardPath, logFileName);
        return logFile;
    }

    /**
     * 读取本地二进制文件，转为16进制
     */
    public static StringBuffer readRawHex(String filename) {
        SensorProManager.getInstance();
        String sdcardPath =SensorProManager.getContext().getExternalFilesDir("").getAbsolutePath() + "/SensorPro";
        File f = new File(sdcardPath, filename);
        StringBuffer sb = new StringBuffer();
        try (FileInputStream stream = new FileInputStream(f)) {

            // Sizes the buffer to the whole file and fills it with one read, then hands it to
            // HEXUtils.byteToHex for upper-case hex.
            byte[] buffer = new byte[(int) f.length()];
            stream.read(buffer);
            sb.append(HEXUtils.byteToHex(buffer));

        } catch (FileNotFoundException e) {

            // On a missing or unreadable file the error is only printed, so the caller gets an
            // empty buffer rather than an exception.
            e.printStackTrace();
        } catch (IOException e) {

            e.printStackTrace();
        }
        return sb;
    }

    public static String saveByteInputToSdFile(byte[] contentByte, String fileName) {
        // Not gated by recordFlag; returns just the file name on success and "" on any I/O
        // failure, so callers test for an empty string.
        File logFile = getLogFile(fileName);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(logFile);
            fos.write(contentByte);
            fos.flush();
            return logFile.getName();
        } catch (FileNotFoundException e) {
            return "";
        } catch (IOException e) {
            return "";
        } finally {
            // Runs after the return in the try too, so the stream is closed on success and failure
            // alike.
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
            }
        }
    }

    public static void saveRealTimeString(String content, String fileName) {
        if (recordFlag) {
            LogUtils.debug(TAG,"enter saveRealTimeString().");
            File logFile = getLogFileAppend(fileName);
            FileOutputStream fos = null;
            try {
                // Appends rather than truncates; the text is encoded with the platform default
                // charset, and each record ends with a line separator.
                fos = new FileOutputStream(logFile, true);
                fos.write((content).getBytes());
                fos.write(System.lineSeparator().getBytes());
                fos.flush();
            } catch (FileNotFoundException e) {
            } catch (IOException e) {
            } finally {
                try {
                    if (fos != null) {
                        fos.close();
                    }
                } catch (IOException e) {
                }
            }
        }
    }

    public static void saveToSdFile(String content, String fileName) {
        if (recordFlag) {
            LogUtils.debug(TAG,"enter saveToSdFile().");
            // A fresh timestamped file per call, with the text encoded as UTF-8.
            File logFile = getLogFile(fileName);
            FileOutputStream fos = null;
            try {
                fos = new FileOutputStream(logFile);
                fos.write((content).getBytes("utf-8"));
                fos.write(System.lineSeparator().getBytes());
                fos.flush();
            } catch (FileNotFoundException e) {

                e.printStackTrace();
            } catch (UnsupportedEncodingException e) {

                e.printStackTrace();
            } catch (IOException e) {

                e.printStackTrace();
            } finally {
                try {
                    if (fos != null) {
                        fos.close();
                    }
                } catch (IOException e) {
                }
            }
        }
    }

    public static void setRecordFlag(boolean recordFlag) {
        FileRecordUtils.recordFlag = recordFlag;
    }

    public static void saveRealTimeString(byte[] content, String fileName) {
        if (recordFlag) {
            LogUtils.debug(TAG,"enter saveRealTimeString().");
            File logFile = getLogFileAppend(fileName);
            FileOutputStream fos = null;
            try {
                fos = new FileOutputStream(logFile, true);
                fos.write(content);
                fos.write(System.lineSeparator().getBytes());
                fos.flush();
            } catch (FileNotFoundException e) {
            } catch (IOException e) {
            } finally {
                try {
                    if (fos != null) {
                        fos.close();
                    }
                } catch (IOException e) {
                }
            }
        }
    }
}
