// Stand-in for a record type of a bundled library (not in the repository): the type only.
package model;

public class DataRecord {
}
