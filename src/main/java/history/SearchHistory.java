package history;

import java.util.Date;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

// A search the user made (query, category) and when it was last used; stored in Realm, listed by SearchHistoryAdapter.
public class SearchHistory extends RealmObject {

    @PrimaryKey
    private String id;
    private String query;
    private String category;
    private Date date;

    public SearchHistory() {
    }

    public void setId(String id) { this.id = id; }

    public String getQuery() { return query; }
    public void setQuery(String query) { this.query = query; }

    public void setCategory(String category) { this.category = category; }

    public void setDate(Date date) { this.date = date; }
}
