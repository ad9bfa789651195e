// Stand-in for push-SDK internals (renamed by the shrinker), which no registry serves under these names: the members app/bridge2/MultiRoleHelper uses.
package app.bridge2;

public enum ExtraKey {
}
