/*
 * Shows a list of menu labels in a RecyclerView, one menu_row layout per label, and forwards taps
 * to a MenuController. onCreateViewHolder inflates the row into a MenuViewHolder, and
 * onBindViewHolder hands each row to bindItemView, which sets the text, picks an icon through
 * getIcon, attaches the click handler and toggles the divider. The list passed in is kept by
 * reference and supplies the row count, the labels and the clicked value. One label's text also
 * depends on the listener's primarySource and secondarySource.
 */
package app.settings2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.IxneRex.im.modules.settings.adapters.MenuAdapter$IOException;
import com.google.common.collect.Interners$2;
import com.google.firebase.iid.FirebaseInstanceId$1;
import com.google.firebase.storage.FirebaseStorage$2;
import com.google.rpc.context.AttributeContextProto$1;
import com.jrc.im.jrcrebrands.R;

import java.util.List;

import app.settings.MenuController;

import obfuscated.StringDecoder;

import tv.implayer.styles.ImMenuItem;

public class MainMenuAdapter extends RecyclerView.Adapter {
    /**
     * Labels in display order, with the row position equal to the list index. This is the same
     * list object the caller passed in, after its first empty string has been removed.
     */
    private final List<String> items;
    private MenuController listener;
    private final Context context;
    /**
     * Removes the empty string in place through List.remove(Object), which drops only its first
     * occurrence. A second empty entry stays and is bound as a row with empty text, and a list
     * that does not support removal makes the constructor throw.
     */
    private void infaHandleMenuItems(List<String> nList) {
      nList.remove("");
    }
    public MainMenuAdapter(List<String> items, MenuController listener, Context context) {

        // Runs before the field is set. It also changes the caller's list, because the adapter
        // keeps that same list rather than a copy.
        infaHandleMenuItems(items);
       this.items = items;
       this.listener = listener;
       this.context = context;
    }

    /**
     * Starts from im_play_icon as the fallback and replaces it only when the label has one of the
     * listed hash codes and also equals the string built for that case. Any other label, for
     * example one whose hash is not in the switch, gets the play icon. name must not be null,
     * since hashCode is called on it, and a MenuAdapter$IOException makes the result null.
     */
    private Drawable getIcon(String name){
        try {
            Drawable menuIcon = context.getResources().getDrawable(R.drawable.im_play_icon);

            // Match on the label's hash first, then on the decoded label itself
            switch (name.hashCode()){
                // The equals check is needed because different strings can share a hash code; on a
                // mismatch the case breaks and the fallback icon stays.
                case 1848881686: {
                    int key = Interners$2.a();
                    // The divisibility test on key selects the first argument given to
                    // Interners$2.b, and the second argument differs per case, so each case
                    // compares against its own string.
                    if (name.equals(Interners$2.b(key * 5 % key != 0 ? Interners$2.b("", 42) : "", 226))) {
                        menuIcon = context.getResources().getDrawable(R.drawable.livetv_icon);
                    }
                    break;
                }
                case -346094678: {
                    int key = Interners$2.a();
                    if (name.equals(Interners$2.b(key * 5 % key != 0 ? Interners$2.b("", 31) : "", 174))) {
                        menuIcon = context.getResources().getDrawable(R.drawable.provider_code_icon);
                    }
                    break;
                }
                case 807289980: {
                    int key = Interners$2.a();
                    if (name.equals(Interners$2.b(key * 4 % key == 0 ? "" : Interners$2.b("", 110), 68))) {
                        menuIcon = context.getResources().getDrawable(R.drawable.sleep_icon);
                    }
                    break;
                }
                case 377235158: {
                    int key = Interners$2.a();
                    if (name.equals(Interners$2.b(key * 4 % key != 0 ? AttributeContextProto$1.b(8, "") : "", 152))) {
                        menuIcon = context.getResources().getDrawable(R.drawable.pop_catchup_icon);
                    }
                    break;
                }
                case 379079128: {
                    int key = Interners$2.a();
                    if (name.equals(Interners$2.b(key * 3 % key != 0 ? FirebaseInstanceId$1.b(93, "") : "", 298))) {
                        menuIcon = context.getResources().getDrawable(R.drawable.tv_series_icon);
                    }
                    break;
                }
                case 1519898553: {
                    int key = Interners$2.a();
                    if (name.equals(Interners$2.b(key * 5 % key != 0 ? AttributeContextProto$1.b(65, "") : "", 260))) {
                        menuIcon = context.getResources().getDrawable(R.drawable.mr_dialog_close_dark);
                    }
                    break;
                }
                case 1404227657: {
                    int key = Interners$2.a();
                    if (name.equals(Interners$2.b(key * 4 % key == 0 ? "" : Interners$2.b("", 60), 134))) {
                        menuIcon = context.getResources().getDrawable(R.drawable.pop_record_icon);
                    }
                    break;
                }
                case -1984392349: {
                    int key = Interners$2.a();
                    if (name.equals(Interners$2.b(key * 3 % key == 0 ? "" : StringDecoder.decode("", 61, 8), 82))) {
                        menuIcon = context.getResources().getDrawable(R.drawable.vod_icon);
                    }
                    break;
                }
                case -300679845: {
                    int key = Interners$2.a();
                    if (name.equals(Interners$2.b(key * 2 % key != 0 ? StringDecoder.decode("", 41, 60) : "", 357))) {
                        menuIcon = context.getResources().getDrawable(R.drawable.schedule_icon);
                    }
                    break;
                }
                case 622460275: {
                    int key = Interners$2.a();
                    if (name.equals(Interners$2.b(key * 2 % key != 0 ? FirebaseStorage$2.b("", 7) : "", 274))) {
                        menuIcon = context.getResources().getDrawable(R.drawable.wifi_icon);
                    }
                    break;
                }
                case 797073246: {
                    int key = Interners$2.a();
                    if (name.equals(Interners$2.b(key * 3 % key != 0 ? StringDecoder.decode("", 115, 113) : "", 116))) {
                        menuIcon = context.getResources().getDrawable(R.drawable.multi_icon);
                    }
                    break;
                }
            }
            return  menuIcon;
        }catch (MenuAdapter$IOException e){
            return null;
        }
    }

