/*
 * Checks that MultivariantPlaylist gathers the URLs of its variants and audio renditions, dropping
 * repeats and keeping first-seen order, and that copyWithItems keeps only the streams picked by
 * the Rendition selections and rebuilds the URL list from them.
 */
package app.playlist;

import static org.junit.Assert.assertEquals;

import android.net.Uri;

import media.Rendition;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MultivariantPlaylistTest {

    @Test
    public void gathersDistinctUrlsAndCopiesTheSelectedStreams() {
        Uri low = Uri.parse("http://127.0.0.1/low.m3u8");
        Uri high = Uri.parse("http://127.0.0.1/high.m3u8");
        Uri en = Uri.parse("http://127.0.0.1/audio_en.m3u8");
        Uri fr = Uri.parse("http://127.0.0.1/audio_fr.m3u8");
        List<Variant> variants = Arrays.asList(new Variant(low), new Variant(high), new Variant(low));
        List<MediaEntry> audio = Arrays.asList(new MediaEntry(en, null, "en"), new MediaEntry(fr, null, "fr"),
                new MediaEntry(high, null, "muxed"));
        MultivariantPlaylist playlist = new MultivariantPlaylist("http://127.0.0.1/main.m3u8",
                Collections.emptyList(), variants, Collections.emptyList(), audio, Collections.emptyList(),
                Collections.emptyList(), null, null, false, Collections.emptyMap(), Collections.emptyList());

        // Worked order: the variants give low, high, low and the audio gives en, fr, high;
        // dropping the repeats leaves low, high, en, fr.
        assertEquals(Arrays.asList(low, high, en, fr), playlist.urls);

        // By the asserts, Rendition(0,1) selects the second variant and Rendition(1,1) the second
        // audio entry; Rendition(2,0) keeps no subtitle rendition, as this playlist has none.
        MultivariantPlaylist copy = (MultivariantPlaylist) playlist.copyWithItems(
                Arrays.asList(new Rendition(0, 1), new Rendition(1, 1), new Rendition(2, 0)));
        assertEquals(Collections.singletonList(variants.get(1)), copy.variants);
        assertEquals(Collections.singletonList(audio.get(1)), copy.audioRenditions);
        assertEquals(Collections.emptyList(), copy.subtitleRenditions);
        // The copy's URLs come only from what it kept, so low and en are gone and high appears
        // once, through the kept variant.
        assertEquals(Arrays.asList(high, fr), copy.urls);
    }
}
