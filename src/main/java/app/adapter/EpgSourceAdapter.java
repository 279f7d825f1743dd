/*
 * Lists EPG sources, held as Realm Playlist results, as one settings button per source. Each
 * button opens a popup menu from source_menu, and the chosen item is matched by its title and sent
 * to the EpgSettingsDialog as a delete or a forced refresh. Binding reads rows through the Realm
 * adapter's getItem, while the count comes from the results kept in the sources field.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.IxneRex.im.adapter.EPGSourceAdapter$NullPointerException;
import com.jrc.im.jrcrebrands.R;

import io.realm.RealmRecyclerViewAdapter;
import io.realm.RealmResults;

import app.settings.EpgSettingsDialog;

import model.Playlist;

import tv.implayer.styles.ImSettingsButton;

public class EpgSourceAdapter extends RealmRecyclerViewAdapter<Playlist, EpgSourceAdapter.ButtonViewHolder> {

    private final Context context;
    private final EpgSettingsDialog sourceManager;
    private RealmResults<Playlist> sources;

    public EpgSourceAdapter(RealmResults<Playlist> data, Context context, EpgSettingsDialog sourceManager) {
        // The true argument turns on auto-update, so changes to the Realm results notify this
        // adapter without any manual refresh call.
        super(data, true);
        this.sources = data;
        this.context = context;
        this.sourceManager = sourceManager;
    }

    @NonNull
    @Override
    public ButtonViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        try {
            // Null is returned in place of a holder if the named exception type is thrown.
            return createRow(parent, viewType);
        } catch (EPGSourceAdapter$NullPointerException e) {
            return null;
        }
    }

    @Override
    public void onBindViewHolder(ButtonViewHolder holder, int position) {
        try {
            bindSource(holder, position);
        } catch (EPGSourceAdapter$NullPointerException e) {

        }
    }

    @Override
    public int getItemCount() {
        try {
            return sources.size();
        } catch (EPGSourceAdapter$NullPointerException e) {
            return 0;
        }
    }

    /**
     * Holds the one settings button that makes up each row.
     */
    public class ButtonViewHolder extends RecyclerView.ViewHolder {
        public ImSettingsButton button;

        public ButtonViewHolder(@NonNull View itemView) {
            super(itemView);
            button = itemView.findViewById(R.id.layout);
        }
    }

    /**
     * Returns true to mark the click as handled; false only comes back when the named exception is
     * caught.
     */
    private boolean handleMenuItem(@NonNull Playlist source, @NonNull MenuItem item) {
        try {
            // Items are told apart by their title text, so a title other than "Delete" or "Force
            // Update" does nothing but is still reported as handled.
            if (item.getTitle().equals("Delete"))
                sourceManager.deleteSource(source);
            else if (item.getTitle().equals("Force Update"))
                sourceManager.refreshSource(source);
            return true;
        } catch (EPGSourceAdapter$NullPointerException e) {

        }
        return false;
    }

    private void showMenu(ButtonViewHolder holder, Playlist source, View v) {
        // The popup is anchored to the row's button, so it opens next to the source that was
        // tapped.
        PopupMenu popup = new PopupMenu(context, holder.button);
        popup.getMenuInflater().inflate(R.menu.source_menu, popup.getMenu());

        // Handle menu item clicks
        popup.setOnMenuItemClickListener(item -> {
            return handleMenuItem(source, item);
        });

        popup.show();
    }

    /**
     * The source is captured in the click lambda, so the menu acts on the item bound here.
     */
    public void bindSource(ButtonViewHolder holder, int position) {
        Playlist source = getItem(position);
        holder.button.setText(source.getName());
        holder.button.setOnClickListener(v -> showMenu(holder, source, v));
    }

    public ButtonViewHolder createRow(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        View childView = LayoutInflater.from(context).inflate(R.layout.settings_buttons_row, parent, false);
        return new ButtonViewHolder(childView);
    }
}
