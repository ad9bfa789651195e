// Stand-in for Play services' connection callbacks (not on Maven Central): the type only.
package calls;

public interface ConnectionListener {
}
