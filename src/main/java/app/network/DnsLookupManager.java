/*
 * Resolves a host name through an HTTP-based DNS client, either on the calling thread with resolve
 * or in the background with lookupAsync. Both paths convert the name to ASCII with IDN, get
 * per-server statistics from DnsManager, pick a server with DnsInfo.pickServer and build the query
 * URL with DnsInfo.buildUrl. The synchronous path fetches through client, while the background
 * path submits a LookupTask to DnsExecutors.pool. handleResult parses a finished fetch, fills the
 * result's host, type, cost and statistics, and stores it in DnsManager's cache when one exists.
 * Both resolve and handleResult queue a report on BackgroundExecutor.executor when
 * DnsInfo.reportLevel is non-zero. getInstance supplies one shared manager.
 */
package app.network;

import android.text.TextUtils;

import androidx.core.util.Preconditions$zzc;
import androidx.fragment.app.s1_2;

import app.net.dns.DnsExecutors;
import app.net.dns.DnsInfo;
import app.net.dns.DnsManager;
import app.net.http.DnsClient;
import app.net.http.LookupTask;
import app.net.http.ResponseParser;
import app.sticker.BackgroundExecutor;
import app.sticker.StickerStore;

import app.compat.WrappedTarget;

import com.bumptech.glide.c_2;

import java.net.IDN;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

import report.DnsResult;
import report.FetchResult;
import report.HostStats;
import report.ParamsInfo1;

import resolver.HostResolver;

public final class DnsLookupManager implements HostResolver {
    /**
     * Volatile so that the unlocked first check in getInstance sees a fully built manager
     * published by another thread.
     */
    public static volatile DnsLookupManager instance;
    /**
     * getInstance sets this before it publishes the instance; resolve uses it for the HTTP fetch.
     */
    public DnsClient client;

    // Appends the given values between fixed text pieces and returns the buffer's content.
    public static String appendParts(StringBuffer buf, String host, String queryType, String error) {
        buf.append(Preconditions$zzc.b(""));
        buf.append(Preconditions$zzc.b(""));
        buf.append(host);
        buf.append(Preconditions$zzc.b(""));
        buf.append(queryType);
        buf.append(Preconditions$zzc.b(""));
        buf.append(error);
        buf.append(Preconditions$zzc.b(""));
        buf.append("");
        buf.append(Preconditions$zzc.b(""));
        buf.append(Preconditions$zzc.b(""));
        return buf.toString();
    }

    /**
     * Double-checked locking: the outer null check skips the lock once the instance exists, and
     * the inner check under the class lock stops two racing threads from each creating a manager.
     * The client is assigned before instance is written, so readers never see a manager without a
     * client.
     */
    public static DnsLookupManager getInstance() {
        if (instance == null) {
            synchronized (DnsLookupManager.class) {
                if (instance == null) {
                    DnsLookupManager mgr = new DnsLookupManager();
                    DnsClient helper = new DnsClient();
                    mgr.client = helper;
                    instance = mgr;
                }
            }
        }
        return instance;
    }

    /**
     * Returns null when no server is picked, when c_2.a rejects the server address, when fetch
     * returns null, when the body is empty or when parsing fails; any Exception or Error inside
     * the try also gives null. The IDN conversion runs before the try, so an invalid name throws
     * IllegalArgumentException to the caller instead.
     */
    @Override
    public final DnsResult resolve(String domain, String appendParts) {
        domain = IDN.toASCII(domain, IDN.ALLOW_UNASSIGNED);
        boolean testModeEnabled = DnsManager.enabled;
        DnsResult resultVar = null;

        try {
            FetchResult cntResult = new FetchResult();
            String server = DnsManager.defaultServer;
            // If DnsManager.stats returns null, cntResult keeps whatever stats FetchResult starts
            // with.
            HostStats cntVar = DnsManager.stats(server, domain, appendParts);
            if (cntVar != null) {
                cntResult.stats = cntVar;
            }

            ParamsInfo1 param = DnsInfo.pickServer(null);
            if (param != null) {
                String queryString = param.address;
                if (c_2.a(queryString)) {
                    String params = DnsInfo.buildUrl(domain, param.address, appendParts);
                    FetchResult fetchResult = client.fetch(params, param, domain, appendParts, cntResult);
                    if (fetchResult != null) {
                        String respBody = fetchResult.body;
                        DnsResult parsed;
                        // An empty body skips parsing and leaves parsed null, but the report step
                        // below still runs with that null result.
                        if (!TextUtils.isEmpty(respBody) && !TextUtils.equals(respBody, "")) {
                            // Stats are read from cntResult, the object handed to fetch, not from
                            // the returned fetchResult.
                            HostStats cntVar2 = cntResult.stats;
                            parsed = ResponseParser.parse(respBody, appendParts);
                            if (parsed != null) {
                                parsed.host = domain;
                                parsed.type = appendParts;
                                parsed.source = "";
                                parsed.cost = fetchResult.cost;
                                parsed.stats = cntVar2;
                                parsed.server = cntVar2.server;
                            }
                        } else {
                            parsed = null;
                        }
                        // A report is queued whenever the level is non-zero, whether or not
                        // parsing succeeded; it runs on BackgroundExecutor.executor, so the caller
                        // does not wait for it.
                        int progress = DnsInfo.reportLevel;
                        if (progress != 0) {
                            StickerStore store = StickerStore.getInstance();
                            s1_2 reporter = new s1_2(parsed, cntVar, domain, appendParts, 0);
                            // getClass throws NullPointerException if getInstance returned null,
                            // so the reporter is never queued; the catch below swallows that
                            // exception.
                            store.getClass();
                            BackgroundExecutor.executor.execute(reporter);
                        }
                        resultVar = parsed;
                    }
                }
            }
        } catch (Exception ignored) {
        } catch (Error ignored) { }

        return resultVar;
    }

