// Stand-in for ML Kit barcode-scanning value types (renamed by the shrinker), which no registry serves under these names: the members app/push2/ResponseSender uses.
package app.results;

public class NotifyInfo {
    public final String networkName;
    public final String password;
    public final int encryption;

    public NotifyInfo(String networkName, String password, int encryption) {
        this.networkName = networkName;
        this.password = password;
        this.encryption = encryption;
    }
}
