package listeners;

import app.vod.SearchResult;
import app.vod.UserSession;

// What the VOD sources list (VodSourceAdapter) and the found media servers (ServerAdapter) ask of the VOD settings.
public interface ServerActionHandler {
    void onRefreshSource(UserSession source);

    void onRemoveSource(int position);

    void onAddServer(SearchResult result);

    void onInspectServer(SearchResult result);
}
