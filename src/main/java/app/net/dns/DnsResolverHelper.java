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

public class DnsResolverHelper implements DatabaseOpenHelperFactory, i_2, f0_2, g_2, ViewCallback, RequestCallback, r, ChatPanel, ClickListener2, ImageEngine {

    public static volatile DnsResolverHelper instance;
    public static volatile DnsHostnameVerifier dnsConfig;
    public static DnsResolverHelper lastCreated;
    public final int mode;

    public DnsResolverHelper(int i10) {
        mode = i10;
    }

    public DnsResolverHelper(i1_2 quirks) {
        this.mode = 20;
        quirks.c(UseTorchAsFlashQuirk.class);
    }

    public DnsResolverHelper(s0_2 config) {
        this.mode = 1;
    }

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
            DnsState.requestFailed.set(false);
            DnsLogger.debug(str + response);
            finalResponse = (responseCode == HttpURLConnection.HTTP_OK) ? response : "";
        } catch (Exception e10) {
            DnsState.requestFailed.set(true);
            DnsLogger.error(Preconditions$zzc.b("") + e10.toString());
        }
        return finalResponse;
    }

    public static String readResponse(HttpURLConnection connection, int responseCode, ProbeCounters counters) {
        StringBuffer responseBuilder = new StringBuffer();
        BufferedReader reader = null;
        try {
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
                responseBuilder.append(line).append("\n");
            }
        } catch (Exception | Error e10) {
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

    public static HttpURLConnection openPostConnection(String str) {
        HttpURLConnection httpConnection = null;
        try {
            httpConnection = (HttpURLConnection) new URL(str).openConnection();
            if (httpConnection != null) {
                httpConnection.setRequestMethod("POST");
                httpConnection.setDoOutput(true);
                httpConnection.setDoInput(true);
                httpConnection.setUseCaches(false);
                httpConnection.setInstanceFollowRedirects(false);
                httpConnection.setConnectTimeout(5000);
                httpConnection.setReadTimeout(5000);
                httpConnection.setRequestProperty("Accept", "*/*");
                httpConnection.setRequestProperty("Connection", Preconditions$zzc.b(""));
                httpConnection.setRequestProperty("Charset", Preconditions$zzc.b(""));
                httpConnection.setRequestProperty(Preconditions$zzc.b(""), Preconditions$zzc.b(""));
                httpConnection.setRequestProperty("Host", "dns.alidns.com");
                if (httpConnection instanceof HttpsURLConnection) {
                    ((HttpsURLConnection) httpConnection).setHostnameVerifier(dnsConfig);
                }
            }
        } catch (Exception | Error e10) {
            // ignore
        }
        return httpConnection;
    }

    public static ReportResult parseDnsResponse(String str, String str2) throws JSONException {
        if (str == null || TextUtils.equals(str, "")) {
            return null;
        }
        ReportResult reportResult = new ReportResult();
        JSONObject jSONObject = new JSONObject(str);
        String optString = jSONObject.optString("Status");
        if (TextUtils.equals(optString, "0")) {
            if (jSONObject.has("Answer")) {
                JSONArray optJSONArray = jSONObject.optJSONArray("Answer");
                if (optJSONArray != null) {
                    reportResult.headers = new ReportHeader[optJSONArray.length()];
                    ArrayList arrayList = new ArrayList();
                    for (int i10 = 0; i10 < optJSONArray.length(); i10++) {
                        JSONObject jSONObject2 = optJSONArray.getJSONObject(i10);
                        if (str2.equals(jSONObject2.optString("type"))) {
                            ReportHeader reportHeader = new ReportHeader();
                            reportHeader.label = jSONObject2.optString("data");
                            int optInt = jSONObject2.optInt("TTL");
                            int i11 = DnsConfig.maxTtl;
                            int i12 = DnsConfig.minTtl;
                            if (optInt >= i11) {
                                optInt = i11;
                            } else if (optInt <= i12) {
                                optInt = i12;
                            }
                            reportHeader.count = optInt;
                            reportHeader.note = str2;
                            arrayList.add(reportHeader);
                        }
                    }
                    if (arrayList.size() == 0) {
                        reportResult.fromAuthority = true;
                        ReportHeader reportHeader2 = new ReportHeader();
                        reportHeader2.count = DnsConfig.negativeTtl;
                        reportHeader2.note = str2;
                        arrayList.add(reportHeader2);
                    }
                    reportResult.headers = (ReportHeader[]) arrayList.toArray(new ReportHeader[arrayList.size()]);
                }
            } else if (jSONObject.has("Authority") && DnsConfig.negativeTtl > 0) {
                JSONArray optJSONArray2 = jSONObject.optJSONArray("Authority");
                if (optJSONArray2 != null) {
                    reportResult.fromAuthority = true;
                    reportResult.headers = new ReportHeader[optJSONArray2.length()];
                    ArrayList arrayList2 = new ArrayList();
                    for (int i13 = 0; i13 < optJSONArray2.length(); i13++) {
                        JSONObject jSONObject3 = optJSONArray2.getJSONObject(i13);
                        ReportHeader reportHeader3 = new ReportHeader();
                        if ("6".equals(jSONObject3.optString("type"))) {
                            int optInt2 = jSONObject3.optInt("TTL");
                            int i14 = DnsConfig.negativeTtl;
                            if (optInt2 < i14) {
                                reportHeader3.count = optInt2;
                            } else {
                                reportHeader3.count = i14;
                            }
                        } else {
                            reportHeader3.count = 60;
                        }
                        reportHeader3.note = str2;
                        arrayList2.add(reportHeader3);
                    }
                    reportResult.headers = (ReportHeader[]) arrayList2.toArray(new ReportHeader[arrayList2.size()]);
                }
            }
        } else if (TextUtils.equals(optString, "3") && jSONObject.has("Authority") && DnsConfig.negativeTtl > 0) {
            JSONArray optJSONArray3 = jSONObject.optJSONArray("Authority");
            if (optJSONArray3 != null) {
                reportResult.fromAuthority = true;
                reportResult.headers = new ReportHeader[optJSONArray3.length()];
                ArrayList arrayList3 = new ArrayList();
                for (int i15 = 0; i15 < optJSONArray3.length(); i15++) {
                    JSONObject jSONObject4 = optJSONArray3.getJSONObject(i15);
                    ReportHeader reportHeader4 = new ReportHeader();
                    if ("6".equals(jSONObject4.optString("type"))) {
                        int optInt3 = jSONObject4.optInt("TTL");
                        int i16 = DnsConfig.negativeTtl;
                        if (optInt3 < i16) {
                            reportHeader4.count = optInt3;
                        } else {
                            reportHeader4.count = i16;
                        }
                    } else {
                        reportHeader4.count = 60;
                    }
                    reportHeader4.note = str2;
                    arrayList3.add(reportHeader4);
                }
                reportResult.headers = (ReportHeader[]) arrayList3.toArray(new ReportHeader[arrayList3.size()]);
            }
        }
        return reportResult;
    }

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

    public static void queryAndMeasure(String url, String host, String path, String query, ReportEntry reportEntry, ReportSource reportSource, ProbeCounters counters) {
        String str5 = Preconditions$zzc.b("");
        String str6 = Preconditions$zzc.b("");
        String str7 = Preconditions$zzc.b("");
        synchronized (host) {
            try {
                HttpURLConnection httpURLConnection = openGetConnection(url);
                DnsLogger.debug(str7 + url);
                float a10 = DnsState.getDelay(host, path, query);
                if (a10 > 0.0f) {
                    if (a10 > 5000.0f) {
                        a10 = 5000.0f;
                    }
                    httpURLConnection.setRequestProperty("", String.valueOf(a10));
                    DnsState.markSent(host, path, query, "");
                }
                if (counters != null) {
                    int count = 0;
                    try {
                        ConcurrentHashMap<String, Integer> concurrentHashMap = DnsState.failureCounts;
                        if (concurrentHashMap != null && concurrentHashMap.size() > 0) {
                            String c10 = kotlin.reflect.full.a_2.c(host, path, query, "");
                            Integer num = concurrentHashMap.get(c10);
                            count = num != null ? num : 0;
                        }
                    } catch (Exception | Error e10) {
                        count = 0;
                    }
                    if (count > 0) {
                        httpURLConnection.setRequestProperty("", String.valueOf(count));
                        DnsState.markSent(host, path, query, "");
                        counters.pendingRetry4.set(0);
                    }
                    int count2 = 0;
                    try {
                        ConcurrentHashMap<String, Integer> concurrentHashMap2 = DnsState.failureCounts;
                        if (concurrentHashMap2 != null && concurrentHashMap2.size() > 0) {
                            String c11 = kotlin.reflect.full.a_2.c(host, path, query, "");
                            Integer num2 = concurrentHashMap2.get(c11);
                            count2 = num2 != null ? num2 : 0;
                        }
                    } catch (Exception | Error e11) {
                        count2 = 0;
                    }
                    if (count2 > 0) {
                        httpURLConnection.setRequestProperty("", String.valueOf(count2));
                        DnsState.markSent(host, path, query, "");
                        counters.retryCount.set(0);
                    }
                }
                long nanoTime = System.nanoTime();
                httpURLConnection.connect();
                int responseCode = httpURLConnection.getResponseCode();
                long nanoTime2 = System.nanoTime();
                DnsState.requestFailed.set(false);
                String response = readResponse(httpURLConnection, responseCode, counters);
                long j10 = (nanoTime2 - nanoTime) / 1000000;
                long date = httpURLConnection.getDate();
                String headerField = httpURLConnection.getHeaderField("");
                if (!TextUtils.isEmpty(headerField) && !TextUtils.equals("", headerField)) {
                    DnsState.serverTag = headerField;
                }
                String headerField2 = httpURLConnection.getHeaderField("");
                if (!TextUtils.isEmpty(headerField2) && !TextUtils.equals("", headerField2)) {
                    DnsState.remoteVersion = Long.parseLong(headerField2);
                    if (DnsState.localVersion == 0 || DnsState.remoteVersion <= DnsState.localVersion) {
                        DnsState.lastSyncNanos = System.nanoTime();
                    } else {
                        DnsState.refresh();
                    }
                }
                DnsLogger.debug(str6 + response);
                reportSource.latencyMs = j10;
                reportSource.statusCode = responseCode;
                reportSource.date = date;
                reportSource.body = response;
            } catch (Exception e12) {
                DnsState.requestFailed.set(true);
                updateServerScore(host, path, query, reportEntry, counters);
                boolean debugEnabled = DnsConfig.debugEnabled;
                DnsLogger.debug(Preconditions$zzc.b(""));
                DnsLogger.error(str5 + e12.toString());
            }
        }
    }

    public static void updateServerScore(String host, String path, String query, ReportEntry reportEntry, ProbeCounters counters) {
        if (counters != null) {
            counters.retryCount.incrementAndGet();
            counters.totalAttempts.incrementAndGet();
            int retries = counters.retryCount.intValue();
            String cacheKey = kotlin.reflect.full.a_2.c(host, path, query, "");
            DnsState.failureCounts.put(cacheKey, retries);
        }
        String[] strArr = DnsState.servers;
        String str = reportEntry.type;
        CopyOnWriteArrayList<ReportEntry> copyOnWriteArrayList = null;
        try {
            if (com.bumptech.glide.c_2.a(str)) {
                char c10 = 65535;
                switch (str.hashCode()) {
                    case 1969925939:
                        if (str.equals("temp_host")) {
                            c10 = 2;
                            break;
                        }
                        break;
                    case 1969956720:
                        if (str.equals("temp_ipv4")) {
                            c10 = 0;
                            break;
                        }
                        break;
                    case 1969956722:
                        if (str.equals("temp_ipv6")) {
                            c10 = 1;
                            break;
                        }
                        break;
                }
                if (c10 == 0) {
                    copyOnWriteArrayList = DnsState.ipv4Servers;
                } else if (c10 == 1) {
                    copyOnWriteArrayList = DnsState.ipv6Servers;
                } else if (c10 == 2) {
                    copyOnWriteArrayList = DnsState.hostServers;
                }
            }
        } catch (Exception | Error e10) {
            copyOnWriteArrayList = null;
        }
        // The failed server is penalised, all others slowly recover
        if (com.bumptech.glide.c_2.b(copyOnWriteArrayList)) {
            for (ReportEntry report : copyOnWriteArrayList) {
                if (report != null) {
                    float report2 = report.score;
                    if (TextUtils.equals(report.host, reportEntry.host)) {
                        report.score = report2 + 200.0f;
                    } else {
                        report.score = (float) (report2 * 0.98d);
                    }
                }
            }
        }
    }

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
        } catch (Exception | Error e10) {
            // ignore
        }
        return httpConnection;
    }

    public int pickRetryCount(int errorInfo) {
        if (errorInfo == 7) {
            return 6;
        } else {
            return 3;
        }
    }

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

    @Override
    public void onCleared() {
        throw new UnsupportedOperationException();
    }

    @Override
    public q_2 l(int proto) {
        return ProtoBuf$Modality.valueOf(proto);
    }

    @Override
    public FrameWriter createUnsupported(int track, int type) {
        throw new UnsupportedOperationException();
    }

    @Override
    public DatabaseOpenHelper createOpenHelper(DatabaseConfiguration config) {
        return new androidx.sqlite.db.framework.i_2(config.context, config.name, config.callback, config.multiInstance, config.allowDataLoss);
    }

    @Override
    public void onResult(boolean result) {

    }

    @Override
    public void onSuccess(Object models) {
        switch (mode) {
            default:
                OnlineUserAndDevice response = (OnlineUserAndDevice) models;
                int pcOnline = 0;
                int pcMuteApp = 0;
                if (response.pc != null) {
                    pcOnline = response.pc.online;
                    pcMuteApp = response.pc.mute_of_app;
                }
                ConfigStore.getInstance().putInt(pcOnline, AppConfig.getUid() + "_pc_online");
                ConfigStore.getInstance().putInt(pcMuteApp, AppConfig.getUid() + "_mute_of_app");
                List<WKChannel> oldFollowList = WKIM.getInstance().getChannelManager().getWithFollowAndStatus(WKChannelType.PERSONAL, 1, 1);
                List<WKChannel> wkChannelList = new ArrayList<>();
                if (CommonUtils.isNotEmptyList(response.friends)) {
                    if (CommonUtils.isNotEmptyList(oldFollowList)) {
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
                WKIM.getInstance().getChannelManager().saveOrUpdateChannels(wkChannelList, false);
                break;
            case 13:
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

    public float computeScale(float x, float y) {
        return 1.0f;
    }

    @Override
    public void onEvent(int eventCode, String eventMessage) {
        int currentMode = mode;
    }

    @Override
    public java.lang.Object apply_2(Object object) {
        if (object == null) {
            return null;
        }

        if (object instanceof Calendar) {
            return new Timestamp(((Calendar)object).getTimeInMillis());
        }

        if (object instanceof Timestamp) {
            return (Timestamp)object;
        }

        if (object instanceof Date) {
            Date date = (Date)object;
            return new Timestamp(date.getTime());
        }

        long longValue = 0;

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

            if (str.length() == 0
                    || "null".equals(str)
                    || "NULL".equals(str)) {
                return null;
            }

            if (str.endsWith(Preconditions$zzc.b(""))) {
                str = str.substring(0, str.length() - 10);
            } else if (str.endsWith(Preconditions$zzc.b(""))) {
                str = str.substring(0, str.length() - 7);
            }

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

                return new Timestamp(year - 1900,
                        month - 1,
                        day,
                        hour,
                        minute,
                        second,
                        nanos);
            }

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

    @Override
    public void h(MediaExtractor extractor, Object source) throws IOException {
        final AssetFileDescriptor assetFd = (AssetFileDescriptor) source;
        extractor.setDataSource(assetFd.getFileDescriptor(), assetFd.getStartOffset(), assetFd.getLength());
    }

    @Override
    public void m(final MediaMetadataRetriever retriever, final Object source) {
        final AssetFileDescriptor assetFd = (AssetFileDescriptor) source;
        retriever.setDataSource(assetFd.getFileDescriptor(), assetFd.getStartOffset(), assetFd.getLength());
    }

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

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        com.bumptech.glide.b_2.d(context).j(url).P(imageView);
    }

}
