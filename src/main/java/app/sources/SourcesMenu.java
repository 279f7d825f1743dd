/*
 * Builds the source picker shown as a dialog, and turns a chosen source either into a new activity
 * or into an in-app source switch inside PlayerActivity2. showSourcesDialog lists channel groups
 * that open CatchupActivity. showSourcesMenu lists the current source, stored Playlist rows and
 * verified user sessions, and its click handlers route to startPlayback, launchLinkedSource or a
 * SessionClickListener. Both menus read a saved source name from SharedPreferences and, when it
 * matches an entry, act on that entry at once without waiting for a click. Shared state lives in
 * static fields of PlayerActivity2: the current source's credentials are read from them, and most
 * selection paths set sourceChosen to true. loadItemCount separately fetches a list size off the
 * main thread and reports it in a toast.
 */
package app.sources;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.IxneRex.im.CatchupActivity;
import com.IxneRex.im.LiveTvFragment;
import com.IxneRex.im.players.PlayerActivity;
import com.IxneRex.im.SeriesActivityApple;
import com.IxneRex.im.util.sources.SourcesUtil$NullPointerException;
import com.google.common.collect.Interners$2;
import com.google.firebase.iid.FirebaseInstanceId$1;
import com.google.firebase.storage.FirebaseStorage$2;
import com.google.rpc.context.AttributeContextProto$1;
import com.jrc.im.jrcrebrands.R;

import app.player.ItemViewModel;
import app.player.PlayerActivity2;
import app.player.ChannelSource;

import app.vod.UserSession;
import app.vod.ChannelGroup;

import io.realm.RealmQuery;
import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import app.backup.AppUtils;
import app.backup.DialogUtils;

import tv.implayer.styles.ImSettingsButton;

import logging.Logger;

import res.ResourceStrings;
import api.HttpClient;
import model.Playlist;

/**
 * Holds only static helpers and keeps no state of its own; everything the menus share is read from
 * or written to PlayerActivity2's static fields.
 */
public class SourcesMenu {

