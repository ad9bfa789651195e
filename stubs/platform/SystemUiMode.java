// Stand-in for Flutter engine internals (the platform channel's system UI modes) (renamed by the shrinker), which no registry serves under these names: the members app/media/dispatch/MediaDispatcher uses.
package platform;

public enum SystemUiMode {
    LEAN_BACK("SystemUiMode.leanBack"),
    IMMERSIVE("SystemUiMode.immersive"),
    IMMERSIVE_STICKY("SystemUiMode.immersiveSticky"),
    EDGE_TO_EDGE("SystemUiMode.edgeToEdge");

    private final String encodedName;

    SystemUiMode(String encodedName) {
        this.encodedName = encodedName;
    }

    /** The mode of the encoded name; no match, including null, throws NoSuchFieldException. */
    public static SystemUiMode fromEncodedName(String encodedName) throws NoSuchFieldException {
        for (SystemUiMode mode : values()) {
            if (mode.encodedName.equals(encodedName)) {
                return mode;
            }
        }
        throw new NoSuchFieldException("No such SystemUiMode: " + encodedName);
    }
}
