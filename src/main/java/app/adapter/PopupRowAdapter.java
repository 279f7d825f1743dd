/*
 * Shows a row of popup action buttons, one per label string, each with an icon and an optional
 * colour strip chosen from its label. bindPopupRow sets the text, icon and colour, and attaches
 * click and focus listeners that capture the label. A click passes that label and the button to
 * the ContentListener, and focus changes play scale animations. Some rows read shared player state
 * from PlayerActivity2: the Record text follows isDirty, the Favorites icon follows the pinned
 * state of currentItem, and touchEnabled makes labels visible.
 */
package app.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.IxneRex.im.adapter.PopUpButtonsAdapter$IOException;
import com.jrc.im.jrcrebrands.R;

import app.player.ContentListener;
import app.player.PlayerActivity2;

import java.util.List;

public class PopupRowAdapter extends RecyclerView.Adapter {
    /**
     * Labels in display order; each label also selects the row's icon, its colour and the value
     * sent on click.
     */
    private List<String> items;
    private Context context;
    /**
     * Receives every button click as the label plus the button view.
     */
    private ContentListener handler;


    public static class PopupRowHolder extends RecyclerView.ViewHolder {
        public TextView label;
        public ImageButton iconButton;
        public View colorView;
        public LinearLayout rowLayout;

        /**
         * Looks up the four views once per inflated row, so rebinding does not search the layout
         * again.
         */
        public PopupRowHolder(View view) {
            super(view);
            this.label = (TextView) view.findViewById(R.id.text);
            this.iconButton = (ImageButton) view.findViewById(R.id.button);
            this.colorView = view.findViewById(R.id.view);
            this.rowLayout = (LinearLayout) view.findViewById(R.id.layout);
        }
    }
    public PopupRowAdapter(List<String> items, Context context, ContentListener contentListener) {
        this.items = items;
        this.context = context;
        this.handler = contentListener;
    }
    /**
     * The label passed on is the original list entry, so the Record row reports "Record" even
     * while its text reads "Stop Recording".
     */
    private void onPopupItemClick(String itemLabel, PopupRowHolder holder, View view) {
        try {
            handler.onPopupButtonClick(itemLabel, holder.iconButton);
        } catch (PopUpButtonsAdapter$IOException e) {
        }
    }

    /**
     * Gaining focus plays scale_in and, for the Favorites row only, redraws the icon from the
     * current pinned state, which can change after the row was bound. Losing focus plays
     * scale_out. When currentItem is null or not valid, the Favorites icon is left as it was.
     */
    private void onFocusChanged(String itemLabel, PopupRowHolder holder, View view, boolean gainFocus) {
        try {
            Animation animation;
            if (gainFocus) {
                animation = AnimationUtils.loadAnimation(context, R.anim.scale_in);
                // Update the favourite image
                if(itemLabel.equals("Favorites") && PlayerActivity2.currentItem!=null && PlayerActivity2.currentItem.isValid()) {
                    Drawable drawable = PlayerActivity2.currentItem.isPinned() ?
                            ContextCompat.getDrawable(context, R.drawable.pop_fav_on) :
                            ContextCompat.getDrawable(context, R.drawable.pop_fav_icon);
                    holder.iconButton.setImageDrawable(drawable);
                }
            } else {
                animation = AnimationUtils.loadAnimation(context, R.anim.scale_out);
            }
            holder.iconButton.startAnimation(animation);
        } catch (PopUpButtonsAdapter$IOException e) {
        }
    }