    /**
     * Shows the catch-up source list for the given channel groups, then starts CatchupActivity for
     * any group whose name equals the saved source name, so a saved choice skips the click.
     */
    public static void showSourcesDialog(boolean startLive, SharedPreferences live, List<ChannelGroup> channelGroups, Context context, Activity activity) {

        // Any exception while building or auto-selecting is only printed at the bottom, so a
        // failure can leave a partly filled dialog on screen.
        try {

            final Dialog bottomSheetDialog = DialogUtils.createDialog(context, false);

            final View selectorView = activity.getLayoutInflater().inflate(R.layout.sources_menu, null);
            // A failed logo load is swallowed so the menu still opens without the image.
            try {
                AppUtils.loadImage(selectorView.findViewById(R.id.logoView), PlayerActivity2.logoUrl, context);
            } catch (Exception ignored) {
            }
            final LinearLayout layout = selectorView.findViewById(R.id.layout);
            final TextView title = selectorView.findViewById(R.id.title);
            title.setText(Interners$2.b("", 85));

            // Height 100 is in pixels, and this one params object is shared by every button added
            // in this method.
            final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 100);
            params.setMargins(0, 0, 0, 0);
            String id_ = Interners$2.b("", 174);
            // The value stored under this key is compared with source and group names below; when
            // the key is absent the second argument is used instead.
            String serverUrl = live.getString(id_, Interners$2.b("", 8));

            // Collects every button so that the first one can take focus after the list is built.
            List<ImSettingsButton> foundViews = new ArrayList<>();
            final ImSettingsButton button = new ImSettingsButton(activity);

            // The dialog is shown before the auto-select checks run, so an automatic launch
            // cancels a dialog that was already displayed.
            bottomSheetDialog.setContentView(selectorView);
            bottomSheetDialog.show();

            // The catch-up entry for the current source is added only when the menu is not opened
            // for live playback.
            if (!startLive) {
                button.setText(PlayerActivity2.sourceName + Interners$2.b("", 314));
                button.setLayoutParams(params);
                button.setOnClickListener(v -> launchCatchup(context, bottomSheetDialog, activity, v));
                foundViews.add(button);
                layout.addView(button);

                // Auto-launch for the current source: the same extras as launchCatchup are built
                // inline and the activity starts without a click.
                if (serverUrl.equals(PlayerActivity2.sourceName)) {

                    Intent intent = new Intent(context, CatchupActivity.class);
                    intent.putExtra(Interners$2.b("", 3), PlayerActivity2.hostUrl);
                    intent.putExtra(Interners$2.b("", 178), PlayerActivity2.userName);
                    intent.putExtra(Interners$2.b("", 48), PlayerActivity2.userId);
                    intent.putExtra(Interners$2.b("", 5), PlayerActivity2.sourceName);
                    intent.putExtra(Interners$2.b("", -25), PlayerActivity2.deviceId);
                    intent.putExtra(Interners$2.b("", 158), PlayerActivity2.directPlay);
                    intent.putExtra(Interners$2.b("", 322), PlayerActivity2.hostUrl);
                    intent.putExtra(Interners$2.b("", 110), PlayerActivity2.profileId);
                    // Every launch path cancels the dialog and sets sourceChosen before starting
                    // the activity.
                    bottomSheetDialog.cancel();
                    PlayerActivity2.sourceChosen = true;
                    // Every activity launch in this class uses request code 5452, so results
                    // arrive in onActivityResult under that single code.
                    activity.startActivityForResult(intent, 5452);
                }

            }


            // One button per group, added in list order after the optional current-source button.
            for (final ChannelGroup channelGroup : channelGroups) {

                final ImSettingsButton button_ = new ImSettingsButton(context);
                button_.setText(channelGroup.getName());

                // Stalker groups get an extra suffix; the second setText replaces the plain name
                // set just above.
                if (channelGroup.isStalker()) {
                    button_.setText(channelGroup.getName() + Interners$2.b("", 1));
                }

                button_.setLayoutParams(params);
                foundViews.add(button_);

                // The click builds the intent from the group's own fields through
                // createSourceIntent, not from the PlayerActivity2 statics.
                button_.setOnClickListener(view -> {
                    try {
                        Intent intent = createSourceIntent(channelGroup, context);
                        bottomSheetDialog.cancel();
                        PlayerActivity2.sourceChosen = true;
                        activity.startActivityForResult(intent, 5452);
                    } catch (SourcesUtil$NullPointerException ignored) {
                    }
                });
                layout.addView(button_);
            }

            // With startLive true and an empty group list nothing was added, so get(0) throws
            // IndexOutOfBoundsException; the outer catch prints it and the auto-select loop below
            // is skipped.
            foundViews.get(0).requestFocus();

            // There is no break, so each group whose name matches starts its own activity, and a
            // match here can follow the current-source auto-launch above.
            for (final ChannelGroup channelGroup : channelGroups) {
                if (channelGroup.getName().equals(serverUrl)) {
                    Intent intent = createSourceIntent(channelGroup, context);
                    bottomSheetDialog.cancel();
                    PlayerActivity2.sourceChosen = true;
                    activity.startActivityForResult(intent, 5452);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the live source menu. The pinned item in the activity's view model must exist and be
     * valid, otherwise only a toast is shown; after that it auto-selects the saved source if one
     * matches.
     */
    public static void showSourcesMenu(boolean startLive, SharedPreferences live, List<UserSession> userSessions, final ItemViewModel channel, Context context, PlayerActivity2 a, Realm channelStore) {

        // Guard: a null or invalid pinned item means nothing to compare or switch to, so the
        // dialog is never built.
        if (a.viewModel.getPinnedItem().getValue() == null || !a.viewModel.getPinnedItem().getValue().isValid()) {
            Toast.makeText(context, AttributeContextProto$1.b(310, ""), Toast.LENGTH_SHORT).show();
            return;
        }

        try {

            final Dialog bottomSheetDialog = DialogUtils.createDialog(context, false);

            LayoutInflater inflater = a.getLayoutInflater();
            // Every Playlist row in the given Realm is read; the loop further down filters them.
            RealmQuery<Playlist> query = channelStore.where(Playlist.class);
            List<Playlist> playlistList = query.findAll();
            // The dialog is published in a static field so that other code holding PlayerActivity2
            // can reach it.
            PlayerActivity2.sourcesDialog = bottomSheetDialog;
            final View selectorView = inflater.inflate(R.layout.sources_menu, null);

            try {
                AppUtils.loadImage(selectorView.findViewById(R.id.logoView), PlayerActivity2.logoUrl, context);
            } catch (Exception ignored) {
            }
            final LinearLayout layout = selectorView.findViewById(R.id.layout);
            View mainLayout = selectorView.findViewById(R.id.mainLayout);

            // When closeOnTouch is set, any touch on the main layout cancels the dialog; returning
            // false leaves the touch unconsumed for other handlers.
            if (PlayerActivity2.closeOnTouch) {
                mainLayout.setOnTouchListener((view, motionEvent) -> {
                    try {

                        bottomSheetDialog.cancel();
                    } catch (SourcesUtil$NullPointerException ignored) {

                    }
                    return false;
                });
            }

            final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 100);
            params.setMargins(0, 0, 0, 0);
            String id_ = AttributeContextProto$1.b(8, "");
            // Same pattern as in showSourcesDialog: the saved name, with a fallback default, is
            // matched against the current source and session names.
            String serverUrl = live.getString(id_, AttributeContextProto$1.b(78, ""));

            List<ImSettingsButton> foundViews = new ArrayList<>();
            final ImSettingsButton button = new ImSettingsButton(context);

            bottomSheetDialog.setContentView(selectorView);
            bottomSheetDialog.show();

            button.setLayoutParams(params);
            // The first button always represents the current source, so foundViews is never empty
            // when focus is requested below.
            button.setText(PlayerActivity2.sourceName + AttributeContextProto$1.b(244, ""));
            button.setOnClickListener(v -> {
                startPlayback(context, startLive, a, channel, bottomSheetDialog, v);
            });
            foundViews.add(button);
            layout.addView(button);

            // Auto-select of the current source needs both a saved-name match and an active pinned
            // item.
            if (serverUrl.equals(PlayerActivity2.sourceName) && a.viewModel.getPinnedItem().getValue().isActive()) {
                // directPlay starts a separate player activity; otherwise the source is switched
                // inside PlayerActivity2 itself.
                if (PlayerActivity2.directPlay) {
                    // buildPlayerIntent picks PlayerActivity for true and SeriesActivityApple for
                    // false, so startLive chooses SeriesActivityApple.
                    Intent intent = buildPlayerIntent(true, PlayerActivity2.playerType, context);
                    if (startLive) {
                        intent = buildPlayerIntent(false, PlayerActivity2.seriesPlayerType, context);
                    }
                    // The link extra is left empty here; user name, id, host and profile come from
                    // the PlayerActivity2 statics.
                    intent.putExtra(ResourceStrings.getString(R.string.link), "");
                    intent.putExtra(ResourceStrings.getString(R.string.who3), PlayerActivity2.userName);
                    intent.putExtra(ResourceStrings.getString(R.string.id), PlayerActivity2.userId);
                    intent.putExtra(AttributeContextProto$1.b(162, ""), PlayerActivity2.sourceName);
                    intent.putExtra(AttributeContextProto$1.b(58, ""), PlayerActivity2.directPlay);
                    intent.putExtra(AttributeContextProto$1.b(250, ""), PlayerActivity2.hostUrl);
                    intent.putExtra(AttributeContextProto$1.b(226, ""), PlayerActivity2.profileId);
                    a.startActivityForResult(intent, 5452);
                } else {
                    // Returning here leaves the dialog shown and skips building the playlist and
                    // session buttons below.
                    if (a.viewModel.getPinnedItem().getValue().isFailed()) {
                        Toast.makeText(a, AttributeContextProto$1.b(186, ""), Toast.LENGTH_LONG).show();
                        return;
                    }
                    // ready is set before loadPinnedItem, carrying the startLive choice into the
                    // channel model that the load works on.
                    channel.ready = startLive;
                    channel.loadPinnedItem(a.viewModel.getPinnedItem().getValue().getName());
                    if (!PlayerActivity2.isFullScreen) {
                        // When the channel list is visible, it is hidden and the player shown, and
                        // navigation is posted 600 ms later, only if activeSection still equals
                        // the expected value at that moment.
                        if (a.findViewById(R.id.channelsLayout).getVisibility() == View.VISIBLE) {
                            a.findViewById(R.id.channelsLayout).setVisibility(View.GONE);
                            a.showPlayer(false, false);
                            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                                if (PlayerActivity2.activeSection.equals(Interners$2.b("", 217))) {
                                    a.playerController2.navigate(
                                            ChannelSource.create()
                                    );
                                }
                            }, 600);
                        } else {
                            a.playerController2.navigate(
                                    ChannelSource.create()
                            );
                        }
                    } else {
                        a.showPlayer(false, false);
                        // In full screen the navigation waits 500 ms and happens only when the nav
                        // host's first child fragment is a LiveTvFragment; an empty fragment list
                        // throws and is ignored.
                        new Handler(Looper.getMainLooper()).postDelayed(() -> {
                            try {
                                Fragment fs1 = a.navHost.getChildFragmentManager().getFragments().get(0);
                                if (fs1 instanceof LiveTvFragment) {
                                    a.playerController2.navigate(ChannelSource.create());
                                }
                            } catch (Exception ignored) {
                            }
                        }, 500);
                    }
                }
                // The dialog is cancelled after either branch, but the method does not return
                // here, so the remaining buttons are still added to the cancelled dialog's layout.
                bottomSheetDialog.cancel();
                PlayerActivity2.sourceChosen = true;
            }

            if (playlistList != null) {
                for (final Playlist playlist : playlistList) {

                    // Only lists that are always shown or hold more than three entries, except the default source
                    if (playlist.isActive() || playlist.getGroups().size() > 3) {

                        // The comparison ignores case, so a playlist named like the current source
                        // in other letter case is still skipped.
                        if (!(PlayerActivity2.sourceName.equalsIgnoreCase(playlist.getName()))) {
                            final LinearLayout button_ = createSourceButton(playlist.getName(), context);

                            // createSourceButton returns an ImSettingsButton, so this cast back
                            // from the LinearLayout variable succeeds.
                            foundViews.add((ImSettingsButton) button_);

                            button_.setOnClickListener(view -> {
                                launchLinkedSource(playlist, a, channel, startLive, bottomSheetDialog, view);
                            });
                            layout.addView(button_);
                        }
                    }
                }
            }

            // Only verified sessions get a button; their label is the getAvatarUrl value plus a
            // suffix.
            for (UserSession userSession : userSessions) {
                if (userSession.isVerified()) {
                    final ImSettingsButton button_ = new ImSettingsButton(context);
                    button_.setText(userSession.getAvatarUrl());
                    if (userSession.isSubscribed()) {
                        button_.setText(userSession.getAvatarUrl() + AttributeContextProto$1.b(1755, ""));
                    }
                    // Inside this block isVerified is already true, so this label always replaces
                    // the one set for subscribed sessions just above.
                    if (userSession.isVerified()) {
                        button_.setText(userSession.getAvatarUrl() + AttributeContextProto$1.b(156, ""));
                    }

                    button_.setLayoutParams(params);
                    foundViews.add(button_);
                    String serverUrl_ = userSession.getAvatarUrl();
                    // The listener receives the session's getAvatarUrl value as serverUrl_
                    // together with the dialog, so it can cancel the menu itself.
                    button_.setOnClickListener(new SessionClickListener(userSession, channel, startLive, a, bottomSheetDialog, context, serverUrl_));
                    layout.addView(button_);
                }

            }

            foundViews.get(0).requestFocus();

            // Auto-select among sessions: each session whose getAvatarUrl equals the saved name is
            // acted on, with no break.
            for (final UserSession userSession : userSessions) {
                String sessionName = userSession.getAvatarUrl();
                if (sessionName.equals(serverUrl)) {

                    if (userSession.isVerified()) {

                        // Session getters feed differently named locals; domainUrl and macUrl both
                        // come from getTimezone.
                        String serverUrl_ = userSession.getRegion();
                        String serverPassword = userSession.getPassword();
                        String type_ = userSession.getNickname();
                        boolean isPin_ = userSession.isSubscribed();
                        String pinCode = userSession.getRefreshToken();
                        String domainUrl = userSession.getTimezone();
                        String agentUrl = userSession.getCountry();
                        String macValue = userSession.getEmail();
                        boolean isM3u_ = userSession.isVerified();
                        String macUrl = userSession.getTimezone();


                        // isM3u_ is true in this branch, so the first call yields PlayerActivity
                        // and startLive swaps it for SeriesActivityApple.
                        Intent intent = buildPlayerIntent(isM3u_, PlayerActivity2.playerType, context);
                        if (startLive) {
                            intent = buildPlayerIntent(false, PlayerActivity2.seriesPlayerType, context);
                        }
                        // The link extra is the session's region value with a fixed resource
                        // suffix appended.
                        intent.putExtra(ResourceStrings.getString(R.string.link), serverUrl_ + ResourceStrings.getString(R.string.testing2));
                        intent.putExtra(ResourceStrings.getString(R.string.who3), serverPassword);
                        intent.putExtra(ResourceStrings.getString(R.string.id), type_);

                        intent.putExtra(AttributeContextProto$1.b(160, ""), sessionName);
                        intent.putExtra(AttributeContextProto$1.b(232, ""), PlayerActivity2.directPlay);
                        intent.putExtra(AttributeContextProto$1.b(108, ""), PlayerActivity2.hostUrl);
                        intent.putExtra(AttributeContextProto$1.b(222, ""), PlayerActivity2.profileId);
                        // Only one extra set is added: the subscribed set when isPin_ is true,
                        // otherwise the verified set; pinCode goes out under a different key in
                        // each.
                        if (isPin_) {
                            intent.putExtra(AttributeContextProto$1.b(148, ""), isPin_);
                            intent.putExtra(AttributeContextProto$1.b(5, ""), pinCode);
                            intent.putExtra(AttributeContextProto$1.b(158, ""), domainUrl);
                            intent.putExtra(AttributeContextProto$1.b(1475, ""), agentUrl);
                            intent.putExtra(AttributeContextProto$1.b(138, ""), macValue);
                        } else if (isM3u_) {
                            intent.putExtra(AttributeContextProto$1.b(37, ""), isM3u_);
                            intent.putExtra(AttributeContextProto$1.b(124, ""), pinCode);
                            intent.putExtra(AttributeContextProto$1.b(52, ""), agentUrl);
                            intent.putExtra(AttributeContextProto$1.b(1395, ""), macUrl);
                        }

                        // Dialog cancel and sourceChosen happen before the player-type check, so a
                        // rejected player type leaves the menu closed with only a toast.
                        bottomSheetDialog.cancel();
                        PlayerActivity2.sourceChosen = true;

                        if (isM3u_) {
                            if (startLive) {
                                // The activity starts only when the configured player type equals
                                // an expected value, compared ignoring case; the live case checks
                                // seriesPlayerType and the other checks playerType.
                                if (!PlayerActivity2.seriesPlayerType.equalsIgnoreCase(AttributeContextProto$1.b(64, ""))) {
                                    Toast.makeText(context, AttributeContextProto$1.b(272, ""), Toast.LENGTH_LONG).show();
                                } else {
                                    a.startActivityForResult(intent, 5452);
                                }
                            } else {
                                if (!PlayerActivity2.playerType.equalsIgnoreCase(AttributeContextProto$1.b(413, ""))) {
                                    Toast.makeText(context, AttributeContextProto$1.b(148, ""), Toast.LENGTH_LONG).show();
                                } else {
                                    a.startActivityForResult(intent, 5452);
                                }
                            }
                        } else {
                            a.startActivityForResult(intent, 5452);
                        }
                    } else {
                        // A matching session that is not verified is switched in-app by its
                        // getAvatarUrl name instead of starting an activity.
                        channel.ready = startLive;
                        channel.loadPinnedItem(userSession.getAvatarUrl());
                        if (!PlayerActivity2.isFullScreen) {
                            if (a.findViewById(R.id.channelsLayout).getVisibility() == View.VISIBLE) {
                                a.findViewById(R.id.channelsLayout).setVisibility(View.GONE);
                                a.showPlayer(false, false);
                                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                                    try {
                                        a.playerController2.navigate(ChannelSource.create());
                                    } catch (SourcesUtil$NullPointerException ignored) {
                                    }
                                }, 600);
                            } else {
                                // With the channel list hidden, navigation runs immediately but
                                // only when the first child fragment is a LiveTvFragment; a
                                // missing fragment throws and is ignored.
                                try {
                                    Fragment fs1 = a.navHost.getChildFragmentManager().getFragments().get(0);
                                    if (fs1 instanceof LiveTvFragment) {
                                        a.playerController2.navigate(ChannelSource.create());
                                    }
                                } catch (Exception ignored) {
                                }
                            }
                        } else {
                            a.showPlayer(false, false);
                            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                                try {
                                    a.playerController2.navigate(ChannelSource.create());
                                } catch (SourcesUtil$NullPointerException ignored) {
                                }
                            }, 500);
                        }
                        bottomSheetDialog.cancel();
                        PlayerActivity2.sourceChosen = true;
                    }

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Click handler for the current-source button: it starts a player activity when directPlay is
     * set, otherwise it switches in-app when the pinned item is active, or shows a toast when it
     * is not.
     */
    private static void startPlayback(Context context, boolean startLive, PlayerActivity2 a, ItemViewModel channel, Dialog bottomSheetDialog, View v) {
        if (PlayerActivity2.directPlay) {
            Intent intent = buildPlayerIntent(true, PlayerActivity2.playerType, context);
            if (startLive) {
                intent = buildPlayerIntent(false, PlayerActivity2.seriesPlayerType, context);
            }
            // A fixed prefix plus the profile id is logged before the intent is built.
            StringBuilder url = new StringBuilder();
            url.append(FirebaseStorage$2.b("", 278));
            Logger.log(url.append(PlayerActivity2.profileId).toString(), new Object[0]);
            intent.putExtra(ResourceStrings.getString(R.string.link), "");
            intent.putExtra(ResourceStrings.getString(R.string.who3), PlayerActivity2.userName);
            intent.putExtra(ResourceStrings.getString(R.string.id), PlayerActivity2.userId);
            intent.putExtra(FirebaseStorage$2.b("", 304), PlayerActivity2.sourceName);
            intent.putExtra(FirebaseStorage$2.b("", 308), PlayerActivity2.directPlay);
            intent.putExtra(FirebaseStorage$2.b("", 56), PlayerActivity2.hostUrl);
            intent.putExtra(FirebaseStorage$2.b("", 156), PlayerActivity2.profileId);
            a.startActivityForResult(intent, 5452);
        } else {
            // Reads the pinned item again at click time, without the null check that
            // showSourcesMenu made when the menu opened.
            if (a.viewModel.getPinnedItem().getValue().isActive()) {
                // A failed pinned item returns early, so the dialog stays open and sourceChosen is
                // left unchanged.
                if (a.viewModel.getPinnedItem().getValue().isFailed()) {
                    Toast.makeText(a, FirebaseStorage$2.b("", 236), Toast.LENGTH_LONG).show();
                    return;
                }
                channel.ready = startLive;
                channel.loadPinnedItem(a.viewModel.getPinnedItem().getValue().getName());
                if (!PlayerActivity2.isFullScreen) {
                    if (a.findViewById(R.id.channelsLayout).getVisibility() == View.VISIBLE) {
                        a.findViewById(R.id.channelsLayout).setVisibility(View.GONE);
                        a.showPlayer(false, false);
                        new Handler(Looper.getMainLooper()).postDelayed(() -> {
                            try {
                                a.playerController2.navigate(
                                        ChannelSource.create()
                                );
                            } catch (SourcesUtil$NullPointerException ignored) {
                            }
                        }, 600);
                    } else {
                        // With the channel list already hidden and not in full screen, navigation
                        // runs at once with no delay or fragment check.
                        a.playerController2.navigate(
                                ChannelSource.create()
                        );
                    }
                } else {
                    a.showPlayer(false, false);
                    new Handler(Looper.getMainLooper()).postDelayed(() -> {
                        try {
                            a.playerController2.navigate(
                                    ChannelSource.create()
                            );
                        } catch (SourcesUtil$NullPointerException ignored) {
                        }
                    }, 500);
                }
            } else {
                // Inactive pinned item: only a toast, yet execution still reaches the cancel
                // below.
                Toast.makeText(context, FirebaseStorage$2.b("", 90), Toast.LENGTH_LONG).show();
            }
        }
        // Reached after a direct launch, an in-app switch or the inactive toast; only the
        // failed-item return skips it.
        bottomSheetDialog.cancel();
        PlayerActivity2.sourceChosen = true;
    }

