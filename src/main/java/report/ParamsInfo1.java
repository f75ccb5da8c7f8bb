package report;

/** A DNS service node to ask: host:port or base url. */
public class ParamsInfo1 {
    public String address = "";
}
