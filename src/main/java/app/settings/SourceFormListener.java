/*
 * Wires the new-source form to one click handler that, on each click, passes the widgets, flag
 * array, adapter array and dialog it was built with, plus the clicked view, to the static
 * MenuHelper.submitSource. The EditText objects themselves are passed rather than their text, so
 * nothing is read from the form when the listener is built.
 */
package app.settings;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import app.adapter.CatchupSourceAdapter;

// The Add button of the new catch-up source form: hands the form's fields to MenuHelper, which keeps the source.
public class SourceFormListener implements View.OnClickListener {
    private final MenuHelper helper;
    private final EditText nickname, portal, username, password, mac;
    /**
     * The array itself is kept, not a copy of its elements, so whatever is stored in it after
     * construction is what a click passes on.
     */
    private final boolean[] stalkerMode;
    private final CatchupSourceAdapter[] adapters;
    private final Dialog dialog;

    public SourceFormListener(MenuHelper helper, EditText nickname, EditText portal, EditText username, EditText password,
                              EditText mac, boolean[] stalkerMode, CatchupSourceAdapter[] adapters, Dialog dialog) {
        this.helper = helper;
        this.nickname = nickname;
        this.portal = portal;
        this.username = username;
        this.password = password;
        this.mac = mac;
        this.stalkerMode = stalkerMode;
        this.adapters = adapters;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        MenuHelper.submitSource(helper, nickname, portal, username, password, mac, stalkerMode, adapters, dialog, view);
    }
}
