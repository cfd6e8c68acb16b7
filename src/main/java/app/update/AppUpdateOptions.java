/*
 * Immutable value pairing an update type code with an asset-pack-deletion flag. equals, hashCode
 * and toString all read both fields, so two instances with the same pair compare equal and hash
 * alike.
 */
package app.update;

public final class AppUpdateOptions {
    public final int updateType;
    public final boolean allowAssetPackDeletion;

    public AppUpdateOptions(int updateType, boolean allowAssetPackDeletion) {
        this.updateType = updateType;
        this.allowAssetPackDeletion = allowAssetPackDeletion;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof AppUpdateOptions) {
            AppUpdateOptions appUpdateOptions = (AppUpdateOptions) obj;
            return this.updateType == appUpdateOptions.updateType && this.allowAssetPackDeletion == appUpdateOptions.allowAssetPackDeletion;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes the type with 1000003, multiplies by 1000003 and lets int overflow wrap. It then
        // XORs in 1231 for true or 1237 for false, the same codes Boolean.hashCode uses.
        return ((this.updateType ^ 1000003) * 1000003) ^ (true != this.allowAssetPackDeletion ? 1237 : 1231);
    }

    @Override
    public final String toString() {
        boolean allowDeletion = this.allowAssetPackDeletion;
        StringBuilder sb = new StringBuilder(73);
        sb.append("AppUpdateOptions{appUpdateType=");
        sb.append(this.updateType);
        sb.append(", allowAssetPackDeletion=");
        sb.append(allowDeletion);
        sb.append("}");
        return sb.toString();
    }
}
