package app.groups;

// The screen that a list of channel groups tells which group was chosen (the live TV screen filters its channels by it).
public interface GroupSelectionHandler {
    void scheduleFilter(String groupName);
}
