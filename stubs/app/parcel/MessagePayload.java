// Stand-in for ML Kit barcode-scanning internals (renamed by the shrinker), which no registry serves under these names: the members app/push2/ResponseSender uses.
package app.parcel;

import android.graphics.Point;

/** A detected barcode as the detector hands it over, with the parts of its value type. */
public class MessagePayload {
    public int priority;
    public String collapseKey;
    public byte[] data;
    public String title;
    public int code;
    public Point[] corners;
    public ImageInfo image;
    public KeyValueParcel vibration;
    public ActionInfo action;
    public CategoryInfo category;
    public UrlInfo url;
    public LightOptions light;
    public ParcelableRecord record;
    public ShareRequestParcel share;
    public ContentDetails alertInfo;
}
