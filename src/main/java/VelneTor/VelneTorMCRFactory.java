package VelneTor;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfClassLoaderSource;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;
import com.mathworks.toolbox.javabuilder.internal.MWMCR;

/**
 * Creates MCR instances for the VelneTor component.
 */
public class VelneTorMCRFactory {
    /** Default options: extract the CTF archive to the cache, loading it through this class's class loader. */
    private static final MWComponentOptions sDefaultComponentOptions =
        new MWComponentOptions(
            MWCtfExtractLocation.EXTRACT_TO_CACHE,
            new MWCtfClassLoaderSource(VelneTorMCRFactory.class));
    
    /**
     * Passed together with the component name so that MWMCR.newInstance can identify which
     * component the runtime belongs to.
     */
    private static final String sComponentId =
        "MIMOGaussian_3860451A1BD0080193B0360D73406A56";
    
    private static final String sComponentName =
        "VelneTor";

    /**
     * Creates new MCR instance.
     * 
     * @param options  options to use when creating the mcr
     */
    public static MWMCR newInstance(MWComponentOptions options)
        throws MWException
    {
        // Set the ctf source to the default ctf archive, if necessary
        if (null == options.getCtfSource()) {
            // Works on a new options object instead of calling setCtfSource on the caller's, so
            // the caller's options are left unchanged.
            options = new MWComponentOptions(options);
            options.setCtfSource(sDefaultComponentOptions.getCtfSource());
        }
        
        return MWMCR.newInstance(options,
            VelneTorMCRFactory.class, sComponentName, sComponentId,
            new int[] {9,0,0});
    }

    /**
     * Creates new MCR instance.
     *
     */
    public static MWMCR newInstance() throws MWException
    {
        // The default options already carry a CTF source, so the null check in
        // newInstance(options) passes them through as they are.
        return newInstance(sDefaultComponentOptions);
    }
    
    private VelneTorMCRFactory() 
    {
        // Never called.
    }
}