    /**
     * Parses cnt.body for host s1Parts and type s2Siblings; list is passed only to the reporter. A
     * null cnt or any other exception ends the call silently.
     */
    public final void handleResult(String s1Parts, String s2Siblings, int list, FetchResult cnt) {
        try {
            HostStats cntVar = cnt.stats;
            DnsResult responsePair = ResponseParser.parse(cnt.body, s2Siblings);
            if (responsePair != null) {
                responsePair.host = s1Parts;
                responsePair.type = s2Siblings;
                responsePair.cost = cnt.cost;
                responsePair.source = "";
                responsePair.stats = cnt.stats;
                // cntVar is the same object as cnt.stats, so null stats make this line throw and
                // the call ends without caching or reporting.
                responsePair.server = cntVar.server;
                DnsManager dns = DnsManager.getInstance();
                WrappedTarget holder = dns.cache;
                if (holder != null) {
                    holder.recordCacheHit(holder.createCacheEntry(responsePair));
                }
                // Unlike resolve, nothing is reported when parsing returns null, because this
                // block sits inside the null check.
                if (DnsInfo.reportLevel != 0) {
                    StickerStore st = StickerStore.getInstance();
                    s1_2 r = new s1_2(responsePair, cntVar, s1Parts, s2Siblings, list);
                    st.getClass();
                    BackgroundExecutor.executor.execute(r);
                }
            }
        } catch (Exception ignored) {
        } catch (Error ignored) { }
    }

    /**
     * Returns nothing, and the IDN conversion sits inside the try, so an invalid host name is
     * dropped silently. The task's Future, together with this manager and c, goes to an s1_2 run
     * on BackgroundExecutor.executor, so two executors are involved.
     */
    public final void lookupAsync(int c, String s1Parts, String s2) {
        try {
            String serverName = s1Parts;
            serverName = IDN.toASCII(serverName, IDN.ALLOW_UNASSIGNED);
            FetchResult cntVar = new FetchResult();
            String dnsKey = DnsManager.defaultServer;
            HostStats cntHolder = DnsManager.stats(dnsKey, serverName, s2);
            if (cntHolder != null) {
                cntVar.stats = cntHolder;
            }
            ParamsInfo1 tmp = DnsInfo.pickServer(null);
            if (tmp != null) {
                String tmpStr = tmp.address;
                if (c_2.a(tmpStr)) {
                    String cookedUrl = DnsInfo.buildUrl(serverName, tmpStr, s2);

                    ExecutorService exec = DnsExecutors.pool;
                    LookupTask task = new LookupTask();
                    task.url = cookedUrl;
                    task.host = serverName;
                    task.server = tmp;
                    task.type = s2;
                    task.result = cntVar;
                    // The task carries the URL, host, server, type and the FetchResult whose stats
                    // were set above.
                    Future<?> future = exec.submit(task);

                    StickerStore st = StickerStore.getInstance();
                    s1_2 submitter = new s1_2(this, future, serverName, s2, c);
                    st.getClass();
                    BackgroundExecutor.executor.execute(submitter);
                }
            }
        } catch (Exception ignored) {
        } catch (Error ignored) { }
    }

}
