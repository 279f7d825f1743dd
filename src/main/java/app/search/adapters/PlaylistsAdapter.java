/*
 * Shows a selectable list of playlist names for search, where row 0 is a fixed label and each
 * later row shows one Realm playlist, so counts and change notifications are shifted by one. The
 * constructor preselects a name from the ItemViewModel. Binding marks the row whose text equals
 * selectedValue with a check icon and records its position. A click moves the selection, redraws
 * the old row and asks the SearchFragment to refresh results for the chosen name, while
 * setGridView and setSelectedValue redraw every row so focus links and check marks follow the new
 * state.
 */
package app.search.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.leanback.widget.HorizontalGridView;
import androidx.recyclerview.widget.RecyclerView;

import com.IxneRex.im.search.SearchFragment;
import com.IxneRex.im.search.adapters.SearchPlaylistsAdapter$Exception;
import com.google.firebase.storage.FirebaseStorage$2;
import com.google.rpc.context.AttributeContextProto$1;
import com.jrc.im.jrcrebrands.R;

import app.player.ItemViewModel;

import io.realm.RealmRecyclerViewAdapter;
import io.realm.RealmResults;

import java.util.List;

import obfuscated.StringDecoder;
import model.Playlist;

public class PlaylistsAdapter extends RealmRecyclerViewAdapter {

    /**
     * Name compared with each row's text to decide where the check icon shows; the constructor
     * always overwrites this empty start value.
     */
    private String selectedValue = "";
    private final List<Playlist> items;

    /**
     * Adapter position of the row last bound or clicked as selected, used by onPlaylistClicked to
     * redraw the previous row; starts at 0, the fixed row.
     */
    private int selectedPosition = 0;
    private final Context context;

    private ItemViewModel playlistSource;

    private SearchFragment searchFragment;

    /**
     * Target of downward focus from every row; null until setGridView is called, and rows bound
     * before then get no focus link.
     */
    private HorizontalGridView gridView;

    public PlaylistsAdapter(RealmResults<Playlist> items, ItemViewModel playlistSource, SearchFragment searchFragment, Context context) {
        // With autoUpdate true, Realm changes to items notify this adapter by itself, shifted by
        // dataOffset.
        super(items, true);
        this.items = items;
        this.searchFragment = searchFragment;
        // Preselect the playlist currently held by the source
        try {
            // sortKey picks which held playlist gives the initial name: selectedItem when it
            // equals the StringDecoder constant, pinnedItem otherwise.
            String str = playlistSource.sortKey;
            int seed = StringDecoder.seed();
            if (str.equals(StringDecoder.decode((seed * 4) % seed == 0 ? "" : AttributeContextProto$1.b(24, ""), 41, 114))) {
                this.selectedValue = playlistSource.selectedItem.getValue().getName();
            } else {
                this.selectedValue = playlistSource.pinnedItem.getValue().getName();
            }
        } catch (Exception e) {
            // Any failure in the lookup, such as a null source or a null value, falls back to the
            // default name returned by StringDecoder.
            e.printStackTrace();
            int fallbackSeed = StringDecoder.seed();
            this.selectedValue = StringDecoder.decode((fallbackSeed * 5) % fallbackSeed == 0 ? "" : AttributeContextProto$1.b(4, ""), 63, 94);
        }
        this.playlistSource = playlistSource;
        this.context = context;
    }

    // Playlist rows start after the fixed row 0, so change notifications are shifted by one.
    @Override
    public int dataOffset() {
        return 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        try {
            return createPlaylistRow(parent, viewType);
        } catch (SearchPlaylistsAdapter$Exception ignored) {
            return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder rowViewHolder, final int position) {
        try {
            bindPlaylistRow((PlaylistsAdapter.PlaylistViewHolder) rowViewHolder, position);
        } catch (SearchPlaylistsAdapter$Exception ignored) {
        }
    }

    public PlaylistsAdapter.PlaylistViewHolder createPlaylistRow(ViewGroup parent, final int viewType) {
        View rowView;
        if (Integer.parseInt("0") != 0) {
            rowView = null;
        } else {
            rowView = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_playlist_row, parent, false);
        }
        return new PlaylistsAdapter.PlaylistViewHolder(rowView);
    }

