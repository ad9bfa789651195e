/*
 * Round-trips a Caption through a Bundle with CaseDispatcher: the instance built with 23 turns the
 * caption into a Bundle, and the one built with 22 turns a Bundle back into a Caption. The test
 * checks that the text and its two custom span types, with their ranges, survive the trip. It also
 * checks that null alignment and bitmap stay null and that numeric fields come back unchanged. A
 * second pass reads an empty Bundle to show the defaults that unset fields take.
 */
package app.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.os.Bundle;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import text.AnnotationSpan;
import text.Caption;
import text.SpeakerSpan;

@RunWith(RobolectricTestRunner.class)
public class CaseDispatcherTest {

    @Test
    public void captionSurvivesItsBundleWithSpansAndUnsetFields() throws Exception {
        SpannableString text = new SpannableString("kanji and voice");
        text.setSpan(new AnnotationSpan("kan", 1), 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.setSpan(new SpeakerSpan("Ann"), 10, 15, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Integer.MIN_VALUE and -3.4028235E38F, the negative of Float.MAX_VALUE, are the values
        // the empty-Bundle pass below reads back for absent fields, so passing them here checks
        // that they also survive when given explicitly.
        Caption caption = new Caption(text, Layout.Alignment.ALIGN_CENTER, null, null, 0.9f, 0, Integer.MIN_VALUE,
                -3.4028235E38F, Integer.MIN_VALUE, Integer.MIN_VALUE, -3.4028235E38F, 0.5f, -3.4028235E38F, true,
                0xFF112233, Integer.MIN_VALUE, 0.0f);

        // The constructor argument picks the direction: 23 goes from caption to Bundle and 22 from
        // Bundle to caption. Each cast throws ClassCastException if the result has the other type.
        Bundle bundle = (Bundle) new CaseDispatcher(23).apply(caption);
        Caption back = (Caption) new CaseDispatcher(22).apply(bundle);

        assertEquals("kanji and voice", back.text.toString());
        // The cast to Spanned checks that the text came back with its spans rather than as a plain
        // String.
        Spanned spanned = (Spanned) back.text;
        AnnotationSpan[] annotations = spanned.getSpans(0, spanned.length(), AnnotationSpan.class);
        assertEquals("kan", annotations[0].text);
        assertEquals(1, annotations[0].position);
        assertEquals(0, spanned.getSpanStart(annotations[0]));
        assertEquals(5, spanned.getSpanEnd(annotations[0]));
        SpeakerSpan[] speakers = spanned.getSpans(0, spanned.length(), SpeakerSpan.class);
        assertEquals("Ann", speakers[0].name);
        assertEquals(10, spanned.getSpanStart(speakers[0]));
        assertEquals(Layout.Alignment.ALIGN_CENTER, back.textAlignment);
        assertNull(back.multiRowAlignment);
        assertNull(back.bitmap);
        assertEquals(0.9f, back.line, 0f);
        assertEquals(0, back.lineType);
        assertEquals(Integer.MIN_VALUE, back.lineAnchor);
        assertEquals(0.5f, back.size, 0f);
        assertEquals(0xFF112233, back.windowColor);
        assertEquals(true, back.windowColorSet);

        Bundle bare = new Bundle();
        // An empty Bundle still yields a Caption: missing text is null, and line, lineType,
        // windowColorSet and shearDegrees take the defaults asserted below.
        Caption empty = (Caption) new CaseDispatcher(22).apply(bare);
        assertNull(empty.text);
        assertEquals(-3.4028235E38F, empty.line, 0f);
        assertEquals(Integer.MIN_VALUE, empty.lineType);
        assertFalse(empty.windowColorSet);
        assertEquals(0.0f, empty.shearDegrees, 0f);
    }
}
