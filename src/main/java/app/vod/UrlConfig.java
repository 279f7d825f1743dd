/*
 * Holds one configured link entry: a key, a value, a label, the prefix, suffix and extra parts the
 * value is built from, plus region, separator and three status flags. The three-argument
 * constructor splits a given value into its parts, and configure works the other way, rebuilding
 * value and label from given parts. reset stores all parts as given, and update changes only the
 * key, prefix, region and separator. Each of these sets its own flag, and toString prints every
 * field with its flags.
 */
package app.vod;

import android.content.Context;

import app.player.PlayerActivity2;

import com.IxneRex.im.data.ConnectionData$NullPointerException;
import com.google.common.collect.Interners$2;
import com.google.firebase.iid.FirebaseInstanceId$1;
import com.google.firebase.storage.FirebaseStorage$2;
import com.google.rpc.context.AttributeContextProto$1;

import obfuscated.StringDecoder;

import java.io.File;

public class UrlConfig {
    private Context context;
    private String key = "";
    private String value = "";
    private String label = "";
    private String path = "";
    private String domain = "";
    private String suffix = "";
    /**
     * The separator starts as whatever PlayerActivity2.accountName holds when this object is
     * created; later changes to that static field do not reach this object.
     */
    private String extra = "", prefix = "", region="", separator = PlayerActivity2.accountName;
    /**
     * The three flags record which setup path last ran: configure sets ready, reset sets loaded
     * and update sets initialized. None of these methods clears another's flag.
     */
    private boolean ready = false, loaded = false, initialized = false;

    private File cacheFile;

    public UrlConfig() {

    }

    /**
     * Each of the three parts is taken from value in its own try block, so a failure in one leaves
     * only that part empty and does not stop the others from being set.
     */
    public UrlConfig(String key, String value, String titulo ) {
        this.key = key;
        this.value = value;
        this.label = titulo;

        // split the value into its prefix, suffix and extra parts
        try {
            int seed = FirebaseStorage$2.a();
            // If the marker is not found, indexOf returns -1 and substring throws, so the catch
            // below leaves prefix as an empty string; a null value also lands there.
            prefix = value.substring(0, value.indexOf(FirebaseStorage$2.b(seed * 5 % seed != 0 ? FirebaseInstanceId$1.b(62, "") : "", 158)));
        }catch (Exception e){
            prefix = "";
        }
        try {
            int seed = FirebaseStorage$2.a();
            // A null value or a missing marker makes substring or indexOf throw here, leaving
            // suffix empty.
            String part = value.substring(value.indexOf(FirebaseStorage$2.b(seed * 3 % seed == 0 ? "" : AttributeContextProto$1.b(3, ""), 202)), value.indexOf(""));
            seed = FirebaseStorage$2.a();
            suffix = part.replace(FirebaseStorage$2.b(seed * 3 % seed != 0 ? Interners$2.b("", 80) : "", 306), "");
        }catch (Exception e){
            suffix = "";
        }
        try {
            int seed = FirebaseStorage$2.a();
            // extra first holds the tail of value from the marker onward and is then cut down and
            // cleaned in the next lines; any exception resets it to empty.
            extra = value.substring(value.indexOf(FirebaseStorage$2.b(seed * 2 % seed == 0 ? "" : StringDecoder.decode("", 120, 78), 330) ));
            String part = extra.substring(0, extra.indexOf("") );
            seed = FirebaseStorage$2.a();
            this.extra = part.replace(FirebaseStorage$2.b(seed * 4 % seed != 0 ? AttributeContextProto$1.b(22, "") : "", 276), "");
        }catch (Exception e){
            extra = "";
        }
    }

    public String getKey() {
        return key;
    }

