// Stand-in for the bundled PDF viewer plugin's renderer helper (Flutter, not on Maven Central): the members app/camera/TaskRunnable uses.
package pdf;

import android.content.Context;
import android.graphics.pdf.LoadParams;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class PdfRendererHelper {
    public Context context;
    public final Map<String, PdfEntry> documents = new HashMap<>();

    public static PdfRenderer openWithPassword(ParcelFileDescriptor descriptor, String password) throws IOException {
        return new PdfRenderer(descriptor, new LoadParams.Builder().setPassword(password).build());
    }
}
