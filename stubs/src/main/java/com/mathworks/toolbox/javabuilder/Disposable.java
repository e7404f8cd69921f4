/* Stand-in for the MATLAB Runtime's Java API that runs the M-code in GNU Octave. */
package com.mathworks.toolbox.javabuilder;

/** Something that holds resources until it is disposed. */
public interface Disposable {
    /** Frees the resources. */
    void dispose();
}
