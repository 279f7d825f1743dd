/*
 * Builds the navigation directions that leave the sports screen, either toward the live TV screen
 * with a selection argument or toward the search screen with none. ToLiveTvAction keeps one
 * private argument map, and its getArguments, getSelection and equals methods read it. Each method
 * computes its map key at call time through StringDecoder, FirebaseInstanceId$1 or Interners$2.
 * equals and hashCode agree because both depend on the selection and the action id.
 */
package com.IxneRex.im.sports;

import android.os.Bundle;

import com.google.common.collect.Interners$2;
import com.google.firebase.iid.FirebaseInstanceId$1;
import com.google.rpc.context.AttributeContextProto$1;
import com.jrc.im.jrcrebrands.R;

import decoder.StringDecoder;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.util.HashMap;

public class SportsNavigation {

    /**
     * Returns a new ToLiveTvAction on each call, or null if
     * SportsFragmentDirections$ParseException escapes the constructor.
     */
    public static ToLiveTvAction toLiveTvAction() {
        try {
            return new ToLiveTvAction();
        }
        catch (SportsFragmentDirections$ParseException e) {
            return null;
        }
    }

    /**
     * ActionOnlyNavDirections carries only the action id and gives an empty argument bundle. The
     * method returns null if SportsFragmentDirections$ParseException is raised.
     */
    public static NavDirections toSearchAction() {
        try {
            return new ActionOnlyNavDirections(R.id.action_sportsFragment_to_searchFragment);
        }
        catch (SportsFragmentDirections$ParseException e) {
            return null;
        }
    }

    public static class ToLiveTvAction implements NavDirections {
        /**
         * The map is final, so a single map serves the whole life of the action. It is raw-typed,
         * so values are cast to String when read.
         */
        private final HashMap arguments = new HashMap<>();

        private ToLiveTvAction() {
        }

        // Argument keys and the default value are decoded at runtime.
        @Override
        public Bundle getArguments() {
            Bundle __outArguments = new Bundle();
            HashMap args = arguments;
            int seed = StringDecoder.seed();
            // If the map holds the computed key, its stored value is copied out. If not, a default
            // string is written instead.
            if (args.containsKey(StringDecoder.decode(seed * 4 % seed != 0
                    ? FirebaseInstanceId$1.b(109, "") : "", 115, 276))) {
                HashMap selectionArgs = arguments;
                int keySeed = StringDecoder.seed();
                String key = keySeed * 3 % keySeed == 0 ? "" : Interners$2.b("", 8);
                int first = 10;
                int third;
                int second;
                // Integer.parseInt("0") is 0, so the else branch runs, and the shift passed to
                // decode below is 10 + 98 + 88 = 196.
                if (Integer.parseInt("0") != 0) {
                    first = 0;
                    third = 10;
                    second = 1;
                } else {
                    third = 88;
                    second = 98;
                }
                // The selection is null if the key maps to null, and Bundle.putString accepts a
                // null value.
                String selection = (String) selectionArgs.get(StringDecoder.decode(key, 1, second + first + third));
                int outSeed = StringDecoder.seed();
                __outArguments.putString(StringDecoder.decode(outSeed * 3 % outSeed != 0
                        ? AttributeContextProto$1.b(38, "") : "", 65, -6), selection);
            } else {
                // Each path calls putString once, so every returned bundle holds exactly one
                // string entry.
                int keySeed = StringDecoder.seed();
                String key = StringDecoder.decode(keySeed * 3 % keySeed != 0 ? Interners$2.b("", 112)
                        : "", 69, 222);
                int valueSeed = StringDecoder.seed();
                __outArguments.putString(key,
                        StringDecoder.decode(valueSeed * 5 % valueSeed == 0 ? ""
                        : FirebaseInstanceId$1.b(105, ""), 120, 202));
            }
            return __outArguments;
        }

