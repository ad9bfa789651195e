// Stand-in for the vivo push SDK's command base (renamed by the shrinker; no registry serves the SDK): the type only.
package androidx.datastore.preferences.protobuf;

/** A command between the client and the push service. */
public abstract class k {
}
