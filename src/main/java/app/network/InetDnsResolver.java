/*
 * Resolves a host name with the platform resolver, InetAddress.getAllByName, and wraps the
 * addresses in a DnsResult with timing, the default server name and per-server counters from
 * DnsManager. Without a network connection it logs, increments noNetworkCount and returns null. An
 * empty domain or type also gives null. The type argument ip decides whether a lookup runs and
 * which address family is kept. A lookup with no matching address still returns a DnsResult
 * without records and increments emptyCount, while a successful one increments successCount and
 * builds one record per address. Any thrown Exception or Error yields null.
 */
package app.network;

import android.text.TextUtils;

import androidx.core.util.Preconditions$zzc;

import app.net.dns.DnsManager;

import java.net.IDN;
import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.util.ArrayList;

import logging.DnsLog;

import report.DnsResult;
import report.HostStats;
import report.ReportHeader;

import resolver.HostResolver;

import util.GeometryUtil;

public final class InetDnsResolver implements HostResolver {
    @Override
    public final DnsResult resolve(String domain, String ip) {
        try {
            boolean raw = DnsManager.enabled;
            if (!GeometryUtil.isConnected()) {
                DnsLog.log(Preconditions$zzc.b(""));
                HostStats cnt2 = DnsManager.stats(DnsManager.defaultServer, domain, ip);
                // If DnsManager.stats returns null here, the NullPointerException is caught below
                // and the call still returns null.
                cnt2.noNetworkCount.incrementAndGet();
            } else if (!TextUtils.isEmpty(domain) && !TextUtils.isEmpty(ip)) {
                long localCost;
                // The ASCII form of the name is both what gets resolved and what is stored as the
                // result's host.
                domain = IDN.toASCII(domain, IDN.ALLOW_UNASSIGNED);
                InetAddress[] addrArray;
                String protocol;
                HostStats cnt;
                DnsResult eStatus;

                protocol = DnsManager.defaultServer;
                cnt = DnsManager.stats(protocol, domain, ip);
                // nanoTime is monotonic, so clock changes do not skew the cost. The difference is
                // converted to milliseconds by integer division, so 2,500,000 ns becomes 2 ms.
                long beforeNs = System.nanoTime();
                addrArray = null;
                // When neither comparison on ip succeeds, no lookup is made and addrArray stays
                // null, so the code below builds the empty result with a near-zero cost.
                if (TextUtils.equals(ip, "")) {
                    // getAllByName throws UnknownHostException for a name that does not resolve;
                    // the catch turns that into null rather than an empty result.
                    InetAddress[] addrs = InetAddress.getAllByName(domain);
                    addrArray = addrs;
                } else {
                    boolean v6 = TextUtils.equals(ip, "");
                    if (v6) {
                        InetAddress[] addrs2 = InetAddress.getAllByName(domain);
                        addrArray = addrs2;
                    }
                }
                long afterNs = System.nanoTime();
                localCost = (afterNs - beforeNs) / 1000000L;
                ArrayList<String> ips = new ArrayList<>();
                if (addrArray != null) {
                    int totalCount = addrArray.length;
                    if (totalCount > 0) {
                        // Addresses are filtered by family according to ip. The first branch keeps
                        // only Inet4Address entries and the second only Inet6Address entries; when
                        // neither comparison holds, every address is kept.
                        for (int i = 0; i < totalCount; i++) {
                            if (ip.equals("")) {
                                boolean isV4 = addrArray[i] instanceof Inet4Address;
                                if (!isV4) {
                                    continue;
                                }
                            } else {
                                boolean isV6 = ip.equals("");
                                if (isV6) {
                                    boolean isInetV6 = addrArray[i] instanceof Inet6Address;
                                    if (!isInetV6) {
                                        continue;
                                    }
                                }
                            }
                            String addrStr = addrArray[i].getHostAddress();
                            ips.add(addrStr);
                        }
                    }
                }
                int listSize = ips.size();
                // An empty list still gives a non-null result, which keeps a lookup that found
                // nothing distinct from a failure, which returns null.
                if (listSize <= 0) {
                    eStatus = new DnsResult();
                    eStatus.type = ip;
                    eStatus.host = domain;
                    eStatus.server = protocol;
                    eStatus.source = "";
                    eStatus.cost = localCost;
                    // Counters and stats are attached only when DnsManager supplied a stats
                    // object.
                    if (cnt != null) {
                        cnt.emptyCount.incrementAndGet();
                        eStatus.stats = cnt;
                    }
                } else {
                    DnsLog.log(Preconditions$zzc.b("") + domain
                            + Preconditions$zzc.b("") + ip
                            + Preconditions$zzc.b(""));
                    // toArray with an exactly sized array fills that same array and returns it.
                    String[] result = new String[ips.size()];
                    result = ips.toArray(result);
                    if (result != null) {
                        eStatus = new DnsResult();
                        int len = result.length;
                        eStatus.type = ip;
                        eStatus.host = domain;
                        eStatus.source = "";
                        eStatus.cost = localCost;
                        eStatus.server = protocol;
                        // The summary starts with the domain between two fixed pieces, then the
                        // loop appends each address, adding the literal after every address except
                        // the last.
                        eStatus.summary = Preconditions$zzc.b("") + domain + Preconditions$zzc.b("");
                        eStatus.records = new ReportHeader[len];
                        if (cnt != null) {
                            cnt.successCount.incrementAndGet();
                            eStatus.stats = cnt;
                        }
                        // count is the index of the last address, and the loop runs for i from 0
                        // to count: three addresses give count 2 and passes 0, 1 and 2. The guard
                        // stops the do-while from running once on an empty array.
                        int count = len - 1;
                        if (count >= 0) {
                            int i = 0;
                            do {
                                String value = result[i];
                                if (i == count) {
                                    String s = eStatus.summary;
                                    eStatus.summary = s + value;
                                } else {
                                    String s2 = eStatus.summary;
                                    eStatus.summary = s2 + value + "";
                                }
                                ReportHeader h = new ReportHeader();
                                h.label = value;
                                // Each record gets a fixed count of 60 and the query type as its
                                // note.
                                h.count = 60;
                                h.note = ip;
                                eStatus.records[i] = h;
                                i++;
                            } while (i <= count);
                        }
                    } else {
                        return null;
                    }
                }

                return eStatus;
            }
        } catch (Exception e) {
            return null;
        } catch (Error e) {
            return null;
        }

        return null;
    }
}
