// Stand-in for AndroidX DataStore's file store: the file comes from produceFile, and each active file path is registered once.
package datastore;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

import kotlin.jvm.functions.Function0;

public final class FileDataStore {
    public static final Set<String> activeFiles = new HashSet<>();
    public static final Object activeFilesLock = new Object();
    public final Function0<File> produceFile;

    public FileDataStore(Function0<File> produceFile) {
        this.produceFile = produceFile;
    }
}
