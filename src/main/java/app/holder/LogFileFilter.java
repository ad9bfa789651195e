package app.holder;

import android.text.TextUtils;

import java.io.File;
import java.io.FilenameFilter;

/**
 * 文件名过滤器
 * - mode=0 / mode=1：非空且不以 .lock 结尾
 * - 其它 mode：以 ".log.txt" 结尾
 */
public final class LogFileFilter implements FilenameFilter {
    public final int mode;
    public LogFileFilter(int mode) { this.mode = mode; }

    @Override
    public final boolean accept(File file, String s) {
        switch (mode) {
            case 0:
            case 1:
                // 非空且非 .lock 结尾
                return !TextUtils.isEmpty(s) && !s.toLowerCase().endsWith(".lock");
            default:
                // ".log.txt" 结尾
                return s.endsWith(".log.txt");
        }
    }
}
