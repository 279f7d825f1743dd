package com.IxneRex.im.broadcast;

// The second recorder: RecordReceiver starts it when the first one already records, so two programmes can be
// recorded at once.
public class RecordIntentServiceSecond extends RecordIntentService {
}
