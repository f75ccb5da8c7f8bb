/*
 * Combines an HTTP-based DNS lookup client with several unrelated callback implementations. A
 * lookup builds a connection with openGetConnection or openPostConnection, sends it through
 * fetchUrl or queryAndMeasure, and reads the body with readResponse. parseDnsResponse then turns
 * the JSON reply into ReportResult headers with clamped TTLs. Static state links these steps:
 * dnsConfig, which getInstance creates once and which each HTTPS connection gets as its hostname
 * verifier when it is built, and the DnsState flags, failure counts and server pools that
 * queryAndMeasure and updateServerScore read and change. On the instance side, mode selects how
 * onSuccess stores results; the other methods convert values to timestamps, open SQLite helpers,
 * set media data sources from asset descriptors and load images into views.
 */
package app.net.dns;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.camera.camera2.internal.compat.quirk.UseTorchAsFlashQuirk;
import androidx.camera.core.impl.i1_2;
import androidx.camera.core.s0_2;
import androidx.core.util.Preconditions$zzc;

import com.alibaba.fastjson.util.TypeUtils;
import com.alibaba.fastjson.util.i_2;
import com.bumptech.glide.load.resource.bitmap.f0_2;
import com.bumptech.glide.load.resource.bitmap.h_2;
import com.bumptech.glide.load.resource.bitmap.y;
import com.bumptech.glide.manager.g_2;
import com.chat.base.R;
import com.chat.base.config.AppConfig;
import com.chat.base.config.ConfigStore;
import com.chat.base.views.LoadingDialog;
import com.chat.base.views.ViewCallback;
import com.chat.uikit.enity.OnlineUserAndDevice;
import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.upstream.DataSourceException;
import com.google.android.exoplayer2.upstream.HttpDataSource$CleartextNotPermittedException;
import com.google.android.exoplayer2.upstream.HttpDataSource$InvalidResponseCodeException;
import com.google.android.exoplayer2.upstream.Loader$UnexpectedLoaderException;
import com.google.android.material.internal.l0_2;
import com.lorvevan.wukongim.entity.WKChannelType;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.utils.ActivityCompatHelper;
import com.lorvevan.wukongim.WKIM;
import com.lorvevan.wukongim.entity.WKChannel;

import app.database.DatabaseConfiguration;
import app.database.DatabaseOpenHelper;
import app.database.DatabaseOpenHelperFactory;
import app.media.ClickListener2;
import app.media.CommonUtils;
import app.parser.state.JsonStateParser;
import app.net.RequestCallback;
import concurrent.CallbackExecutors;
import diagnostics.DiagnosticLogger;
import digits.DigitMath;
import download.DownloadResponse;
import extractor.ChatPanel;
import extractor.FrameWriter;
import extractor.UnsupportedInput;
import logger.DnsLogger;
import report.ProbeCounters;
import report.ReportEntry;
import report.ReportHeader;
import report.ReportResult;
import report.ReportSource;
import resolver.DnsConfig;
import resolver.DnsState;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.URL;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.net.ssl.HttpsURLConnection;

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$Modality;
import kotlin.reflect.jvm.internal.impl.protobuf.q_2;
import kotlin.reflect.jvm.internal.impl.protobuf.r;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each instance carries a fixed mode chosen by its constructor, and onSuccess branches on it.
 * Apart from getInstance, the static lookup methods do not need an instance and work only through
 * static fields.
 */
public class DnsResolverHelper implements DatabaseOpenHelperFactory, i_2, f0_2, g_2, ViewCallback, RequestCallback, r, ChatPanel, ClickListener2, ImageEngine {

    /**
     * Lazily built singleton, published by getInstance through double-checked locking. It is
     * volatile so that a thread reading a non-null value also sees the fully constructed object.
     */
    public static volatile DnsResolverHelper instance;
    /**
     * Verifier passed to setHostnameVerifier on each HTTPS connection that openGetConnection or
     * openPostConnection builds. It is assigned once, in getInstance, with its host set to the
     * fixed DNS name.
     */
    public static volatile DnsHostnameVerifier dnsConfig;
    public static DnsResolverHelper lastCreated;
    /**
     * Selects the branch in onSuccess: 13 saves synced message extras, and every other value syncs
     * friend online state. The constructors set 0, 1 or 20, or the value the caller passes.
     */
    public final int mode;

    public DnsResolverHelper(int mode) {
        this.mode = mode;
    }

    /**
     * Uses mode 20. The call on quirks with the torch-as-flash quirk class returns nothing that is
     * kept here.
     */
    public DnsResolverHelper(i1_2 quirks) {
        this.mode = 20;
        quirks.c(UseTorchAsFlashQuirk.class);
    }

    public DnsResolverHelper(s0_2 config) {
        this.mode = 1;
    }

