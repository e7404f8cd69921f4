package VelneTor;

import com.mathworks.toolbox.javabuilder.Disposable;
import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfDirectorySource;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;
import com.mathworks.toolbox.javabuilder.internal.MWComponentInstance;
import com.mathworks.toolbox.javabuilder.internal.MWFunctionSignature;
import com.mathworks.toolbox.javabuilder.internal.MWMCR;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Component instance for calling the <code>MIMOGaussian</code> MATLAB function.
 */
public class VelneTor_2 extends MWComponentInstance<VelneTor_2>
{
    /**
     * Tracks all instances of this class in order to call dispose on all 
     * outstanding instances of this class when {@link #disposeAllInstances} is 
     * called.
     */
    private static final Set<Disposable> sInstances = new HashSet<Disposable>();
    
    /**
     * Every call path and main share this signature: at most 4 inputs and 1 output, with no
     * varargin or varargout.
     */
    private static final MWFunctionSignature sMIMOGaussianSignature =
        new MWFunctionSignature(/* max outputs = */ 1,
                                /* has varargout = */ false,
                                /* function name = */ "MIMOGaussian",
                                /* max inputs = */ 4,
                                /* has varargin = */ false);
    
    /**
     * Constructs a new instance of the <code>VelneTor_2</code> class.
     * @throws MWException An error has occurred during the function call.
     */
    public VelneTor_2() throws MWException
    {
        this(VelneTorMCRFactory.newInstance());
    }
    
    private static MWComponentOptions getPathToComponentOptions(String path)
    {
        // The same path serves both as the extraction location and as the directory the CTF
        // archive is read from.
        return new MWComponentOptions(new MWCtfExtractLocation(path),
                                      new MWCtfDirectorySource(path));
    }
    
    /**
     * @param path Path to CTF archive
     * @throws MWException An error has occurred during the function call.
     */
    public VelneTor_2(String path) throws MWException
    {
        this(VelneTorMCRFactory.newInstance(getPathToComponentOptions(path)));
    }
    
    /**
     * @param componentOptions Component Options for creating the Component
     * @throws MWException An error has occurred during the function call.
     */
    public VelneTor_2(MWComponentOptions componentOptions) throws MWException
    {
        this(VelneTorMCRFactory.newInstance(componentOptions));
    }
    
    private VelneTor_2(MWMCR mcr) throws MWException
    {
        // Registration follows super(mcr), so an instance whose construction throws is never added
        // to sInstances.
        super(mcr);
        // add this to sInstances
        synchronized(VelneTor_2.class) {
            // HashSet is not thread-safe, so every access to sInstances holds the class lock, as
            // in dispose and disposeAllInstances.
            sInstances.add(this);
        }
    }

    /**
     * Disposes of this instance of <code>VelneTor_2</code>.
     */
    @Override
    public void dispose()
    {
        // The finally block removes this instance from sInstances even when super.dispose throws,
        // so a failed dispose is not retried by disposeAllInstances.
        try {
            super.dispose();
        } finally {
            synchronized(VelneTor_2.class) {
                sInstances.remove(this);
            }
        }
    }
    
    /**
     * Runs the <code>MIMOGaussian</code> function as the program's entry point
     * on a new MATLAB Runtime instance, then disposes that instance.
     * @param args  arguments to main
     */
    public static void main (String[] args) {
        try {
            MWMCR mcr = VelneTorMCRFactory.newInstance();
            mcr.runMain(sMIMOGaussianSignature, args);
            mcr.dispose();
        } catch (Throwable t) {
            // Any failure, including runtime creation, is only printed, and main then returns
            // normally.
            t.printStackTrace();
        }
    }

    /**
     * Close all instances of this class.
     * 
     */
    public static void disposeAllInstances()
    {
        // Each dispose below takes this same class lock again; Java monitors are reentrant, so the
        // same thread does not deadlock.
        synchronized(VelneTor_2.class) {
            // iterate over a copy, since dispose removes each instance from sInstances
            for (Disposable inst : new ArrayList<Disposable>(sInstances)) {
                inst.dispose();
            }
            sInstances.clear();
        }
    }

    /**
     * Provides the standard interface for calling the <code>MIMOGaussian</code> MATLAB function.
     * @param lhs List to place return arguments into
     * @param rhs List containing inputs
     * @throws MWException An error has occurred during the function call.
     */
    public void MIMOGaussian(List lhs, List rhs) throws MWException
    {
        fMCR.invoke(lhs, rhs, sMIMOGaussianSignature);
    }
    
    /**
     * Provides the interface for calling the <code>MIMOGaussian</code> MATLAB function
     * where the caller pre-defines all inputs and outputs.
     * @param lhs array to place return argument into
     * @param rhs array containing inputs
     * @throws MWException An error has occurred during the function call.
     */
    public void MIMOGaussian(Object[] lhs, Object[] rhs) throws MWException
    {
        // Arrays.asList is backed by lhs, so outputs the call stores in the list appear in the
        // caller's array.
        fMCR.invoke(Arrays.asList(lhs), 
                    Arrays.asList(rhs), 
                    sMIMOGaussianSignature);
    }

    /**
     * Provides the standard interface for calling the <code>MIMOGaussian</code> MATLAB function
     * with a variable number of input arguments, returning an array of outputs.
     * @param nargout Number of output arguments to return
     * @return An array of the returned outputs
     * @param rhs The inputs specified as a comma-separated list
     * @throws MWException An error has occurred during the function call.
     */
    public Object[] MIMOGaussian(int nargout, Object ... rhs) throws MWException
    {
        // nargout sets the output count: 0 gives an empty array, and a negative value throws
        // NegativeArraySizeException before any call.
        Object[] lhs = new Object[nargout];
        fMCR.invoke(Arrays.asList(lhs), 
                    MWMCR.getRhsCompat(rhs, sMIMOGaussianSignature), 
                    sMIMOGaussianSignature);
        // Holds the outputs written through the list view created by Arrays.asList.
        return lhs;
    }

}
