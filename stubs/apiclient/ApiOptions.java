// Stand-in for Play services' options of an API (not on Maven Central).
package apiclient;

public interface ApiOptions {
}
