// Stand-in for Google Play Core internals: success listener of the installed-pack status request (no packs, so nothing to record).
package callbacks;

import com.google.android.gms.tasks.OnSuccessListener;

import packs.PackManager;

public class PackCallback implements OnSuccessListener {
    public PackCallback(PackManager packManager, int kind) {
    }

    @Override
    public void onSuccess(Object result) {
    }
}
