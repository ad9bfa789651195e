/*
 * Persists one language-tag string as a small XML file in app-private storage and reads it back.
 * saveAppLocales writes a single locales element carrying the string in its application_locales
 * attribute, or deletes the file when handed the empty string. loadAppLocales reads that attribute
 * back, and returns the empty string when the file is missing, cannot be parsed or holds an empty
 * value. The two methods meet only through the shared file name.
 */
package app.parcel;

import android.content.Context;
import android.util.Log;
import android.util.Xml;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public abstract class AppLocalesStorage {
    /**
     * Serves as the file name for every open and delete call, so both methods must agree on it.
     */
    private static final String SHARED_PREFS_NAME = "androidx.appcompat.app.AppCompatDelegate.application_locales_record_file";
    private static final String KEY_LOCALES = "application_locales";
    private static final String DEFAULT_LOCALE = "";

    public static void saveAppLocales(Context context, String languageTags) {
        // The empty string stands for no stored value: the file is removed instead of written, and
        // a later load then returns the empty string.
        if (languageTags.equals(DEFAULT_LOCALE)) {
            context.deleteFile(SHARED_PREFS_NAME);
            return;
        }

        FileOutputStream fos;
        try {
            // MODE_PRIVATE truncates any earlier record, so each save replaces the whole file.
            fos = context.openFileOutput(SHARED_PREFS_NAME, Context.MODE_PRIVATE);
        } catch (FileNotFoundException e) {
            Log.w(
                    "AppLocalesStorageHelper",
                    "Storing App Locales : FileNotFoundException: Cannot open file "
                            + SHARED_PREFS_NAME
                            + " for writing ");
            return;
        }

        XmlSerializer serializer = Xml.newSerializer();

        try {
            serializer.setOutput(fos, null);
            serializer.startDocument("UTF-8", true);
            serializer.startTag(/* namespace= */ null, "locales");
            // For input en-US the file ends up with one locales element whose application_locales
            // attribute is en-US.
            serializer.attribute(/* namespace= */ null, KEY_LOCALES, languageTags);
            serializer.endTag(/* namespace= */ null, "locales");
            serializer.endDocument();
        } catch (Exception e) { // IOException and Runtime exceptions are caught here.
            Log.w(
                    "AppLocalesStorageHelper",
                    "Storing App Locales : Failed to persist app-locales: " + languageTags,
                    e);
        } finally {
            // An empty catch block for closing os.
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
            }
        }
    }

    public static String loadAppLocales(Context context) {
        FileInputStream fis = null;
        try {
            fis = context.openFileInput(SHARED_PREFS_NAME);
        } catch (FileNotFoundException e) {
            Log.w(
                    "AppLocalesStorageHelper",
                    "Reading app Locales : Locales record file not found: " + SHARED_PREFS_NAME);
            return DEFAULT_LOCALE;
        }

        String languageTags = DEFAULT_LOCALE;
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(fis, "UTF-8");

            // Depth is 0 before the first token, so the loop runs until the first locales start
            // tag, the end of the document, or an end tag back at that outer level.
            int outerDepth = parser.getDepth();
            // Traverse through all the child elements.
            while (true) {
                int type = parser.next();
                if (type == XmlPullParser.END_DOCUMENT
                        || (type == XmlPullParser.END_TAG && parser.getDepth() <= outerDepth)) {
                    break;
                }
                // next() yields only start tags, end tags, text and end of document, so only start
                // tags reach the name check below.
                if (type == XmlPullParser.END_TAG || type == XmlPullParser.TEXT) {
                    continue;
                }
                if (parser.getName().equals("locales")) {
                    languageTags = parser.getAttributeValue(/* namespace= */ null, KEY_LOCALES);
                    break;
                }
            }
        } catch (XmlPullParserException | IOException e) {
            Log.w(
                    "AppLocalesStorageHelper",
                    "Reading app Locales : Unable to parse through file :" + SHARED_PREFS_NAME);
        } finally {
            // An empty catch block for closing fis.
            try {
                if (fis != null) {
                    fis.close();
                }
            } catch (IOException e) {
            }
        }

        // A parse failure or an empty attribute leaves the result empty; the file is then deleted
        // so the next load takes the not-found path directly.
        if (languageTags.isEmpty()) {
            context.deleteFile(SHARED_PREFS_NAME);
        }

        return languageTags;
    }
}
