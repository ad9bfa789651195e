// Stand-in for the Flutter printing plugin's internals (renamed by the shrinker), which no registry serves under these names: the members app/holder/PluginHandler uses.
package work;

import java.util.ArrayList;

import printing.PrintJobTask;

public class RasterTask implements Runnable {
    public final int kind;
    public final PrintJobTask job;
    public final byte[] document;
    public final ArrayList pages;
    public final Double scale;

    public RasterTask(int kind, PrintJobTask job, byte[] document, ArrayList pages, Double scale) {
        this.kind = kind;
        this.job = job;
        this.document = document;
        this.pages = pages;
        this.scale = scale;
    }

    @Override
    public void run() {
    }
}
