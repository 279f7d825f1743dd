/*
 * Shows series as a vertical list of sections, each a titled horizontal grid filled by its own
 * SeriesAppleAdapter. The constructor keeps a shallow copy of the sections as originalSections,
 * which filterCategories rebuilds from, and copies the first section as favorites. Full binds go
 * through bindSection; a bind that carries a Boolean payload, sent by updateRowFocus, goes through
 * scrollSection and pages the row's selection instead. The static flags PlayerActivity2.hasEpg and
 * PlayerActivity2.touchEnabled choose the title format, the row layout and the grid's layout
 * manager.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.leanback.widget.HorizontalGridView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.IxneRex.im.adapter.SeriesAppleItemsAdapter$ParseException;
import com.jrc.im.jrcrebrands.R;

import app.player.EpisodeListener;
import app.player.PlayerActivity2;

import app.vod.Series;

import java.util.ArrayList;
import java.util.List;

public class SeriesRowAdapter extends RecyclerView.Adapter<SeriesRowAdapter.SectionViewHolder> {

    private Context context;
    private EpisodeListener listener;
    private boolean expanded = false;
    private List<List<Series>> sections;
    private List<Series> favorites;
    private List<List<Series>> originalSections;
    private List<String> excludedCategories;

    public SeriesRowAdapter(List<List<Series>> sections, Context context, EpisodeListener listener, boolean expanded) {
        this.sections = sections;
        this.context = context;
        this.listener = listener;
        // A shallow copy: the outer list is new, but the inner section lists are shared with the
        // caller.
        this.originalSections = new ArrayList<>(sections);
        try {
            // An empty sections list makes get(0) throw; this is caught and favorites stays null.
            this.favorites = new ArrayList<>(sections.get(0));
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.expanded = expanded;
    }

    @NonNull
    @Override
    public SectionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        try {
            return createRow(parent, viewType);
        } catch (SeriesAppleItemsAdapter$ParseException e) {
            return null;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull SectionViewHolder holder, int position) {
        try {
            bindSection(holder, position);
        } catch (SeriesAppleItemsAdapter$ParseException e) {

        }
    }

    @Override
    public void onBindViewHolder(@NonNull SectionViewHolder holder, int position, @NonNull List<Object> payloads) {
        try {
            scrollSection(holder, position, payloads);
        } catch (SeriesAppleItemsAdapter$ParseException e) {

        }
    }

    @Override
    public int getItemCount() {
        try {
            return sections.size();
        } catch (SeriesAppleItemsAdapter$ParseException e) {
            return 0;
        }
    }

    public static class SectionViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public HorizontalGridView itemsGrid;

        public SectionViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.category);
            itemsGrid = itemView.findViewById(R.id.itemsHorizontalGrid);
        }
    }

    /**
     * The section title is the first item's getBackdropCopy plus a count, so every item in a
     * section is taken to share that value.
     */
    public void bindSection(SectionViewHolder holder, int position) {
        try {
            SeriesAppleAdapter adapter;
            // An empty section clears the title and the grid.
            if(sections.get(position).isEmpty()) {
                holder.title.setText("");
                holder.itemsGrid.setAdapter(null);
                return;
            }
            if(PlayerActivity2.hasEpg) {
                // With hasEpg, a section with fewer than 2 items shows "(0)". For example, 1 item
                // shows "(0)" and 5 items show "(5)".
                if(sections.get(position).size() < 2)
                    holder.title.setText(sections.get(position).get(0).getBackdropCopy() + " (0)");
                else
                    holder.title.setText(sections.get(position).get(0).getBackdropCopy() + " (" + sections.get(position).size() + ")");
            } else {
                holder.title.setText(sections.get(position).get(0).getBackdropCopy() + " (" + sections.get(position).size() + ")");
            }
            // A new nested adapter is built on each bind; it also gets the row position, the title
            // view and the first section.
            adapter = new SeriesAppleAdapter(sections.get(position), context, listener, expanded, position, holder.title, sections.get(0));
            // One row, aligned to the low edge, so paging moves the selection along a single line.
            holder.itemsGrid.setNumRows(1);
            holder.itemsGrid.setWindowAlignment(HorizontalGridView.WINDOW_ALIGN_LOW_EDGE);
            holder.itemsGrid.setAdapter(adapter);
            // In touch mode the leanback layout manager is swapped for a plain horizontal
            // LinearLayoutManager.
            if(PlayerActivity2.touchEnabled)
                holder.itemsGrid.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // A Boolean payload pages the row by ten items: true to the right, false to the left
    public void scrollSection(SectionViewHolder holder, int position, List<Object> payloads) {
        // With no payload the superclass falls back to the two-argument onBindViewHolder, which
        // does a full bind; a payload that is not a Boolean does nothing.
        if (!payloads.isEmpty()) {
            if (payloads.get(0) instanceof Boolean) {
                try {
                    boolean rightNavigated = (Boolean) payloads.get(0);
                    if (rightNavigated) {
                        // Moving right, selection 3 in a 20-item section goes to 13; from 15 the
                        // sum reaches 20 or more, so the target becomes the section size, 20.
                        if(holder.itemsGrid.getSelectedPosition() + 10 < sections.get(position).size())
                            holder.itemsGrid.setSelectedPositionSmooth(holder.itemsGrid.getSelectedPosition() + 10);
                        else
                            holder.itemsGrid.setSelectedPositionSmooth(sections.get(position).size());
                        holder.itemsGrid.requestFocus();
                    } else {
                        // Moving left, selection 12 goes to 2, and selection 8 goes to 0.
                        if(holder.itemsGrid.getSelectedPosition() - 10 > 0)
                            holder.itemsGrid.setSelectedPositionSmooth(holder.itemsGrid.getSelectedPosition() - 10);
                        else
                            holder.itemsGrid.setSelectedPositionSmooth(0);
                        holder.itemsGrid.requestFocus();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            super.onBindViewHolder(holder, position, payloads);
        }
    }

    public SectionViewHolder createRow(ViewGroup parent, int viewType) {
        // The standard row layout is inflated first and then replaced by the touch layout when
        // touchEnabled is set.
        View inflated = LayoutInflater.from(parent.getContext()).inflate(R.layout.series_apple_row, parent, false);
        if(PlayerActivity2.touchEnabled)
            inflated = LayoutInflater.from(parent.getContext()).inflate(R.layout.series_apple_row_touch, parent, false);
        return new SectionViewHolder(inflated);
    }

    public void refresh() {
        this.notifyDataSetChanged();
    }

    /**
     * Rebuilds sections from originalSections: a leading "Favorites" section is kept whole, the
     * next section is filtered item by item on genre, and each later section is kept unless its
     * first item's backdrop name is excluded. For example, [Favorites, All(genres A, B), Drama,
     * Comedy] with exclusions ["A", "Comedy"] gives [Favorites, All without A items, Drama].
     */
    public void filterCategories(List<String> excludedCategories) {
        this.excludedCategories = excludedCategories;
        try {
            ArrayList<List<Series>> filteredSections = new ArrayList<>(originalSections);
            // sections is set to the full original copy first, so the loop below runs over every
            // original section and an exception midway leaves all sections in place with no notify
            // call.
            sections = filteredSections;
            List<List<Series>> newSections = new ArrayList<>();
            List<Series> newSection = new ArrayList<>();
            ArrayList<Series> series = new ArrayList<>();
            int start = 0;
            // An empty first section or first item makes this throw, which ends the filtering.
            if(originalSections.get(0).get(0).getBackdropCopy().equals("Favorites")) {
                newSections.add(originalSections.get(0));
                start = 1;
            }
            for(int i = 0; i < originalSections.get(start).size(); i++) {
                if(!excludedCategories.contains(originalSections.get(start).get(i).getGenreCopy())) {
                    newSection.add(originalSections.get(start).get(i));
                }
            }
            newSections.add(newSection);
            for(int i = start + 1; i < sections.size(); i++) {
                if(!excludedCategories.contains(sections.get(i).get(0).getBackdropCopy())) {
                    newSections.add(sections.get(i));
                }
            }
            sections = newSections;
            notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The Boolean is sent as a payload, so it reaches scrollSection: true pages the row right,
     * false pages it left.
     */
    public void updateRowFocus(int pos, boolean hasFocus) {
        try {
            notifyItemChanged(pos, hasFocus);
        } catch (SeriesAppleItemsAdapter$ParseException e) {

        }
    }

    /**
     * Only the shown sections change; originalSections is not updated, so a later filterCategories
     * rebuilds from the constructor's lists.
     */
    public void setSections(List<List<Series>> sections) {
        try {
            this.sections = sections;
            notifyDataSetChanged();
        } catch (SeriesAppleItemsAdapter$ParseException e) {

        }
    }
}
