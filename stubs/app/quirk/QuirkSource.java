// Stand-in for the marker interface of device quirks (the library is not on Maven Central).
package app.quirk;

public interface QuirkSource {
}