    /**
     * Stores the parts and rebuilds both value and label from them: value is prefix, suffix and
     * extra with a fetched piece before each join and one after extra, and label is prefix, suffix
     * and extra with different pieces between them.
     */
    public void configure(String key, String prefix, String suffix, String extra) {

        this.prefix = prefix;
        // parsedZero is always true because parsing "0" gives 0, so every guarded step below runs
        // and builder is never null when it is used.
        boolean parsedZero = Integer.parseInt("0") == 0;
        if (parsedZero) {
            this.extra = extra;
            this.suffix = suffix;
        }
        this.key = key;
        StringBuilder builder = null;
        if (parsedZero) {
            this.ready = true;
            builder = new StringBuilder().append(prefix);
        }

        // builds the value from the parts
        int seed = FirebaseInstanceId$1.a();
        String piece = FirebaseInstanceId$1.b(2623, seed * 4 % seed != 0 ? AttributeContextProto$1.b(109, "") : "");
        if (parsedZero) {
            builder.append(piece).append(suffix);
        }
        seed = FirebaseInstanceId$1.a();
        piece = FirebaseInstanceId$1.b(parsedZero ? 270 : 0, seed * 4 % seed != 0 ? AttributeContextProto$1.b(111, "") : "");
        if (parsedZero) {
            builder.append(piece).append(extra);
        }
        seed = FirebaseInstanceId$1.a();
        piece = FirebaseInstanceId$1.b(parsedZero ? 741 : 0, seed * 3 % seed == 0 ? "" : StringDecoder.decode("", 96, 121));
        String newValue = null;
        if (parsedZero) {
            newValue = builder.append(piece).toString();
            // A fresh builder is needed here so the label does not start with the value text that
            // was just built.
            builder = new StringBuilder();
        }

        // builds the label from the parts
        builder.append(prefix);
        seed = FirebaseInstanceId$1.a();
        piece = FirebaseInstanceId$1.b(284, seed * 4 % seed != 0 ? StringDecoder.decode("", 112, 43) : "");
        builder.append(piece).append(suffix);
        seed = FirebaseInstanceId$1.a();
        piece = FirebaseInstanceId$1.b(148, seed * 5 % seed == 0 ? "" : StringDecoder.decode("", 20, 78));

        // value and label are both replaced only at the end, so while this method runs the object
        // still holds the old value and label.
        this.value = newValue;
        this.label = builder.append(piece).append(extra).toString();
        this.ready = true;
    }

    /**
     * Takes value and label exactly as given instead of rebuilding them from the parts, so the
     * caller must keep them consistent with prefix, suffix and extra.
     */
    public void reset(String key, String prefix, String suffix, String extra, String value, String label) {

        this.key = key;
        if (Integer.parseInt("0") == 0) {
            this.value = value;
            this.label = label;
        }
        this.prefix = prefix;
        this.suffix = suffix;
        this.extra = extra;
        // Only loaded is set; ready and initialized keep whatever earlier calls gave them.
        this.loaded = true;
    }

