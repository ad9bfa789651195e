// Stand-in for Play services' settings of an API client (not on Maven Central).
package apiclient;

public class ClientConfig {
}
