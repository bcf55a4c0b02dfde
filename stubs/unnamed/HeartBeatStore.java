// Stand-in for Firebase's HeartBeatInfoStorage: per user agent, the UTC days (yyyy-MM-dd) on which the SDK was used,
// in SharedPreferences "FirebaseHeartBeat" + key; one day counts once, and at most 30 days are kept.
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

public final class HeartBeatStore {
    private static final String LAST_DATE = "last-used-date";
    private static final int LIMIT = 30;
    private final SharedPreferences prefs;

    public HeartBeatStore(Context context, String key) {
        this.prefs = context.getSharedPreferences("FirebaseHeartBeat" + key, Context.MODE_PRIVATE);
    }

    public synchronized void storeHeartBeat(long millis, String userAgent) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.UK);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        String day = format.format(new Date(millis));
        SharedPreferences.Editor editor = prefs.edit();
        boolean sameDay = day.equals(prefs.getString(LAST_DATE, ""));
        List<String> all = new ArrayList<>();
        for (Map.Entry<String, ?> e : prefs.getAll().entrySet()) {
            if (!(e.getValue() instanceof Set)) continue;
            Set<String> days = new HashSet<>((Set<String>) e.getValue());
            if (sameDay && days.remove(day)) {
                if (days.isEmpty()) editor.remove(e.getKey()); else editor.putStringSet(e.getKey(), days);
            }
            all.addAll(days);
        }
        // Firebase keeps a running count of stored days under a preference key; here the total is
        // recounted from the sets on each call.
        if (!sameDay && all.size() + 1 > LIMIT) {
            String oldest = java.util.Collections.min(all);
            for (Map.Entry<String, ?> e : prefs.getAll().entrySet()) {
                if (e.getValue() instanceof Set && ((Set<?>) e.getValue()).contains(oldest)) {
                    Set<String> days = new HashSet<>((Set<String>) e.getValue());
                    days.remove(oldest);
                    if (days.isEmpty()) editor.remove(e.getKey()); else editor.putStringSet(e.getKey(), days);
                }
            }
        }
        editor.commit();
        Set<String> mine = new HashSet<>(prefs.getStringSet(userAgent, new HashSet<>()));
        mine.add(day);
        prefs.edit().putStringSet(userAgent, mine).putString(LAST_DATE, day).commit();
    }

    // All stored heart beats as [{"agent": ..., "dates": [...]}], then cleared.
    public synchronized JSONArray takeAll() {
        // Firebase reads and deletes through two separate calls, getAllHeartBeats and
        // deleteAllHeartBeats, and returns result objects rather than JSON.
        JSONArray out = new JSONArray();
        SharedPreferences.Editor editor = prefs.edit();
        for (Map.Entry<String, ?> e : prefs.getAll().entrySet()) {
            if (!(e.getValue() instanceof Set)) continue;
            List<String> days = new ArrayList<>((Set<String>) e.getValue());
            java.util.Collections.sort(days);
            try {
                out.put(new JSONObject().put("agent", e.getKey()).put("dates", new JSONArray(days)));
            } catch (org.json.JSONException impossible) {
                throw new IllegalStateException(impossible);
            }
            editor.remove(e.getKey());
        }
        editor.commit();
        return out;
    }
}
