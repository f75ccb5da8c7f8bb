package ttml;

import android.util.Pair;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;

import text.CueBuilder;

/** Stand-in for ExoPlayer's TtmlNode. */
public class CueTimeline {
    public String regionId = "";

    /**
     * These bodies are empty, unlike ExoPlayer's node walk, so nothing is ever collected.
     */
    public void collectEventTimes(TreeSet<Long> out, boolean descendant) {
    }

    public void collectImages(long timeUs, String regionId, ArrayList<Pair<String, String>> out) {
    }

    public void collectText(long timeUs, boolean descendant, String regionId, TreeMap<String, CueBuilder> out) {
    }

    public void applyStyles(long timeUs, Map<?, ?> styles, HashMap<Object, Object> regions, String regionId,
            TreeMap<String, CueBuilder> out) {
    }
}
