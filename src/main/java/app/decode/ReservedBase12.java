/*
 * Declares an empty abstract class that cannot be instantiated directly.
 */
package app.decode;

public abstract class ReservedBase12 {}
