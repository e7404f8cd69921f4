/* Stand-in for the MATLAB Runtime's Java API that runs the M-code in GNU Octave. */
package com.mathworks.toolbox.javabuilder;

/** Where a component's M-files come from and are extracted to. */
public class MWComponentOptions {
    private final MWCtfExtractLocation fExtractLocation;
    private MWCtfSource fCtfSource;

    /** Options with this extract folder and source (null for the component's own). */
    public MWComponentOptions(MWCtfExtractLocation extractLocation, MWCtfSource ctfSource) {
        fExtractLocation = extractLocation;
        fCtfSource = ctfSource;
    }

    /** A copy of options. */
    public MWComponentOptions(MWComponentOptions options) {
        this(options.fExtractLocation, options.fCtfSource);
    }

    /** The extract folder. */
    public MWCtfExtractLocation getExtractLocation() {
        return fExtractLocation;
    }

    /** Where the M-files come from. */
    public MWCtfSource getCtfSource() {
        return fCtfSource;
    }

    /** Sets where the M-files come from. */
    public void setCtfSource(MWCtfSource ctfSource) {
        fCtfSource = ctfSource;
    }
}