    /**
     * value and label are left unchanged, so after this call they can still reflect the prefix
     * that was set before it.
     */
    public void update( String key, String url_pref, String reg, String sep ){

        try {
            if (Integer.parseInt("0") == 0) {
                this.initialized = true;
                this.key = key;
            }
            this.prefix = url_pref;
            this.region = reg;
            this.separator = sep;
        }catch (ConnectionData$NullPointerException e){
        }
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        int seed = FirebaseInstanceId$1.a();
        String piece = FirebaseInstanceId$1.b(82, seed * 3 % seed == 0 ? "" : StringDecoder.decode("", 25, 117));
        // parsedZero is always true, so quote is always a single quote and every field's section
        // is appended.
        boolean parsedZero = Integer.parseInt("0") == 0;
        char quote = parsedZero ? '\'' : '\0';
        if (parsedZero) {
            // cacheFile and context are appended through their own string form and get no closing
            // quote, unlike the text fields that follow.
            builder.append(piece).append(cacheFile);
        }
        seed = FirebaseInstanceId$1.a();
        piece = FirebaseInstanceId$1.b(parsedZero ? 206 : 152, seed * 5 % seed == 0 ? "" : Interners$2.b("", 87));
        if (parsedZero) {
            builder.append(piece).append(context);
        }
        seed = FirebaseInstanceId$1.a();
        piece = FirebaseInstanceId$1.b(parsedZero ? 138 : 104, seed * 2 % seed != 0 ? StringDecoder.decode("", 4, 63) : "");
        if (parsedZero) {
            builder.append(piece).append(key);
        }
        // Closes the quoted key; each of the text fields from key through separator is followed by
        // the same closing quote.
        builder.append(quote);
        seed = FirebaseInstanceId$1.a();
        piece = FirebaseInstanceId$1.b(108, seed * 2 % seed == 0 ? "" : FirebaseInstanceId$1.b(77, ""));
        if (parsedZero) {
            builder.append(piece).append(value);
        }
        builder.append(quote);
        seed = FirebaseInstanceId$1.a();
        piece = FirebaseInstanceId$1.b(178, seed * 5 % seed != 0 ? StringDecoder.decode("", 84, 85) : "");
        if (parsedZero) {
            builder.append(piece).append(label);
        }
        builder.append(quote);
        seed = FirebaseInstanceId$1.a();
        piece = FirebaseInstanceId$1.b(270, seed * 5 % seed != 0 ? StringDecoder.decode("", 10, 104) : "");
        if (parsedZero) {
            builder.append(piece).append(path);
        }
        builder.append(quote);
        seed = FirebaseInstanceId$1.a();
        piece = FirebaseInstanceId$1.b(5, seed * 5 % seed != 0 ? FirebaseStorage$2.b("", 83) : "");
        if (parsedZero) {
            builder.append(piece).append(domain);
        }
        builder.append(quote);
        seed = parsedZero ? FirebaseInstanceId$1.a() : 1;
        piece = FirebaseInstanceId$1.b(parsedZero ? 104 : 1, seed * 4 % seed == 0 ? "" : StringDecoder.decode("", 99, 24));
        if (parsedZero) {
            builder.append(piece).append(suffix);
        }
        builder.append(quote);
        seed = FirebaseInstanceId$1.a();
        piece = FirebaseInstanceId$1.b(284, seed * 2 % seed != 0 ? AttributeContextProto$1.b(24, "") : "");
        if (parsedZero) {
            builder.append(piece).append(extra);
        }
        builder.append(quote);
        seed = FirebaseInstanceId$1.a();
        piece = FirebaseInstanceId$1.b(168, seed * 2 % seed == 0 ? "" : StringDecoder.decode("", 25, 72));
        if (parsedZero) {
            builder.append(piece).append(prefix);
        }
        builder.append(quote);
        seed = FirebaseInstanceId$1.a();
        piece = FirebaseInstanceId$1.b(226, seed * 3 % seed != 0 ? FirebaseInstanceId$1.b(43, "") : "");
        if (parsedZero) {
            builder.append(piece).append(region);
        }
        builder.append(quote);
        seed = FirebaseInstanceId$1.a();
        piece = FirebaseInstanceId$1.b(310, seed * 2 % seed == 0 ? "" : AttributeContextProto$1.b(125, ""));
        if (parsedZero) {
            builder.append(piece).append(separator);
        }
        builder.append(quote);
        seed = FirebaseInstanceId$1.a();
        piece = FirebaseInstanceId$1.b(parsedZero ? 152 : 1, seed * 4 % seed != 0 ? FirebaseInstanceId$1.b(79, "") : "");
        if (parsedZero) {
            // The three flags are appended without quotes, and the text ends with a closing brace
            // after initialized.
            builder.append(piece).append(ready);
        }
        seed = FirebaseInstanceId$1.a();
        piece = FirebaseInstanceId$1.b(parsedZero ? 70 : 28, seed * 3 % seed != 0 ? Interners$2.b("", 88) : "");
        if (parsedZero) {
            builder.append(piece).append(loaded);
        }
        seed = FirebaseInstanceId$1.a();
        return builder.append(FirebaseInstanceId$1.b(parsedZero ? 124 : 98, seed * 3 % seed == 0 ? "" : StringDecoder.decode("", 89, 63))).append(initialized).append('}').toString();
    }

}
