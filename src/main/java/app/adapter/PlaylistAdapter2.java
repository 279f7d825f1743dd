/*
 * Shows a list of playlists inside a dialog and lets the user pick one. Either a click or
 * releasing the D-pad right key loads the chosen playlist's pinned item through
 * presenter.viewModel.loadPinnedItem, using the playlist's name, and then cancels the dialog. Each
 * row shows the name and a type subtitle derived from the playlist's flags. Because the view type
 * equals the position, RecyclerView only reuses a holder for the same position.
 */
package app.adapter;

import android.app.Dialog;
import android.content.Context;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.player.PlayerActivity2;

import com.IxneRex.im.adapter.VODPlaylistChangeAdapter$IOException;
import com.jrc.im.jrcrebrands.R;

import model.Playlist;

import java.util.List;

import tv.implayer.styles.ImMenuItem;

public class PlaylistAdapter2 extends RecyclerView.Adapter<PlaylistAdapter2.PlaylistViewHolder> {

    private List<Playlist> playlists;
    private Dialog dialog;
    private final PlayerActivity2 presenter;

    public PlaylistAdapter2(List<Playlist> accounts, Dialog dialog, PlayerActivity2 presenter) {
        this.playlists = accounts;
        this.dialog = dialog;
        this.presenter = presenter;
    }

    @NonNull
    @Override
    public PlaylistViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        try {
            return createPlaylistViewHolder(parent, viewType);
        } catch (VODPlaylistChangeAdapter$IOException ignored) {
            return null;
        }
    }

    public PlaylistViewHolder createPlaylistViewHolder(ViewGroup parent, int viewType) {
        PlaylistViewHolder viewHolder = null;
        try {
            Context context = parent.getContext();
            LayoutInflater inflater = LayoutInflater.from(context);

            // Inflate the Layout
            View rowView = inflater.inflate(R.layout.settings_sub_layout, parent, false);

            viewHolder = new PlaylistViewHolder(rowView);
        } catch (VODPlaylistChangeAdapter$IOException ignored){}
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull PlaylistViewHolder holder, int position) {
        try {
            bindPlaylistRow(holder, position);
        }catch (VODPlaylistChangeAdapter$IOException ignored){}
    }

    /**
     * Method binds playlist data to one row in RecyclerView
     * @param holder - our ViewHolder
     * @param pos - row position inside RecyclerView
     */
    public void bindPlaylistRow(PlaylistViewHolder holder, int pos) {
        Playlist playlist = playlists.get(pos);
        // A null entry returns early, so the row gets no title, subtitle or listeners from this
        // call.
        if(playlist == null) return;
        holder.menuItem.setTextView(playlist.getName());
        // The flags are checked in order. If getApi or isSingleUrl is true, the row shows Xtream
        // Codes API even when isStalker is also true. Stalker applies only when both are false,
        // and M3U applies when none of the flags are set.
        String type = "Type: M3U";
        if(playlist.getApi() || playlist.isSingleUrl()){
            type = "Type: Xtream Codes API";
        }else if(playlist.isStalker())
            type = "Type: Stalker";

        holder.menuItem.setSubTitle(type);

        holder.menuItem.setOnKeyListener((view, keyCode, event) -> onKey(pos, view, keyCode, event));

        holder.menuItem.setOnClickListener(view -> {
           onPlaylistClicked(pos, view);
        });

    }

    /**
     * Method handles key events on each RecyclerView row
     * @param keyCode - key handler identifier
     * @param event - type of key event
     * @return true if keyEvent handled, false if not
     */
    private boolean onKey(int pos, View view, int keyCode, KeyEvent event) {
        // Only DPAD_RIGHT on ACTION_UP is consumed. Its ACTION_DOWN and every other key return
        // false, so normal focus movement and click handling still happen.
        try {
            switch (keyCode) {
                case KeyEvent.KEYCODE_DPAD_RIGHT:
                    if (event.getAction() == KeyEvent.ACTION_UP) {
                        presenter.viewModel.loadPinnedItem(playlists.get(pos).getName());
                        dialog.cancel();
                        return true;
                    }
            }
        }catch (VODPlaylistChangeAdapter$IOException ignored){ }
        return false;
    }

    @Override
    public long getItemId(int position) {
        // The row's id is its position, so an id changes whenever the list is reordered.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so a holder from one row is never rebound to a
        // different position.
        return position;
    }

    /**
     * Method handles click on playlist row
     * @param pos - index of the clicked row
     * @param view - instance of clicked view
     */
    private void onPlaylistClicked(int pos, View view){
        // Does the same as the D-pad right release in onKey.
        presenter.viewModel.loadPinnedItem(playlists.get(pos).getName());
        dialog.cancel();

    }

    @Override
    public int getItemCount() {
        int count = 0;
        try{
             count = playlists.size();
        }catch(VODPlaylistChangeAdapter$IOException ignored){ }
        return count;
    }



    public static class PlaylistViewHolder extends RecyclerView.ViewHolder {

        public ImMenuItem menuItem;

        public PlaylistViewHolder(View itemView) {
            super(itemView);
            menuItem = itemView.findViewById(R.id.layout);
        }
    }

}
