/* Stand-in for the MATLAB Runtime's Java API that runs the M-code in GNU Octave. */
package com.mathworks.toolbox.javabuilder;

import java.io.File;

/** The folder the component's M-files are extracted to. */
public class MWCtfExtractLocation {
    /** A cache folder under java.io.tmpdir named after the component id. */
    public static final MWCtfExtractLocation EXTRACT_TO_CACHE = new MWCtfExtractLocation(null);

    private final String fPath;

    /** Extracts to the folder at path. */
    public MWCtfExtractLocation(String path) {
        fPath = path;
    }

    /** Returns the folder to extract the component with this id to. */
    public File getDirectory(String componentId) {
        return fPath != null ? new File(fPath) : new File(System.getProperty("java.io.tmpdir"), componentId);
    }
}
