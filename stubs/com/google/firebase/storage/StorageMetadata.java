// Stand-in for Firebase Storage's metadata of a file (not served): the time the file on this machine was written.
package com.google.firebase.storage;

public class StorageMetadata {

    private final long creationTimeMillis;

    StorageMetadata(long creationTimeMillis) {
        this.creationTimeMillis = creationTimeMillis;
    }

    public long getCreationTimeMillis() {
        return creationTimeMillis;
    }
}
