/*
 * Value key for one generation of a work item: two instances are equal only when both url and
 * userInfo match, so it can key hash maps and sets.
 */
package app.callback2;

import java.util.Objects;

/** Id of one generation of a work item. */
public final class ParamsInfo {
    public final String url;
    public final int userInfo;

    public ParamsInfo(String url, int userInfo) {
        this.url = url;
        this.userInfo = userInfo;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ParamsInfo)) {
            return false;
        }
        ParamsInfo other = (ParamsInfo) o;
        // A null url is allowed; two null urls compare equal.
        return userInfo == other.userInfo && Objects.equals(url, other.url);
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares.
        return Objects.hash(url, userInfo);
    }

    @Override
    public String toString() {
        return "ParamsInfo(" + url + ", " + userInfo + ")";
    }
}
