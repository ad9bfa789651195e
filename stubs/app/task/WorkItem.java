// Stand-in for a class of a bundled library (renamed by the shrinker; not on Maven Central) that
// f/io/SampleQueue keeps an array of.
package app.task;

public class WorkItem {
}
