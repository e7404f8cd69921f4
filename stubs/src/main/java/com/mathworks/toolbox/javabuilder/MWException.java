/* Stand-in for the MATLAB Runtime's Java API that runs the M-code in GNU Octave. */
package com.mathworks.toolbox.javabuilder;

/** A failed call into the runtime. */
public class MWException extends Exception {
    /** A failure with this message. */
    public MWException(String message) {
        super(message);
    }
}
