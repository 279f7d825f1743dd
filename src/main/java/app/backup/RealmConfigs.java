package app.backup;

import app.migration.SchemaMigration;

import io.realm.RealmConfiguration;

// The app's one Realm configuration: schema version 11; an older store is upgraded by SchemaMigration.
public class RealmConfigs {

    private static RealmConfiguration configuration;

    public static RealmConfiguration getConfiguration() {
        if (configuration == null) {
            configuration = new RealmConfiguration.Builder()
                    .schemaVersion(11)
                    .migration(new SchemaMigration())
                    .allowWritesOnUiThread(true)
                    .build();
        }
        return configuration;
    }
}