    /**
     * Click handler for a stored playlist: a failed playlist only shows a toast and keeps the
     * dialog open; otherwise the player switches to the playlist by name using the same
     * delayed-navigation steps as startPlayback.
     */
    private static void launchLinkedSource(Playlist playlist, PlayerActivity2 a, ItemViewModel channel, boolean startLive, Dialog bottomSheetDialog, View v) {
        try {
            if (playlist.isFailed()) {
                Toast.makeText(a, Interners$2.b("", 62), Toast.LENGTH_LONG).show();
            } else {
                channel.ready = startLive;
                channel.loadPinnedItem(playlist.getName());
                if (!PlayerActivity2.isFullScreen) {
                    if (a.findViewById(R.id.channelsLayout).getVisibility() == View.VISIBLE) {
                        a.findViewById(R.id.channelsLayout).setVisibility(View.GONE);
                        a.showPlayer(false, false);
                        new Handler(Looper.getMainLooper()).postDelayed(() -> {
                            try {
                                a.playerController2.navigate(
                                        ChannelSource.create()
                                );
                            } catch (SourcesUtil$NullPointerException ignored) {
                            }
                        }, 600);
                    } else {
                        a.playerController2.navigate(
                                ChannelSource.create()
                        );
                    }
                } else {
                    a.showPlayer(false, false);
                    new Handler(Looper.getMainLooper()).postDelayed(() -> {
                        try {
                            a.playerController2.navigate(
                                    ChannelSource.create()
                            );
                        } catch (SourcesUtil$NullPointerException ignored) {
                        }
                    }, 500);
                }
                // Cancel and flag happen only on the success path, inside the else.
                bottomSheetDialog.cancel();
                PlayerActivity2.sourceChosen = true;
            }
        } catch (SourcesUtil$NullPointerException ignored) {
        }
    }

