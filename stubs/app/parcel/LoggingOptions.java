// Stand-in for ML Kit internals (renamed by the shrinker), which no registry serves under these names: the members app/parcel/IntMathUtils uses.
package app.parcel;

public final class LoggingOptions {
    public final String name;
    public final int kind;

    public LoggingOptions(String name, int kind) {
        this.name = name;
        this.kind = kind;
    }
}
