package F0;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

/** Stand-in for the Play billing service (see README): the connection to the billing service. */
public final class o_2 implements ServiceConnection {
    /** Lock. */
    public final Object a = new Object();
    /** Disconnected. */
    public boolean b;
    /** Pending setup listener. */
    public Object c;

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }
}
