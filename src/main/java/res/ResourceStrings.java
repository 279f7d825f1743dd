package res;

import com.IxneRex.BoxBRApplication;

// The app's own strings by resource id, read through the running Application.
public class ResourceStrings {

    public static String get(int id) {
        return BoxBRApplication.getContext().getString(id);
    }

    public static String getString(int id) {
        return get(id);
    }
}
