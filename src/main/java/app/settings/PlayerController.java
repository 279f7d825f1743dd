package app.settings;

// The menu that opens a settings dialog; the dialog gives it back the row to focus when it closes (MenuController).
public interface PlayerController {

    void restoreFocus(int position);
}
