package com.IxneRex.im.players;

// Sends the player's sign-in call to the stream server; ChannelResponseCallback takes its answer.
class PlayerServerCall implements Runnable {
    private final PlayerInfoCallback playerInfoCallback;

    PlayerServerCall(PlayerInfoCallback playerInfoCallback) {
        this.playerInfoCallback = playerInfoCallback;
    }

    @Override
    public void run() {
        playerInfoCallback.playerActivity.infoCall.enqueue(new ChannelResponseCallback(playerInfoCallback));
    }
}
