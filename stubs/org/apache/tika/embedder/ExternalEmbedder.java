// Stand-in for Apache Tika's external embedder (org.apache.tika:tika-core): its stream-copying thread body, which the
// shrinker renamed to a; Tika's own class has no member of that name (it is a private lambda there), so the served
// library can't take this call. The member app/task/TaskRunner uses.
package org.apache.tika.embedder;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class ExternalEmbedder {
    /** Copies the input stream to the output stream; a failure ends the copy. */
    public static void a(InputStream inputStream, OutputStream outputStream) {
        try {
            inputStream.transferTo(outputStream);
        } catch (IOException e) {
            // the copy ends here
        }
    }
}
