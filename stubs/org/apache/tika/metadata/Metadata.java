// Stand-in for Apache Tika's metadata (org.apache.tika:tika-core): the members app/camera/TaskRunnable uses.
package org.apache.tika.metadata;

public class Metadata {
}
