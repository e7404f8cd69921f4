/* Stand-in for the MATLAB Runtime's Java API that runs the M-code in GNU Octave. */
package com.mathworks.toolbox.javabuilder;

import java.io.File;
import java.io.IOException;

/** Where the component's M-files come from. */
public interface MWCtfSource {
    /** Returns the folder that holds the function's M-file, extracting it to extractDir if need be. */
    File getDirectory(File extractDir, String function) throws IOException;
}
