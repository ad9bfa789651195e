package info.telvavo.api.bioplux;

import protocol.ErrorType;

/**
 * Receives the errors a device reports, with a message and the bytes of the packet in hex.
 */
public interface OnBiopluxError {
    void onBiopluxError(ErrorType errorType, String message, String commandReply);
}
