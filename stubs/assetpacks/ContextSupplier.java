// Stand-in for Google Play Core internals: the Context provider of the asset-pack component (getContext).
package assetpacks;

import android.content.Context;

import internal.Provider;

public class ContextSupplier implements Provider {
    private final Context context;

    public ContextSupplier(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    @Override
    public Object get() {
        return context;
    }
}
