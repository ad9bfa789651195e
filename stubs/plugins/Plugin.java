// Stand-in for a plugin type of a bundled library (not in the repository): the type only.
package plugins;

public interface Plugin {
}
