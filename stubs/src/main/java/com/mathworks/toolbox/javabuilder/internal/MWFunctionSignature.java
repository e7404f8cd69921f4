/* Stand-in for the MATLAB Runtime's Java API that runs the M-code in GNU Octave. */
package com.mathworks.toolbox.javabuilder.internal;

/** Names a MATLAB function; Octave itself checks its counts of inputs and outputs. */
public class MWFunctionSignature {
    final String fName;

    /** The signature of the function name. */
    public MWFunctionSignature(int maxOutputs, boolean hasVarargout, String name, int maxInputs,
                               boolean hasVarargin) {
        fName = name;
    }
}