        @Override
        public int getActionId() {
            return R.id.action_sportsFragment_to_liveTvFragment;
        }

        /**
         * HashMap.get returns null when the key is absent. The cast throws ClassCastException if a
         * non-String value was stored.
         */
        public String getSelection() {
            HashMap args = arguments;
            int seed = FirebaseInstanceId$1.a();
            return (String) args.get(FirebaseInstanceId$1.b(40,
                    seed * 3 % seed == 0 ? "" : StringDecoder.decode("", 32, 107)));
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            // Exact class matching rejects null and every other type before the cast.
            if (object == null || getClass() != object.getClass()) {
                return false;
            }

            ToLiveTvAction that = (ToLiveTvAction) object;

            HashMap args = arguments;
            int seed = Interners$2.a();
            String key;
            if (seed * 2 % seed == 0) {
                key = "";
            } else {
                key = AttributeContextProto$1.b(44, "");
            }
            int step;
            // parseInt gives 0, so the key is passed through Interners$2.b with 180, and step
            // becomes 11, which selects the first branch below.
            if (Integer.parseInt("0") != 0) {
                step = 13;
            } else {
                key = Interners$2.b(key, 180);
                step = 11;
            }
            boolean containsKey;
            HashMap otherArgs;
            int otherSeed;
            if (step != 0) {
                containsKey = args.containsKey(key);
                otherArgs = that.arguments;
                otherSeed = Interners$2.a();
            } else {
                otherArgs = null;
                containsKey = false;
                otherSeed = 1;
            }
            // Two actions differ when only one of their maps holds the key, even if both
            // selections read as null.
            if (containsKey != otherArgs.containsKey(Interners$2.b(otherSeed * 2 % otherSeed == 0 ? ""
                    : AttributeContextProto$1.b(93, ""), 1271))) {
                return false;
            }
            // Two null selections count as equal.
            if (getSelection() != null ? !getSelection().equals(that.getSelection()) : that.getSelection() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }

            return true;
        }

        @Override
        public int hashCode() {
            // With a null selection and action id A, the result is 31 * (31 * 1 + 0) + A = 961 +
            // A.
            int result = 1;
            result = 31 * result + (getSelection() != null ? getSelection().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Appends a prefix, the action id, a separator and the selection. StringBuilder writes
            // a null selection as "null".
            try {
                StringBuilder b = new StringBuilder();
                int parsed = Integer.parseInt("0");
                int fallbackShift = 1;
                int base = 0;
                int first;
                int second;
                int third;
                if (parsed != 0) {
                    first = 0;
                    second = 0;
                    third = 1;
                } else {
                    first = 32;
                    second = 15;
                    third = 47;
                }
                // With parsed at 0, the values are 32, 15 and 47, so the prefix shift is 15 + (32
                // + 47) = 94.
                int prefixShift = second + (first + third);
                int prefixSeed = AttributeContextProto$1.a();
                String prefix = AttributeContextProto$1.b(prefixShift,
                        prefixSeed * 4 % prefixSeed == 0 ? ""
                        : StringDecoder.decode("", 117, 60));
                int step;
                if (Integer.parseInt("0") != 0) {
                    step = 12;
                } else {
                    b.append(prefix);
                    b.append(getActionId());
                    base = 39;
                    step = 9;
                }
                // Here base is 39 and step is 9, so the separator shift is 39 + (39 + 28 + 28) =
                // 134. fallbackShift is used only when step is 0.
                int separatorShift = step != 0 ? base + (base + 28 + 28) : fallbackShift;
                int separatorSeed = AttributeContextProto$1.a();
                return b.append(AttributeContextProto$1.b(separatorShift,
                        separatorSeed * 4 % separatorSeed == 0 ? "" : AttributeContextProto$1.b(17, ""))).append(getSelection())
                        .append("").toString();
            }
            catch (SportsFragmentDirections$ParseException e) {
                return null;
            }
        }
    }
}
