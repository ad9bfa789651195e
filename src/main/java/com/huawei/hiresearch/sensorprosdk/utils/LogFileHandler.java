/*
 * Writes log text to numbered files under a per-process directory, using one background thread.
 * handleMessage puts strings on a bounded queue of 100. The thread started by start takes each
 * string and passes it to dataTicker, which opens log.0 in append mode when needed, rotates the
 * files if log.0 has grown past the size limit, and then writes through the TextWriter. The output
 * stream and the cached directory path are used only from that thread. The directory name comes
 * from the process name, which is read from /proc.
 */
package com.huawei.hiresearch.sensorprosdk.utils;

import static com.huawei.hiresearch.sensorprosdk.utils.LogUtils.TAG;

import android.util.Log;

import com.huawei.hiresearch.sensorprosdk.SensorProCommonManager;
import com.huawei.hiresearch.sensorprosdk.writer.TextWriter;
import com.huawei.hiresearch.sensorprosdk.writer.TextWriterImpl;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;

class LogFileHandler {

    static final int MSG_SAVE_LOG_FILE = 1000;

    /**
     * Set in the constructor to 10 MiB (10,485,760 bytes); log.0 is rotated only once it is
     * strictly larger than this.
     */
    private int MAX_LOGFILE_LENGTH;

    /**
     * The rotation keeps log.0 to log.4, so at most five files exist.
     */
    private static final int MAX_LOGFILE_NUMBER = 5;

    private TextWriter writer;

    private String filePath;

    /**
     * Appending stream on log.0; stays null until the first write, or after a reopen fails.
     */
    private FileOutputStream out;

    /**
     * Has a capacity of 100. When it is full, add throws, and handleMessage catches the exception,
     * so that string is dropped rather than blocking the caller.
     */
    private BlockingQueue<String> blockingQueue;

    public LogFileHandler() {
        writer = new TextWriterImpl();
        filePath = null;
        MAX_LOGFILE_LENGTH = 1024 * 1024 * 10;
        out = null;
        blockingQueue = new ArrayBlockingQueue<>(100);
    }

    /**
     * The parameter out shadows the field. The field is set to null on close and is then replaced
     * by the reopened stream, which dataTicker writes to next.
     */
    private void changeOutSteam(File mFile, FileOutputStream out) {
        if (mFile.exists() && mFile.length() > MAX_LOGFILE_LENGTH) {
            Log.i(TAG,"change file:" +  mFile.getName()  );
            try {
                out.flush();
                out.close();
                this.out = null;
            } catch (IOException e1) {
                // ignore
            }
            if (mFile.exists() && mFile.length() > MAX_LOGFILE_LENGTH) {
                File mf = new File(filePath + "log.4");
                if (mf.exists()) {
                    Log.i(TAG,"delete file" +  mf.getName() );
                    mf.delete();
                }
                // Renames from log.3 down to log.0 (log.3→log.4, then log.2→log.3, …), so that no
                // file is renamed onto one that has not yet been moved. log.4 has already been
                // deleted to make room.
                for (int i = MAX_LOGFILE_NUMBER - 2;i >= 0;i--) {
                    mf = new File(filePath + "log." + i);
                    if (mf.exists()) {
                        boolean b = mf.renameTo(
                            new File(filePath + "log." + (i + 1)));
                        if (!b) {
                            Log.w(TAG,"rename log file failed");
                        }
                    }
                }
            }
            // After the shift log.0 no longer exists, so the new append stream starts an empty
            // file.
            mFile = getTempLogFile();
            Log.i(TAG,"change file2:" +  mFile.getName()  );
            try {
                this.out = new FileOutputStream(mFile,true);
            } catch (FileNotFoundException e) {
                // ignore
            }
        }
    }

    /**
     * Runs only on the log thread. It opens the stream lazily, rotates before the write so a new
     * message never lands in a file over the limit, and logs a warning instead of throwing when a
     * step fails.
     */
    private void dataTicker(String msgBody) {
        File mFile = getTempLogFile();
        if (out == null && mFile != null) {
            try {
                out = new FileOutputStream(mFile,true);
            } catch (FileNotFoundException e) {
                Log.w(TAG,"dataTicker failed");
            }
        }
        if (out != null && mFile != null) {
            changeOutSteam(mFile, out);
            boolean result = writer.write(out, msgBody, true);
            if (!result) {
                Log.w(TAG,"writer.write() in Handler failed");
            }
        } else {
            Log.w(TAG,"get log file failed.");
        }
    }

