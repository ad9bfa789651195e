/*
 * Holds a parsed multivariant playlist: variants, renditions, session keys, headers and data
 * items, all wrapped as unmodifiable lists or maps. The constructor builds urls, the distinct uris
 * of variants and all rendition groups in first-seen order. copyWithItems uses filterByType to
 * keep only the variants, audio and subtitle renditions named by the given rendition keys.
 */
package app.playlist;

import media.MediaItem;
import media.Rendition;

import android.net.Uri;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class MultivariantPlaylist extends BasePlaylist {

  /**
   * An empty multivariant playlist.
   */
  public static final MultivariantPlaylist EMPTY = new MultivariantPlaylist("",
		  Collections.<Object>emptyList(), Collections.<Variant>emptyList(),
		  Collections.<MediaEntry>emptyList(), Collections.<MediaEntry>emptyList(),
		  Collections.<MediaEntry>emptyList(), Collections.<MediaEntry>emptyList(), null, Collections.<MediaEntry>emptyList(),
		  false, Collections.<Uri, String>emptyMap(), Collections.<Object>emptyList());

  /**
   * A non-null list of all distinct urls referenced by the variants and renditions.
   */
  public final List urls;
  /**
   * A list of variants included in the playlist.
   */
  public final List variants;
  public final List audioRenditions;
  public final List subtitleRenditions; 
  public final MediaItem mediaMetadata;
  public final List sessionKeys;

  public final Map variantHeaders;

  public final List dataItems;

  public MultivariantPlaylist(String name, List items, List variants, List videoRenditions,
      List audioRenditions, List subtitleRenditions, List closedCaptions,
      MediaItem mediaMetadata, List sessionKeys, boolean isLocal,
      Map variantHeaders, List dataItems) {
    super(items, name, isLocal);
    // Order is variants, then video, audio, subtitle and closed-caption entries. contains is a
    // linear scan, so duplicates keep their first position.
    ArrayList arrayList2 = new ArrayList();
    for (int variantIndex = 0; variantIndex < variants.size(); variantIndex++) {
      Uri uri = ((Variant) variants.get(variantIndex)).url;
      if (!arrayList2.contains(uri)) {
        arrayList2.add(uri);
      }
    }
    addUniqueUris(arrayList2, videoRenditions);
    addUniqueUris(arrayList2, audioRenditions);
    addUniqueUris(arrayList2, subtitleRenditions);
    addUniqueUris(arrayList2, closedCaptions);
    this.urls = Collections.unmodifiableList(arrayList2);
    this.variants = Collections.unmodifiableList(variants);
    Collections.unmodifiableList(videoRenditions);
    this.audioRenditions = Collections.unmodifiableList(audioRenditions);
    this.subtitleRenditions = Collections.unmodifiableList(subtitleRenditions);
    Collections.unmodifiableList(closedCaptions);
    this.mediaMetadata = mediaMetadata;
    // A null sessionKeys list stays null rather than becoming empty.
    this.sessionKeys = sessionKeys != null ? Collections.unmodifiableList(sessionKeys) : null;
    this.variantHeaders = Collections.unmodifiableMap(variantHeaders);
    this.dataItems = Collections.unmodifiableList(dataItems);
  }

  /**
   * Each element must be a MediaEntry. For example, urls [a] plus entries with urls a and b gives
   * [a, b].
   */
  public static void addUniqueUris(ArrayList arrayList, List list) {
    for (int i = 0; i < list.size(); i++) {
      Uri uri = ((MediaEntry) list.get(i)).url;
      if (!arrayList.contains(uri)) {
        arrayList.add(uri);
      }
    }
  }

  /**
   * Element i of list is kept when any rendition has the given groupType and index i. The break
   * keeps each element at most once, and output follows list order. Example: type 0 with
   * renditions (groupType 1, index 0) and (0, 2) keeps only list[2].
   */
  public static ArrayList filterByType(List list, int type, List renditions) {
    ArrayList filtered = new ArrayList<>(renditions.size());
    for (int i = 0; i < list.size(); i++) {
      Object streamKeys = list.get(i);
      for (int j = 0; j < renditions.size(); j++) {
        Rendition rendition = (Rendition) renditions.get(j);
        if (rendition.groupType == type && rendition.index == i) {
          filtered.add(streamKeys);
          break;
        }
      }
    }
    return filtered;
  }

  @Override
  public Object copyWithItems(List items) {
    // Group types map as follows: 0 is variants, 1 is audio and 2 is subtitles. Video renditions
    // and closed captions become empty, so the copy's urls include only variant, audio and
    // subtitle uris.
    ArrayList variants2 = filterByType(variants, 0, items);
    List videoRenditions = Collections.emptyList();
    ArrayList audio2 = filterByType(audioRenditions, 1, items);
    ArrayList subs2 = filterByType(subtitleRenditions, 2, items);
    List closedCaptions = Collections.emptyList();
    return new MultivariantPlaylist(name, this.items, variants2, videoRenditions, audio2, subs2, closedCaptions, mediaMetadata, sessionKeys, isLocal, variantHeaders, dataItems);
  }
}
