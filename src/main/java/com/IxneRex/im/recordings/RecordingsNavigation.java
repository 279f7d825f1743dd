/*
 * Builds the navigation directions that leave the recordings and reminders screen for live TV or
 * movies. Both factories return NavDirections objects, which a navigation controller reads through
 * getActionId and getArguments. RemindersAction keeps its arguments in a private map. Every map
 * key and Bundle name it uses is produced at runtime by decoding helpers instead of being a
 * literal constant.
 */
package com.IxneRex.im.recordings;

import android.os.Bundle;

import com.google.common.collect.Interners$2;
import com.google.firebase.iid.FirebaseInstanceId$1;
import com.google.firebase.storage.FirebaseStorage$2;
import com.google.rpc.context.AttributeContextProto$1;
import com.jrc.im.jrcrebrands.R;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;
import obfuscated.StringDecoder;

import java.util.HashMap;

public class RecordingsNavigation {
    /**
     * The RemindersAction constructor is private, so this is the only way to get one here. A
     * RecordingsRemindersFragmentDirectionsException during construction yields null, so callers
     * must check for null.
     */
    public static RemindersAction createRemindersAction() {
        try {
            return new RemindersAction();
        } catch (RecordingsRemindersFragmentDirectionsException e) {
        }
        return null;
    }

    /**
     * Movies takes no arguments, so an ActionOnlyNavDirections holding only the action id is
     * enough. It follows the same null-on-exception contract.
     */
    public static NavDirections createMoviesAction() {
        try {
            return new ActionOnlyNavDirections(R.id.action_recordingsRemindersFragment_to_moviesFragment);
        } catch (RecordingsRemindersFragmentDirectionsException e) {
        }
        return null;
    }

    public static class RemindersAction implements NavDirections {
        /**
         * Untyped map of navigation arguments keyed by decoded strings. getArguments, getTitle and
         * equals all read it.
         */
        private final HashMap arguments = new HashMap();
        private RemindersAction() {
        }

        // Argument keys are decoded at runtime.
        @Override
        public Bundle getArguments() {
            Bundle result = new Bundle();
            HashMap map = arguments;
            int keyIndex;
            // Parsing "0" gives zero, so the else branch runs and the presence-check key is
            // decoded from index 42+26+26+42 = 136.
            if (Integer.parseInt("0") != 0) {
                result = null;
                map = null;
                keyIndex = 0;
            } else {
                keyIndex = 42 + 26 + 26 + 42;
            }
            int keySeed = AttributeContextProto$1.a();
            if (map.containsKey(AttributeContextProto$1.b(keyIndex, keySeed * 4 % keySeed == 0 ? "" : FirebaseInstanceId$1.b(104, "")))) {
                // When that key is present, the value is read under the key decoded from index
                // 114+172+58 = 344. It is then written with putString under the name decoded from
                // index 258.
                int titleIndex = Integer.parseInt("0") != 0 ? 1 : 114 + 172 + 58;
                int titleSeed = AttributeContextProto$1.a();
                String title = (String) arguments.get(AttributeContextProto$1.b(titleIndex, titleSeed * 2 % titleSeed != 0 ? FirebaseInstanceId$1.b(96, "") : ""));
                int nameSeed = AttributeContextProto$1.a();
                result.putString(AttributeContextProto$1.b(258, nameSeed * 4 % nameSeed != 0 ? StringDecoder.decode("", 17, 119) : ""), title);
            } else {
                // Without the key, a default pair is written: a name decoded from index -22 and a
                // value from index 18. So this branch also leaves one String entry in the Bundle.
                int nameSeed = AttributeContextProto$1.a();
                String name = AttributeContextProto$1.b(-22, nameSeed * 3 % nameSeed == 0 ? "" : FirebaseInstanceId$1.b(108, ""));
                int valueSeed = AttributeContextProto$1.a();
                result.putString(name, AttributeContextProto$1.b(18, valueSeed * 4 % valueSeed == 0 ? "" : Interners$2.b("", 21)));
            }
            return result;
        }

        @Override
        public int getActionId() {
            return R.id.action_recordingsRemindersFragment_to_liveTvFragment;
        }

        public String getTitle() {
            HashMap map = arguments;
            // The key index works out to 108+65+43 = 216. The method returns null when the map has
            // no entry under that key, and equals and hashCode both allow for that null.
            int keyIndex = Integer.parseInt("0") != 0 ? 1 : 108 + 65 + 43;
            int keySeed = FirebaseInstanceId$1.a();
            return (String) map.get(FirebaseInstanceId$1.b(keyIndex, keySeed * 5 % keySeed != 0 ? StringDecoder.decode("", 17, 68) : ""));
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }

            // The comparison has three steps. First, both maps must agree on whether a decoded key
            // is present (index 216 for this map, 222 for the other). Then titles are compared,
            // with null equal to null. Last come the action ids.
            RemindersAction that = (RemindersAction) object;
            HashMap map;
            int firstIndex;
            if (Integer.parseInt("0") != 0) {
                that = null;
                map = null;
                firstIndex = 0;
            } else {
                map = arguments;
                firstIndex = 116 + 100;
            }
            int firstSeed = AttributeContextProto$1.a();
            String key = AttributeContextProto$1.b(firstIndex, firstSeed * 3 % firstSeed == 0 ? "" : FirebaseStorage$2.b("", 93));
            boolean hasKey;
            HashMap otherMap;
            int secondIndex;
            if (Integer.parseInt("0") != 0) {
                hasKey = false;
                otherMap = null;
                secondIndex = 0;
            } else {
                hasKey = map.containsKey(key);
                otherMap = that.arguments;
                secondIndex = 52 + 59 + 52 + 59;
            }
            int secondSeed = AttributeContextProto$1.a();
            if (hasKey != otherMap.containsKey(AttributeContextProto$1.b(secondIndex, secondSeed * 3 % secondSeed != 0 ? StringDecoder.decode("", 57, 87) : ""))) {
                return false;
            }
            if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
                return false;
            }
            return getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            // Folds title and action id with multiplier 31. With a null title the result is 31*31
            // + actionId = 961 + actionId. Equal objects therefore hash equally.
            int result = 1;
            result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Concatenates a decoded prefix, the action id, a decoded separator and the title; a
            // null title prints as "null". A RecordingsRemindersFragmentDirectionsException yields
            // null.
            try {
                StringBuilder builder = new StringBuilder();
                int prefixSeed = StringDecoder.seed();
                String prefix = prefixSeed * 5 % prefixSeed == 0 ? "" : FirebaseInstanceId$1.b(79, "");
                builder.append(StringDecoder.decode(prefix, 91, Integer.parseInt("0") != 0 ? 1 : 236 + 42));
                builder.append(getActionId());
                int separatorSeed = StringDecoder.seed();
                String separator = separatorSeed * 2 % separatorSeed == 0 ? "" : FirebaseStorage$2.b("", 104);
                builder.append(StringDecoder.decode(separator, 47, Integer.parseInt("0") != 0 ? 1 : 150));
                return builder.append(getTitle()).append("").toString();
            } catch (RecordingsRemindersFragmentDirectionsException e) {
                return null;
            }
        }
    }
}
