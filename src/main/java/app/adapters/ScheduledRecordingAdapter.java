/*
 * Shows a list of scheduled recordings as focusable cards in a RecyclerView, each with owner,
 * label, a rounded logo loaded by Glide and a status line. For each record that is not flagged,
 * bindRow registers a RecordingLoadTask with the DownloadManager, keyed by the record's size and
 * given this adapter, the row's holder and four one-element arrays. bindRecordingState fills those
 * arrays from a DownloadTask and sets the progress bar and status text and color. The state array
 * is shared with the card's click handler, so the popup menu decides between playing and refusing
 * against the status last written. Menu choices and focus changes go to the SelectionListener,
 * which plays, removes or selects records.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.IxneRex.im.vod.adapters.VODDownloaderAdapter$Exception;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.google.android.material.card.MaterialCardView;
import com.google.common.collect.Interners$2;
import com.google.firebase.iid.FirebaseInstanceId$1;
import com.google.firebase.storage.FirebaseStorage$2;
import com.google.rpc.context.AttributeContextProto$1;
import com.jrc.im.jrcrebrands.R;

import app.backup.AppUtils;
import app.player.SelectionListener;
import app.vod.DataRecord;

import codec.StringCodec;

import java.util.Calendar;
import java.util.List;

import com.bumptech.glide.request.RequestOptions;

import download.DownloadManager;
import download.DownloadTask;

/**
 * The adapter is declared with the raw RecyclerView.Adapter type, so onBindViewHolder receives the
 * base ViewHolder and casts it to RowViewHolder.
 */
