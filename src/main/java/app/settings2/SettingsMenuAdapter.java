/*
 * Shows the settings entries in a RecyclerView and reports a tapped entry to
 * MenuController.onSettingsItemSelected. The constructor stores a copy of the given labels with
 * the first empty string removed. onCreateViewHolder inflates menu_row into a SettingsViewHolder,
 * and onBindViewHolder hands each row to bindItemView, which sets the text, an icon from getIcon,
 * the click handler and the divider's visibility. Every label is shown exactly as stored, and no
 * listener state changes the text.
 */
package app.settings2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.IxneRex.im.modules.settings.adapters.SettingsMenuAdapter$ArrayOutOfBoundsException;
import com.google.common.collect.Interners$2;
import com.google.firebase.iid.FirebaseInstanceId$1;
import com.google.firebase.storage.FirebaseStorage$2;
import com.google.rpc.context.AttributeContextProto$1;
import com.jrc.im.jrcrebrands.R;

import java.util.ArrayList;
import java.util.List;

import app.settings.MenuController;

import obfuscated.StringDecoder;

import tv.implayer.styles.ImMenuItem;

public class SettingsMenuAdapter extends RecyclerView.Adapter {
    /**
     * A private copy made in the constructor, so changes to the caller's list afterwards never
     * reach this adapter; the row position equals the index here.
     */
    private final List<String> items;
    private final MenuController listener;
    private final Context context;
    /**
     * Copies first, so the caller's list is left untouched and may even be unmodifiable.
     * remove(Object) then drops only the first empty string; for example, ["A", "", "B", ""]
     * becomes ["A", "B", ""].
     */
    private List<String> infaHandleMenuItems(List<String> list){
        List<String> nList = new ArrayList<>(list);
        nList.remove("");
        return  nList;
    }
    public SettingsMenuAdapter(List<String> items, MenuController listener, Context context) {
        this.listener = listener;

        // items must not be null, since ArrayList's copy constructor reads it.
        this.items = infaHandleMenuItems(items);

        this.context = context;

    }

    /**
     * Returns im_play_icon unless the label's hash is one of the listed cases and the label also
     * equals the string FirebaseStorage$2.b builds for that case. A hash match with different text
     * breaks out and keeps the fallback. A null name throws from hashCode, and a
     * SettingsMenuAdapter$ArrayOutOfBoundsException yields null.
     */
    private Drawable getIcon(String name){
        try {
            Drawable menuIcon = context.getResources().getDrawable(R.drawable.im_play_icon);

            // Match on the label's hash first, then on the decoded label itself
            switch (name.hashCode()){
                // Each case draws a fresh key and passes the ternary's result plus a per-case
                // number to FirebaseStorage$2.b. When key times the factor divides evenly by key,
                // the first argument is the empty string.
                case -1858742349: {
                    int key = FirebaseStorage$2.a();
                    if (name.equals(FirebaseStorage$2.b(key * 3 % key == 0 ? "" : Interners$2.b("", 86), 549))) {
                        menuIcon = context.getResources().getDrawable(R.drawable.buttons_icon);
                    }
                    break;
                }
                case 786422225: {
                    int key = FirebaseStorage$2.a();
                    if (name.equals(FirebaseStorage$2.b(key * 5 % key == 0 ? "" : AttributeContextProto$1.b(13, ""), -56))) {
                        menuIcon = context.getResources().getDrawable(R.drawable.sub_info_icon);
                    }
                    break;
                }
                case -1789221853: {
                    int key = FirebaseStorage$2.a();
                    if (name.equals(FirebaseStorage$2.b(key * 5 % key == 0 ? "" : FirebaseInstanceId$1.b(47, ""), 258))) {
                        menuIcon = context.getResources().getDrawable(R.drawable.epg_icon);
                    }
                    break;
                }
                case -654193598: {
                    int key = FirebaseStorage$2.a();
                    if (name.equals(FirebaseStorage$2.b(key * 3 % key == 0 ? "" : AttributeContextProto$1.b(17, ""), 164))) {
                        menuIcon = context.getResources().getDrawable(R.drawable.pop_settings_icon);
                    }
                    break;
                }
                case 1906005857: {
                    int key = FirebaseStorage$2.a();
                    if (name.equals(FirebaseStorage$2.b(key * 3 % key == 0 ? "" : StringDecoder.decode("", 7, 124), 292))) {
                        menuIcon = context.getResources().getDrawable(R.drawable.button_ic_icon);
                    }
                    break;
                }
                case -1578574349: {
                    int key = FirebaseStorage$2.a();
                    if (name.equals(FirebaseStorage$2.b(key * 2 % key == 0 ? "" : Interners$2.b("", 16), 312))) {
                        menuIcon = context.getResources().getDrawable(R.drawable.android_tv_icon);
                    }
                    break;
                }
                case -1293137262: {
                    int key = FirebaseStorage$2.a();
                    if (name.equals(FirebaseStorage$2.b(key * 4 % key != 0 ? FirebaseStorage$2.b("", 122) : "", 208))) {
                        menuIcon = context.getResources().getDrawable(R.drawable.parental_icon);
                    }
                    break;
                }
                case 1943812667: {
                    int key = FirebaseStorage$2.a();
                    if (name.equals(FirebaseStorage$2.b(key * 5 % key == 0 ? "" : AttributeContextProto$1.b(99, ""), 196))) {
                        menuIcon = context.getResources().getDrawable(R.drawable.playback_ic_icon);
                    }
                    break;
                }
                case 296063926: {
                    int key = FirebaseStorage$2.a();
                    if (name.equals(FirebaseStorage$2.b(key * 4 % key != 0 ? FirebaseInstanceId$1.b(17, "") : "", 44))) {
                        menuIcon = context.getResources().getDrawable(R.drawable.backup_icon);
                    }
                    break;
                }
                case 63058797: {
                    int key = FirebaseStorage$2.a();
                    if (name.equals(FirebaseStorage$2.b(key * 3 % key == 0 ? "" : FirebaseInstanceId$1.b(9, ""), 242))) {
                        menuIcon = context.getResources().getDrawable(R.drawable.about_icon);
                    }
                    break;
                }
                case -1845803946: {
                    int key = FirebaseStorage$2.a();
                    if (name.equals(FirebaseStorage$2.b(key * 2 % key == 0 ? "" : StringDecoder.decode("", 93, 48), 288))) {
                        menuIcon = context.getResources().getDrawable(R.drawable.channels_icon);
                    }
                    break;
                }
                case -1379112978: {
                    int key = FirebaseStorage$2.a();
                    if (name.equals(FirebaseStorage$2.b(key * 5 % key == 0 ? "" : StringDecoder.decode("", 121, 38), 242))) {
                        menuIcon = context.getResources().getDrawable(R.drawable.vod_icon);
                    }
                    break;
                }
            }
            return  menuIcon;
        }catch (SettingsMenuAdapter$ArrayOutOfBoundsException e){
            return null;
        }
    }

