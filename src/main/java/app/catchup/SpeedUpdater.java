/*
 * Polls the bandwidth monitor held by a ChannelPopUp and shows the result as a text rate plus a
 * signal meter: four dividers in the modern layout, three bars in the classic one. It reads and
 * writes the popup's package-private fields, and reposts itself through popUp.uiHandler every 2
 * seconds. The loop starts in ChannelPopUp.startUpdates and ends when cancelTimers removes
 * updateTask.
 */
package app.catchup;

import android.view.View;

import com.google.firebase.storage.FirebaseStorage$2;
import com.jrc.im.jrcrebrands.R;

import app.player.PlayerActivity2;

import java.text.DecimalFormat;

/**
 * A separate Runnable bound to one popup; a single instance is held in ChannelPopUp.updateTask.
 */
class SpeedUpdater implements Runnable {
    final ChannelPopUp popUp;

    SpeedUpdater(ChannelPopUp popUp) {
        this.popUp = popUp;
    }

    /**
     * Does one refresh, then schedules the next whatever the outcome.
     */
    @Override
    public void run() {

        try {
            // Always in KB
            double kb = popUp.speedMonitor.getDownloadKBitsPerSecond() * 0.000125;
            DecimalFormat f = new DecimalFormat(FirebaseStorage$2.b("", 2457));
            popUp.speedLabel = f.format(kb);
            // The quality enum's name becomes the string matched against fixed values below.
            popUp.signalState = popUp.speedMonitor.getCurrentBandwidthQuality().toString();
        } catch (Exception ex) {
            // If reading the monitor fails, the label is blanked and the state is set to a fixed
            // fallback, so the meter branch below still has a value.
            popUp.speedLabel = "";
            popUp.signalState = FirebaseStorage$2.b("", 138);
        }
        try {
            popUp.speedText.setText(popUp.speedLabel + FirebaseStorage$2.b("", -33));
            // Modern layout: one state lights 4 dividers, the next 3, the next 2, and any other
            // state 1. The first test ignores case and the others do not.
            if (PlayerActivity2.categoryName.equals(FirebaseStorage$2.b("", 302))) {
                if (popUp.signalState.equalsIgnoreCase(FirebaseStorage$2.b("", 226))) {
                    popUp.qualityDivider1.setVisibility(View.VISIBLE);
                    popUp.qualityDivider2.setVisibility(View.VISIBLE);
                    popUp.qualityDivider3.setVisibility(View.VISIBLE);
                    popUp.qualityDivider4.setVisibility(View.VISIBLE);
                } else if (popUp.signalState.equals(FirebaseStorage$2.b("", 205))) {
                    popUp.qualityDivider1.setVisibility(View.VISIBLE);
                    popUp.qualityDivider2.setVisibility(View.VISIBLE);
                    popUp.qualityDivider3.setVisibility(View.VISIBLE);
                    popUp.qualityDivider4.setVisibility(View.INVISIBLE);
                } else if (popUp.signalState.equals(FirebaseStorage$2.b("", 5))) {
                    popUp.qualityDivider1.setVisibility(View.VISIBLE);
                    popUp.qualityDivider2.setVisibility(View.VISIBLE);
                    popUp.qualityDivider3.setVisibility(View.INVISIBLE);
                    popUp.qualityDivider4.setVisibility(View.INVISIBLE);
                } else {
                    popUp.qualityDivider1.setVisibility(View.VISIBLE);
                    popUp.qualityDivider2.setVisibility(View.INVISIBLE);
                    popUp.qualityDivider3.setVisibility(View.INVISIBLE);
                    popUp.qualityDivider4.setVisibility(View.INVISIBLE);
                }
            } else {
                // Classic layout: matching states light 3, 2 or 1 bars from the bottom up, and any
                // other state turns all bars off.
                if (popUp.signalState.equals(FirebaseStorage$2.b("", 164))) {
                    popUp.meterTop.setBackground(popUp.context.getDrawable(R.drawable.wifi_bar_top_on));
                    popUp.meterMiddle.setBackground(popUp.context.getDrawable(R.drawable.wifi_bar_middle_on));
                    popUp.meterBottom.setBackground(popUp.context.getDrawable(R.drawable.wifi_bar_bottom_on));
                } else if (popUp.signalState.equals(FirebaseStorage$2.b("", 270))) {
                    popUp.meterTop.setBackground(popUp.context.getDrawable(R.drawable.wifi_bar_top));
                    popUp.meterMiddle.setBackground(popUp.context.getDrawable(R.drawable.wifi_bar_middle_on));
                    popUp.meterBottom.setBackground(popUp.context.getDrawable(R.drawable.wifi_bar_bottom_on));
                } else if (popUp.signalState.equals(FirebaseStorage$2.b("", 93))) {
                    popUp.meterTop.setBackground(popUp.context.getDrawable(R.drawable.wifi_bar_top));
                    popUp.meterMiddle.setBackground(popUp.context.getDrawable(R.drawable.wifi_bar_middle));
                    popUp.meterBottom.setBackground(popUp.context.getDrawable(R.drawable.wifi_bar_bottom_on));
                } else {
                    popUp.meterTop.setBackground(popUp.context.getDrawable(R.drawable.wifi_bar_top));
                    popUp.meterMiddle.setBackground(popUp.context.getDrawable(R.drawable.wifi_bar_middle));
                    popUp.meterBottom.setBackground(popUp.context.getDrawable(R.drawable.wifi_bar_bottom));
                }
            }
        } catch (Exception e) {
            //todo handle the exception to keep the UI from crashing
        }
        // Reposting sits outside both try blocks, so view errors do not stop the loop. uiHandler
        // is non-null here because startUpdates creates it before the first post.
        popUp.uiHandler.postDelayed(popUp.updateTask, 2_000);
    }
}
