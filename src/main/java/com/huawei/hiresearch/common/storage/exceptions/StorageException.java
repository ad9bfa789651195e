/*
 * Unchecked exception for local storage failures; the two-argument form keeps the underlying error
 * as its cause for the stack trace.
 */
package com.huawei.hiresearch.common.storage.exceptions;

/**
 * 本地存储（目录、文件、压缩包）出错时抛出的非受检异常
 */
public class StorageException extends RuntimeException {
    public StorageException(String message) {
        super(message);
    }

    public StorageException(String message, Throwable cause) {
        super(message, cause);
    }
}
