/*
 * Lists stored Playlist records in a dialog and lets the user pick one by a click or by releasing
 * the right D-pad key. Both paths load the playlist by name through the host activity's view
 * model. When the adapter was built for live TV mode, they then refresh the channels dialog of the
 * live TV screen, and finally cancel the dialog. The Realm results are passed with auto-update on,
 * so changes to them refresh the list.
 */
package app.adapter;

import android.app.Dialog;
import android.content.Context;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.IxneRex.im.LiveTvFragment;
import com.IxneRex.im.adapter.PlaylistsChangeAdapter$ArrayOutOfBoundsException;
import com.jrc.im.jrcrebrands.R;

import app.backup.DialogUtils;
import app.player.PlayerActivity2;

import io.realm.RealmRecyclerViewAdapter;
import io.realm.RealmResults;

import model.Playlist;

import tv.implayer.styles.ImMenuItem;

public class PlaylistAdapter extends RealmRecyclerViewAdapter {
    /**
     * Compared with DialogUtils.MODE_LIVE_TV after a pick to decide whether the live TV fragment
     * is refreshed.
     */
    private final int mode;
    private final Dialog dialog;
    private final PlayerActivity2 host;

    public PlaylistAdapter(final int mode, RealmResults<Playlist> results, Dialog dialog, PlayerActivity2 host) {
        // true turns on Realm auto-update, so the adapter is notified whenever the results change.
        super(results, true);
        this.mode = mode;
        this.dialog = dialog;
        this.host = host;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        try {
            return createPlaylistHolder(parent, viewType);
        } catch (PlaylistsChangeAdapter$ArrayOutOfBoundsException e) {
            return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        try {
            bindPlaylist((PlaylistHolder) holder, position);
        } catch (PlaylistsChangeAdapter$ArrayOutOfBoundsException e) {
        }
    }

    @Override
    public int getItemViewType(final int position) {
        // Each position gets its own view type, so a holder is never reused for another position.
        // onCreateViewHolder then receives the position as viewType.
        return position;
    }

    public PlaylistHolder createPlaylistHolder(ViewGroup parent, int viewType) {
        Context context;
        View v;
        try {
            context = parent.getContext();
            v = LayoutInflater.from(context)
                    .inflate(R.layout.settings_sub_layout, parent, false);
        } catch (PlaylistsChangeAdapter$ArrayOutOfBoundsException e) {
            return null;
        }
        return new PlaylistAdapter.PlaylistHolder(v);
    }

    public void bindPlaylist(PlaylistHolder holder, final int position) {
        try {
            Playlist playlist = (Playlist) getItem(position);
            // A null item leaves the holder exactly as it was created or last bound.
            if (playlist == null) {
                return;
            }
            holder.item.setTextView(playlist.getName());

            // The API flag takes precedence over the Stalker flag. A playlist with neither flag
            // reads "Type: M3U".
            String type = "Type: M3U";
            if (playlist.getApi()) {
                type = "Type: Xtream Codes API";
            } else if (playlist.isStalker()) {
                type = "Type: Stalker";
            }
            holder.item.setSubTitle(type);

            holder.item.setOnKeyListener((v, i, keyEvent) -> {
                // Acting on key release means a held key causes one pick rather than one per
                // auto-repeated press. Only this key and action are consumed by returning true.
                // Every other key returns false, so normal focus navigation still works.
                if (i == KeyEvent.KEYCODE_DPAD_RIGHT && keyEvent.getAction() == KeyEvent.ACTION_UP) {
                    host.viewModel.loadItem(playlist.getName());
                    if (mode == DialogUtils.MODE_LIVE_TV) {
                        // Only the nav host's first child fragment is checked, and it is refreshed
                        // only if it is a LiveTvFragment.
                        Fragment fragment = host.navHost.getChildFragmentManager().getFragments().get(0);
                        if (fragment instanceof LiveTvFragment) {
                            ((LiveTvFragment) fragment).refreshChannelsDialog();
                        }
                    }
                    // Cancelling comes last, so the load and the refresh both run before the
                    // dialog is dismissed.
                    dialog.cancel();
                    return true;
                }
                return false;
            });

            holder.item.setOnClickListener(v -> {
                host.viewModel.loadItem(playlist.getName());
                if (mode == DialogUtils.MODE_LIVE_TV) {
                    Fragment fragment = host.navHost.getChildFragmentManager().getFragments().get(0);
                    if (fragment instanceof LiveTvFragment) {
                        ((LiveTvFragment) fragment).refreshChannelsDialog();
                    }
                }
                dialog.cancel();
            });
        } catch (PlaylistsChangeAdapter$ArrayOutOfBoundsException e) {
        }
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so it does not follow a playlist when the results reorder.
        return position;
    }
    public static class PlaylistHolder extends RecyclerView.ViewHolder {
        public ImMenuItem item;

        public PlaylistHolder(View v) {
            super(v);
            item = v.findViewById(R.id.layout);
        }
    }
}