    /**
     * Sends one GET to url and returns the body only for HTTP 200. Any other status returns an
     * empty string, and any exception returns null, including the one raised when
     * openGetConnection returned null. The shared requestFailed flag records whether the exchange
     * completed, regardless of its status code.
     */
    public static String fetchUrl(String url) {
        String str = Preconditions$zzc.b("");
        String response = "";
        String finalResponse = null;
        try {
            HttpURLConnection connection = openGetConnection(url);
            DnsLogger.debug(str + url);
            connection.connect();
            int responseCode = connection.getResponseCode();
            response = readResponse(connection, responseCode, null);
            // Cleared before the status check, so a completed 404 still counts as a request that
            // did not fail.
            DnsState.requestFailed.set(false);
            DnsLogger.debug(str + response);
            finalResponse = (responseCode == HttpURLConnection.HTTP_OK) ? response : "";
        } catch (Exception e) {
            DnsState.requestFailed.set(true);
            DnsLogger.error(Preconditions$zzc.b("") + e.toString());
        }
        return finalResponse;
    }

    /**
     * Reads the whole body line by line, choosing the error stream for any status other than 200
     * and counting such responses in counters.errorCount when counters is not null. Exceptions and
     * Errors during reading are swallowed, so the caller gets whatever text was collected before
     * the failure. The reader is closed and the connection disconnected in finally.
     */
    public static String readResponse(HttpURLConnection connection, int responseCode, ProbeCounters counters) {
        StringBuffer responseBuilder = new StringBuffer();
        BufferedReader reader = null;
        try {
            // getErrorStream may return null when there is no error body. Wrapping null in an
            // InputStreamReader throws, the catch below swallows it, and the method returns an
            // empty string.
            InputStream inputStream = (responseCode == HttpURLConnection.HTTP_OK) ? connection.getInputStream() : connection.getErrorStream();
            if (responseCode != HttpURLConnection.HTTP_OK && counters != null) {
                counters.errorCount.incrementAndGet();
            }
            reader = new BufferedReader(new InputStreamReader(inputStream));
            while (true) {
                String line = reader.readLine();
                if (line == null) {
                    break;
                }
                // readLine strips line terminators, so each line gets a newline put back. For
                // example, a body of a, CRLF, b comes back as a, newline, b, newline, and any
                // non-empty result ends in a newline.
                responseBuilder.append(line).append("\n");
            }
        } catch (Exception | Error e) {
            // ignore
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
                connection.disconnect();
            } catch (IOException ex) {
                // ignore
            }
        }
        return responseBuilder.toString();
    }

    /**
     * Builds the POST connection but does not connect it: input and output are both enabled,
     * caching is off, redirects are not followed, and connect and read timeouts are 5000 ms each.
     * Failures are swallowed. The result is null if the URL cannot be parsed or opened, and only
     * partly configured if a later setter throws.
     */
    public static HttpURLConnection openPostConnection(String url) {
        HttpURLConnection httpConnection = null;
        try {
            httpConnection = (HttpURLConnection) new URL(url).openConnection();
            if (httpConnection != null) {
                httpConnection.setRequestMethod("POST");
                httpConnection.setDoOutput(true);
                httpConnection.setDoInput(true);
                httpConnection.setUseCaches(false);
                // With redirects off, a 3xx reply reaches the caller as its own status instead of
                // being followed to another location.
                httpConnection.setInstanceFollowRedirects(false);
                httpConnection.setConnectTimeout(5000);
                httpConnection.setReadTimeout(5000);
                httpConnection.setRequestProperty("Accept", "*/*");
                httpConnection.setRequestProperty("Connection", Preconditions$zzc.b(""));
                httpConnection.setRequestProperty("Charset", Preconditions$zzc.b(""));
                httpConnection.setRequestProperty(Preconditions$zzc.b(""), Preconditions$zzc.b(""));
                // Sets the Host header to the same fixed name that getInstance stores in the
                // verifier's host field.
                httpConnection.setRequestProperty("Host", "dns.alidns.com");
                if (httpConnection instanceof HttpsURLConnection) {
                    ((HttpsURLConnection) httpConnection).setHostnameVerifier(dnsConfig);
                }
            }
        } catch (Exception | Error e) {
            // ignore
        }
        return httpConnection;
    }

    /**
     * Turns a JSON DNS reply into a ReportResult with one header per record. label holds the
     * record data, count the clamped TTL, and note the record type. A null or empty body returns
     * null, and malformed JSON throws JSONException. With any Status other than 0 or 3, the result
     * is returned without its headers being assigned here.
     */
    public static ReportResult parseDnsResponse(String body, String recordType) throws JSONException {
        if (body == null || TextUtils.equals(body, "")) {
            return null;
        }
        ReportResult reportResult = new ReportResult();
        JSONObject json = new JSONObject(body);
        String status = json.optString("Status");
        // Status 0 is a successful lookup. Its Answer section is used when present, otherwise its
        // Authority section.
        if (TextUtils.equals(status, "0")) {
            if (json.has("Answer")) {
                JSONArray answers = json.optJSONArray("Answer");
                if (answers != null) {
                    reportResult.headers = new ReportHeader[answers.length()];
                    ArrayList headers = new ArrayList();
                    for (int i = 0; i < answers.length(); i++) {
                        JSONObject answer = answers.getJSONObject(i);
                        // recordType is compared with the JSON type field as a string, so it must
                        // be in the same form, such as "1" for A records. Records of any other
                        // type, such as a CNAME step in the chain, are skipped.
                        if (recordType.equals(answer.optString("type"))) {
                            ReportHeader reportHeader = new ReportHeader();
                            reportHeader.label = answer.optString("data");
                            int ttl = answer.optInt("TTL");
                            int maxTtl = DnsConfig.maxTtl;
                            int minTtl = DnsConfig.minTtl;
                            // Clamps TTL into the range from minTtl to maxTtl. For example, with
                            // minTtl 60 and maxTtl 3600, a TTL of 30 becomes 60, 86400 becomes
                            // 3600, and 300 stays 300.
                            if (ttl >= maxTtl) {
                                ttl = maxTtl;
                            } else if (ttl <= minTtl) {
                                ttl = minTtl;
                            }
                            reportHeader.count = ttl;
                            reportHeader.note = recordType;
                            headers.add(reportHeader);
                        }
                    }
                    // An Answer with no record of the requested type is treated as negative. It
                    // yields one header with negativeTtl as count and no label, and fromAuthority
                    // is set. This path does not check whether negativeTtl is positive.
                    if (headers.size() == 0) {
                        reportResult.fromAuthority = true;
                        ReportHeader emptyHeader = new ReportHeader();
                        emptyHeader.count = DnsConfig.negativeTtl;
                        emptyHeader.note = recordType;
                        headers.add(emptyHeader);
                    }
                    reportResult.headers = (ReportHeader[]) headers.toArray(new ReportHeader[headers.size()]);
                }
            } else if (json.has("Authority") && DnsConfig.negativeTtl > 0) {
                JSONArray authorities = json.optJSONArray("Authority");
                if (authorities != null) {
                    reportResult.fromAuthority = true;
                    reportResult.headers = new ReportHeader[authorities.length()];
                    ArrayList headers = new ArrayList();
                    for (int i = 0; i < authorities.length(); i++) {
                        JSONObject authority = authorities.getJSONObject(i);
                        ReportHeader header = new ReportHeader();
                        // Type 6 is an SOA record. Its TTL is kept but capped at negativeTtl: with
                        // negativeTtl 300, an SOA TTL of 900 becomes 300 and 120 stays 120. Every
                        // other authority record gets a fixed count of 60.
                        if ("6".equals(authority.optString("type"))) {
                            int ttl = authority.optInt("TTL");
                            int negativeTtl = DnsConfig.negativeTtl;
                            if (ttl < negativeTtl) {
                                header.count = ttl;
                            } else {
                                header.count = negativeTtl;
                            }
                        } else {
                            header.count = 60;
                        }
                        header.note = recordType;
                        headers.add(header);
                    }
                    reportResult.headers = (ReportHeader[]) headers.toArray(new ReportHeader[headers.size()]);
                }
            }
        } else if (TextUtils.equals(status, "3") && json.has("Authority") && DnsConfig.negativeTtl > 0) {
            JSONArray authorities = json.optJSONArray("Authority");
            if (authorities != null) {
                reportResult.fromAuthority = true;
                reportResult.headers = new ReportHeader[authorities.length()];
                ArrayList headers = new ArrayList();
                for (int i = 0; i < authorities.length(); i++) {
                    JSONObject authority = authorities.getJSONObject(i);
                    ReportHeader header = new ReportHeader();
                    if ("6".equals(authority.optString("type"))) {
                        int ttl = authority.optInt("TTL");
                        int negativeTtl = DnsConfig.negativeTtl;
                        if (ttl < negativeTtl) {
                            header.count = ttl;
                        } else {
                            header.count = negativeTtl;
                        }
                    } else {
                        header.count = 60;
                    }
                    header.note = recordType;
                    headers.add(header);
                }
                reportResult.headers = (ReportHeader[]) headers.toArray(new ReportHeader[headers.size()]);
            }
        }
        return reportResult;
    }

    /**
     * The second null check inside the lock stops two racing threads from both building an
     * instance. dnsConfig is written before the volatile write of instance, so a thread that sees
     * instance as non-null also sees the verifier. Later calls never replace dnsConfig.
     */
    public static DnsResolverHelper getInstance() {
        if (instance == null) {
            synchronized (DnsResolverHelper.class) {
                if (instance == null) {
                    DnsResolverHelper dnsResolverHelper = new DnsResolverHelper(0);
                    DnsHostnameVerifier verifier = new DnsHostnameVerifier();
                    verifier.host = "dns.alidns.com";
                    dnsConfig = verifier;
                    instance = dnsResolverHelper;
                }
            }
        }
        return instance;
    }

    /**
     * Sends one GET to url and fills reportSource with latency, status code, Date header and body.
     * On any exception reportSource is left untouched, and the server is penalised through
     * updateServerScore. host, path and query together key the per-request state in DnsState. The
     * lock is taken on the host String object, so only calls passing the same instance are
     * serialized.
     */
    public static void queryAndMeasure(String url, String host, String path, String query, ReportEntry reportEntry, ReportSource reportSource, ProbeCounters counters) {
        String str5 = Preconditions$zzc.b("");
        String str6 = Preconditions$zzc.b("");
        String str7 = Preconditions$zzc.b("");
        synchronized (host) {
            try {
                HttpURLConnection httpURLConnection = openGetConnection(url);
                DnsLogger.debug(str7 + url);
                // A positive delay stored for this key is sent as a header, capped at 5000; for
                // example, 7200.5 is sent as "5000.0". The key is then marked as sent.
                float delay = DnsState.getDelay(host, path, query);
                if (delay > 0.0f) {
                    if (delay > 5000.0f) {
                        delay = 5000.0f;
                    }
                    httpURLConnection.setRequestProperty("", String.valueOf(delay));
                    DnsState.markSent(host, path, query, "");
                }
                // Failure counts come from updateServerScore under the same key. A missing map, an
                // empty map, an absent key or a lookup error all count as 0, and no header is
                // sent.
                if (counters != null) {
                    int count = 0;
                    try {
                        ConcurrentHashMap<String, Integer> failureCounts = DnsState.failureCounts;
                        if (failureCounts != null && failureCounts.size() > 0) {
                            String key = kotlin.reflect.full.a_2.c(host, path, query, "");
                            Integer stored = failureCounts.get(key);
                            count = stored != null ? stored : 0;
                        }
                    } catch (Exception | Error e) {
                        count = 0;
                    }
                    // A positive stored count is sent as a header, the key is marked as sent, and
                    // pendingRetry4 is reset to 0.
                    if (count > 0) {
                        httpURLConnection.setRequestProperty("", String.valueOf(count));
                        DnsState.markSent(host, path, query, "");
                        counters.pendingRetry4.set(0);
                    }
                    int count2 = 0;
                    try {
                        ConcurrentHashMap<String, Integer> failureCounts = DnsState.failureCounts;
                        if (failureCounts != null && failureCounts.size() > 0) {
                            String key = kotlin.reflect.full.a_2.c(host, path, query, "");
                            Integer stored = failureCounts.get(key);
                            count2 = stored != null ? stored : 0;
                        }
                    } catch (Exception | Error e) {
                        count2 = 0;
                    }
                    // Repeats the same lookup. A positive count here resets retryCount to 0, so
                    // the next failure recorded in updateServerScore stores 1 again.
                    if (count2 > 0) {
                        httpURLConnection.setRequestProperty("", String.valueOf(count2));
                        DnsState.markSent(host, path, query, "");
                        counters.retryCount.set(0);
                    }
                }
                // Latency covers connecting and waiting for the status line only, because the body
                // is read after endNanos. Dividing by 1000000 truncates, so 12999999 ns gives 12
                // ms.
                long startNanos = System.nanoTime();
                httpURLConnection.connect();
                int responseCode = httpURLConnection.getResponseCode();
                long endNanos = System.nanoTime();
                DnsState.requestFailed.set(false);
                String response = readResponse(httpURLConnection, responseCode, counters);
                long latencyMs = (endNanos - startNanos) / 1000000;
                long date = httpURLConnection.getDate();
                String serverTag = httpURLConnection.getHeaderField("");
                // Only a non-empty value replaces DnsState.serverTag. If the header is absent, the
                // previous tag is kept.
                if (!TextUtils.isEmpty(serverTag) && !TextUtils.equals("", serverTag)) {
                    DnsState.serverTag = serverTag;
                }
                String versionHeader = httpURLConnection.getHeaderField("");
                if (!TextUtils.isEmpty(versionHeader) && !TextUtils.equals("", versionHeader)) {
                    // The header value is parsed as a long. A non-numeric value throws
                    // NumberFormatException, which goes to the catch below and treats the request
                    // as failed even though a body was already read.
                    DnsState.remoteVersion = Long.parseLong(versionHeader);
                    // If no local version is known yet, or the remote one is not newer, only the
                    // sync time is stamped. A newer remote version, such as remote 12 against
                    // local 10, calls DnsState.refresh().
                    if (DnsState.localVersion == 0 || DnsState.remoteVersion <= DnsState.localVersion) {
                        DnsState.lastSyncNanos = System.nanoTime();
                    } else {
                        DnsState.refresh();
                    }
                }
                DnsLogger.debug(str6 + response);
                // These four fields are written only after every step above succeeded. On an
                // exception they keep their earlier values.
                reportSource.latencyMs = latencyMs;
                reportSource.statusCode = responseCode;
                reportSource.date = date;
                reportSource.body = response;
            } catch (Exception e) {
                DnsState.requestFailed.set(true);
                updateServerScore(host, path, query, reportEntry, counters);
                boolean debugEnabled = DnsConfig.debugEnabled;
                DnsLogger.debug(Preconditions$zzc.b(""));
                DnsLogger.error(str5 + e.toString());
            }
        }
    }

    /**
     * Records one failure. When counters is given, it increments retryCount and totalAttempts and
     * stores the new retryCount in DnsState.failureCounts under the request key. Scores in the
     * pool that matches reportEntry.type are then adjusted, whether or not counters was given.
     */
    public static void updateServerScore(String host, String path, String query, ReportEntry reportEntry, ProbeCounters counters) {
        if (counters != null) {
            counters.retryCount.incrementAndGet();
            counters.totalAttempts.incrementAndGet();
            int retries = counters.retryCount.intValue();
            String cacheKey = kotlin.reflect.full.a_2.c(host, path, query, "");
            DnsState.failureCounts.put(cacheKey, retries);
        }
        String[] strArr = DnsState.servers;
        String entryType = reportEntry.type;
        CopyOnWriteArrayList<ReportEntry> servers = null;
        try {
            if (com.bumptech.glide.c_2.a(entryType)) {
                char c10 = 65535;
                // A string switch done as a hashCode match followed by equals. temp_ipv4,
                // temp_ipv6 and temp_host select the IPv4, IPv6 and host pools, and any other type
                // leaves servers null. A null or empty pool changes no scores.
                switch (entryType.hashCode()) {
                    case 1969925939:
                        if (entryType.equals("temp_host")) {
                            c10 = 2;
                            break;
                        }
                        break;
                    case 1969956720:
                        if (entryType.equals("temp_ipv4")) {
                            c10 = 0;
                            break;
                        }
                        break;
                    case 1969956722:
                        if (entryType.equals("temp_ipv6")) {
                            c10 = 1;
                            break;
                        }
                        break;
                }
                if (c10 == 0) {
                    servers = DnsState.ipv4Servers;
                } else if (c10 == 1) {
                    servers = DnsState.ipv6Servers;
                } else if (c10 == 2) {
                    servers = DnsState.hostServers;
                }
            }
        } catch (Exception | Error e) {
            servers = null;
        }
        // The failed server is penalised, all others slowly recover
        if (com.bumptech.glide.c_2.b(servers)) {
            for (ReportEntry report : servers) {
                if (report != null) {
                    float score = report.score;
                    // Entries are matched by host string, so every entry sharing the failed host
                    // is penalised. For example, a failed entry at 100 becomes 300, while another
                    // entry at 100 becomes 98 and then 96.04 after a second failure elsewhere.
                    if (TextUtils.equals(report.host, reportEntry.host)) {
                        report.score = score + 200.0f;
                    } else {
                        report.score = (float) (score * 0.98d);
                    }
                }
            }
        }
    }

    /**
     * Builds the GET connection but does not connect it: redirects are off, the read timeout is
     * 5000 ms, and the connect timeout is DnsConfig.connectTimeoutSeconds times 1000. For example,
     * 3 gives 3000 ms, while 0 means the connect has no time limit. Returns null when the URL
     * cannot be parsed or opened, and the calling method's catch then handles the resulting
     * exception.
     */
    public static HttpURLConnection openGetConnection(String url) {
        HttpURLConnection httpConnection = null;
        try {
            httpConnection = (HttpURLConnection) new URL(url).openConnection();
            if (httpConnection != null) {
                httpConnection.setRequestMethod("GET");
                httpConnection.setInstanceFollowRedirects(false);
                httpConnection.setConnectTimeout(DnsConfig.connectTimeoutSeconds * 1000);
                httpConnection.setReadTimeout(5000);
                httpConnection.setRequestProperty("Connection", Preconditions$zzc.b(""));
                httpConnection.setRequestProperty("Charset", Preconditions$zzc.b(""));
                httpConnection.setRequestProperty("Host", "dns.alidns.com");
                if (httpConnection instanceof HttpsURLConnection) {
                    ((HttpsURLConnection) httpConnection).setHostnameVerifier(dnsConfig);
                }
            }
        } catch (Exception | Error e) {
            // ignore
        }
        return httpConnection;
    }

    /**
     * Returns 6 for error code 7 and 3 for every other value.
     */
    public int pickRetryCount(int errorInfo) {
        if (errorInfo == 7) {
            return 6;
        } else {
            return 3;
        }
    }

    /**
     * Offers a fallback only when the cause is an invalid HTTP response code of 403, 404, 410,
     * 416, 500 or 503. It returns option 1 with 300000 ms if loadPolicy.a(1) holds, otherwise
     * option 2 with 60000 ms if loadPolicy.a(2) holds. Any other case returns null. The b field
     * must hold an IOException, or the cast throws ClassCastException.
     */
    public static DownloadResponse getFallbackPolicy(l0_2 loadPolicy, androidx.core.util.c_2 loadErrorInfo) {
        IOException cause = (IOException) loadErrorInfo.b;
        if (cause instanceof HttpDataSource$InvalidResponseCodeException) {
            int code = ((HttpDataSource$InvalidResponseCodeException)cause).responseCode;
            if (code == 403 || code == 404 || code == 410 || code == 416 || code == 500 || code == 503) {
                if (loadPolicy.a(1)) {
                    return new DownloadResponse(1, 300000L);
                } else if (loadPolicy.a(2)) {
                    return new DownloadResponse(2, 60000L);
                }
            }
        }
        return null;
    }

    /**
     * Parser errors, missing files, cleartext not permitted, unexpected loader errors and
     * position-out-of-range causes return -9223372036854775807, which equals Long.MIN_VALUE + 1.
     * Other causes wait (a - 1) * 1000 ms, capped at 5000: an a of 1 gives 0, 3 gives 2000, and 9
     * gives 5000.
     */
    public static long getRetryDelayMs(androidx.core.util.c_2 loadErrorInfo) {
        IOException cause = (IOException) loadErrorInfo.b;
        boolean isFatal = cause instanceof ParserException ||
                cause instanceof FileNotFoundException ||
                cause instanceof HttpDataSource$CleartextNotPermittedException ||
                cause instanceof Loader$UnexpectedLoaderException ||
                DataSourceException.isCausedByPositionOutOfRange(cause);
        return isFatal ? -9223372036854775807L : Math.min((loadErrorInfo.a - 1) * 1000, 5000);
    }

    public static DiagnosticLogger createDiagnosticLogger() {
        return new DiagnosticLogger(50);
    }

    /**
     * Not supported here: any call throws UnsupportedOperationException.
     */
    @Override
    public void onCleared() {
        throw new UnsupportedOperationException();
    }

    /**
     * Maps proto to the modality enum constant with that number.
     */
    @Override
    public q_2 l(int proto) {
        return ProtoBuf$Modality.valueOf(proto);
    }

    /**
     * Not supported here: any call throws UnsupportedOperationException.
     */
    @Override
    public FrameWriter createUnsupported(int track, int type) {
        throw new UnsupportedOperationException();
    }

    /**
     * Forwards context, name, callback and the multi-instance and data-loss flags from config
     * unchanged to the framework SQLite helper.
     */
    @Override
    public DatabaseOpenHelper createOpenHelper(DatabaseConfiguration config) {
        return new androidx.sqlite.db.framework.i_2(config.context, config.name, config.callback, config.multiInstance, config.allowDataLoss);
    }

    @Override
    public void onResult(boolean result) {

    }

    /**
     * Mode 13 treats models as a list of message extras. Every other mode treats models as
     * OnlineUserAndDevice and copies friends' online state into stored personal channels. A model
     * of the wrong type throws ClassCastException.
     */
    @Override
    public void onSuccess(Object models) {
        switch (mode) {
            default:
                OnlineUserAndDevice response = (OnlineUserAndDevice) models;
                // PC presence defaults to 0 when the response has no pc entry. Both values are
                // stored under keys built from the current uid; for example, uid u1 gives
                // u1_pc_online and u1_mute_of_app.
                int pcOnline = 0;
                int pcMuteApp = 0;
                if (response.pc != null) {
                    pcOnline = response.pc.online;
                    pcMuteApp = response.pc.mute_of_app;
                }
                ConfigStore.getInstance().putInt(pcOnline, AppConfig.getUid() + "_pc_online");
                ConfigStore.getInstance().putInt(pcMuteApp, AppConfig.getUid() + "_mute_of_app");
                // The personal channels returned for follow 1 and status 1 form the baseline.
                // These objects are changed in place and then saved.
                List<WKChannel> oldFollowList = WKIM.getInstance().getChannelManager().getWithFollowAndStatus(WKChannelType.PERSONAL, 1, 1);
                List<WKChannel> wkChannelList = new ArrayList<>();
                if (CommonUtils.isNotEmptyList(response.friends)) {
                    if (CommonUtils.isNotEmptyList(oldFollowList)) {
                        // Each known channel takes the online flag and last-offline time of the
                        // friend with the same uid. A known channel with no matching friend is set
                        // offline but keeps its last-offline time. Every known channel is added to
                        // the save list.
                        for (int i = 0, size = oldFollowList.size(); i < size; i++) {
                            boolean contain = false;
                            for (int j = 0, len = response.friends.size(); j < len; j++) {
                                if (response.friends.get(j).uid.equals(oldFollowList.get(i).channelID)) {
                                    oldFollowList.get(i).online = response.friends.get(j).online;
                                    oldFollowList.get(i).lastOffline = response.friends.get(j).last_offline;
                                    contain = true;
                                    break;
                                }
                            }
                            if (!contain) {
                                oldFollowList.get(i).online = 0;
                            }
                            wkChannelList.add(oldFollowList.get(i));
                        }
                        // Friends not among the known channels are looked up one at a time. A
                        // friend with no stored personal channel is skipped.
                        for (int i = 0, size = response.friends.size(); i < size; i++) {
                            boolean hasContain = false;
                            for (int j = 0, len = oldFollowList.size(); j < len; j++) {
                                if (response.friends.get(i).uid.equals(oldFollowList.get(j).channelID)) {
                                    hasContain = true;
                                    break;
                                }
                            }
                            if (!hasContain) {
                                WKChannel channel = WKIM.getInstance().getChannelManager().getChannel(response.friends.get(i).uid, WKChannelType.PERSONAL);
                                if (channel != null) {
                                    channel.lastOffline = response.friends.get(i).last_offline;
                                    channel.online = response.friends.get(i).online;
                                    wkChannelList.add(channel);
                                }
                            }
                        }
                    } else {
                        // With no baseline, every friend that has a stored channel is updated and
                        // added.
                        for (int i = 0, size = response.friends.size(); i < size; i++) {
                            WKChannel channel = WKIM.getInstance().getChannelManager().getChannel(response.friends.get(i).uid, WKChannelType.PERSONAL);
                            if (channel != null) {
                                channel.lastOffline = response.friends.get(i).last_offline;
                                channel.online = response.friends.get(i).online;
                                wkChannelList.add(channel);
                            }
                        }
                    }
                } else {
                    // An empty friends list sets offline every known channel that is online or has
                    // any last-offline time, and adds it to the list. Channels that are already
                    // offline with no last-offline time are left out.
                    for (int h = 0, size = oldFollowList.size(); h < size; h++) {
                        if (oldFollowList.get(h).online == 1 || oldFollowList.get(h).lastOffline > 0) {
                            oldFollowList.get(h).online = 0;
                            wkChannelList.add(oldFollowList.get(h));
                        }
                    }
                }
                if (CommonUtils.isNotEmptyList(response.friends) && CommonUtils.isNotEmptyList(oldFollowList)) {
                    for (int i = 0, size = oldFollowList.size(); i < size; i++) {
                        for (int l = 0, count = response.friends.size(); l < count; l++) {
                            if (response.friends.get(l).uid.equals(oldFollowList.get(i).channelID)) {
                                oldFollowList.get(i).online = response.friends.get(l).online;
                                oldFollowList.get(i).lastOffline = response.friends.get(l).last_offline;
                                wkChannelList.add(oldFollowList.get(i));
                                break;
                            }
                        }
                    }
                }
                // Saves every collected channel in a single call.
                WKIM.getInstance().getChannelManager().saveOrUpdateChannels(wkChannelList, false);
                break;
            case 13:
                // The list is passed on as is, without any check on its elements.
                List data = (List) models;
                WKIM.getInstance().getConversationManager().saveSyncMsgExtras(data);
                break;
        }
    }

    @Override
    public void pauseRequests(Context fragmentManager) {
        com.bumptech.glide.b_2.d(fragmentManager).k();
    }

    @Override
    public void a(androidx.fragment.app.f0_2 host) {}

    @Override
    public void resumeRequests(Context fragmentManager) {
        com.bumptech.glide.b_2.d(fragmentManager).l();
    }

    @Override
    public void onReset() {
    }

    private void logVerbose(final int level, final String msg) {
    }

    private void logWarning(final int level, final String msg) {
    }

    /**
     * Ignores both arguments and always returns 1.0.
     */
    public float computeScale(float x, float y) {
        return 1.0f;
    }

    /**
     * Reads mode but takes no action, so every event is ignored.
     */
    @Override
    public void onEvent(int eventCode, String eventMessage) {
        int currentMode = mode;
    }

    /**
     * Converts a value to a Timestamp. null stays null, Calendar, Date and numbers become
     * Timestamps from epoch milliseconds, a Timestamp is returned as is, and strings are parsed.
     * Any other type falls through with longValue 0 and yields Timestamp(0).
     */
    @Override
    public java.lang.Object apply_2(Object object) {
        if (object == null) {
            return null;
        }

        if (object instanceof Calendar) {
            return new Timestamp(((Calendar)object).getTimeInMillis());
        }

        // This check comes before Date because Timestamp extends Date. Rebuilding a Timestamp from
        // getTime() would drop nanoseconds below one millisecond.
        if (object instanceof Timestamp) {
            return (Timestamp)object;
        }

        if (object instanceof Date) {
            Date date = (Date)object;
            return new Timestamp(date.getTime());
        }

        long longValue = 0;

        // Checked before the general Number case, so BigDecimal gets its own conversion instead of
        // longValue().
        if (object instanceof BigDecimal) {
            longValue = TypeUtils.c0((BigDecimal)object);
            return new Timestamp(longValue);
        }

        if (object instanceof Number) {
            longValue = ((Number)object).longValue();
            return new Timestamp(longValue);
        }

        if (object instanceof String) {
            String str = (String) object;

            // An empty string and the literals null and NULL give null rather than an exception.
            if (str.length() == 0
                    || "null".equals(str)
                    || "NULL".equals(str)) {
                return null;
            }

            // If the string ends with the first marker, its last 10 characters are cut. Otherwise,
            // if it ends with the second marker, its last 7 are cut. Only one of the two is ever
            // removed.
            if (str.endsWith(Preconditions$zzc.b(""))) {
                str = str.substring(0, str.length() - 10);
            } else if (str.endsWith(Preconditions$zzc.b(""))) {
                str = str.substring(0, str.length() - 7);
            }

            // Fast path for exactly 29 characters laid out as year, month, day, hour, minute,
            // second and a nine-digit fraction, with separators at indexes 4, 7, 10, 13, 16 and
            // 19.
            if (str.length() == 29
                    && str.charAt(4) == '-'
                    && str.charAt(7) == '-'
                    && str.charAt(10) == ' '
                    && str.charAt(13) == ':'
                    && str.charAt(16) == ':'
                    && str.charAt(19) == '.') {
                char y0 = str.charAt(0);
                char y1 = str.charAt(1);
                char y2 = str.charAt(2);
                char y3 = str.charAt(3);
                // The year needs all four characters to be digits; otherwise it is -1.
                int year = y0 >= '0' && y0 <= '9' && y1 >= '0' && y1 <= '9' && y2 >= '0'
                        && y2 <= '9' && y3 >= '0' && y3 <= '9'
                        ? y3 - 48 + DigitMath.addDigit(y2, 48, 10, DigitMath.addDigit(y1, 48, 100, (y0 - 48) * 1000))
                        : -1;
                int month = TypeUtils.e0(str.charAt(5), str.charAt(6));
                int day = TypeUtils.e0(str.charAt(8), str.charAt(9));
                int hour = TypeUtils.e0(str.charAt(11), str.charAt(12));
                int minute = TypeUtils.e0(str.charAt(14), str.charAt(15));
                int second = TypeUtils.e0(str.charAt(17), str.charAt(18));
                char n0 = str.charAt(20);
                char n1 = str.charAt(21);
                char n2 = str.charAt(22);
                char n3 = str.charAt(23);
                char n4 = str.charAt(24);
                char n5 = str.charAt(25);
                char n6 = str.charAt(26);
                char n7 = str.charAt(27);
                char n8 = str.charAt(28);
                // The nine fraction digits form the nanosecond count, with the first digit
                // weighted by 100000000. Any non-digit gives -1.
                int nanos = n0 >= '0' && n0 <= '9' && n1 >= '0' && n1 <= '9' && n2 >= '0'
                        && n2 <= '9' && n3 >= '0' && n3 <= '9' && n4 >= '0' && n4 <= '9'
                        && n5 >= '0' && n5 <= '9' && n6 >= '0' && n6 <= '9' && n7 >= '0'
                        && n7 <= '9' && n8 >= '0' && n8 <= '9'
                        ? n8 - 48 + DigitMath.addDigit(n7, 48, 10,
                        DigitMath.addDigit(n6, 48, 100,
                        DigitMath.addDigit(n5, 48, 1000,
                        DigitMath.addDigit(n4, 48, 10000,
                        DigitMath.addDigit(n3, 48, 100000,
                        DigitMath.addDigit(n2, 48, 1000000, DigitMath.addDigit(n1, 48, 10000000, (n0 - 48) * 100000000)))))))
                        : -1;

                // This constructor takes years since 1900 and a zero-based month, so year 2021 and
                // month 3 become 121 and 2.
                return new Timestamp(year - 1900,
                        month - 1,
                        day,
                        hour,
                        minute,
                        second,
                        nanos);
            }

            // Other strings are taken as epoch milliseconds when TypeUtils.W accepts them, and are
            // otherwise parsed as a date by JsonStateParser. A string that neither accepts throws
            // fastjson's JSONException with the string appended.
            if (TypeUtils.W(str)) {
                longValue = Long.parseLong(str);
            } else {
                JsonStateParser dateParser = new JsonStateParser(str);
                if (dateParser.scanDate(false)) {
                    longValue = dateParser.calendar.getTime().getTime();
                } else {
                    throw new com.alibaba.fastjson.JSONException(Preconditions$zzc.b("").concat(str));
                }
            }
        }

        return new Timestamp(longValue);
    }

    @Override
    public void onNotSupported(UnsupportedInput unsupportedInput) {
        throw new UnsupportedOperationException();
    }

    /**
     * source must be an AssetFileDescriptor. Passing its start offset and length limits the
     * extractor to that asset's slice of the file behind the descriptor.
     */
    @Override
    public void h(MediaExtractor extractor, Object source) throws IOException {
        final AssetFileDescriptor assetFd = (AssetFileDescriptor) source;
        extractor.setDataSource(assetFd.getFileDescriptor(), assetFd.getStartOffset(), assetFd.getLength());
    }

    /**
     * Same slicing as for the extractor: the retriever reads only from the asset's start offset
     * for its length.
     */
    @Override
    public void m(final MediaMetadataRetriever retriever, final Object source) {
        final AssetFileDescriptor assetFd = (AssetFileDescriptor) source;
        retriever.setDataSource(assetFd.getFileDescriptor(), assetFd.getStartOffset(), assetFd.getLength());
    }

    /**
     * Returns without loading when ActivityCompatHelper rejects the context. Otherwise it requests
     * url with sizes 180 and 180, the placeholder drawable, and an h_2 plus a y(8), into
     * imageView.
     */
    @Override
    public void loadAlbumCover(Context context, String url, ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        com.bumptech.glide.i_2 requestBuilder = com.bumptech.glide.b_2.d(context)
                .b()
                .V(url)
                .t(180, 180)
                .C();
        requestBuilder.J(new h_2(), new y(8))
                .u(R.drawable.ps_image_placeholder)
                .P(imageView);
    }

    /**
     * Same context check as above, then requests url with sizes 200 and 200 and the placeholder
     * drawable into imageView.
     */
    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        com.bumptech.glide.i_2 requestBuilder = com.bumptech.glide.b_2.d(context)
                .j(url)
                .t(200, 200)
                .d();
        requestBuilder.u(R.drawable.ps_image_placeholder)
                .P(imageView);
    }

    /**
     * maxWidth and maxHeight go into the request options. The result goes to a LoadingDialog built
     * from imageView and 2, on CallbackExecutors.defaultExecutor, instead of straight into
     * imageView.
     */
    @Override
    public void loadImage(Context context, ImageView imageView, String url, int maxWidth, int maxHeight) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        com.bumptech.glide.i_2 requestBuilder = com.bumptech.glide.b_2.d(context)
                .j(url)
                .M_2(new com.bumptech.glide.request.g_2().t(maxWidth, maxHeight));
        requestBuilder.Q(new LoadingDialog(imageView, 2), null, requestBuilder, CallbackExecutors.defaultExecutor);
    }

    /**
     * Loads url into imageView with no size, placeholder or other options.
     */
    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        com.bumptech.glide.b_2.d(context).j(url).P(imageView);
    }

}
