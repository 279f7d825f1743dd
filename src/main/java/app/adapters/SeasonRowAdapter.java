/*
 * Fills a RecyclerView with one row per season of a ContentGroup, whose getItems() list holds one
 * episode list per season. createRow inflates each row, and bindRow writes its label and wires
 * focus and click listeners. Every listener path ends by handing that season's episode list and
 * index to the SelectionListener and recording the index through setSelectedPosition. The
 * RecyclerView overrides only delegate to these methods and swallow SeasonsAdapter$IOException.
 * Focus also drives the row's text color, so the focused row stands out from the rest.
 */
package app.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.IxneRex.im.vod.adapters.SeasonsAdapter$IOException;
import com.google.firebase.iid.FirebaseInstanceId$1;
import com.google.firebase.storage.FirebaseStorage$2;
import com.google.rpc.context.AttributeContextProto$1;
import com.jrc.im.jrcrebrands.R;

import obfuscated.StringDecoder;

import app.player.SelectionListener;

import app.vod.ContentGroup;

import app.vod.Episode;

import java.util.List;

public class SeasonRowAdapter extends RecyclerView.Adapter {

    /**
     * Season data; item i of getItems() is cast to the episode list of season i, so every element
     * must be a List or the cast fails.
     */
    private final ContentGroup source;
    /**
     * Used for color resources in the focus handler and for the error Toast in bindRow.
     */
    private final Context context;
    /**
     * Receives each chosen season's episode list together with its position.
     */
    private final SelectionListener listener;
    /**
     * Last position passed to setSelectedPosition; starts at the first season.
     */
    private int selectedPosition = 0;

    /**
     * Caches the two views of a season row so binding does not search the hierarchy again.
     */
    public static class RowHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public LinearLayout rowLayout;

