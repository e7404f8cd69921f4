/* Stand-in for the MATLAB Runtime's Java API that runs the M-code in GNU Octave. */
package com.mathworks.toolbox.javabuilder.internal;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfSource;
import com.mathworks.toolbox.javabuilder.MWException;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Array;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.StringJoiner;

/** A runtime instance: runs each call as an octave-cli process on the component's M-files. */
public class MWMCR {
    private final MWCtfSource fCtfSource;
    private final File fExtractDir;
    private volatile boolean fDisposed;

    private MWMCR(MWCtfSource ctfSource, File extractDir) {
        fCtfSource = ctfSource;
        fExtractDir = extractDir;
    }

    /** A runtime instance on the M-files that options name. */
    public static MWMCR newInstance(MWComponentOptions options, Class<?> cls, String componentName,
                                    String componentId, int[] version) throws MWException {
        return new MWMCR(options.getCtfSource(), options.getExtractLocation().getDirectory(componentId));
    }

    /** The inputs as a list. */
    public static List<Object> getRhsCompat(Object[] rhs, MWFunctionSignature signature) {
        return Arrays.asList(rhs);
    }

    /** Calls the function with lhs.size() outputs on rhs and sets each output to a double[][]. */
    public void invoke(List lhs, List rhs, MWFunctionSignature signature) throws MWException {
        // Outputs are printed by Octave as their sizes followed by their values, and are parsed
        // back as double[][] whatever their Octave type. The MATLAB Runtime instead returns
        // MWArray outputs.
        String statement = "o=cell(1," + lhs.size() + ");" + (lhs.isEmpty() ? "" : "[o{:}]=")
            + call(signature, rhs.toArray()) + ";for c=o,x=double(c{1});"
            + "printf('%d %d\\n',rows(x),columns(x));printf('%.17g\\n',x.');end";
        String[] tokens = run(signature, statement).trim().split("\\s+");
        int t = 0;
        for (int i = 0; i < lhs.size(); i++) {
            double[][] out = new double[Integer.parseInt(tokens[t++])][Integer.parseInt(tokens[t++])];
            for (double[] row : out) {
                for (int c = 0; c < row.length; c++) {
                    row[c] = Double.parseDouble(tokens[t++].replace("Inf", "Infinity"));
                }
            }
            lhs.set(i, out);
        }
    }

    /** Calls the function on the command-line arguments as text, showing its result on System.out. */
    public void runMain(MWFunctionSignature signature, String[] args) throws MWException {
        System.out.print(run(signature, call(signature, args)));
    }

    /** Refuses all later calls. */
    public void dispose() {
        // This call only sets the flag that run checks; nothing else is released here.
        fDisposed = true;
    }

    private static String call(MWFunctionSignature signature, Object[] rhs) {
        StringJoiner in = new StringJoiner(",", signature.fName + "(", ")");
        for (Object o : rhs) {
            in.add(literal(o));
        }
        return in.toString();
    }

    private static String literal(Object o) {
        if (o instanceof String) {
            return "'" + ((String) o).replace("'", "''") + "'";
        }
        if (o == null || !o.getClass().isArray()) {
            return String.valueOf(o).replace("Infinity", "Inf");
        }
        StringJoiner items = new StringJoiner(o.getClass().getComponentType().isArray() ? ";" : ",", "[", "]");
        for (int i = 0; i < Array.getLength(o); i++) {
            items.add(literal(Array.get(o, i)));
        }
        return items.toString();
    }

    private String run(MWFunctionSignature signature, String statement) throws MWException {
        if (fDisposed) {
            throw new MWException("The runtime instance has been disposed");
        }
        try {
            String dir = fCtfSource.getDirectory(fExtractDir, signature.fName).getPath();
            Process octave = new ProcessBuilder("octave-cli", "-qf", "--eval",
                "addpath(" + literal(dir) + ");" + statement).start();
            String out = new String(octave.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            String err = new String(octave.getErrorStream().readAllBytes(), StandardCharsets.UTF_8);
            if (octave.waitFor() != 0) {
                throw new MWException(err.trim());
            }
            return out;
        } catch (IOException | InterruptedException e) {
            throw new MWException(e.toString());
        }
    }
}
