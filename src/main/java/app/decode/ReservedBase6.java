/*
 * Empty abstract class that cannot be instantiated and holds nothing.
 */
package app.decode;

public abstract class ReservedBase6 {}
