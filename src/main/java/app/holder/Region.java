/*
 * Service regions listed as plain constants, without any extra data.
 */
package app.holder;

public enum Region {
    China, Global, Europe, Russia, India
}
