// Stand-in for Firebase Storage's reference to a file (not served): a path under the bucket's folder on this machine
// (FirebaseStorage); uploads, downloads, listings and deletions act on the files there and answer with completed tasks.
package com.google.firebase.storage;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class StorageReference {

    private final FirebaseStorage storage;
    private final String path;

    StorageReference(FirebaseStorage storage, String path) {
        this.storage = storage;
        this.path = path;
    }

    private File file() {
        return new File(storage.root, path);
    }

    public StorageReference child(String pathString) {
        return new StorageReference(storage, path.isEmpty() ? pathString : path + "/" + pathString);
    }

    // Two references to the same path are equal, as in Firebase.
    @Override
    public boolean equals(Object other) {
        return other instanceof StorageReference && ((StorageReference) other).storage == storage
                && ((StorageReference) other).path.equals(path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }

    // The last part of the path.
    public String getName() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public Task<Void> putBytes(byte[] bytes) {
        try {
            file().getParentFile().mkdirs();
            Files.write(file().toPath(), bytes);
            return Tasks.forResult(null);
        } catch (IOException e) {
            return Tasks.forException(e);
        }
    }

    // The file's bytes; a missing file or one larger than maxDownloadSizeBytes fails the task.
    public Task<byte[]> getBytes(long maxDownloadSizeBytes) {
        File file = file();
        if (!file.isFile()) {
            return Tasks.forException(new IOException("Object does not exist: " + path));
        }
        if (file.length() > maxDownloadSizeBytes) {
            return Tasks.forException(new IOException("Object is larger than " + maxDownloadSizeBytes + " bytes: " + path));
        }
        try {
            return Tasks.forResult(Files.readAllBytes(file.toPath()));
        } catch (IOException e) {
            return Tasks.forException(e);
        }
    }

    public Task<StorageMetadata> getMetadata() {
        File file = file();
        if (!file.isFile()) {
            return Tasks.forException(new IOException("Object does not exist: " + path));
        }
        return Tasks.forResult(new StorageMetadata(file.lastModified()));
    }

    public Task<Void> delete() {
        if (!file().isFile() || !file().delete()) {
            return Tasks.forException(new IOException("Object does not exist: " + path));
        }
        return Tasks.forResult(null);
    }

    // The files right under this path, by name.
    public Task<ListResult> listAll() {
        List<StorageReference> items = new ArrayList<>();
        File[] files = file().listFiles(File::isFile);
        if (files != null) {
            Arrays.sort(files);
            for (File file : files) {
                items.add(child(file.getName()));
            }
        }
        return Tasks.forResult(new ListResult(items));
    }
}