    public void bindPlaylistRow(final PlaylistsAdapter.PlaylistViewHolder rowViewHolder, final int position) {
        int seed = StringDecoder.seed();
        // Label of the fixed row 0; it stays in name for the selection check below, so row 0 can
        // be the selected row.
        String name = StringDecoder.decode((seed * 4) % seed == 0 ? "" : FirebaseStorage$2.b("", 16), 59, 224);
        // Row 0 is a fixed entry; playlist rows follow, shifted by one
        if (position == 0) {
            rowViewHolder.nameView.setText(name);
        } else {
            if (Integer.parseInt("0") != 0) {
                name = null;
            } else {
                // Example: three playlists give four rows, and position 2 shows getItem(1).
                name = ((Playlist) getItem(position - 1)).getName();
            }
            rowViewHolder.nameView.setText(name);
        }
        // Copied to an effectively final local so the click lambda can capture it.
        String rowName = name;
        rowViewHolder.rowLayout.setOnClickListener(v -> onPlaylistClicked(rowName, position, rowViewHolder, v));
        try {
            // Binding updates selectedPosition as a side effect, so it holds the last matching row
            // bound; if no row matches, it keeps its earlier value.
            if (selectedValue.equals(name)) {
                selectedPosition = position;
                rowViewHolder.checkIcon.setVisibility(View.VISIBLE);
            } else {
                rowViewHolder.checkIcon.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (gridView != null) {
            // Lets D-pad down from any row move focus into the grid.
            rowViewHolder.rowLayout.setNextFocusDownId(gridView.getId());
        }
    }

    private void onPlaylistClicked(final String playlist, final int position, final PlaylistsAdapter.PlaylistViewHolder rowViewHolder, final View view) {
        // The new name is stored first so that rebinding the old row, triggered next, hides its
        // check.
        this.selectedValue = playlist;
        ImageView checkIcon = null;
        int i = 4;
        if (Integer.parseInt("0") == 0) {
            // Only asks for a later rebind of the previously selected row; its check disappears
            // once it is redrawn against the new selectedValue.
            notifyItemChanged(selectedPosition);
            i = 6;
        }
        if (i != 0) {
            selectedPosition = position;
            checkIcon = rowViewHolder.checkIcon;
        }
        // The check is shown directly on the clicked holder instead of waiting for a rebind.
        checkIcon.setVisibility(View.VISIBLE);
        // Receives the clicked row's text, which for row 0 is the fixed label.
        searchFragment.refreshResults(playlist);
    }

    public void setGridView(HorizontalGridView horizontalGridView) {
        try {
            this.gridView = horizontalGridView;
            // Rebinding every row gives rows already on screen the new focus link.
            notifyDataSetChanged();
        } catch (SearchPlaylistsAdapter$Exception ignored) {
        }
    }

    public void setSelectedValue(String value) {
        try {
            this.selectedValue = value;
            // Rebinding every row moves the check icon to whichever row now matches.
            notifyDataSetChanged();
        } catch (SearchPlaylistsAdapter$Exception ignored) {
        }
    }

    public String getSelectedValue() {
        return this.selectedValue;
    }

    @Override
    public int getItemCount() {
        try {
            // One extra row for the fixed entry at position 0.
            return this.items.size() + 1;
        } catch (SearchPlaylistsAdapter$Exception ignored) {
            return 0;
        }
    }

    public class PlaylistViewHolder extends RecyclerView.ViewHolder {
        public ImageView checkIcon;
        public TextView nameView;
        public LinearLayout rowLayout;

        public PlaylistViewHolder(View view) {
            super(view);
            // Looks up the name text, check icon and clickable layout inside the
            // search_playlist_row layout.
            this.nameView = (TextView) view.findViewById(R.id.name);
            this.checkIcon = (ImageView) view.findViewById(R.id.okIcon);
            this.rowLayout = (LinearLayout) view.findViewById(R.id.layout);
        }
    }
}
