// Stand-in for Apache Tika's external parser (org.apache.tika:tika-core): its metadata-reading thread
// body, which the shrinker renamed to c; Tika's own class has no member of that name (it is a private
// lambda there), so the served library can't take these calls. The members app/camera/TaskRunnable uses.
package org.apache.tika.parser.external;

import org.apache.tika.metadata.Metadata;

import java.io.InputStream;

public class ExternalParser {
    public static void c(ExternalParser parser, InputStream stream, Metadata metadata) {
    }
}
