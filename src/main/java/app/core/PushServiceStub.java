/*
 * Binder base for PushService. asInterface returns null for a null binder and the local object
 * when the binder is in-process and implements PushService under the fixed descriptor string. Any
 * other binder is wrapped in a PushServiceProxy.
 */
package app.core;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public abstract class PushServiceStub extends Binder implements PushService {

    public static PushService asInterface(IBinder obj) {
        if (obj == null) {
            return null;
        }
        IInterface iface = obj.queryLocalInterface("cn.asus.push.IAIDLInvoke");
        if (iface != null && iface instanceof PushService) {
            return (PushService) iface;
        }
        return new PushServiceProxy(obj);
    }

    public static PushService getDefaultImpl() {
        return PushServiceProxy.defaultImpl;
    }
}
