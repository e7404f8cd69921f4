/* Stand-in for the MATLAB Runtime's Java API that runs the M-code in GNU Octave. */
package com.mathworks.toolbox.javabuilder.internal;

import com.mathworks.toolbox.javabuilder.Disposable;

/** A component that calls its functions on a runtime instance. */
public class MWComponentInstance<T> implements Disposable {
    /** The runtime instance the component calls. */
    protected final MWMCR fMCR;

    /** A component calling mcr. */
    protected MWComponentInstance(MWMCR mcr) {
        fMCR = mcr;
    }

    /** Disposes the runtime instance. */
    @Override
    public void dispose() {
        fMCR.dispose();
    }
}
