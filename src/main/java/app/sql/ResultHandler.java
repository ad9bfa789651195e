package app.sql;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Receives what a database statement produced: a value, or a map of values under a name.
 */
public interface ResultHandler {
    void bindValue(Serializable value);

    void bindMap(HashMap params, String name);
}
