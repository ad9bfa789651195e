/*
 * Holds one callback response as a BaseMessage, with public fields for response code, command,
 * content and two package names that callers set directly, a fixed message type and a one-line
 * text dump.
 */
package app.callback2;

import message.BaseMessage;

public final class CallBackResult extends BaseMessage {
    public int responseCode;
    public String appPackage;
    public String miniProgramPkg;


    public String content;
    public int command;

    /**
     * Creates a new instance.
     */
    public CallBackResult() {
    }

    @Override
    public final int getMessageType() {
        return 4105;
    }

    @Override
    public final String toString() {
        // Register ID and SDK version always print as null, because no fields back them here.
        return "CallBackResult{" +
                ", mRegisterID='" + null + '\'' +
                ", mSdkVersion='" + null + '\'' +
                ", mCommand=" + this.command + '\'' +
                ", mContent='" + this.content + '\'' +
                ", mAppPackage=" + this.appPackage + '\'' +
                ", mResponseCode=" + this.responseCode +

                ", miniProgramPkg=" + this.miniProgramPkg +

                '}';
    }
}
