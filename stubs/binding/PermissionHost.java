// Stand-in for the activity binding of the bundled permission plugin (not in the repository):
// the type only.
package binding;

public interface PermissionHost {
}
