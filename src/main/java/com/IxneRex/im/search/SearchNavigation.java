/*
 * Builds the navigation directions that leave the search screen for live TV, movies or sports.
 * Movies and sports carry no arguments and use a plain action-id direction. SearchAction holds an
 * argument map whose keys, and the Bundle names it writes, all come from runtime decoding helpers.
 * Most entry points catch SearchFragmentDirectionsParseException and fall back to null, false or
 * zero instead of propagating it.
 */
package com.IxneRex.im.search;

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

public class SearchNavigation {
    /**
     * SearchAction's constructor is private, so this is the only path to one. The result may be
     * null, so callers must check.
     */
    public static SearchAction createSearchAction() {
        try {
            return new SearchAction();
        } catch (SearchFragmentDirectionsParseException e) {
        }
        return null;
    }

    /**
     * Movies and sports take no arguments, so an ActionOnlyNavDirections holding only the action
     * id is enough.
     */
    public static NavDirections createMoviesAction() {
        try {
            return new ActionOnlyNavDirections(R.id.action_searchFragment_to_moviesFragment);
        } catch (SearchFragmentDirectionsParseException e) {
        }
        return null;
    }

    public static NavDirections createSportsAction() {
        try {
            return new ActionOnlyNavDirections(R.id.action_searchFragment_to_sportsFragment);
        } catch (SearchFragmentDirectionsParseException e) {
        }
        return null;
    }

    public static class SearchAction implements NavDirections {
        /**
         * Untyped map of navigation arguments keyed by decoded strings. getArguments, getTitle and
         * equals read it.
         */
        private final HashMap arguments = new HashMap();
        private SearchAction() {
        }

        // Argument keys are decoded at runtime.
        @Override
        public Bundle getArguments() {
            // A parse exception during decoding makes this method return null instead of a Bundle.
            try {
                Bundle result = new Bundle();
                int keySeed = StringDecoder.seed();
                // Presence is tested with the key from decode(…, 113, 262). If it is found, the
                // value stored under decode(…, 109, 24+188 = 212) is copied into the Bundle under
                // decode(…, 124, 301).
                if (arguments.containsKey(StringDecoder.decode(keySeed * 3 % keySeed != 0 ? AttributeContextProto$1.b(50, "") : "", 113, 262))) {
                    int titleSeed = StringDecoder.seed();
                    String title = (String) arguments.get(StringDecoder.decode(titleSeed * 2 % titleSeed != 0 ? FirebaseStorage$2.b("", 52) : "", 109, 24 + (Integer.parseInt("0") != 0 ? 1 : 188)));
                    int nameSeed = StringDecoder.seed();
                    result.putString(StringDecoder.decode(nameSeed * 5 % nameSeed != 0 ? AttributeContextProto$1.b(73, "") : "", 124, 301), title);
                } else {
                    // Otherwise a default pair is written: a name from decode(…, 15, 222) and a
                    // value from decode(…, 43, 202). So this branch also leaves one String entry.
                    int nameSeed = StringDecoder.seed();
                    String name = StringDecoder.decode(nameSeed * 4 % nameSeed == 0 ? "" : AttributeContextProto$1.b(109, ""), 15, 222);
                    int valueSeed = StringDecoder.seed();
                    result.putString(name, StringDecoder.decode(valueSeed * 2 % valueSeed != 0 ? FirebaseStorage$2.b("", 74) : "", 43, 202));
                }
                return result;
            } catch (SearchFragmentDirectionsParseException e) {
            }
            return null;
        }

        @Override
        public int getActionId() {
            return R.id.action_searchFragment_to_liveTvFragment;
        }

        public String getTitle() {
            // The key comes from a different helper with offset -7. The method returns null when
            // the map has no such entry.
            int keySeed = FirebaseStorage$2.a();
            return (String) arguments.get(FirebaseStorage$2.b(keySeed * 5 % keySeed != 0 ? AttributeContextProto$1.b(54, "") : "", -7));
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }

            try {
                if (object == null || getClass() != object.getClass()) {
                    return false;
                }

                SearchAction that = (SearchAction) object;
                HashMap map;
                int firstIndex;
                // Parsing "0" gives zero, so the else branches run. The first key index becomes
                // 30+31+30+31 = 122 and the second 91+32+91+32 = 246.
                if (Integer.parseInt("0") != 0) {
                    that = null;
                    map = null;
                    firstIndex = 31;
                } else {
                    map = arguments;
                    firstIndex = 30 + 31 + 30 + 31;
                }
                int firstSeed = FirebaseInstanceId$1.a();
                String key = FirebaseInstanceId$1.b(firstIndex, firstSeed * 3 % firstSeed == 0 ? "" : StringDecoder.decode("", 101, 111));
                boolean hasKey;
                HashMap otherMap;
                int secondIndex;
                if (Integer.parseInt("0") != 0) {
                    hasKey = false;
                    otherMap = null;
                    secondIndex = 32;
                } else {
                    hasKey = map.containsKey(key);
                    otherMap = that.arguments;
                    secondIndex = 91 + 32 + 91 + 32;
                }
                int secondSeed = FirebaseInstanceId$1.a();
                // Both maps must agree on whether the decoded key is present. Only then are titles
                // (null equal to null) and action ids compared. Any parse exception counts as
                // unequal.
                if (hasKey != otherMap.containsKey(FirebaseInstanceId$1.b(secondIndex, secondSeed * 2 % secondSeed == 0 ? "" : FirebaseStorage$2.b("", 28)))) {
                    return false;
                }
                if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
                    return false;
                }
                return getActionId() == that.getActionId();
            } catch (SearchFragmentDirectionsParseException e) {
                return false;
            }
        }

        @Override
        public int hashCode() {
            try {
                // Uses the same 31-based fold as the recordings action, so a null title gives 961
                // + actionId. A parse exception yields 0.
                int result = 1;
                result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
                result = 31 * result + getActionId();
                return result;
            } catch (SearchFragmentDirectionsParseException e) {
            }
            return 0;
        }

        @Override
        public String toString() {
            // Concatenates a decoded prefix (80, 172), the action id, a decoded separator (108,
            // 276) and the title; a null title prints as "null". Exceptions are not caught here.
            StringBuilder builder = new StringBuilder();
            int prefixSeed = StringDecoder.seed();
            String prefix = prefixSeed * 4 % prefixSeed == 0 ? "" : FirebaseInstanceId$1.b(28, "");
            builder.append(StringDecoder.decode(prefix, 80, Integer.parseInt("0") != 0 ? 1 : 172));
            builder.append(getActionId());
            int separatorSeed = StringDecoder.seed();
            String separator = separatorSeed * 2 % separatorSeed == 0 ? "" : Interners$2.b("", 46);
            builder.append(StringDecoder.decode(separator, 108, Integer.parseInt("0") != 0 ? 1 + 0 + 57 : 138 + 81 + 57));
            return builder.append(getTitle()).append("").toString();
        }
    }
}
