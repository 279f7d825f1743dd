package app.settings;

// The menu that opens a settings dialog; the dialog tells it the state to return to when it closes.
public interface PlayerController {

    void setState(int state);
}