    /**
     * Click handler for the catch-up entry: logs a prefix plus the profile id, then opens
     * CatchupActivity for the current source using the static credentials.
     */
    private static void launchCatchup(Context context, Dialog bottomSheetDialog, Activity activity, View v) {
        StringBuilder url = new StringBuilder();
        url.append(FirebaseStorage$2.b("", 270));
        url.append(PlayerActivity2.profileId);
        Logger.log(url.toString());

        Intent intent = new Intent(context, CatchupActivity.class);
        // hostUrl is put twice under two different keys, here and again below.
        intent.putExtra(FirebaseStorage$2.b("", 48), PlayerActivity2.hostUrl);
        intent.putExtra(FirebaseStorage$2.b("", -119), PlayerActivity2.userName);
        intent.putExtra(FirebaseStorage$2.b("", 74), PlayerActivity2.userId);
        intent.putExtra(FirebaseStorage$2.b("", 168), PlayerActivity2.sourceName);
        intent.putExtra(FirebaseStorage$2.b("", 82), PlayerActivity2.deviceId);
        intent.putExtra(FirebaseStorage$2.b("", 60), PlayerActivity2.directPlay);
        intent.putExtra(FirebaseStorage$2.b("", 78), PlayerActivity2.hostUrl);
        intent.putExtra(FirebaseStorage$2.b("", 312), PlayerActivity2.profileId);
        // Here sourceChosen is set before the dialog is cancelled, while the inline copy in
        // showSourcesDialog cancels first; both finish before the activity starts.
        PlayerActivity2.sourceChosen = true;
        bottomSheetDialog.cancel();
        activity.startActivityForResult(intent, 5452);


    }


