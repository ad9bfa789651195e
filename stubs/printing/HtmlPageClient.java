// Stand-in for the Flutter printing plugin's internals (renamed by the shrinker), which no registry serves under these names: the members app/holder/PluginHandler uses.
package printing;

import android.print.PrintAttributes;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class HtmlPageClient extends WebViewClient {
    public final PrintJobTask job;
    public final PrintAttributes.MediaSize mediaSize;
    public final PrintAttributes.Margins margins;
    public final WebView webView;

    public HtmlPageClient(PrintJobTask job, PrintAttributes.MediaSize mediaSize, PrintAttributes.Margins margins,
                          WebView webView) {
        this.job = job;
        this.mediaSize = mediaSize;
        this.margins = margins;
        this.webView = webView;
    }
}
