package resolver;

/** Settings of the HTTP-DNS resolver. */
public final class DnsConfig {
    /** Upper bound of a record's time to live, seconds. */
    public static int maxTtl = 3600;
    /** Lower bound of a record's time to live, seconds. */
    public static int minTtl = 60;
    /** Time to live of a negative (no record) answer, seconds; 0 keeps no negative answers. */
    public static int negativeTtl = 60;
    public static int connectTimeoutSeconds = 5;
    public static boolean debugEnabled;

    private DnsConfig() {
    }
}
