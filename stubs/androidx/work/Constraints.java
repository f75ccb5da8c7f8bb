package androidx.work;

/** Stand-in for androidx.work.Constraints: the network a work needs. */
public final class Constraints {
    /**
     * Only the network type is kept; the library also supports charging and battery constraints.
     */
    public final NetworkType requiredNetworkType;

    Constraints(NetworkType requiredNetworkType) {
        this.requiredNetworkType = requiredNetworkType;
    }

    /** Builds constraints. */
    public static final class Builder {
        private NetworkType networkType = NetworkType.NOT_REQUIRED;

        public Builder setRequiredNetworkType(NetworkType networkType) {
            this.networkType = networkType;
            return this;
        }

        public Constraints build() {
            return new Constraints(networkType);
        }
    }
}
