// Stand-in for Apache Tika's external parser (org.apache.tika:tika-core): its thread bodies, which the shrinker
// renamed to b and c; Tika's own class has no members of those names (they are private lambdas there), so the served
// library can't take these calls. The members app/camera/TaskRunnable and app/task/TaskRunner use.
package org.apache.tika.parser.external;

import org.apache.tika.embedder.ExternalEmbedder;
import org.apache.tika.metadata.Metadata;

import java.io.InputStream;
import java.io.OutputStream;

public class ExternalParser {
    /** Feeds the stream to the process's standard input, reading it to the end; a failure ends the copy. */
    public static void b(Process process, InputStream stream) {
        ExternalEmbedder.a(stream, process.getOutputStream());
    }

    /** Reads the stream to the end; with no metadata patterns, nothing it holds sets anything. */
    public static void c(ExternalParser parser, InputStream stream, Metadata metadata) {
        ExternalEmbedder.a(stream, OutputStream.nullOutputStream());
    }
}
