/*
 * Enum of file write modes; APPEND is its only constant.
 */
package io.cache;

public enum FileWriteMode {
    APPEND;

    private FileWriteMode() {
    }
}
