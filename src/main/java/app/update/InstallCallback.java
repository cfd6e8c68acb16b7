/*
 * TaskBase subclass that only stores an AssetPackManager (in both owner and owner2), an
 * UpdateListener and a logger tagged OnRequestInstallCallback, and adds no methods.
 */
package app.update;

import internal.TaskBase;

public final class InstallCallback extends TaskBase {
    public final AssetPackManager owner;
    public final AssetPackManager owner2;
    public final logging.Logger logger;
    public final callbacks.UpdateListener listener;

    public InstallCallback(AssetPackManager owner, callbacks.UpdateListener updateListener, String str) {
        super();
        this.owner2 = owner;
        this.logger = new logging.Logger("OnRequestInstallCallback");
        this.owner = owner;
        this.listener = updateListener;
    }
}
