// Stand-in for a class of a bundled library (renamed by the shrinker; not on Maven Central) that
// f/io/SampleQueue keeps with an index.
package payload;

public class Payload {
}
