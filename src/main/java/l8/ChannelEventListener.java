package l8;

// Told when a reminder's alarm goes off (RemindersBroadcastReceiver): its title, id, repeat mask, trigger and
// creation time.
public interface ChannelEventListener {

    void onReminder(String title, int id, int repeatMask, String trigger, String createdAt);
}
