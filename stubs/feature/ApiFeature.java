// Stand-in for Play services' API feature (not on Maven Central): a feature name and version.
package feature;

public final class ApiFeature {

    public final String name;

    public final long version;

    public ApiFeature(String name, long version) {
        this.name = name;
        this.version = version;
    }
}
