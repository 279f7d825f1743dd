/*
 * Shows each stored playlist as a menu row with its name, last update date and source type, and
 * opens a popup of actions when a row is clicked. Delete and Clear Playlist Data go to the
 * ItemViewModel, Edit goes to the edit listener, and Force Update goes to the PlaybackController
 * singleton for the matching source type. Info first sets the playlistName field, because
 * showAccountDialog counts Realm records by that field. Stalker playlists then open the dialog at
 * once. Others first post credentials to the server on a background AsyncTask and show the
 * returned user_info next to the counts.
 */
package app.playlists.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.IxneRex.BoxBRApplication;
import com.IxneRex.im.playlists.adapters.PlaylistsManagerAdapter$IOException;
import com.jrc.im.jrcrebrands.R;

import app.player.ItemViewModel;
import app.player.PlayerActivity2;

import app.vod.Channel;
import app.vod.EpgProgram;
import app.vod.Series;
import app.vod.VodItem;

import app.backup.DialogUtils;

import app.playlists.PlaybackController;
import app.playlists.PlaylistEditListener;

import io.realm.Realm;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import tv.implayer.styles.ImMenuItem;

import model.Playlist;

import res.ResourceStrings;

public class  PlaylistsAdapter extends RecyclerView.Adapter<PlaylistsAdapter.PlaylistViewHolder> {

    /**
     * Positions in this list are the adapter positions used by every bind and every menu action.
     */
    private final List<Playlist> playlists;
    private final Context context;
    private PlayerActivity2 homeActivity;
    private ItemViewModel actions;
    private final Realm realm;
    private PlaylistEditListener editListener;
    private SimpleDateFormat dateFormat;
    /**
     * Name that the Info dialog counts records for; the Info menu action sets it before
     * showAccountDialog runs, and it keeps that value until the next Info selection.
     */
    private String playlistName = "";

    public PlaylistsAdapter(List<Playlist> playlists, Context context, PlayerActivity2 homeActivity, ItemViewModel actions, PlaylistEditListener editListener) {
        this.playlists = playlists;
        this.context = context;
        this.homeActivity = homeActivity;
        this.actions = actions;
        this.editListener = editListener;
        // The Realm instance is taken from the activity, so the activity must have opened it
        // before this adapter is built.
        realm = homeActivity.realm;
        // Formats last update dates day first: two-digit day, two-digit month, four-digit year,
        // separated by slashes.
        dateFormat = new SimpleDateFormat("dd/MM/yyyy");
    }

    public class PlaylistViewHolder extends RecyclerView.ViewHolder {
        public ImMenuItem item;

        public PlaylistViewHolder(View itemView) {
            super(itemView);
            // The row layout must contain an ImMenuItem with id layout; onBindViewHolder sets its
            // text, subtitles and click listener.
            item = itemView.findViewById(R.id.layout);
        }
    }

