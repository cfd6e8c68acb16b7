// Stand-in for Google Play Core internals: resource holder made from a Context.
package resources;

import android.content.Context;

public class ResourceHolder {
    public ResourceHolder(Context context) {
    }
}
