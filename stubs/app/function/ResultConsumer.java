// Stand-in for a consumer interface of a bundled library (not in the repository).
package app.function;

public interface ResultConsumer {

    void accept(Object value);
}