    /**
     * Opens a user session: a subscribed session is first switched in-app by name, then a player
     * intent with the session's credentials is started regardless.
     */
    public static void openPlayer(UserSession userSession, ItemViewModel channel, boolean startLive, PlayerActivity2 a, Dialog bottomSheetDialog, Context context, String serverUrl_, View v) {
        boolean isPin_, isM3u_;
        String serverUrl, serverPassword, type_, pinCode, domainUrl, agentUrl, macValue, macUrl;

        // isPin_ below is read from the same isSubscribed getter, so the in-app switch and the
        // subscribed extras always go together.
        if (userSession.isSubscribed()) {
            channel.ready = startLive;
            channel.loadPinnedItem(userSession.getAvatarUrl());
            if (!PlayerActivity2.isFullScreen) {
                if (a.findViewById(R.id.channelsLayout).getVisibility() == View.VISIBLE) {
                    a.findViewById(R.id.channelsLayout).setVisibility(View.GONE);
                    a.showPlayer(false, false);
                    new Handler(Looper.getMainLooper()).postDelayed(() -> {
                        try {
                            a.playerController2.navigate(ChannelSource.create());
                        } catch (SourcesUtil$NullPointerException ignored) {
                        }
                    }, 600);
                } else {
                    try {
                        Fragment fs1 = a.navHost.getChildFragmentManager().getFragments().get(0);
                        if (fs1 instanceof LiveTvFragment) {
                            a.playerController2.navigate(ChannelSource.create());
                        }
                    } catch (Exception ignored) {
                    }
                }
            } else {
                a.showPlayer(false, false);
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    try {
                        a.playerController2.navigate(ChannelSource.create());
                    } catch (SourcesUtil$NullPointerException ignored) {
                    }
                }, 500);
            }
            bottomSheetDialog.cancel();
            PlayerActivity2.sourceChosen = true;
        }

        // The player activity is started in every case, also after the in-app source switch above
        serverUrl = userSession.getRegion();
        serverPassword = userSession.getPassword();
        type_ = userSession.getNickname();
        isPin_ = userSession.isSubscribed();
        pinCode = userSession.getRefreshToken();
        domainUrl = userSession.getTimezone();
        agentUrl = userSession.getCountry();
        macValue = userSession.getEmail();
        isM3u_ = userSession.isVerified();
        macUrl = userSession.getTimezone();


        // Unlike the menu's auto-select, the first call here always passes true; startLive alone
        // decides between PlayerActivity and SeriesActivityApple.
        Intent intent = buildPlayerIntent(true, PlayerActivity2.playerType, context);
        if (startLive) {
            intent = buildPlayerIntent(false, PlayerActivity2.seriesPlayerType, context);
        }
        intent.putExtra(ResourceStrings.getString(R.string.link), serverUrl + ResourceStrings.getString(R.string.testing2));
        intent.putExtra(ResourceStrings.getString(R.string.who3), serverPassword);
        intent.putExtra(ResourceStrings.getString(R.string.id), type_);

        // The source-name extra is the serverUrl_ argument supplied by the caller, not a value
        // read from the session.
        intent.putExtra(FirebaseStorage$2.b("", 124), serverUrl_);
        intent.putExtra(FirebaseStorage$2.b("", 216), PlayerActivity2.directPlay);
        intent.putExtra(FirebaseStorage$2.b("", 5), PlayerActivity2.hostUrl);
        intent.putExtra(FirebaseStorage$2.b("", 312), PlayerActivity2.profileId);
        // The subscribed extras take priority; the verified extras are added only for sessions
        // that are verified but not subscribed.
        if (isPin_) {
            intent.putExtra(FirebaseStorage$2.b("", 3), isPin_);
            intent.putExtra(FirebaseStorage$2.b("", 1595), pinCode);
            intent.putExtra(FirebaseStorage$2.b("", 232), domainUrl);
            intent.putExtra(FirebaseStorage$2.b("", 6), agentUrl);
            intent.putExtra(FirebaseStorage$2.b("", 81), macValue);
        } else if (isM3u_) {
            intent.putExtra(FirebaseStorage$2.b("", 142), isM3u_);
            intent.putExtra(FirebaseStorage$2.b("", 156), pinCode);
            intent.putExtra(FirebaseStorage$2.b("", 5), agentUrl);
            intent.putExtra(FirebaseStorage$2.b("", 130), macUrl);
        }

        // For subscribed sessions the dialog was already cancelled above; cancelling it again here
        // happens just before the activity starts.
        bottomSheetDialog.cancel();
        PlayerActivity2.sourceChosen = true;
        a.startActivityForResult(intent, 5452);
    }

    /**
     * Shows layout, counts the group's entries on an io thread, and hides layout again on the main
     * thread, where the count is shown in a toast.
     */
    public static void loadItemCount(ChannelGroup item, View layout, Context context) {
        layout.setVisibility(View.VISIBLE);
        // countItems catches every exception and returns 0, so the subscriber always receives a
        // number and an unreachable server reads as a count of zero.
        io.reactivex.Single.fromCallable(() -> countItems(item, context))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(count -> showCountToast(layout, context, count));
    }

    /**
     * Builds a full-width, 100-pixel-high button with zero margins; the playlist buttons use this
     * instead of the shared params in showSourcesMenu.
     */
    private static ImSettingsButton createSourceButton(String label, Context context) {
        final LinearLayout.LayoutParams params_ = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 100);
        params_.setMargins(0, 0, 0, 0);
        final ImSettingsButton button_ = new ImSettingsButton(context);
        button_.setText(label);
        button_.setLayoutParams(params_);
        return button_;
    }

    /**
     * Returns a PlayerActivity intent for true and a SeriesActivityApple intent for false;
     * accountId has no effect on the result.
     */
    public static Intent buildPlayerIntent(boolean useChannel, String accountId, Context context) {
        try {
            return useChannel
                    ? new Intent(context, PlayerActivity.class)
                    : new Intent(context, SeriesActivityApple.class);
        } catch (SourcesUtil$NullPointerException ignored) {
            return null;
        }
    }

    /**
     * Builds the CatchupActivity intent for a channel group from the group's own fields plus the
     * static device id; getUrl is sent under two keys.
     */
    public static Intent createSourceIntent(ChannelGroup channelGroup, Context context) {
        Intent intent = new Intent(context, CatchupActivity.class);
        intent.putExtra(FirebaseInstanceId$1.b(138, ""), channelGroup.getUrl());
        intent.putExtra(FirebaseInstanceId$1.b(154, ""), channelGroup.getMacUrl());
        intent.putExtra(FirebaseInstanceId$1.b(194, ""), channelGroup.getDomainUrl());
        intent.putExtra(FirebaseInstanceId$1.b(94, ""), channelGroup.getName());
        intent.putExtra(FirebaseInstanceId$1.b(170, ""), PlayerActivity2.deviceId);
        intent.putExtra(FirebaseInstanceId$1.b(-43, ""), channelGroup.isStalker());
        intent.putExtra(FirebaseInstanceId$1.b(270, ""), channelGroup.getUrl());
        intent.putExtra(FirebaseInstanceId$1.b(220, ""), channelGroup.getId());
        return intent;
    }

    /**
     * Runs on the io scheduler from loadItemCount, so the HTTP request made here never blocks the
     * UI thread.
     */
    private static Integer countItems(ChannelGroup item, Context context) {
        try {
            String url = item.getUrl();
            String macUrl = item.getMacUrl();
            String domainUrl = item.getDomainUrl();

            HttpClient connection = new HttpClient(url, macUrl, domainUrl, context);

            // The response is parsed into a list and only its size is used; a null list throws and
            // lands in the catch.
            String response = connection.request(FirebaseStorage$2.b("", -73));
            List<?> playlistList = connection.parseList(response);
            return playlistList.size();
        } catch (Exception ignored) {
            ignored.printStackTrace();
            // Any failure, including construction of the HttpClient, prints the trace and reports
            // 0.
            return 0;
        }
    }

    /**
     * Runs on the main thread from loadItemCount; hides the view made visible there before showing
     * the count.
     */
    private static void showCountToast(View layout, Context context, Integer count) {
        try {
            layout.setVisibility(View.GONE);
            // The count sits between two fixed strings, so a count of 0 shows the same message
            // whether the list was empty or the request failed.
            Toast.makeText(context, Interners$2.b("", 178) + count + Interners$2.b("", 72), Toast.LENGTH_LONG).show();
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }
}