    /**
     * playlistName is the row name captured at bind time, and Delete and Clear Playlist Data
     * receive it. Info instead copies selectedPlaylist's name into the field of the same name for
     * showAccountDialog.
     */
    private void showPlaylistMenu(PlaylistViewHolder holder, String playlistName, int position, Playlist selectedPlaylist, View view){
        PopupMenu popupMenu = new PopupMenu(context, holder.item);
        popupMenu.getMenuInflater().inflate(R.menu.playlists_menu, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(item -> {
            // Actions are chosen by comparing the clicked item's title text, so the titles in
            // playlists_menu must match these strings exactly. A title with no match does nothing
            // but still counts as handled, because the lambda returns true.
            if(item.getTitle().equals("Delete")){
                actions.openItem(playlistName, this, homeActivity);
            }else if(item.getTitle().equals("Edit")){
                editListener.edit(playlists.get(position));
            }else if(item.getTitle().equals("Force Update")){
                // The controller's updating flag allows one forced update at a time; while it is
                // set, the user only gets a toast.
                if(PlaybackController.getInstance(homeActivity).updating){
                    Toast.makeText(context, "There is another playlist being updated in the background, please wait...", Toast.LENGTH_LONG).show();
                }else {
                    // Uses the same type order as onBindViewHolder: the API flag wins over the
                    // Stalker flag, and a playlist with neither is updated as M3U. The second
                    // argument is passed as null in every branch.
                    if (playlists.get(position).getApi()) {
                        PlaybackController.getInstance(homeActivity).updateXcPlaylist(playlists.get(position), null, actions, realm);
                    } else if (playlists.get(position).isStalker()) {
                        PlaybackController.getInstance(homeActivity).updateStalkerPlaylist(playlists.get(position), null, actions, realm);
                    } else {
                        PlaybackController.getInstance(homeActivity).updateM3uPlaylist(playlists.get(position), null, actions, realm);
                    }
                }
            }else if (item.getTitle().equals("Info")){
                // Stalker playlists get no server lookup. showAccountDialog is called with a null
                // result and false, so it shows only the local record counts.
                if (playlists.get(position).isStalker()){
                    try {
                        this.playlistName = selectedPlaylist.getName();
                        showAccountDialog(null, false);
                    } catch (Exception ex){
                        ex.printStackTrace();
                    }
                } else{
                    // The field must be set before the task runs, because the dialog shown when
                    // the task ends reads it.
                    this.playlistName = selectedPlaylist.getName();
                    Toast.makeText(context, "Getting information...", Toast.LENGTH_SHORT).show();
                    // Arguments are positional, and fetchAccountInfo reads them in this order:
                    // username, password, server URL.
                    new AccountInfoTask().execute(
                            playlists.get(position).getUsername(),
                            playlists.get(position).getPassword(),
                            playlists.get(position).getUrl());

                }
            }else if(item.getTitle().equals("Clear Playlist Data")){
                actions.runCleanup(playlistName, homeActivity);
            }
            return true;
        });
        popupMenu.show();
    }

    @Override
    public PlaylistViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        try {
            Context context = parent.getContext();
            View view = LayoutInflater.from(context).inflate(R.layout.settings_sub_layout, parent, false);
            return new PlaylistViewHolder(view);
        } catch (PlaylistsManagerAdapter$IOException ex){
            return null;
        }
    }

    @Override
    public void onBindViewHolder(PlaylistViewHolder holder, int position) {
        try {
            Playlist currentPlaylist = playlists.get(position);
            String playlistName = currentPlaylist.getName();
            holder.item.setTextView(playlistName);
            // The date comes from the playlist's last update value, formatted through dateFormat.
            holder.item.setSubText("Last Updated: " + dateFormat.format(currentPlaylist.getLastUpdated()));
            holder.item.getSubTextView().setVisibility(View.VISIBLE);
            if(currentPlaylist.getApi()){
                holder.item.setSubTitle("Type: XC API");
            }else if(currentPlaylist.isStalker()){
                holder.item.setSubTitle("Type: Stalker");
            }else{
                holder.item.setSubTitle("Type: M3U");
            }
            // The listener keeps the position and playlist from this bind, and the menu acts on
            // those.
            holder.item.setOnClickListener(view -> {
                showPlaylistMenu(holder, playlistName, position, currentPlaylist, view);
            });
        } catch (PlaylistsManagerAdapter$IOException ex){
        }
    }

    @Override
    public int getItemCount() {
        try {
            return playlists.size();
        } catch (PlaylistsManagerAdapter$IOException ex){
            return 0;
        }
    }

