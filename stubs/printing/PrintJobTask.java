// Stand-in for the Flutter printing plugin's internals (renamed by the shrinker), which no registry serves under these names: the members app/holder/PluginHandler uses.
package printing;

import android.content.Context;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintJob;
import android.print.PrintManager;

import app.holder.PluginHandler;

/** One print job of the plugin: its document adapter, and the system's job once printing. */
public class PrintJobTask extends PrintDocumentAdapter {
    public static PrintManager printManager;

    public final Context context;
    public final PluginHandler plugin;
    public final Integer index;
    public String documentName;
    public PrintJob printJob;

    public PrintJobTask(Context context, PluginHandler plugin, Integer index) {
        this.context = context;
        this.plugin = plugin;
        this.index = index;
    }

    /** Cancels the system's job, when there is one. */
    public void cancel(String error) {
        if (printJob != null) {
            printJob.cancel();
        }
    }

    @Override
    public void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes,
                         CancellationSignal cancellationSignal, LayoutResultCallback callback, Bundle extras) {
    }

    @Override
    public void onWrite(PageRange[] pages, ParcelFileDescriptor destination,
                        CancellationSignal cancellationSignal, WriteResultCallback callback) {
    }
}
