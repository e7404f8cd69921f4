/* Stand-in for the MATLAB Runtime's Java API that runs the M-code in GNU Octave. */
package com.mathworks.toolbox.javabuilder;

import java.io.File;

/** Uses the M-files in a folder. */
public class MWCtfDirectorySource implements MWCtfSource {
    private final File fDirectory;

    /** Uses the M-files in the folder at path. */
    public MWCtfDirectorySource(String path) {
        fDirectory = new File(path);
    }

    @Override
    public File getDirectory(File extractDir, String function) {
        return fDirectory;
    }
}
