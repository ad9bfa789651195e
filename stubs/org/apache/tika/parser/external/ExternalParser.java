// Stand-in for Apache Tika's external parser (org.apache.tika:tika-core): its thread bodies, which the shrinker
// renamed to b and c; Tika's own class has no members of those names (they are private lambdas there), so the served
// library can't take these calls. The members app/camera/TaskRunnable and app/task/TaskRunner use.
package org.apache.tika.parser.external;

import org.apache.tika.metadata.Metadata;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public class ExternalParser {
    /** Feeds the stream to the process's standard input, reading it to the end; a failure ends the copy. */
    public static void b(Process process, InputStream stream) {
        OutputStream stdin = process.getOutputStream();
        try {
            stream.transferTo(stdin);
        } catch (IOException e) {
            // the copy ends here
        }
    }

    /** Reads the stream's lines to the end; with no metadata patterns, no line sets anything. */
    public static void c(ExternalParser parser, InputStream stream, Metadata metadata) {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(stream, StandardCharsets.UTF_8))) {
            while (reader.readLine() != null) {
                // no metadata patterns to match
            }
        } catch (IOException e) {
            // the reading ends here
        }
    }
}
