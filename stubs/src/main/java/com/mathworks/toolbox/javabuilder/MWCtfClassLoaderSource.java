/* Stand-in for the MATLAB Runtime's Java API that runs the M-code in GNU Octave. */
package com.mathworks.toolbox.javabuilder;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/** Reads the M-files as class path resources beside a class and copies them to the extract folder. */
public class MWCtfClassLoaderSource implements MWCtfSource {
    private final Class<?> fClass;

    /** Reads the M-files beside cls. */
    public MWCtfClassLoaderSource(Class<?> cls) {
        fClass = cls;
    }

    @Override
    public File getDirectory(File extractDir, String function) throws IOException {
        String name = function + ".m";
        try (InputStream in = fClass.getResourceAsStream(name)) {
            if (in == null) {
                throw new IOException("no " + name + " beside " + fClass.getName());
            }
            extractDir.mkdirs();
            Files.copy(in, new File(extractDir, name).toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        return extractDir;
    }
}