    /**
     * Shows the dialog first and then fills it. Record counts come from Realm, matched on the
     * playlistName field. The account section appears only when result is non-null, does not print
     * as an empty string, and isPlaylist is true; otherwise it is hidden. A JSONException from a
     * missing user_info object propagates to the caller.
     */
    private void showAccountDialog(JSONObject result, Boolean isPlaylist) throws JSONException {
        Dialog dialog = DialogUtils.createDialog(context, false);
        LayoutInflater inflater = homeActivity.getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.account_dialog, null);
        dialog.setContentView(dialogView);
        dialog.show();
        TextView channels = dialogView.findViewById(R.id.channels);
        TextView epg = dialogView.findViewById(R.id.epg);
        TextView movies = dialogView.findViewById(R.id.movies);
        TextView tvshows = dialogView.findViewById(R.id.tvshows);
        TextView ignoreVod = dialogView.findViewById(R.id.ignoreVod);
        // Any failure in the counting block is swallowed, and playlistData is then not made
        // visible, while the account part below still runs.
        try {
            channels.setText("Channels: " + realm.where(Channel.class).equalTo("playlistName", playlistName).count());
            epg.setText("EPG for Channels: " + realm.where(EpgProgram.class).equalTo("playlistName", playlistName).count());
            movies.setText("Movies: " + realm.where(VodItem.class).equalTo("playlistName", playlistName).count());
            tvshows.setText("TV Shows: " + realm.where(Series.class).equalTo("playlistName", playlistName).count());
            Playlist playlist = realm.where(Playlist.class).equalTo("name", playlistName).findFirst();
            // When no Playlist has this name, the ignore V.O.D line keeps the text from the
            // layout.
            if(playlist != null){
                ignoreVod.setText("Ignore V.O.D: " + (playlist.isIgnoreVod() ? "True" : "False"));
            }
            dialogView.findViewById(R.id.playlistData).setVisibility(View.VISIBLE);
        } catch (Exception ex){

        }
        if(result != null && !result.toString().equals("") && isPlaylist){
            dialogView.findViewById(R.id.accountInfo).setVisibility(View.VISIBLE);
            JSONObject userInfo = result.getJSONObject("user_info");
            // optString does not throw for a missing key, so absent fields still produce their
            // label lines.
            String username = userInfo.optString("username");
            String password = userInfo.optString("password");
            String message = userInfo.optString("message");
            String status = userInfo.optString("status");
            String active = userInfo.optString("active_cons");
            String max = userInfo.optString("max_connections");
            String expire = userInfo.optString("exp_date");
            // Stays 0 when exp_date is missing or not a whole number, and the Date below then
            // falls on the epoch start.
            long expireDate = 0;
            try {
                expireDate = Long.parseLong(expire);
            } catch (NumberFormatException ex){

            }
            String created = userInfo.optString("created_at");
            long createdDate = 0;
            try {
                createdDate = Long.parseLong(created);
            } catch (NumberFormatException ex){

            }
            TextView usernameText = dialogView.findViewById(R.id.username);
            TextView passwordText = dialogView.findViewById(R.id.password);
            TextView statusText = dialogView.findViewById(R.id.status);
            TextView activeText = dialogView.findViewById(R.id.active);
            TextView maxText = dialogView.findViewById(R.id.max);
            TextView expireText = dialogView.findViewById(R.id.expire);
            TextView createdText = dialogView.findViewById(R.id.created);
            // With touch enabled, any touch on the dialog's layout cancels the dialog. The
            // listener returns false, so the touch is not consumed.
            if(PlayerActivity2.touchEnabled){
                LinearLayout layout = dialogView.findViewById(R.id.layout);
                layout.setOnTouchListener((view, motionEvent) -> {
                    try {
                        dialog.cancel();
                    } catch (PlaylistsManagerAdapter$IOException ex){
                    }
                    return false;
                });
            }
            // Server values are treated as seconds and scaled to the milliseconds Date expects;
            // for example, 90 becomes 90000 ms, 90 seconds after the epoch.
            Date expireDateFinal = new Date(expireDate*1000);
            Date createdDateFinal = new Date(createdDate*1000);
            usernameText.setText("Username: " + username);
            passwordText.setText("Password: " + password);
            activeText.setText("Active Connections: " + active);
            maxText.setText("Max Connections: " + max);
            statusText.setText("Status: " + status);
            // The expire line passes through the application's helper before display; the created
            // line does not.
            expireText.setText(BoxBRApplication.infaExpireDateFix("Expire Date: " + expireDateFinal.toString()));
            createdText.setText("Created Date: " + createdDateFinal.toString());
        }else {
            dialogView.findViewById(R.id.accountInfo).setVisibility(View.GONE);
        }
    }

    /**
     * Runs the account lookup off the UI thread and then shows the dialog on it. The JSON passes
     * between the two steps through the accountInfo field, not through the Boolean result.
     */
    private class AccountInfoTask extends AsyncTask<String, Integer, Boolean> {
        private JSONObject accountInfo;
        // Runs in UI before background thread is called
        @Override
        protected void onPreExecute() {
            try{
                Toast.makeText(context, ResourceStrings.get(R.string.retr_data), Toast.LENGTH_SHORT).show();
            }catch(PlaylistsManagerAdapter$IOException exception){
            }
        }

        // This is run in a background thread
        @Override
        protected Boolean doInBackground(String... params) {
            try {
                return fetchAccountInfo(params);
            }catch(PlaylistsManagerAdapter$IOException exception){
                return null;
            }
        }

        // This runs on the UI thread after doInBackground and
        // the parameter is the value returned from doInBackground
        @Override
        protected void onPostExecute(Boolean result) {
            try {
                applyAccountInfo(result);
            }catch(PlaylistsManagerAdapter$IOException exception){
            }
        }

        /**
         * Returns true when requestAccountInfo returns and false when anything throws, for example
         * when fewer than three params are given.
         */
        protected Boolean fetchAccountInfo (String... params){
            try {
                String username = params[0];
                String password = params[1];
                String serverUrl = params[2];

                accountInfo = requestAccountInfo(username, password, serverUrl);
                return true;
            }catch (Exception ex){
                ex.printStackTrace();
                return false;
            }
        }

        /**
         * The Boolean from fetchAccountInfo becomes showAccountDialog's isPlaylist, so a failed
         * lookup shows the counts without the account section.
         */
        protected void applyAccountInfo(Boolean result){
            try {
                showAccountDialog(accountInfo, result);
            }catch (Exception ex){
                ex.printStackTrace();
            }
        }
    }


    /**
     * Posts the URL-encoded username and password as a form body to urlBase plus a path from the
     * string resources, then reads the whole reply and parses it as one JSON object. Reply lines
     * are joined with no separator, which JSON parsing tolerates.
     */
    private JSONObject requestAccountInfo (String username,
                                           String password,
                                           String urlBase) throws JSONException {
        URL url;
        HttpURLConnection conn = null;
        try
        {
            url = new URL(urlBase + ResourceStrings.get(R.string.p_4));

            conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod( "POST" );
            conn.setUseCaches( false );
            conn.setDoOutput(true);
            conn.setDoInput(true);

            // Create the form content
            StringBuilder params = new StringBuilder();
            // Each value is URL-encoded as UTF-8, so "a b&c" is sent as a+b%26c and cannot split
            // the form fields.
            params.append(ResourceStrings.get(R.string.u_4)).append(URLEncoder.encode(username, "UTF-8"));
            params.append(ResourceStrings.get(R.string.p_5)).append(URLEncoder.encode(password, "UTF-8"));

            String strParameters = params.toString();
            // Send request
            conn.setDoOutput(true);
            DataOutputStream wr = new DataOutputStream(conn.getOutputStream());
            wr.writeBytes(strParameters);
            wr.flush();
            wr.close();

            // Get Response
            BufferedReader rd = new BufferedReader(new InputStreamReader(conn.getInputStream()));
            String          line;
            StringBuffer     response = new StringBuffer();
            while((line = rd.readLine()) != null)
            {
                response.append(line);
            }
            rd.close();

            JSONObject jo = new JSONObject(response.toString());
            return jo;

        }
        catch (Exception ex)
        {
            // Any network, I/O or parse failure is printed, and control falls through to the final
            // return after the connection is closed.
            ex.printStackTrace();
        }
        finally
        {
            // Runs on success and failure alike, so the connection is released before the method
            // returns.
            if (conn != null) conn.disconnect();
        }

        return new JSONObject("");
    }
}
