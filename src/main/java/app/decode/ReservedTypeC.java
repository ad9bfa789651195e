/*
 * An empty abstract class: no members, and no direct instances.
 */
package app.decode;

public abstract class ReservedTypeC {}
