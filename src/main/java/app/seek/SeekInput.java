package app.seek;

/**
 * The input a seek is made on.
 */
public interface SeekInput {
}
