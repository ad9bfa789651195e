// Stand-in for the Dart-side callback of the bundled keyboard-height plugin (the plugin's channel
// code is not in the repository): receives the keyboard height in dp.
package bridge;

public interface DeviceReply {

    void onKeyboardHeight(double heightDp);
}