    /**
     * Example: process "com.example.app:remote" becomes "com.example.app_remote". The path is then
     * <parent>/com.example.app_temp/com.example.app_remote/. If the name is null, both parts are
     * "sensorprosdk".
     */
    public static String getLogDirPath() {
        String processName = getProcessName();
        if (processName == null) {
            processName = "sensorprosdk";
        } else {
            processName = processName.replaceAll(":", "_");
        }
        String logPath = logParentsPath() + getPackageName(processName) + "_temp/"
                        + processName + "/";
        return logPath;
    }

    /**
     * Returns the text before the first underscore. An underscore that is already in the package
     * name also cuts it at that point.
     */
    private static String getPackageName(String processName) {
        String temp = processName;
        int index = processName.indexOf("_");
        if (-1 != index) {
            temp = processName.substring(0, index);
        }
        return temp;
    }

    public static String getProcessName() {
        return getProcessNameProc();
    }

    private static String getProcessNameProc() {
        String processName = null;
        // cmdline holds the arguments separated by NUL bytes. The loop stops when read returns 0
        // (NUL) or -1 (end), so only the first argument is kept. ISO-8859-1 maps each byte to
        // exactly one char.
        String line = "/proc/" + android.os.Process.myPid() + "/cmdline";
        FileInputStream inputStream = null;
        InputStreamReader inputStreamReader = null;
        BufferedReader byteReader = null;
        try {
            inputStream = new FileInputStream(line);
            inputStreamReader = new InputStreamReader(inputStream, "iso-8859-1");
            byteReader = new BufferedReader(inputStreamReader);
            StringBuilder builder = new StringBuilder();
            int byteData;
            while ((byteData = byteReader.read()) > 0) {
                builder.append((char)byteData);
            }
            // Stays null if opening or reading throws, which makes getLogDirPath fall back to the
            // default name.
            processName = builder.toString();
        } catch (IOException e) {
            // do nothing
        } finally {
            // Each reader is closed in its own try, so a failure on one does not stop the others
            // from being closed.
            try {
                if (byteReader != null) {
                    byteReader.close();
                }
            } catch (IOException e) {
                Log.w(TAG,"byteReader close failed");
            }
            try {
                if (inputStreamReader != null) {
                    inputStreamReader.close();
                }
            } catch (IOException e) {
                Log.w(TAG,"byteReader close failed");
            }
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (IOException e) {
                Log.w(TAG,"byteReader close failed");
            }
        }
        return processName;
    }

    /**
     * The directory path is computed once and cached. Returns null only when the directory is
     * missing and cannot be created; callers check for this.
     */
    private File getTempLogFile() {
        if (filePath == null) {
            filePath = getLogDirPath();
        }
        File fDir = new File(filePath);
        if (!fDir.exists()) {
            if (!fDir.mkdirs()) {
                Log.w(TAG,"create log directory failed");
                return null;
            }
        }
        return new File(filePath + "log." + "0");
    }

    public static String logParentsPath() {
        // Depends on SensorProCommonManager already holding a Context.
        return SensorProCommonManager.getInstance().getContext().getExternalFilesDir("").getAbsolutePath()
                        + "/acmesystem/";
    }

    /**
     * Does not block: the caller never waits for disk I/O.
     */
    public void handleMessage(String msgBody) {
        try {
            blockingQueue.add(msgBody);
        } catch (Exception e) {
            Log.e(TAG,"writer.write() in Handler failed");
        }
    }

    /**
     * Every call starts another consumer thread. take blocks while the queue is empty, and any
     * exception from one write is caught so the loop keeps serving later messages.
     */
    public void start() {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                while (true) {
                    try {
                        dataTicker(blockingQueue.take());
                    } catch (Exception ignore) {
                    }
                }
            }
        }, "log_thread");
        thread.start();
    }

}
