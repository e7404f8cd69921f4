/*
 * Declares a poolable interface whose MIMOGaussian call and dispose may each throw
 * RemoteException.
 */
package VelneTor;

import com.mathworks.toolbox.javabuilder.pooling.Poolable;

import java.rmi.RemoteException;

public
interface VelneTorRemote
    extends Poolable
{
    Object[] MIMOGaussian(int nargout, Object ... objects) throws RemoteException;

    void dispose() throws RemoteException;
}