public class ScheduledRecordingAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Rows index straight into this list; click and focus handlers look up a record's current
     * position with indexOf when they fire.
     */
    private List<DataRecord> items;
    private boolean multiSelect = false;
    /**
     * Receives one observe call per unflagged row each time that row is bound.
     */
    private DownloadManager listener = null;
    /**
     * Receives play and remove from the popup menu, and select when a card gains focus.
     */
    private SelectionListener recordingController;

    public ScheduledRecordingAdapter(List<DataRecord> items, DownloadManager listener, Context context, SelectionListener recordingController) {
        this.listener = listener;
        this.items = items;
        this.context = context;
        this.recordingController = recordingController;
    }

    // Static entry to bindRecordingState for callbacks that hold an adapter reference.
    public static void applyRecordingState(ScheduledRecordingAdapter adapter, String[] state, String[] recError,
                                           long[] fileSize, String[] progress, RowViewHolder viewHolder,
                                           DownloadTask task) {
        adapter.bindRecordingState(state, recError, fileSize, progress, viewHolder, task);
    }

    /**
     * The four arrays are out-parameters: state and recError are the same objects the row's click
     * handler holds, so a later menu click sees the status written here. With a task, the status
     * name is copied, the error, total size and progress are read, then one chain of status checks
     * picks the status text and its color. Without a task, the row shows a fixed message in red.
     */
    private void bindRecordingState(String[] state, String[] recError, long[] fileSize,
                                    String[] progress, RowViewHolder viewHolder, DownloadTask task){
        int seed;
        if(task != null) {
            // state[0] holds the enum name of the task status, and every branch below matches it
            // against a looked-up name, some case-sensitively and some not.
            state[0] = task.getStatus().name();
            seed = FirebaseInstanceId$1.a();
            if(state[0].equals(FirebaseInstanceId$1.b(2205,
                    seed * 4 % seed != 0 ? FirebaseInstanceId$1.b(111, "") : ""))) {
                // recError is filled only for this one status; otherwise it keeps the empty string
                // bindRow gave it.
                recError[0] = task.getError().toString();
            }
            // Total size is recorded for every status, before any branch is chosen.
            fileSize[0] = task.getTotal();
            seed = FirebaseInstanceId$1.a();
            if(state[0].equalsIgnoreCase(FirebaseInstanceId$1.b(2585,
                    seed * 4 % seed == 0 ? "" : FirebaseInstanceId$1.b(79, "")))) {
                seed = FirebaseInstanceId$1.a();
                int sizeSeed = FirebaseInstanceId$1.a();
                // The progress text joins the progress value, a separator, the formatted
                // downloaded size, a second separator and the formatted total size. It is stored
                // in progress[0], not shown in timeView, while the bar takes the raw progress
                // value.
                progress[0] = task.getProgress()
                        + FirebaseInstanceId$1.b(1517, seed * 5 % seed != 0 ? FirebaseInstanceId$1.b(104, "") : "")
                        + AppUtils.formatFileSize(task.getDownloaded())
                        + FirebaseInstanceId$1.b(328, sizeSeed * 3 % sizeSeed == 0 ? "" : FirebaseInstanceId$1.b(124, ""))
                        + AppUtils.formatFileSize(task.getTotal()) + "";
                viewHolder.progressBar.setProgress(task.getProgress());
            } else {
                seed = FirebaseInstanceId$1.a();
                if(state[0].equalsIgnoreCase(FirebaseInstanceId$1.b(22,
                        seed * 2 % seed == 0 ? "" : StringCodec.decode("", 107, 117)))) {
                    seed = FirebaseInstanceId$1.a();
                    progress[0] = FirebaseInstanceId$1.b(3,
                            seed * 3 % seed == 0 ? "" : StringCodec.decode("", 117, 23));
                    // For this status the bar is forced to 100 and progress[0] takes a fixed text
                    // instead of sizes.
                    viewHolder.progressBar.setProgress(100);
                }
            }
            // This second chain only styles the status line; the branches that append to state[0]
            // change the text that timeView shows below.
            seed = FirebaseInstanceId$1.a();
            if(state[0].equals(FirebaseInstanceId$1.b(344,
                    seed * 4 % seed == 0 ? "" : FirebaseInstanceId$1.b(37, "")))) {
                seed = FirebaseInstanceId$1.a();
                // recError[0] is appended here; if the task's status did not match the earlier
                // error check, the empty string from bindRow is appended instead.
                state[0] += FirebaseInstanceId$1.b(284,
                        seed * 2 % seed != 0 ? FirebaseInstanceId$1.b(55, "") : "") + recError[0] + "";
                viewHolder.timeView
                        .setTextColor(context.getResources().getColor(R.color.red));
            } else {
                seed = FirebaseInstanceId$1.a();
                if(state[0].equalsIgnoreCase(FirebaseInstanceId$1.b(258,
                        seed * 2 % seed != 0 ? FirebaseInstanceId$1.b(93, "") : ""))) {
                    // These two statuses share the focused_button color and keep state[0]
                    // unchanged.
                    viewHolder.timeView.setTextColor(context.getResources().getColor(R.color.focused_button));
                } else {
                    seed = FirebaseInstanceId$1.a();
                    if(state[0].equalsIgnoreCase(FirebaseInstanceId$1.b(166,
                            seed * 3 % seed != 0 ? AttributeContextProto$1.b(47, "") : ""))) {
                        viewHolder.timeView.setTextColor(context.getResources().getColor(R.color.focused_button));

                    } else {
                        seed = FirebaseInstanceId$1.a();
                        if(state[0].equals(FirebaseInstanceId$1.b(236,
                                seed * 2 % seed != 0 ? FirebaseStorage$2.b("", 39) : ""))) {
                            seed = FirebaseInstanceId$1.a();
                            state[0] += FirebaseInstanceId$1.b(126,
                                    seed * 3 % seed == 0 ? "" : AttributeContextProto$1.b(4, ""));
                            viewHolder.timeView.setTextColor(context.getResources().getColor(R.color.red));
                        } else {
                            seed = FirebaseInstanceId$1.a();
                            if(state[0].equals(FirebaseInstanceId$1.b(130,
                                    seed * 4 % seed != 0 ? FirebaseStorage$2.b("", 12) : ""))) {
                                seed = FirebaseInstanceId$1.a();
                                state[0] += FirebaseInstanceId$1.b(310,
                                        seed * 4 % seed == 0 ? "" : StringCodec.decode("", 8, 72));
                                viewHolder.timeView.setTextColor(context.getResources().getColor(R.color.red));
                            }
                        }
                    }
                }
            }
            // The text is always set from state[0] after any suffix. When no status branch
            // matched, the text color is not set here, so it keeps whatever an earlier binding of
            // this holder left.
            viewHolder.timeView.setText(state[0]);
        } else {
            seed = FirebaseInstanceId$1.a();
            // With no task the line gets fixed text and red color, and the shared arrays keep the
            // values bindRow gave them.
            viewHolder.timeView.setText(FirebaseInstanceId$1.b(-98,
                    seed * 4 % seed != 0 ? AttributeContextProto$1.b(63, "") : ""));
            viewHolder.timeView.setTextColor(context.getResources().getColor(R.color.red));
        }
    }

    /**
     * The menu item is recognized by comparing its title with a looked-up label; every other item
     * removes the record. For the matching item, a record that is neither flagged nor in the one
     * accepted status only gets a toast. Otherwise it is played. Example: a flagged record never
     * gets the toast, whatever state holds. The method always returns true, so the click is
     * consumed.
     */
    private boolean onMenuItemSelected(String[] state, DataRecord dataRecord,
                                       int position, MenuItem item) {
        int seed = FirebaseInstanceId$1.a();
        if (item.getTitle().equals(FirebaseInstanceId$1.b(5,
                seed * 4 % seed != 0 ? FirebaseStorage$2.b("", 68) : ""))) {
            seed = FirebaseInstanceId$1.a();
            if(!state[0].equalsIgnoreCase(FirebaseInstanceId$1.b(66,
                    seed * 2 % seed == 0 ? "" : Interners$2.b("", 126))) &&
                    !dataRecord.isFlagged()) {
                seed = FirebaseInstanceId$1.a();
                Toast.makeText(context,
                        FirebaseInstanceId$1.b(244,
                                seed * 2 % seed == 0 ? "" : FirebaseStorage$2.b("", 93)),
                        Toast.LENGTH_SHORT).show();
            }else {
                // The display name joins region and title with nothing between them, so region "A"
                // and title "B" give "AB".
                recordingController.play(items.get(position),
                        new StringBuilder().append(dataRecord.getRegion()).
                                append("").append(dataRecord.getTitle()).toString());
            }
        } else {
            recordingController.remove(items.get(position));
            // notifyItemRemoved uses the position found by indexOf when the card was clicked, not
            // the position from bind time.
            notifyItemRemoved(position);
        }
        return true;
    }

    /**
     * A new popup anchored to the card is inflated from schedule_record_menu on every click, and
     * the handler holds the same state array that bindRecordingState writes.
     */
    private void showRecordMenu(RowViewHolder viewHolder, String[] state, DataRecord dataRecord,
                                int position, View view) {
        PopupMenu popup = new PopupMenu(context, viewHolder.rowCard);

        MenuInflater inflater = popup.getMenuInflater();

        inflater.inflate(R.menu.schedule_record_menu, popup.getMenu());

        popup.setOnMenuItemClickListener(item -> onMenuItemSelected(state, dataRecord,
                position, item));
        popup.show();
    }

    /**
     * Only gaining focus calls select, with the record's path. Gaining focus raises elevation to
     * 15, uses selector_color, black text and scale_in_card. Losing it sets elevation 10,
     * menu_color, white text and scale_out_card.
     */
    private void animateCardFocus(int position,
                                  RowViewHolder viewHolder, View view, boolean hasFocus){
        Animation scaleAnimation;
        if(hasFocus) {
            recordingController.select(items.get(position).getPath());
            viewHolder.rowCard.setCardElevation(15);
            viewHolder.rowCard.setCardBackgroundColor(context.getResources()
                    .getColor(R.color.selector_color));
            viewHolder.nameView.setTextColor(context.getResources().getColor(R.color.black));
            viewHolder.programView.setTextColor(context.getResources().getColor(R.color.black));
            scaleAnimation = AnimationUtils.loadAnimation(context, R.anim.scale_in_card);
        } else {
            viewHolder.rowCard.setCardElevation(10);
            viewHolder.rowCard.setCardBackgroundColor(context.getResources().getColor(R.color.menu_color));
            viewHolder.nameView.setTextColor(context.getResources().getColor(android.R.color.white));
            viewHolder.programView.setTextColor(context.getResources().getColor(android.R.color.white));
            scaleAnimation = AnimationUtils.loadAnimation(context, R.anim.scale_out_card);
        }
        viewHolder.rowCard.startAnimation(scaleAnimation);
    }

    /**
     * Reads the record at position, sets owner and label, and creates fresh status arrays for this
     * binding. Flagged records get fixed text at once, while the rest are handed to the
     * DownloadManager so the status can arrive later.
     */
    public void bindRow(RowViewHolder viewHolder, int position) {
        // The size is passed to observe as the key for this row's RecordingLoadTask.
        int recSize = items.get(position).getSize();
        Calendar rightNow = Calendar.getInstance();
        DataRecord dataRecord = items.get(position);
        // rightNow is set from the timestamp but is not read in the rest of this method.
        rightNow.setTimeInMillis(dataRecord.getTimestamp());

        viewHolder.nameView.setText(items.get(position).getOwner());
        viewHolder.programView.setText(dataRecord.getLabel());

        // One-element arrays let the task and the lambdas below write values back while the
        // variables themselves stay effectively final.
        String[] state = new String[1];
        state[0] = "";
        String[] recError = new String[1];
        recError[0] = "";

        final long[] fileSize = new long[1];
        fileSize[0] = 0L;
        String[] fileProgress = new String[1];
        fileProgress[0] = "";

        // Flagged records are never observed, so their state stays the empty string.
        if (dataRecord.isFlagged()) {
            int seed = FirebaseInstanceId$1.a();
            viewHolder.timeView.setText(FirebaseInstanceId$1.b(4,
                    seed * 4 % seed != 0 ? AttributeContextProto$1.b(102, "") : ""));

        } else {
            listener.observe(recSize, new RecordingLoadTask(this, state, recError, fileSize, fileProgress,
                    viewHolder));
        }

        viewHolder.rowCard.setOnClickListener(
                onClickCard -> showRecordMenu(viewHolder, state, dataRecord, items.indexOf(dataRecord), onClickCard));

        viewHolder.rowCard.setOnFocusChangeListener(
                (view, itemHasFocus) -> animateCardFocus(items.indexOf(dataRecord), viewHolder,
                        view, itemHasFocus));

        // Any exception thrown while starting the Glide request is swallowed, so the row still
        // shows its text without a logo.
        try {
            RequestOptions options = new RequestOptions()
                    .transform(new RoundedCorners(16));

            Glide.with(context)
                    .load(items.get(position).getHost())
                    .apply(options)
                    .into(viewHolder.logoView);

        } catch (Exception ignored) {
        }

    }

    public RowViewHolder createRowHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        // Passing false leaves attaching the row to the RecyclerView itself. viewType is not used,
        // so every holder has the same layout.
        View mediaView = inflater.inflate(R.layout.scheduled_recording_row, parent, false);
        return new RowViewHolder(mediaView);
    }

    @Override
    public int getItemCount() {
        // If reading the list size throws VODDownloaderAdapter$Exception, the list is reported as
        // empty.
        try {
            return items.size();
        } catch (VODDownloaderAdapter$Exception ignored) {
            return 0;
        }
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so a record's id changes whenever rows above it are
        // removed.
        return (long)position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so RecyclerView only reuses a holder for the same
        // position it was created for.
        return position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            // A VODDownloaderAdapter$Exception from binding is swallowed, and the holder keeps
            // whatever an earlier binding showed.
            this.bindRow((RowViewHolder) holder, position);
        } catch (VODDownloaderAdapter$Exception ignored) {
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        try {
            return this.createRowHolder(parent, viewType);
        } catch (VODDownloaderAdapter$Exception ignored) {
            // When creation throws VODDownloaderAdapter$Exception, null is returned to
            // RecyclerView instead of a holder.
            return null;
        }
    }

    /**
     * Finds every child view once by id in scheduled_recording_row; findViewById gives null for
     * any id the inflated layout lacks.
     */
    public static class RowViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public TextView programView;
        public TextView timeView;
        public ProgressBar progressBar;
        public Button cancelButton;

        public TextView percentageView;
        public ImageView logoView;
        public LinearLayout descLayout;
        public TextView titleDateView;
        public Button playButton;
        public MaterialCardView rowCard;

        public RowViewHolder(View view) {
            super(view);
            this.nameView = view.findViewById(R.id.name);
            this.programView = view.findViewById(R.id.program);
            this.timeView = view.findViewById(R.id.time);
            this.progressBar = view.findViewById(R.id.progressBar);
            this.cancelButton = view.findViewById(R.id.cancel);
            this.logoView = view.findViewById(R.id.logo);
            this.titleDateView = view.findViewById(R.id.titleDate);
            this.descLayout = view.findViewById(R.id.descLayout);
            this.percentageView = view.findViewById(R.id.percentage);
            this.playButton = view.findViewById(R.id.play);
            this.rowCard = view.findViewById(R.id.row);

        }
    }
}