        public RowHolder(View view) {
            super(view);
            nameView = (TextView) view.findViewById(R.id.name);
            rowLayout = (LinearLayout) view.findViewById(R.id.groupRowLayout);
        }
    }


    /**
     * Stores the collaborators only; nothing is built until RecyclerView asks for rows.
     */
    public SeasonRowAdapter(ContentGroup source, Context context, SelectionListener listener) {
        this.context = context;
        this.source = source;
        this.listener = listener;
    }

    // Highlights the focused row and selects its season
    private void onRowFocusChange(RowHolder row, int i, View view, boolean hasFocus) {
        // Both stay null unless the matching branch below assigns them, and each branch assigns
        // what it dereferences afterwards.
        ContentGroup content = null;
        SeasonRowAdapter adapter = null;
        if (hasFocus) {
            TextView tv = row.nameView;
            Resources resources;
            int col;
            if (Integer.parseInt("0") != 0) {
                resources = null;
                col = 1;
            } else {
                // With parseInt("0") giving 0, this branch runs and the text color comes from
                // R.color.focused_button.
                resources = context.getResources();
                col = R.color.focused_button;
            }
            tv.setTextColor(resources.getColor(col));
            TextView selectedView = row.nameView;
            SelectionListener listen;
            if (Integer.parseInt("0") != 0) {
                listen = null;
            } else {
                // Marking the TextView selected is paired with the listener call, so focusing a
                // row both highlights it and picks its season.
                selectedView.setSelected(true);
                listen = listener;
                content = source;
            }
            // Passes season i's episode list, cast from the raw item; an index beyond getItems()
            // throws IndexOutOfBoundsException.
            listen.onSelected((List) content.getItems().get(i), i);
            setSelectedPosition(i);
        } else {
            TextView tv = row.nameView;
            // Losing focus clears the selected flag and restores white text; the adapter reference
            // is simply this.
            if (Integer.parseInt("0") == 0) {
                tv.setSelected(false);
                tv = row.nameView;
                adapter = this;
            }
            tv.setTextColor(adapter.context.getResources().getColor(android.R.color.white));
        }
    }
    /**
     * Click on the row layout gives the same notification as focus gain, without changing any
     * colors.
     */
    private void onSubItemClick(int i, View view) {
        listener.onSelected((List) (Integer.parseInt("0") != 0 ? null : source.getItems().get(i)), i);
        setSelectedPosition(i);
    }
    /**
     * Click on the name view itself; same result as a layout click, so either target selects the
     * season.
     */
    private void onPrimaryClick(int i, View view) {
        listener.onSelected((List) (Integer.parseInt("0") != 0 ? null : source.getItems().get(i)), i);
        setSelectedPosition(i);
    }
    /**
     * Builds the label as season name, a count label, the number of episodes and a suffix, then
     * attaches listeners. Any exception on the way, such as an empty season list at
     * episodes.get(0) or a null season name, jumps to the catch, which shows a short Toast and
     * leaves the row without newly set listeners.
     */
    public void bindRow(SeasonRowAdapter.RowHolder row, int i) {
        int toastKeyPart = 12;
        Context toastContext = null;
        try {
            ContentGroup content = this.source;
            int parsed = Integer.parseInt("0");
            String listenerKey = "0";
            int textGuard = 11;
            String number;
            List<Episode> episodes;
            int nameGuard;
            if (parsed != 0) {
                number = "0";
                episodes = null;
                nameGuard = 13;
            } else {
                // Season i's episode list; its first episode supplies the season name.
                episodes = (List) content.getItems().get(i);
                number = "0";
                nameGuard = 11;
            }
            String epname;
            StringBuilder fallbackBuilder;
            if (nameGuard != 0) {
                // Throws IndexOutOfBoundsException when the season has no episodes, which lands in
                // the catch below.
                epname = episodes.get(0).getSeasonName();
                fallbackBuilder = new StringBuilder();
                number = "0";
            } else {
                epname = null;
                fallbackBuilder = null;
            }
            int parsedNumber = Integer.parseInt(number);
            int seasonIndex = 1;
            int keyBase;
            int keyOffset;
            if (parsedNumber != 0) {
                keyBase = 1;
                keyOffset = 0;
            } else {
                keyBase = 58;
                keyOffset = 12;
            }
            // parsedNumber is 0, so the else branch gives keyBase 58 and keyOffset 12, and the key
            // is 70.
            int fallbackKey = keyOffset + keyBase;
            int seed = AttributeContextProto$1.a();
            String fallbackName = fallbackBuilder.append(AttributeContextProto$1.b(fallbackKey,
                    seed * 3 % seed != 0 ? FirebaseStorage$2.b("", 13) : ""))
                    .append(i + 1).toString();
            // A season without a name is labelled by its number
            if (epname.isEmpty()) {
                // Example: an unnamed third season (i = 2) gets fallbackName, which ends in 3,
                // because i + 1 turns the zero-based position into a one-based number.
                epname = fallbackName;
            }
            StringBuilder textBuilder = new StringBuilder();
            int keyPart1;
            int keyPart2;
            int keyPart3;
            int keyPart4;
            if (Integer.parseInt("0") != 0) {
                keyPart1 = 0;
                keyPart2 = 0;
                keyPart3 = 0;
                keyPart4 = 0;
            } else {
                textBuilder.append(epname);
                keyPart1 = 23;
                keyPart2 = 23;
                keyPart3 = 21;
                keyPart4 = 21;
            }
            // With the else-branch values the key is 23 + (21 + (23 + 21)) = 88.
            int countKey = keyPart2 + (keyPart4 + (keyPart1 + keyPart3));
            int countSeed = AttributeContextProto$1.a();
            String countLabel = AttributeContextProto$1.b(countKey,
                    countSeed * 4 % countSeed == 0 ? "" : FirebaseInstanceId$1.b(20, ""));
            int countGuard;
            List<List<Episode>> seasons;
            if (Integer.parseInt("0") != 0) {
                countGuard = 7;
                seasons = null;
            } else {
                textBuilder.append(countLabel);
                seasons = this.source.getItems();
                seasonIndex = i;
                countGuard = 8;
            }
            int suffixBase;
            if (countGuard != 0) {
                // Appends the episode count of season i, e.g. 10 for a ten-episode season;
                // seasonIndex was set to i just above.
                textBuilder.append(seasons.get(seasonIndex).size());
                suffixBase = -40;
            } else {
                suffixBase = 0;
            }
            // suffixBase is -40 once the count is appended, so the key is -48.
            int suffixKey = suffixBase - 8;
            int suffixSeed = AttributeContextProto$1.a();
            String suffix = AttributeContextProto$1.b(suffixKey,
                    suffixSeed * 5 % suffixSeed == 0 ? "" : FirebaseStorage$2.b("", 20));
            String text;
            TextView nameView;
            if (Integer.parseInt("0") != 0) {
                listenerKey = "0";
                text = null;
                nameView = null;
                textGuard = 8;
            } else {
                // Final text is name, count label, count and suffix, for example the season name
                // followed by the count label and 10.
                text = textBuilder.append(suffix).toString();
                nameView = row.nameView;
            }
            LinearLayout rowLayout;
            if (textGuard != 0) {
                nameView.setText(text);
                rowLayout = row.rowLayout;
                listenerKey = "0";
            } else {
                rowLayout = null;
            }
            // listenerKey is "0" here, so the focus listener is installed; listeners are set on
            // every bind because a recycled holder still carries the ones set for its previous
            // position.
            if (Integer.parseInt(listenerKey) == 0) {
                rowLayout.setOnFocusChangeListener((view, hasFocus) -> onRowFocusChange(row, i, view, hasFocus));
                rowLayout = row.rowLayout;
            }
            // The lambdas capture this bind's i, so a click reports the position the row was last
            // bound to.
            rowLayout.setOnClickListener(view -> onSubItemClick(i, view));
            row.nameView.setOnClickListener(view -> onPrimaryClick(i, view));
        } catch (Exception e) {
            int keyPart1;
            int keyPart2;
            int keyPart3;
            if (Integer.parseInt("0") != 0) {
                keyPart1 = 0;
                keyPart2 = 0;
                keyPart3 = 0;
                toastKeyPart = 0;
            } else {
                // With parseInt("0") giving 0, the Toast uses the adapter's context.
                toastContext = context;
                keyPart1 = 60;
                keyPart2 = 60;
                keyPart3 = 12;
            }
            // With toastKeyPart 12 and the else-branch values the key is 60 + (12 + (60 + 12)) =
            // 144.
            int messageKey = keyPart2 + (keyPart3 + (keyPart1 + toastKeyPart));
            int seed = AttributeContextProto$1.a();
            Toast.makeText(toastContext,
                    AttributeContextProto$1.b(messageKey,
                    seed * 4 % seed == 0 ? "" : StringDecoder.decode("", 65, 5)), Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * The view type is ignored; every row inflates season_apple_row without attaching it, since
     * RecyclerView attaches rows itself.
     */
    public SeasonRowAdapter.RowHolder createRow(ViewGroup group, int i) {
        Context groupContext = group.getContext();
        View view = Integer.parseInt("0") != 0 ? null
                : LayoutInflater.from(groupContext).inflate(R.layout.season_apple_row, group, false);
        return new SeasonRowAdapter.RowHolder(view);
    }
    /**
     * Only records the index; nothing in this class redraws rows when it changes.
     */
    public void setSelectedPosition(int i) {
        try {
            selectedPosition = i;
        } catch (SeasonsAdapter$IOException e) {
        }
    }

    /**
     * Row count is the number of seasons; if reading them raises SeasonsAdapter$IOException the
     * list shows as empty.
     */
    @Override
    public int getItemCount() {
        try {
            return source.getItems().size();
        } catch (SeasonsAdapter$IOException e) {
            return 0;
        }
    }

    /**
     * Casts each holder to RowHolder, which holds because onCreateViewHolder builds holders only
     * through createRow.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        try {
            this.bindRow((SeasonRowAdapter.RowHolder) holder, i);
        } catch (SeasonsAdapter$IOException e) {
        }
    }

    /**
     * Returns null if createRow raises SeasonsAdapter$IOException.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        try {
            return this.createRow(viewGroup, i);
        } catch (SeasonsAdapter$IOException e) {
            return null;
        }
    }
}