    /**
     * pos is the position captured when the row was bound, and the label sent to
     * onMenuItemSelected is read from items at click time; view is not used.
     */
    private void onItemClick(int pos, View view) {
        try {
            listener.onMenuItemSelected(items.get(pos));
        } catch (MenuAdapter$IOException e) { }
    }

    //This method will be called by the onBindViewHolder
    public void bindItemView(MenuViewHolder holder, final int position) {

        int key = FirebaseInstanceId$1.a();
        // One label gets alternate text. While either source on the listener is null the label
        // shows as is; otherwise the text comes from FirebaseInstanceId$1.b with 312, so the
        // displayed string no longer equals the item.
        if (items.get(position).equals(FirebaseInstanceId$1.b(95, key * 2 % key == 0 ? "" : FirebaseStorage$2.b("", 13)))) {
            if (listener.primarySource == null|| listener.secondarySource == null){
                holder.menuItem.setTextView(items.get(position));

            } else {
                int labelKey = FirebaseInstanceId$1.a();
                holder.menuItem.setTextView(FirebaseInstanceId$1.b(312, labelKey * 4 % labelKey == 0 ? "" : StringDecoder.decode("", 79, 52)));
            }
        } else {
            holder.menuItem.setTextView(items.get(position));
        }
        // The icon is still chosen from the item string, not from any alternate text set above.
        holder.menuItem.setIcon(getIcon(items.get(position)));

        // The lambda captures position at bind time, so if items changes without the row being
        // rebound, a tap reports whatever label now sits at that index.
        holder.menuItem.setOnClickListener(view -> {
            onItemClick(position, view);
        });
        int dividerKey = FirebaseInstanceId$1.a();
        // Visibility is set in both branches because RecyclerView reuses holders; otherwise a
        // divider shown for one label would stay visible on whatever row later reuses that holder.
        if(items.get(position).equals(FirebaseInstanceId$1.b(15, dividerKey * 2 % dividerKey == 0 ? "" : AttributeContextProto$1.b(30, "")))){
            holder.divider.setVisibility(View.VISIBLE);
        }else{
            holder.divider.setVisibility(View.GONE);
        }
    }

    //Inflating the layout
    public MenuViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        try {
            Context context = parent.getContext();
            // attachToRoot is false because RecyclerView attaches the row itself, and parent is
            // still passed so the row's layout params are built for it.
            View view = LayoutInflater.from(context).inflate(R.layout.menu_row, parent, false);
            return new MenuViewHolder(view);
        }catch (MenuAdapter$IOException e){
            return null;
        }
    }

    @Override
    public int getItemCount() {
        try {
            return items.size();
        }catch (MenuAdapter$IOException e){
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            // The cast holds because every holder comes from onCreateViewHolder, which returns
            // only MenuViewHolder or null. A MenuAdapter$IOException thrown while binding is
            // swallowed.
            bindItemView((MenuViewHolder) holder, position);
        }catch (MenuAdapter$IOException e){}
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        try {
            // Returns null instead of a holder if a MenuAdapter$IOException escapes inflation.
            return inflateViewHolder(parent, viewType);
        }catch (MenuAdapter$IOException e){
            return null;
        }
    }

    /**
     * Inner class, so each holder keeps a reference to its adapter. Both views are looked up once
     * here, by the layout and divider ids in menu_row, and reused on every bind.
     */
    public class MenuViewHolder extends RecyclerView.ViewHolder {

        public ImMenuItem menuItem;
        public View divider;
        public MenuViewHolder(View itemView) {
            super(itemView);
            menuItem = itemView.findViewById(R.id.layout);
            divider = itemView.findViewById(R.id.divider);
        }

    }
}
