package parsers;

import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import sportsdata.Fixture;
import sportsdata.League;
import sportsdata.Sport;

// Reads the sports screen's documents: the sports document and a sport's leagues document each hold a list of
// entries (maps); each document of a league's date collection is one fixture.
public class SportsParser {

    public static List<Sport> parseSports(DocumentSnapshot doc) {
        List<Sport> sports = new ArrayList<>();
        for (Map<String, Object> entry : entries(doc)) {
            sports.add(new Sport(text(entry, "id"), text(entry, "name"), text(entry, "logo")));
        }
        return sports;
    }

    public static List<League> parseLeagues(DocumentSnapshot doc) {
        List<League> leagues = new ArrayList<>();
        for (Map<String, Object> entry : entries(doc)) {
            leagues.add(new League(text(entry, "id"), text(entry, "name"), text(entry, "type"),
                    text(entry, "category"), text(entry, "logo")));
        }
        return leagues;
    }

    // The task of a league's fixtures query: one fixture per document.
    @SuppressWarnings("unchecked")
    public static List<Fixture> parseFixtures(Task task) {
        List<Fixture> fixtures = new ArrayList<>();
        for (DocumentSnapshot doc : ((QuerySnapshot) task.getResult()).getDocuments()) {
            Map<String, Object> data = doc.getData();
            Object channels = data.get("channels");
            fixtures.add(new Fixture(text(data, "title"), text(data, "subtitle"), text(data, "description"),
                    text(data, "startTime"), text(data, "status"), text(data, "stadium"), text(data, "league"),
                    text(data, "image"), text(data, "logo"), (String) data.get("firstScore"),
                    (String) data.get("secondScore"),
                    channels instanceof List ? new ArrayList<>((List<String>) channels) : null));
        }
        return fixtures;
    }

    // The entries of the document's lists (its key is the field the caller checked).
    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> entries(DocumentSnapshot doc) {
        List<Map<String, Object>> entries = new ArrayList<>();
        for (Object value : doc.getData().values()) {
            if (value instanceof List) {
                for (Object item : (List<Object>) value) {
                    if (item instanceof Map) {
                        entries.add((Map<String, Object>) item);
                    }
                }
            }
        }
        return entries;
    }

    private static String text(Map<String, Object> data, String key) {
        Object value = data.get(key);
        return value == null ? "" : value.toString();
    }
}
