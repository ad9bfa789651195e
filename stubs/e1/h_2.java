// Stand-in for ExoPlayer manifest-parsing internals (renamed by the shrinker), which no registry serves under these names: the members app/device/CompositeHandler uses.
package e1;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;

public class h_2 {
    public final String a;

    public h_2(String baseUri) {
        this.a = baseUri;
    }

    public Object g(XmlPullParser parser) throws XmlPullParserException, IOException {
        return null;
    }
}
