/*
 * Immutable value holding a platform code, two version strings and a jailbroken flag, with
 * field-by-field equality, a matching hash and a readable toString.
 */
package app.diagnostics;

public final class OperatingSystem extends OperatingSystemBase {
    public final int platform;
    public final String version;
    public final String buildVersion;
    public final boolean jailbroken;

    public OperatingSystem(int platform, String version, String buildVersion, boolean jailbroken) {
        this.platform = platform;
        this.version = version;
        this.buildVersion = buildVersion;
        this.jailbroken = jailbroken;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("OperatingSystem{platform=");
        builder.append(this.platform);
        builder.append(", version=");
        builder.append(this.version);
        builder.append(", buildVersion=");
        builder.append(this.buildVersion);
        builder.append(", jailbroken=");
        builder.append(this.jailbroken);
        builder.append("}");
        return builder.toString();
    }

    /**
     * Compares all four fields; version and buildVersion are compared with equals, so both must be
     * non-null on this object.
     */
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        boolean isBase = other instanceof OperatingSystemBase;
        boolean result = false;
        if (!isBase) {
            return false;
        } else {
            OperatingSystem that = (OperatingSystem)(OperatingSystemBase)other;
            int ownPlatform = this.platform;
            int otherPlatform = that.platform;
            if (ownPlatform == otherPlatform && this.version.equals(that.version) && this.buildVersion.equals(that.buildVersion) && this.jailbroken == that.jailbroken) {
                result = true;
            }

            return result;
        }
    }

    /**
     * Throws if version or buildVersion is null.
     */
    public int hashCode() {
        int platformHash = this.platform;
        int versionHash = this.version.hashCode();
        int buildVersionHash = this.buildVersion.hashCode();
        int jailbrokenHash;
        if (this.jailbroken) {
            // 1231 and 1237 are the values Boolean.hashCode returns for true and false.
            jailbrokenHash = 1231;
        } else {
            jailbrokenHash = 1237;
        }

        // Folds each field in with XOR and a 1000003 multiplier in declaration order, so objects
        // that are equal under equals get equal hashes; for example platform 0 starts the chain at
        // 0 ^ 1000003 = 1000003.
        return jailbrokenHash ^ (((platformHash ^ 1000003) * 1000003 ^ versionHash) * 1000003 ^ buildVersionHash) * 1000003;
    }
}
