// Stand-in for the bundled PDF viewer plugin's open document (Flutter, not on Maven Central): the members app/camera/TaskRunnable uses.
package pdf;

import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;

public class PdfEntry {
    public PdfRenderer renderer;
    public ParcelFileDescriptor descriptor;
}
