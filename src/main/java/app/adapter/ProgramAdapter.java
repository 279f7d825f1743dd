package app.adapter;

import android.content.Context;

import java.util.List;

import app.player.PlayerActivity2;
import app.vod.CatchupEntry;
import app.vod.DataRecord;
import app.vod.EpgEntry;
import listeners.ProgramListener;

// The catch-up schedule dialog's programmes of a day: CatchupProgramAdapter's rows, where the programme chosen plays
// its catch-up URL (CatchupDialog carries it as the entry's channel id) on the player screen.
public class ProgramAdapter extends CatchupProgramAdapter {

    public ProgramAdapter(List<EpgEntry> programs, Context context, PlayerActivity2 activity) {
        super(programs, context, new ProgramListener() {
            @Override
            public void onGroupFocused(int position) {
            }

            @Override
            public void onFocusChanged(boolean hasFocus) {
            }

            @Override
            public void onChannelSelected(boolean pressed, CatchupEntry channel) {
            }

            @Override
            public void onDateSelected(List<EpgEntry> programs) {
            }

            @Override
            public void onProgramSelected(EpgEntry program) {
                activity.playCatchup(program.getChannelId());
            }

            @Override
            public void onDownloadRequested(EpgEntry program) {
            }

            @Override
            public void onDelete(DataRecord record) {
            }

            @Override
            public void onPlay(DataRecord record) {
            }
        });
    }
}
