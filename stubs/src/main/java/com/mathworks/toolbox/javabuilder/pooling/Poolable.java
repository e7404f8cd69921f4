/* Stand-in for the MATLAB Runtime's Java API that runs the M-code in GNU Octave. */
package com.mathworks.toolbox.javabuilder.pooling;

/** Marks a component that the runtime's remoting may hand out from a pool. */
public interface Poolable {
}