    public void bindPopupRow(final PopupRowHolder holder, final int position) {
        try {
            String label = items.get(position);
            // While PlayerActivity2.isDirty is true this row reads "Stop Recording". The switch
            // below still matches on the list label, so the icon stays the record icon.
            if (label.equals("Record")) {
                if (PlayerActivity2.isDirty) {
                    holder.label.setText("Stop Recording");
                } else {
                    holder.label.setText(label);
                }
            } else {
                holder.label.setText(label);
            }
            // The label is only ever made visible here, never hidden; without touch input it keeps
            // the visibility set by the layout or an earlier bind.
            if (PlayerActivity2.touchEnabled) {
                holder.label.setVisibility(View.VISIBLE);
            }
            Drawable drawable = null;

            // Matching is exact and case-sensitive. A label not listed leaves drawable null, so
            // the button keeps whatever image it already had. colorView is cleared first; only
            // Search, Menu, Lock and Favorites set a colour on it.
            holder.colorView.setBackground(null);
            switch (label) {
                case "Channel List":
                    drawable = ContextCompat.getDrawable(context, R.drawable.pop_channels_icon);
                    break;
                case "Search":
                    drawable = ContextCompat.getDrawable(context, R.drawable.pop_search_icon);
                    holder.colorView.setBackgroundColor(context.getResources().getColor(R.color.menu_green));
                    break;
                case "Menu":
                    drawable = ContextCompat.getDrawable(context, R.drawable.pop_settings_icon);
                    holder.colorView.setBackgroundColor(context.getResources().getColor(R.color.menu_red));
                    break;
                case "EPG":
                    drawable = ContextCompat.getDrawable(context, R.drawable.pop_epg_icon);
                    break;
                case "Lock":
                    drawable = ContextCompat.getDrawable(context, R.drawable.pop_lock_icon);
                    holder.colorView.setBackgroundColor(context.getResources().getColor(R.color.menu_yellow));
                    break;
                case "Favorites":
                    // With no valid current item this yields null, so the button keeps its
                    // previous image while the blue strip is still set.
                    drawable =  (PlayerActivity2.currentItem != null && PlayerActivity2.currentItem.isValid()) ?
                            (PlayerActivity2.currentItem.isPinned() ?
                                    ContextCompat.getDrawable(context, R.drawable.pop_fav_on) :
                                    ContextCompat.getDrawable(context, R.drawable.pop_fav_icon)) : null;
                    holder.colorView.setBackgroundColor(context.getResources().getColor(R.color.menu_blue));
                    break;
                case "Record":
                    drawable = ContextCompat.getDrawable(context, R.drawable.pop_record_icon);
                    break;
                case "MultiView":
                    drawable = ContextCompat.getDrawable(context, R.drawable.multi_icon);
                    break;
                case "Timeshift":
                    drawable = ContextCompat.getDrawable(context, R.drawable.rewind_button);
                    break;
                case "Catch-Up":
                    drawable = ContextCompat.getDrawable(context, R.drawable.pop_catchup_icon);
                    break;
                case "Movies":
                    drawable = ContextCompat.getDrawable(context, R.drawable.vod_icon);
                    break;
                case "TV Shows":
                    drawable = ContextCompat.getDrawable(context, R.drawable.tv_series_icon);
                    break;
                case "Sports":
                    drawable = ContextCompat.getDrawable(context, R.drawable.schedule_icon);
                    break;
            }
            if (drawable != null) {
                holder.iconButton.setImageDrawable(drawable);
            }
            // Listeners are replaced on every bind, so a recycled holder acts for the label it now
            // shows.
            holder.iconButton.setOnClickListener(view -> onPopupItemClick(label, holder, view));
            holder.iconButton.setOnFocusChangeListener((view, hasFocus) -> onFocusChanged(label, holder, view, hasFocus));

        }catch (PopUpButtonsAdapter$IOException e){}
    }

    public PopupRowHolder createPopupRow(final ViewGroup viewGroup, int position) {
        Context context = viewGroup.getContext();
        // attachToRoot is false; the RecyclerView adds the row view itself.
        View rowView = LayoutInflater.from(context).inflate(R.layout.popup_button_row, viewGroup, false);
        return new PopupRowHolder(rowView);
    }



    @Override
    public int getItemCount() {
        try {
            return items.size();
        }catch (PopUpButtonsAdapter$IOException e){}
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            bindPopupRow((PopupRowHolder) holder, position);
        }catch (PopUpButtonsAdapter$IOException e){}

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        try {
            return createPopupRow(viewGroup, viewType);
        }catch (PopUpButtonsAdapter$IOException e){}
        return null;
    }


}
