// Stand-in for the session type of a bundled library that is not in the repository: the type
// only.
package model;

public class Session {
}