    /**
     * Inner class holding the row's two views, looked up once by the layout and divider ids in
     * menu_row and reused on every bind.
     */
    public class SettingsViewHolder extends RecyclerView.ViewHolder {

        public ImMenuItem menuItem;
        public View divider;
        public SettingsViewHolder(View itemView) {
            super(itemView);
            menuItem = itemView.findViewById(R.id.layout);
            divider = itemView.findViewById(R.id.divider);
        }

    }

    /**
     * pos is the position captured when the row was bound, and the label is read from items at
     * click time; view is not used.
     */
    private void onItemClick(int pos, View view) {
        try {
            listener.onSettingsItemSelected(items.get(pos));
        } catch (SettingsMenuAdapter$ArrayOutOfBoundsException e) { }
    }


    //This method will be called by the onBindViewHolder
    public void bindItemView(SettingsViewHolder holder, final int position) {
        // The text and the icon lookup use the same unmodified string, so a row's label and icon
        // always correspond.
        holder.menuItem.setTextView(items.get(position));
        holder.menuItem.setIcon(getIcon(items.get(position)));
        // position is captured when the row is bound, so the click reports the label at that index
        // for as long as the holder keeps this listener.
        holder.menuItem.setOnClickListener(view -> {
            onItemClick(position, view);
        });
        int key = FirebaseStorage$2.a();
        if(items.get(position).equals(FirebaseStorage$2.b(key * 2 % key == 0 ? "" : FirebaseStorage$2.b("", 12), 186))){
            // Both branches set visibility because recycled holders keep their previous state;
            // only the label matched above shows the divider.
            holder.divider.setVisibility(View.VISIBLE);
        }else{
            holder.divider.setVisibility(View.GONE);
        }
    }

    //Inflating the layout
    public SettingsViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // No try here, so any exception propagates to onCreateViewHolder, which turns a
        // SettingsMenuAdapter$ArrayOutOfBoundsException into a null holder.
        Context context = parent.getContext();
        // attachToRoot is false because RecyclerView adds the row itself, and parent still
        // supplies the layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.menu_row, parent, false);
        return new SettingsViewHolder(view);
    }

    @Override
    public int getItemCount() {
        try {
            // The count is the size of the stored copy, which was fixed in the constructor.
            return items.size();
        }catch (SettingsMenuAdapter$ArrayOutOfBoundsException e){
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            // The cast holds because holders come only from onCreateViewHolder. A
            // SettingsMenuAdapter$ArrayOutOfBoundsException while binding is swallowed, which
            // leaves that row partly set up.
            bindItemView((SettingsViewHolder) holder, position);
        }catch (SettingsMenuAdapter$ArrayOutOfBoundsException e){}
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        try {
            return inflateViewHolder(parent, viewType);
        }catch (SettingsMenuAdapter$ArrayOutOfBoundsException e){
            return null;
        }
    }

}
