package unnamed;

// The login panel's address. It is a setting: the system property "boxbr.panel" (README), empty when unset.
public class BoxBRSettings {

    public static String PanelKey = System.getProperty("boxbr.panel", "");
}
