// Stand-in for ML Kit barcode-scanning internals (renamed by the shrinker), which no registry serves under these names: the members app/push2/ResponseSender uses.
package app.payload;

import android.graphics.Point;
import android.graphics.Rect;

import app.holder.PluginHandler;
import app.links.LinkPair;
import app.results.ActionResult;
import app.results.AlertResult;
import app.results.ImageResult;
import app.results.LightResult;
import app.results.NotifyInfo;
import app.widget.ClientRegistry;

/** A detected barcode: its raw value, format, corners and the parts of its value type. */
public interface PayloadSource {
    Rect getBoundingRect();

    Point[] getCorners();

    String getCollapseKey();

    String getTitle();

    byte[] getData();

    int getPriority();

    int getCode();

    ImageResult getImage();

    PluginHandler getVibration();

    ActionResult getEntry();

    NotifyInfo getCategory();

    LinkPair getUrl();

    LightResult getLight();

    ClientRegistry getAps();

    ClientRegistry getNotificationPayload();

    AlertResult getAlertInfo();
}
